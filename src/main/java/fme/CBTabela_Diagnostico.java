/*
 * Sets up the six-column table on the D2_Diagnostico page that pairs each domain with strengths,
 * weaknesses, opportunities, threats and strategic objectives. The constructor defines the columns
 * and binds the JTable and key listener. It then sizes the first column as a plain text cell and
 * the other five as multi-line text areas sharing one JTableMultiLineSupport. Validation requires
 * at least one row and, within each row, only the domain.
 */
package fme;

// Tabela
// frame  - D2_Diagnostico
// table  - Diagnostico
// fields - dominio,p_fortes,p_fracos,oportun,ameaca,object

class CBTabela_Diagnostico extends CBTabela {

  public String getPagina() { return pag; };
  
  Frame_D2_Diagnostico PAG=null;
  String pag=null;

  CBTabela_Diagnostico (){
    pag="D2_Diagnostico";
    tag="Diagnostico";

    PAG=(Frame_D2_Diagnostico)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_Diagnostico=this;
    started=true;

    cols=new CHTabColModel[6];
    cols[0]=new CHTabColModel("dominio","Domínios<br>(Áreas Temáticas)",3,true,true,null);
    cols[1]=new CHTabColModel("p_fortes","Pontos Fortes",3,true,true,null);
    cols[2]=new CHTabColModel("p_fracos","Pontos Fracos",3,true,true,null);
    cols[3]=new CHTabColModel("oportun","Oportunidades",3,true,true,null);
    cols[4]=new CHTabColModel("ameaca","Ameaças",3,true,true,null);
    cols[5]=new CHTabColModel("object","Objectivos Estratégicos",3,true,true,null);

    init_dados(4);
    init_handler(PAG.getJTable_Diagnostico());
    PAG.getJTable_Diagnostico().tab=this;
    PAG.getJTable_Diagnostico().setName(tag);
    PAG.getJTable_Diagnostico().addKeyListener(new TableKeyListener(this));

    handler.width=PAG.getJScrollPane_Diagnostico().getWidth()-21;
    JTableMultiLineSupport mls=new JTableMultiLineSupport();

    // The fractions 0.22 plus five times 0.39 add up to 2.17 rather than 1.
    handler.set_col_text(0,0.22,null);
    handler.set_col_text_area(1,0.39,mls);
    handler.set_col_text_area(2,0.39,mls);
    handler.set_col_text_area(3,0.39,mls);
    handler.set_col_text_area(4,0.39,mls);
    handler.set_col_text_area(5,0.39,mls);

  }

  void on_update(String colname,int nRow,String v,String x) { return; }

  CHValid_Grp validar(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    if (!isEmpty()) {
      // obrigatorio apenas o primeiro campo
      String mask="R-----";
      // Mask "R-----" marks only the first of the six columns as required, so a row with a domain
      // but blank analysis cells passes.
      for (int i=0;i<dados.size();i++) {
      TabError [] e=isIncompletAll(i,mask);
      for (int ii=0;e!=null && ii<e.length;ii++) 
          err_list.add_msg(new CHValid_Msg(e[ii]));
      }
    } else {
       // An empty table is reported as one message under the tag "lista" and returned at once.
       err_list.add_msg(new CHValid_Msg("lista","Lista vazia")); 
       return err_list; 
    }
    return err_list; 
  }

}
