package fme;

// Registo
// frame  - A0_Params

class CBRegisto_Params extends CBRegisto {

  public String getPagina() { return pag; };
  
  Frame_A0_Params PAG=null;
  String pag=null;

  // construtor
  CBRegisto_Params (){
    pag="A0_Params";
    tag="Params";

    PAG=(Frame_A0_Params)fmeFrame.Paginas.getPage(pag);
    // Without the registered page, construction stops here and started is not set.
    if (PAG==null) return;
    PAG.CBData_Params=this;
    started=true;

  } // constructor

  // evento - ao actualizar campo
  void on_update(String tag) {
  } // update

  // validar campos
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) { 
    return err_list; 
  }

}
