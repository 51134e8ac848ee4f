/*
 * Holds the form's reference tables as static fields, each loaded from its text resource when this
 * class is first initialised.
 */
package fme;

// Tabelas de referência do formulário
class CTabelas {

  static CTabela Distritos=new CTabela("Distritos");
  static CTabela Concelhos=new CTabela("Concelhos");
  /**
   * Shares the rows of Concelhos but keeps its own filter, so it has to be declared after
   * Concelhos; otherwise it would read a null field during static initialisation.
   */
  static CTabela ConcelhosF1=new CTabela(Concelhos);
  static CTabela NUT2=new CTabela("NUT2");
  static CTabela NUT3=new CTabela("NUT3");
  static CTabela Cae=new CTabela("Cae");
  static CTabela CaracJur=new CTabela("CaracJur");
  static CTabela RegimeIVA=new CTabela("RegimeIVA");
  static CTabela EnquadraLog=new CTabela("EnquadraLog");
  static CTabela Racas=new CTabela("Racas");
  static CTabela TOperaAnimal=new CTabela("TOperaAnimal");
  static CTabela TOpAnimalF1=new CTabela("TOpAnimal");
  static CTabela TRacas=new CTabela("TRacas");
  static CTabela TRacasF1=new CTabela(TRacas);
  static CTabela TRacaModeloF1=new CTabela("TRacaModelo");
  static CTabela TAnoPermit=new CTabela("TAnoPermit");
}
