package fme;

// Coluna de uma tabela: nome, legenda (pode ter HTML), se é editável, se se vê e o seu validador
class CHTabColModel {

  String name;
  String caption;
  int n;
  boolean editable;
  boolean visible;
  CFType validator;

  CHTabColModel(String name, String caption, int n, boolean editable, boolean visible, CFType validator) {
    this.name=name;
    this.caption=caption;
    this.n=n;
    this.editable=editable;
    this.visible=visible;
    this.validator=validator;
  }
}
