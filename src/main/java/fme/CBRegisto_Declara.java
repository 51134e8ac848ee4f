/*
 * Ties the record to the Declaracao page frame; when that page isn't registered, the constructor
 * returns early and started stays false.
 */
package fme;

// Registo
// frame  - Declaracao

class CBRegisto_Declara extends CBRegisto {

  public String getPagina() { return pag; };

  Frame_Declaracao PAG=null;
  String pag=null;

  // construtor
  CBRegisto_Declara (){
    pag="Declaracao";
    tag="Declara";

    PAG=(Frame_Declaracao)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_Declara=this;
    started=true;
    PAG.setDesignText();
  } // constructor

}
