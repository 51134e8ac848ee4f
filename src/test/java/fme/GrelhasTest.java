/*
 * Tests for the C2, D2 and D3 grids, writing through each CBTabela's Swing table model as a user
 * edit would and reading the stored values back with getColValue. fmeFrame.iniciar runs before
 * each test, so pages and tables are rebuilt and edits do not leak into the next test. textos
 * flattens a grid's validation messages into newline-separated text, and modelo hands out the
 * table model that RacasTest also uses.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// As grelhas C2, D2 e D3, com o programa iniciado como no arranque
class GrelhasTest {

  @BeforeEach
  void iniciar() {
    fmeFrame.iniciar();
  }

  // os textos das mensagens da validação de uma grelha
  static String textos(CBTabela t) {
    // Every message must be an error: a warning makes the assertFalse in the loop fail the test.
    CHValid_Grp g=t.validar(null,"grelha");
    StringBuffer s=new StringBuffer();
    for (int i=0;i<g.msgs.size();i++) {
      CHValid_Msg m=(CHValid_Msg)g.msgs.elementAt(i);
      assertFalse(m.isWarning());
      s.append(m.getText()).append('\n');
    }
    return s.toString();
  }

  static TableModel modelo(CBTabela t) {
    return t.handler.table.getModel();
  }

  @Test
  void vencimentoSoAceitaValores() {
    TableModel m=modelo(CBData.Disponivel);
    // Column 4 holds "vencim": text is refused and leaves it empty, "1200.50" is kept, and "12,5"
    // with a comma is refused while the previous "1200.50" stays.
    m.setValueAt("mil euros",0,4);
    assertEquals("",CBData.Disponivel.getColValue("vencim",0));
    m.setValueAt("1200.50",0,4);
    assertEquals("1200.50",CBData.Disponivel.getColValue("vencim",0));
    m.setValueAt("12,5",0,4);
    assertEquals("1200.50",CBData.Disponivel.getColValue("vencim",0));
  }

  @Test
  void disponivelVaziaEIncompleta() {
    // Once row index 1 is filled, messages read "Linha 2", so line numbers are one-based.
    assertEquals("Lista vazia\n",textos(CBData.Disponivel));
    modelo(CBData.Disponivel).setValueAt("Ana Silva",1,0);
    modelo(CBData.Disponivel).setValueAt("900",1,4);
    assertEquals("Linha 2 - Categoria - de preenchimento obrigatório\n"
        +"Linha 2 - Função - de preenchimento obrigatório\n"
        +"Linha 2 - Habilitações - de preenchimento obrigatório\n",textos(CBData.Disponivel));
  }

  @Test
  void contratarVaziaPassa() {
    // An empty Contratar gives no message, unlike Disponivel's "Lista vazia".
    assertEquals("",textos(CBData.Contratar));
    modelo(CBData.Contratar).setValueAt("Veterinária",3,0);
    assertEquals("Linha 4 - Função - de preenchimento obrigatório\n"
        +"Linha 4 - Vencimento - de preenchimento obrigatório\n",textos(CBData.Contratar));
  }

  @Test
  void diagnosticoPedeODominio() {
    assertEquals("Lista vazia\n",textos(CBData.Diagnostico));
    modelo(CBData.Diagnostico).setValueAt("Efectivo\nbem caracterizado",0,1);
    assertEquals("Linha 1 - Domínios (Áreas Temáticas) - de preenchimento obrigatório\n",textos(CBData.Diagnostico));
    modelo(CBData.Diagnostico).setValueAt("Raças",0,0);
    assertEquals("",textos(CBData.Diagnostico));
  }

  @Test
  void enquadraLogTemLinhasBloqueadas() {
    CBTabela t=CBData.EnquadraLog;
    TableModel m=modelo(t);
    // Row 0 carries code "01" and is locked in column 1; row 1 is editable there but not in its
    // code column 0, and text written to row 0 leaves the grid empty.
    assertEquals(10,m.getColumnCount());
    assertEquals("01",t.getColValue("codigo",0));
    assertFalse(m.isCellEditable(0,1));
    assertTrue(m.isCellEditable(1,1));
    assertFalse(m.isCellEditable(1,0));
    assertEquals("Lista vazia\n",textos(t));
    m.setValueAt("Conservar a raça",0,1);
    assertTrue(t.isEmpty());
    m.setValueAt("Conservar a raça",1,1);
    assertEquals("Conservar a raça",t.getColValue("hierarqia",1));
    assertEquals("",textos(t));
  }

  @Test
  void limparGuardaAsLinhasDeReferencia() {
    CBTabela t=CBData.EnquadraLog;
    modelo(t).setValueAt("Meta",1,3);
    // clear empties real_m on row 1 but keeps its codigo and dominio reference values; Contratar
    // keeps its four rows.
    t.clear();
    assertEquals("",t.getColValue("real_m",1));
    assertEquals("02",t.getColValue("codigo",1));
    assertEquals("<html>Objectivo Global</html>",t.getColValue("dominio",1));
    modelo(CBData.Contratar).setValueAt("Gestão",0,0);
    CBData.Contratar.clear();
    assertTrue(CBData.Contratar.isEmpty());
    assertEquals(4,CBData.Contratar.dados.size());
  }

  @Test
  void linhaIncompletaSoComColunasEditaveis() {
    CBTabela t=CBData.Diagnostico;
    assertNull(t.isIncompletAll(0,"RRRRRR"));
    t.setColValue("ameaca",0,"Abandono");
    assertFalse(t.isEmpty());
    TabError [] e=t.isIncompletAll(0,"R-R");
    assertEquals(2,e.length);
    assertEquals(0,e[0].col);
    assertEquals(2,e[1].col);
    assertEquals("Linha 1 Pontos Fracos em falta",new CHValid_Msg(e[1],"Linha %L %T em falta").getText());
    t.clearRow(0);
    assertTrue(t.isEmpty());
  }

  @Test
  void paginaAgrupaPorSubtitulo() {
    CHValid_Grp g=((Pagina_Base)fmeFrame.Paginas.getPage("C2_Capacidade")).validar_pg();
    assertEquals("C2 - Capacidade Técnica",g.text);
    assertEquals("RECURSOS HUMANOS DISPONÍVEIS",((CHValid_Grp)g.grps.elementAt(0)).text);
    assertEquals("RECURSOS HUMANOS A CONTRATAR",((CHValid_Grp)g.grps.elementAt(1)).text);
    // One message in all: Disponivel's "Lista vazia", since an empty Contratar passes.
    assertEquals(1,g.count());
  }
}
