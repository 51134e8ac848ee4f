package fme;

// Campo de um registo: o valor guardado (v) e o componente que o mostra
abstract class CHCampo {

  String tag;
  String v="";
  CFType tipo=null;
  CBRegisto listener=null;

  // texto do componente
  abstract String ler();

  // mostra o valor no componente
  abstract void mostrar(String s);

  // assinala no componente um valor recusado
  void marcar(boolean erro) {
  }

  String getStringValue() { return v; }

  void setStringValue(String s) {
    marcar(false);
    mostrar(s);
    v=s;
  }

  boolean isEmpty() { return v.trim().length()==0; }

  // lê o componente, valida-o e guarda-o; depois avisa o registo
  void vldOnline() {
    String s=ler();
    boolean ok=tipo==null || tipo.valida(s);
    marcar(!ok);
    if (!ok || s.equals(v)) return;
    v=s;
    if (listener!=null) listener.on_update(tag);
  }
}
