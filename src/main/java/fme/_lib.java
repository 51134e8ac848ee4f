package fme;

// Textos do cabeçalho e do rodapé das páginas impressas
class _lib {

  static String get_titulo(String caption) {
    return "Apoio à Conservação e Melhoramento dos Recursos Genéticos Animais - "+caption;
  }

  static String get_pagina(String caption) {
    int n=fmeFrame.Paginas.legendas.indexOf(caption)+1;
    return "Página "+n+" de "+fmeFrame.Paginas.legendas.size()+" - "+caption;
  }
}
