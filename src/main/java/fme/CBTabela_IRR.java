package fme;

// Tabela
// frame  - IdentiRaca
// table  - IRR
// fields - raca,raca_d,especie,especie_d,n_animais

class CBTabela_IRR extends CBTabela {

  public String getPagina() { return pag; };

  Frame_IdentiRaca PAG=null;
  String pag=null;

  CBTabela_IRR (){
    pag="IdentiRaca";
    tag="IRR";

    PAG=(Frame_IdentiRaca)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_IRR=this;
    started=true;

    // CBTabela_Planeamento.validar reads raca_d (1) and n_animais (4)
    cols=new CHTabColModel[5];
    cols[0]=new CHTabColModel("raca","Raça",3,true,false,null);
    cols[1]=new CHTabColModel("raca_d","Raça",3,true,true,null);
    cols[2]=new CHTabColModel("especie","Espécie",3,false,false,null);
    cols[3]=new CHTabColModel("especie_d","Espécie",3,false,true,null);
    cols[4]=new CHTabColModel("n_animais","N.º de animais",3,true,true,CFLib.VLD_NUM);

    init_dados(12);
    init_handler(PAG.getJTable_IRR());
    PAG.getJTable_IRR().tab=this;
    PAG.getJTable_IRR().setName(tag);
    PAG.getJTable_IRR().addKeyListener(new TableKeyListener(this));

    handler.width=PAG.getJScrollPane_IRR().getWidth()-21;
    handler.set_col_comboS(1,0.5,null,CTabelas.TRacas,1,250);
    handler.set_col_text(3,0.3,null);
    handler.set_col_text(4,0.2,"R");
  }

  // a raça escolhida traz o seu código e a sua espécie
  void on_update(String colname,int nRow,String v,String x) {
    if (colname.equals("raca_d")) {
      String especie=CTabelas.TRacas.lookup(1,v,5);
      setColValue("raca",nRow,CTabelas.TRacas.lookup(1,v,0));
      setColValue("especie",nRow,especie);
      setColValue("especie_d",nRow,CTabelas.Racas.getDesign(especie));
    }
    // o plano financeiro por raça tem uma linha por raça desta tabela
    CBTabela_PFinanceiro2.actualiza=true;
  }

  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    if (isEmpty()) {
      err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
      return err_list;
    }
    // obrigatorios a raça e o número de animais
    for (int i=0;i<dados.size();i++) {
      TabError [] e=isIncompletAll(i,"-R--R");
      for (int ii=0;e!=null && ii<e.length;ii++)
        err_list.add_msg(new CHValid_Msg(e[ii]));
    }
    return err_list;
  }

}
