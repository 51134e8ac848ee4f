package fme;

// Tabelas de referência do formulário
class CTabelas {

  static CTabela Distritos=new CTabela("Distritos");
  static CTabela Concelhos=new CTabela("Concelhos");
  static CTabela ConcelhosF1=new CTabela(Concelhos);
  static CTabela NUT2=new CTabela("NUT2");
  static CTabela NUT3=new CTabela("NUT3");
  static CTabela Cae=new CTabela("Cae");
  static CTabela CaracJur=new CTabela("CaracJur");
  static CTabela RegimeIVA=new CTabela("RegimeIVA");
  static CTabela EnquadraLog=new CTabela("EnquadraLog");
}
