/*
 * Tests for Parte A (the IRR breed list), Parte D (Planeamento, where each row's cost and aid are
 * worked out) and the plans by action and by breed built from it. Each test reruns
 * fmeFrame.iniciar and fills rows through the table models as a user would. planear writes
 * operation, breed, year and quantity in that order into columns 0, 1, 3 and 4; raca writes a
 * breed and its animal count into IRR; concelho picks the promoter's municipality on page B1,
 * which the expected costs depend on. Results are read back with getColValue.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Parte A, Parte D (cálculo da ajuda) e os planos financeiros, com o programa iniciado como no arranque
class RacasTest {

  @BeforeEach
  void iniciar() {
    fmeFrame.iniciar();
  }

  /**
   * Column 0 takes the operation's description, and the code is then stored in "op"; "130" is read
   * back that way.
   */
  static String op(String codigo) { return CTabelas.TOperaAnimal.getDesign(codigo); }

  // uma linha da Parte D escrita como o utilizador: operação, raça, ano, quantidade
  static void planear(int row, String op, String raca, String ano, String qde) {
    // The operation goes first because the breeds offered depend on it.
    TableModel m=GrelhasTest.modelo(CBData.Planeamento);
    m.setValueAt(op(op),row,0);
    m.setValueAt(raca,row,1);
    m.setValueAt(ano,row,3);
    m.setValueAt(qde,row,4);
  }

  static String p(String col, int row) { return CBData.Planeamento.getColValue(col,row); }

  static void concelho(String nome) {
    ((Frame_B1_Promotor)fmeFrame.Paginas.getPage("B1_Promotor")).getJComboBox_Concelho().setSelectedItem(nome);
  }

  static void raca(int row, String raca, String n) {
    GrelhasTest.modelo(CBData.IRR).setValueAt(raca,row,0);
    GrelhasTest.modelo(CBData.IRR).setValueAt(n,row,2);
  }

  @Test
  void parteAMostraAEspecieEValida() {
    assertEquals("Lista vazia\n",GrelhasTest.textos(CBData.IRR));
    // "12a" is refused as an animal count, so the row still lacks it, while the breed name already
    // stores code "1008" and species "Bovinos".
    raca(0,"Marinhoa","12a");
    assertEquals("Bovinos",CBData.IRR.getColValue("especie_d",0));
    assertEquals("1008",CBData.IRR.getColValue("raca",0));
    assertEquals("Linha 1 - N.º de animais - de preenchimento obrigatório\n",GrelhasTest.textos(CBData.IRR));
    raca(0,"Marinhoa","12");
    assertEquals("",GrelhasTest.textos(CBData.IRR));
  }

  @Test
  void operacaoSoOfereceAsRacasQueAbrange() {
    SteppedComboBox cbo=new SteppedComboBox();
    GrelhasTest.modelo(CBData.Planeamento).setValueAt(op("130"),0,0);
    assertEquals("130",p("op",0));
    // Fills the combo with the breeds for row 0's operation. The loop starts at 1 and so skips
    // item 0; each remaining name is looked up from column 1 to its code in column 0, which must
    // start with "10" or "500". The combo ends with 21 items, item 0 included.
    CBData.Planeamento._filter_populate_racas(cbo,0);
    for (int i=1;i<cbo.getItemCount();i++) {
      String r=CTabelas.TRacas.lookup(1,(String)cbo.getItemAt(i),0);
      assertTrue(r.startsWith("10") || r.startsWith("500"),r);
    }
    assertEquals(17+3+1,cbo.getItemCount());
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("Sorraia",0,1);
    // Sorraia stores code "5003" and sets model "E4".
    assertEquals("5003",p("raca",0));
    assertEquals("E4",p("mod",0));
  }

  @Test
  void cadaModeloCalculaCustoEApoio() {
    concelho("Braga");
    // Each case is planned in the Planeamento row of its index with year 2008 in Braga; aid is
    // cost times the percentage, e.g. 96000 at 70% gives 67200, 124500 at 80% gives 99600 and 330
    // at 90% gives 297.
    String [][] casos={
      // op, raça, qde, custo, apoio, %
      { "150","Mirandesa","1","12500.0","12500.0","100" },             // G
      { "110","Churra Badana","8000","96000.0","96000.0","100" },      // E1, classe 1
      { "110","Serrana","8000","96000.0","67200.0","70" },             // E1, classe 4
      { "110","Merino Branco","16000","124500.0","99600.0","80" },     // E2, linha da raça
      { "110","Maronesa","10","180.0","144.0","80" },                  // E3, classe 3
      { "110","Cruzado de Alentejana","10","120.0","72.0","60" },      // E3, cruzada
      { "140","Bísaro","10","190.0","152.0","80" },                    // E5, Norte
      { "130","Sorraia","10","330.0","297.0","90" },                   // outro, Norte
    };
    for (int i=0;i<casos.length;i++) {
      planear(i,casos[i][0],casos[i][1],"2008",casos[i][2]);
      // The breed is the failure message.
      assertEquals(casos[i][3],p("custo_d",i),casos[i][1]);
      assertEquals(casos[i][4],p("apoio_d",i),casos[i][1]);
      assertEquals(casos[i][5],p("percApoio_d",i),casos[i][1]);
    }
    // After a move to Évora, 20 units give 280.0 on the Bísaro row instead of 2 × 190, and 560.0
    // on the Sorraia row instead of 2 × 330, so the unit cost depends on the municipality; with no
    // municipality the cost stays empty.
    concelho("Évora");
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("20",6,4);
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("20",7,4);
    assertEquals("280.0",p("custo_d",6));
    assertEquals("560.0",p("custo_d",7));
    concelho("");
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("10",7,4);
    assertEquals("",p("custo_d",7));
  }

  @Test
  void anoEOperacaoVaziaLimpamALinha() {
    planear(0,"150","Mirandesa","2008","1");
    // A new year clears quantity, cost, aid and percentage but keeps model "G"; an empty operation
    // also clears op, breed, year and model.
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("2009",0,3);
    assertEquals("",p("n_animais",0)+p("custo_d",0)+p("apoio_d",0)+p("percApoio_d",0));
    assertEquals("G",p("mod",0));
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("",0,0);
    assertEquals("",p("op",0)+p("raca_d",0)+p("raca",0)+p("ano_d",0)+p("mod",0)+p("mod_d",0));
  }

  @Test
  void validarParteD() {
    // Mirandesa with 30 animals is the only IRR breed. Row 1 asks for 2 of a one-unit operation;
    // row 2 repeats that operation and is flagged as a repeat, not for quantity; row 3 lacks a
    // quantity; rows 4 and 5 plan Maronesa under operation 212, and only row 4 gets the breed
    // message. In 2007, 200 alone stays within the limit of 300, while 200 + 150 = 350 exceeds it,
    // so only Linha 5 gets the performance-control message.
    raca(0,"Mirandesa","30");
    planear(0,"150","Mirandesa","2008","2");
    planear(1,"150","Mirandesa","2008","1");
    planear(2,"140","Bísaro","2007","");
    planear(3,"212","Maronesa","2007","200");
    planear(4,"212","Maronesa","2007","150");
    String s=GrelhasTest.textos(CBData.Planeamento);
    assertTrue(s.contains("Linha 1 Quantidade de esta operação não pode ser superior a 1 unidade"));
    assertFalse(s.contains("Linha 2 Quantidade"));
    assertTrue(s.contains("Linha 2 Operação repetida"));
    assertTrue(s.contains("Campo obrigatório de preenchimento, coluna Qde na Linha 3"));
    assertTrue(s.contains("Linha 4 - Raça seleccionada não se encontra de acordo"));
    assertFalse(s.contains("Linha 1 - Raça seleccionada"));
    assertFalse(s.contains("Linha 4 Apoio de controlo"));
    assertTrue(s.contains("Linha 5 Apoio de controlo de performance limitado a 300 por ano, no ano de 2007"));
  }

  @Test
  void planoPorAccaoSomaOCustoDasRacasDeUmaEspecie() {
    concelho("Braga");
    planear(0,"140","Marinhoa","2008","10");
    planear(1,"140","Maronesa","2008","5");
    CBTabela_PFinanceiro pf=CBData.PFinanceiro;
    // Row 0 is the species line "Bovinos"; row 1 is operation 140 with 10 + 5 = 15 actions and
    // 285.0, the sum of both rows' costs, which the species line repeats. "Total" is the label of
    // the next-to-last row, and the sums sit in the last.
    assertEquals("Bovinos",pf.getColValue("accao_d",0));
    assertEquals(op("140"),pf.getColValue("accao_d",1));
    assertEquals("15",pf.getColValue("n_accoes_2008",1));
    assertEquals("285.0",pf.getColValue("valor_2008",1));
    assertEquals("285.0",pf.getColValue("valor_2008",0));
    assertEquals("Total",pf.getColValue("accao_d",pf.dados.size()-2));
    assertEquals("285.0",pf.getColValue("valor_total",pf.dados.size()-1));
    assertEquals("15",pf.getColValue("n_accoes_total",pf.dados.size()-1));
  }

  // linhas do plano ainda sem quantidade ou sem ano: cada acção tem a sua linha e a tabela cresce
  @Test
  void planoPorAccaoComLinhasPorCompletar() {
    concelho("Braga");
    String [] ops={ "150","140","140","110","160","170","180" };
    // The rows are written in reverse order, yet each operation still gets its own line, in the
    // order of ops, even with no quantity ("0" actions). Row 7 has no year and adds nothing, so
    // the total stays at 10.
    for (int i=ops.length-1;i>=0;i--) planear(i,ops[i],i==1 ? "Marinhoa" : "Maronesa","2008",i==1 ? "10" : "");
    planear(7,"140","Mirandesa","","5");
    CBTabela_PFinanceiro pf=CBData.PFinanceiro;
    assertEquals("Bovinos",pf.getColValue("accao_d",0));
    assertEquals(op("150"),pf.getColValue("accao_d",1));
    assertEquals("0",pf.getColValue("n_accoes_2008",1));
    assertEquals(op("140"),pf.getColValue("accao_d",2));
    assertEquals("10",pf.getColValue("n_accoes_2008",2));
    assertEquals(op("180"),pf.getColValue("accao_d",6));
    assertEquals("190.0",pf.getColValue("valor_2008",0));
    assertEquals("Total",pf.getColValue("accao_d",pf.dados.size()-2));
    assertEquals("10",pf.getColValue("n_accoes_total",pf.dados.size()-1));
  }

  @Test
  void quantidadeAntesDoAno() {
    concelho("Braga");
    // A quantity entered before the year gives no value; setting the year clears the quantity, so
    // it is written again, giving 12500.0.
    planear(0,"150","Mirandesa","","1");
    assertEquals("",CBData.PFinanceiro.getColValue("valor_2008",1));
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("2008",0,3);
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("1",0,4);
    assertEquals("12500.0",CBData.PFinanceiro.getColValue("valor_2008",1));
  }

  @Test
  void planoPorRacaActualizaSeOPlanoMudou() {
    concelho("Braga");
    raca(0,"Marinhoa","30");
    raca(1,"Maronesa","20");
    planear(0,"140","Marinhoa","2008","10");
    planear(1,"140","Maronesa","2008","5");
    planear(2,"150","Maronesa","2010","1");
    CBTabela_PFinanceiro2 pf=CBData.PFinanceiro2;
    // Planning raises the flag, and actualizar rebuilds the plan by breed. Maronesa's 2008 row
    // (95.0) and its 2010 row (12500.0) sum to 12595.0 over 2 actions; the totais line holds 285.0
    // for 2008 and 3 actions.
    assertTrue(CBTabela_PFinanceiro.actualiza);
    pf.actualizar();
    assertEquals("Marinhoa",pf.getColValue("accao_d",0));
    assertEquals("190.0",pf.getColValue("valor_2008",0));
    assertEquals("1",pf.getColValue("n_accoes_2008",1));
    assertEquals("12595.0",pf.getColValue("valor_total",1));
    assertEquals("2",pf.getColValue("n_accoes_total",1));
    assertEquals("285.0",pf.totais.getColValue("valor_2008",0));
    assertEquals("3",pf.totais.getColValue("n_accoes_total",0));

    // Moving Maronesa's row to 2009 raises the flag again; after the rebuild, 2008 falls to
    // Marinhoa's 190.0, and Maronesa shows 1 action in 2009 worth 0.0, since the year change
    // cleared that row's cost.
    GrelhasTest.modelo(CBData.Planeamento).setValueAt("2009",1,3);
    assertTrue(CBTabela_PFinanceiro2.actualiza);
    pf.actualizar();
    assertEquals("190.0",pf.totais.getColValue("valor_2008",0));
    assertEquals("1",pf.getColValue("n_accoes_2009",1));
    assertEquals("0.0",pf.getColValue("valor_2009",1));
  }
}
