/*
 * Builds a fixed-row table on the D3_Estrategia page whose rows come from CTabelas.EnquadraLog.
 * Each row's code and domain text are copied in, and the source entry decides whether the row is
 * editable and whether it carries an autocalc value. The constructor defines eleven columns,
 * installs a grouped header over the JTable and binds a CHTabQuadro handler. It then fills the
 * rows and tells the page how many there are. Validation requires a non-empty table and checks
 * each row against mask "R-----".
 */
package fme;

// Tabela
// frame  - D3_Estrategia
// table  - EnquadraLog
// fields - dominio

class CBTabela_EnquadraLog extends CBTabela {

  public String getPagina() { return pag; };
  
  Frame_D3_Estrategia PAG=null;
  String pag=null;

  CBTabela_EnquadraLog (){
    pag="D3_Estrategia";
    tag="EnquadraLog";

    PAG=(Frame_D3_Estrategia)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_EnquadraLog=this;
    started=true;

    cols=new CHTabColModel[11];
    // keyCol becomes 0, so codigo is the key column. It has a null title and both flags false;
    // dominio has an empty title and only the second flag true, while columns 2 to 10 have both
    // true.
    cols[keyCol=0]=new CHTabColModel("codigo",null,3,false,false,null);
    cols[1]=new CHTabColModel("dominio","",3,false,true,null);
    cols[2]=new CHTabColModel("hierarqia","Hierarquia dos Objectivos",3,true,true,null);

    cols[3]=new CHTabColModel("realiza","Realização",3,true,true,null);
    cols[4]=new CHTabColModel("real_m","Realização Meta 2013",3,true,true,null);

    cols[5]=new CHTabColModel("resulta","Resultado",3,true,true,null);
    cols[6]=new CHTabColModel("res_m","Resultado Meta 2013",3,true,true,null);

    cols[7]=new CHTabColModel("impacto","Impacto",3,true,true,null);
    cols[8]=new CHTabColModel("imp_m","Impacto Meta 2013",3,true,true,null);

    cols[9]=new CHTabColModel("proder","Medida/Acção<br>do PRODER",3,true,true,null);
    cols[10]=new CHTabColModel("recursos","Recursos (% da<br>despesa pública)",3,true,true,null);



    ui=new GroupableTableHeaderUI();
    // Read as column, row, width and height, these calls fill a five-row header. "Indicadores"
    // starts at row 0, spans header columns 2 to 7 and is two rows high. Each of the six
    // sub-headings starts at row 2 with height 3, and 2 + 3 = 5. The outer headings start at row 0
    // with height 5.
    ui.setH(5,PAG.getJTable_EnquadraLog());
    ui.add_col(0,0,1,5,"");
    ui.add_col(1,0,1,5,"Hierarquia dos Objectivos");
    ui.add_col(2,0,6,2,"Indicadores <sup>(1)</sup>");

    ui.add_col(2,2,1,3,"Realização");
    ui.add_col(3,2,1,3,"Meta 2013");

    ui.add_col(4,2,1,3,"Resultado");
    ui.add_col(5,2,1,3,"Meta 2013");

    ui.add_col(6,2,1,3,"Impacto");
    ui.add_col(7,2,1,3,"Meta 2013");

    ui.add_col(8,0,1,5,"Medida/Acção<br>do PRODER");
    ui.add_col(9,0,1,5,"Recursos (% da<br>despesa pública)");

    PAG.getJTable_EnquadraLog().getTableHeader().setUI(ui);

    // init_dados is given the size of CTabelas.EnquadraLog.data_table, so there is one row per
    // source entry.
    init_dados(CTabelas.EnquadraLog.data_table.size());
    init_handler(new CHTabQuadro(),PAG.getJTable_EnquadraLog());
    PAG.getJTable_EnquadraLog().tab=this;
    PAG.getJTable_EnquadraLog().addKeyListener(new TableKeyListener(this));

    // Only 3 is subtracted from the scroll pane width here, against 21 in the other tables.
    handler.width=PAG.getJScrollPane_EnquadraLog().getWidth()-3;
    JTableMultiLineSupport mls=new JTableMultiLineSupport();

    ((CHTabQuadro)handler).start_rows();

    handler.set_col_text(1,0.2,null);
    handler.set_col_text_area(2,0.35,mls);
    handler.set_col_text_area(3,0.23,mls);
    handler.set_col_text_area(4,0.22,mls);
    handler.set_col_text_area(5,0.23,mls);
    handler.set_col_text_area(6,0.22,mls);
    handler.set_col_text_area(7,0.23,mls);
    handler.set_col_text_area(8,0.22,mls);
    handler.set_col_text_area(9,0.15,mls);
    handler.set_col_text_area(10,0.15,mls);

    // Column 0 takes the source code, and column 1 takes the source text wrapped in <html> tags so
    // Swing can render its markup. A row stays editable only when row[2] is "S", and a non-empty
    // row[3] is stored as that row's autocalc entry. start_rows runs before this loop writes those
    // arrays.
    for (int i=0;i<dados.size();i++) {
       String [] row=(String [])CTabelas.EnquadraLog.data_table.elementAt(i);
       ((String [])dados.elementAt(i))[0]=row[0];
       ((String [])dados.elementAt(i))[1]=new StringBuffer("<html>").append(row[1]).append("</html>").toString();
       if (!row[2].equals("S")) // row_editable
       ((CHTabQuadro)handler).row_editable[i]=false;
       if (!row[3].equals("")) // autocalc
       ((CHTabQuadro)handler).row_autocalc[i]=row[3];
    }

    // The page receives the final row count through setEstatisticaSize.
    PAG.setEstatisticaSize(dados.size());

  }

  void on_update(String colname,int nRow,String v,String x) { return; }

  CHValid_Grp validar(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    if (!isEmpty()) {
      String mask="R-----";
      // Every TabError found in a row becomes one message.
      for (int i=0;i<dados.size();i++) {
        TabError [] e=isIncompletAll(i,mask);
        for (int ii=0;e!=null && ii<e.length;ii++) 
          err_list.add_msg(new CHValid_Msg(e[ii]));
      }
    } else {
       // An empty table is reported once under the tag "lista".
       err_list.add_msg(new CHValid_Msg("lista","Lista vazia")); 
       return err_list; 
    }
    return err_list; 
  }

}
