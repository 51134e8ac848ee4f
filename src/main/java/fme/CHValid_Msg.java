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

  boolean isWarning() { return type=='W'; }

  String getText() {
    return text.replace("%o","de preenchimento obrigatório");
  }
}
