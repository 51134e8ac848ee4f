/*
 * Sets up the five-column table of staff already available on the C2_Capacidade page, which it
 * shares with the Contratar table, and requires every cell of every row. Name, category, function,
 * qualifications and salary are bound to the page's JTable, with init_dados given 8 where
 * Contratar gets 4. An empty table yields a "Lista vazia" message.
 */
package fme;

// Tabela
// frame  - C2_Capacidade
// table  - Disponivel
// fields - nome,categor,funcao,habilit,vencim

class CBTabela_Disponivel extends CBTabela {

  public String getPagina() { return pag; };
  
  Frame_C2_Capacidade PAG=null;
  String pag=null;

  CBTabela_Disponivel (){
    pag="C2_Capacidade";
    tag="Disponivel";

    PAG=(Frame_C2_Capacidade)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_Disponivel=this;
    started=true;

    cols=new CHTabColModel[5];
    cols[0]=new CHTabColModel("nome","Nome",3,true,true,null);
    cols[1]=new CHTabColModel("categor","Categoria",3,true,true,null);
    cols[2]=new CHTabColModel("funcao","Função",3,true,true,null);
    cols[3]=new CHTabColModel("habilit","Habilitações",3,true,true,null);
    cols[4]=new CHTabColModel("vencim","Vencimento",3,true,true,CFLib.VLD_VALOR);

    init_dados(8);
    init_handler(PAG.getJTable_Disponivel());
    PAG.getJTable_Disponivel().tab=this;
    PAG.getJTable_Disponivel().setName(tag);
    PAG.getJTable_Disponivel().addKeyListener(new TableKeyListener(this));

    handler.width=PAG.getJScrollPane_Disponivel().getWidth()-21;
    handler.set_col_text(0,0.38,null);
    handler.set_col_text(1,0.16,null);
    handler.set_col_text(2,0.16,null);
    handler.set_col_text(3,0.18,null);
    // The fractions 0.38, 0.16, 0.16, 0.18 and 0.122 add up to 1.002; the salary column is marked
    // "R", as in Contratar.
    handler.set_col_text(4,0.122,"R");

  }

  void on_update(String colname,int nRow,String v,String x) { return; }

  CHValid_Grp validar(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    if (!isEmpty()) {
      // obrigatorio todos os campos!
      String mask="RRRRR";
      // Mask "RRRRR" requires all five columns, and each TabError from a row becomes one message.
      for (int i=0;i<dados.size();i++) {
      TabError [] e=isIncompletAll(i,mask);
      for (int ii=0;e!=null && ii<e.length;ii++) 
          err_list.add_msg(new CHValid_Msg(e[ii]));
      }
    } else {
       err_list.add_msg(new CHValid_Msg("lista","Lista vazia")); 
       return err_list; 
    }
    return err_list; 
  }

}
