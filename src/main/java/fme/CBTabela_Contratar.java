/*
 * Sets up the three-column table of positions to fill on the C2_Capacidade page (area, function
 * and salary) and binds it to the page's JTable, a key listener and column widths. Validation
 * requires every cell of every row.
 */
package fme;

// Tabela
// frame  - C2_Capacidade
// table  - Contratar
// fields - area,funcao,vencim

class CBTabela_Contratar extends CBTabela {

  public String getPagina() { return pag; };
  
  Frame_C2_Capacidade PAG=null;
  String pag=null;

  CBTabela_Contratar (){
    pag="C2_Capacidade";
    tag="Contratar";

    PAG=(Frame_C2_Capacidade)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_Contratar=this;
    started=true;

    cols=new CHTabColModel[3];
    cols[0]=new CHTabColModel("area","Área pretendida",3,true,true,null);
    cols[1]=new CHTabColModel("funcao","Função",3,true,true,null);
    cols[2]=new CHTabColModel("vencim","Vencimento",3,true,true,CFLib.VLD_VALOR);

    init_dados(4);
    init_handler(PAG.getJTable_Contratar());
    PAG.getJTable_Contratar().tab=this;
    PAG.getJTable_Contratar().setName(tag);
    PAG.getJTable_Contratar().addKeyListener(new TableKeyListener(this));

    handler.width=PAG.getJScrollPane_Contratar().getWidth()-21;
    handler.set_col_text(0,0.54,null);
    handler.set_col_text(1,0.32,null);
    // The width fractions 0.54, 0.32 and 0.14 add up to 1; only the salary column is marked "R".
    handler.set_col_text(2,0.14,"R");

  }

  void on_update(String colname,int nRow,String v,String x) { return; }

  CHValid_Grp validar(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    // An empty table returns the list with no message, whereas Diagnostico, Disponivel and
    // EnquadraLog add "Lista vazia".
    if (!isEmpty()) {
      // obrigatorio todos os campos!
      String mask="RRR";
      // Each row is checked against mask "RRR", one R per column. Every TabError returned becomes
      // its own message, and a null array adds nothing.
      for (int i=0;i<dados.size();i++) {
      TabError [] e=isIncompletAll(i,mask);
      for (int ii=0;e!=null && ii<e.length;ii++) 
          err_list.add_msg(new CHValid_Msg(e[ii]));
      }
    } else
      return err_list; 
    return err_list; 
  }

}
