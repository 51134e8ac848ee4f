/*
 * Keeps one shared static instance of each form record and table, all null until iniciar builds
 * them; other code reaches them through these fields, and registos lists them for saving.
 */
package fme;

// Os registos do formulário, criados depois de registadas as páginas
class CBData {

  static CBRegisto_Params Params=null;
  static CBRegisto_Promotor Promotor=null;
  static CBRegisto_Declara Declara=null;
  static CBTabela_Disponivel Disponivel=null;
  static CBTabela_Contratar Contratar=null;
  static CBTabela_Diagnostico Diagnostico=null;
  static CBTabela_EnquadraLog EnquadraLog=null;
  static CBTabela_IRR IRR=null;
  static CBTabela_Planeamento Planeamento=null;
  static CBTabela_PFinanceiro PFinanceiro=null;
  static CBTabela_PFinanceiro2 PFinanceiro2=null;

  static void iniciar() {
    Params=new CBRegisto_Params();
    Promotor=new CBRegisto_Promotor();
    Declara=new CBRegisto_Declara();
    Disponivel=new CBTabela_Disponivel();
    Contratar=new CBTabela_Contratar();
    Diagnostico=new CBTabela_Diagnostico();
    EnquadraLog=new CBTabela_EnquadraLog();
    IRR=new CBTabela_IRR();
    Planeamento=new CBTabela_Planeamento();
    PFinanceiro=new CBTabela_PFinanceiro();
    // PFinanceiro2 must come after IRR and PFinanceiro, because its constructor takes
    // PFinanceiro's columns and sizes its rows from IRR's row count.
    PFinanceiro2=new CBTabela_PFinanceiro2();
  }

  // os registos e as tabelas, pela ordem em que se gravam
  static Object [] registos() {
    // Declara is built third but is listed last.
    return new Object [] { Params, Promotor, Disponivel, Contratar, Diagnostico, EnquadraLog,
        IRR, Planeamento, PFinanceiro, PFinanceiro2, Declara };
  }
}
