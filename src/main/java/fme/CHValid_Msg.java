package fme;

// Mensagem de validação: 'E' erro, 'W' aviso
class CHValid_Msg {

  String tag;
  char type='E';
  String text;

  CHValid_Msg(String tag, String text) {
    this.tag=tag;
    this.text=text;
  }

  CHValid_Msg(String tag, char type, String text) {
    this(tag,text);
    this.type=type;
  }

  // erro numa célula de uma tabela: %L a linha (a partir de 1), %T a legenda da coluna
  CHValid_Msg(TabError e) {
    this(e,"Linha %L - %T - %o");
  }

  CHValid_Msg(TabError e, String text) {
    this(e.tab.cols[e.col].name,text.replace("%L",String.valueOf(e.row+1)).replace("%T",legenda(e.tab.cols[e.col])));
  }

  // a legenda sem as marcas HTML
  static String legenda(CHTabColModel c) {
    return c.caption==null ? c.name : c.caption.replaceAll("\\s*<[^>]*>\\s*"," ").trim();
  }

  boolean isWarning() { return type=='W'; }

  String getText() {
    return text.replace("%o","de preenchimento obrigatório");
  }
}
