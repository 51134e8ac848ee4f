package fme;

// Os registos do formulário, criados depois de registadas as páginas
class CBData {

  static CBRegisto_Params Params=null;
  static CBRegisto_Promotor Promotor=null;
  static CBRegisto_Declara Declara=null;

  static void iniciar() {
    Params=new CBRegisto_Params();
    Promotor=new CBRegisto_Promotor();
    Declara=new CBRegisto_Declara();
  }
}
