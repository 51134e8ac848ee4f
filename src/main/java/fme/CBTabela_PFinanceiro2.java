package fme;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

// Tabela
// frame  - PFinanceiro2
// table  - PFinanceiro2: uma linha por raça da Parte A (linha i: linha i de IRR), por ano o número
//          de acções e o custo planeado na Parte D; totais2: a soma das raças

class CBTabela_PFinanceiro2 extends CBTabela {

  public String getPagina() { return pag; };

  Frame_PFinanceiro2 PAG=null;
  String pag=null;
  // o planeamento mudou desde a última actualização
  static boolean actualiza=false;
  CBTabela totais=new CBTabela();

  CBTabela_PFinanceiro2 (){
    pag="PFinanceiro2";
    tag="PFinanceiro2";

    PAG=(Frame_PFinanceiro2)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_PFinanceiro2=this;
    started=true;

    // as colunas do plano por acção
    cols=CBData.PFinanceiro.cols;

    ui=new GroupableTableHeaderUI();
    ui.setH(5,PAG.getJTable_PlanFinanc2());
    ui.add_col(0,0,1,5,"Raça");
    for (int a=0;a<5;a++) {
      ui.add_col(1+2*a,0,2,2,a<4 ? String.valueOf(2007+a) : "TOTAL");
      ui.add_col(1+2*a,2,1,3,a<4 ? "N.ºacções" : "Acções");
      ui.add_col(2+2*a,2,1,3,"valor");
    }
    PAG.getJTable_PlanFinanc2().getTableHeader().setUI(ui);

    init_dados(CBData.IRR.dados.size());
    init_handler(PAG.getJTable_PlanFinanc2());
    PAG.getJTable_PlanFinanc2().tab=this;

    totais.tag="totais2";
    totais.cols=cols;
    totais.init_dados(1);
    totais.init_handler(PAG.getJTable_totais2());
    PAG.getJTable_totais2().tab=totais;
    PAG.getJTable_totais2().setTableHeader(null);

    handler.width=PAG.getJScrollPane_PlanFinanc2().getWidth()-21;
    totais.handler.width=handler.width;
    for (int c=0;c<cols.length;c++) {
      handler.set_col_text(c,c==0 ? 0.3 : 0.10,"C");
      totais.handler.set_col_text(c,c==0 ? 0.3 : 0.10,"C");
    }

    // ao abrir a página, actualiza-a se o planeamento mudou
    PAG.addHierarchyListener(new HierarchyListener() {
      public void hierarchyChanged(HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED)!=0 && PAG.isShowing()
            && (actualiza || CBTabela_PFinanceiro.actualiza)) actualizar();
      }
    });
  }

  void actualizar() {
    while (dados.size()<CBData.IRR.dados.size()) on_add_row();
    clearValores();
    for (int i=0;i<dados.size();i++) on_update("accao_d",i,"","");
    contaAccoes();
    actualiza=false;
    CBTabela_PFinanceiro.actualiza=false;
  }

  // linha nRow: a raça da linha nRow da Parte A e, por ano, o custo planeado para ela;
  // o número de acções e os totais ficam para contaAccoes, que se chama depois das linhas
  void on_update(String colname,int nRow,String v,String x) {
    if (!colname.equals("accao_d")) return;
    clearRow(nRow);
    String raca=nRow<CBData.IRR.dados.size() ? CBData.IRR.getColValue("raca_d",nRow) : "";
    if (raca.length()>0) {
      setColValue("accao_d",nRow,raca);
      double total=0;
      for (int a=2007;a<=2010;a++) {
        double valor=planeado(raca,String.valueOf(a),false);
        setColValue("valor_"+a,nRow,String.valueOf(valor));
        total+=valor;
      }
      setColValue("valor_total",nRow,String.valueOf(total));
    }
  }

  // as linhas do planeamento com essa raça e esse ano: quantas (conta) ou a soma do seu custo
  private double planeado(String raca, String ano, boolean conta) {
    CBTabela p=CBData.Planeamento;
    double soma=0;
    for (int j=0;j<p.dados.size();j++) {
      if (p.getColValue("op",j).length()>0 && p.getColValue("raca_d",j).equals(raca)
          && p.getColValue("ano_d",j).equals(ano)) {
        String custo=p.getColValue("custo_d",j);
        soma+=conta ? 1 : custo.length()>0 ? Double.parseDouble(custo) : 0;
      }
    }
    return soma;
  }

  public void clearValores() {
    for (int i=0;i<dados.size();i++) clearRow(i);
    totais.clearRow(0);
  }

  void clear() {
    super.clear();
    totais.clear();
  }

  // número de acções do planeamento por raça e ano, e o seu total
  public void contaAccoes() {
    for (int i=0;i<dados.size();i++) {
      String raca=getColValue("accao_d",i);
      if (raca.length()==0) continue;
      int total=0;
      for (int a=2007;a<=2010;a++) {
        int n=(int)planeado(raca,String.valueOf(a),true);
        setColValue("n_accoes_"+a,i,String.valueOf(n));
        total+=n;
      }
      setColValue("n_accoes_total",i,String.valueOf(total));
    }
    preencheTotais();
  }

  // a linha dos totais: por coluna, a soma das raças
  private void preencheTotais() {
    totais.setColValue("accao_d",0,"Total");
    for (int c=1;c<cols.length;c++) {
      double soma=0;
      for (int i=0;i<dados.size();i++) {
        String v=((String [])dados.elementAt(i))[c];
        if (v.length()>0) soma+=Double.parseDouble(v);
      }
      totais.setColValue(cols[c].name,0,c%2==1 ? String.valueOf((int)soma) : String.valueOf(soma));
    }
  }

}
