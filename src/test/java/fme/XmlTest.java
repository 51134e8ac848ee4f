/*
 * Starts the program as at launch, fills promoter fields and one table cell with text that needs
 * escaping, writes the whole application as XML to a string, and checks the escaping, the code and
 * description pairs, and that only filled table rows are written.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

// Gravar: a candidatura inteira em XML, com o programa iniciado como no arranque
class XmlTest {

  @Test
  void gravaRegistosDescricoesELinhasPreenchidas() throws Exception {
    // Runs first, as at launch, so the page lookup below finds the promoter page.
    fmeFrame.iniciar();
    Frame_B1_Promotor b1=(Frame_B1_Promotor)fmeFrame.Paginas.getPage("B1_Promotor");
    PromotorTest.escrever(b1.getJTextField_Nome(),"Criadores <Norte> & Cia");
    b1.getJComboBox_Concelho().setSelectedItem("Braga");
    b1.getJComboBox_CaracJur().setSelectedItem("Associação");
    // Model row 1 is written as n="2", so line numbers are one-based; row 0 stays empty.
    CBData.Disponivel.handler.table.getModel().setValueAt("Ana \"Silva\"",1,0);

    StringWriter w=new StringWriter();
    CHXml.gravar(w);
    String x=w.toString();
    assertTrue(x.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
    assertTrue(x.contains("<nome>Criadores &lt;Norte&gt; &amp; Cia</nome>"));
    assertTrue(x.contains("<concelho>0303</concelho>\n  <concelho_d>Braga</concelho_d>"));
    assertTrue(x.contains("<distrito>03</distrito>\n  <distrito_d>Braga</distrito_d>"));
    assertTrue(x.contains("<carac_jur>01</carac_jur>\n  <carac_jur_d>Associação</carac_jur_d>"));
    assertTrue(x.contains("<nut2_d>Norte</nut2_d>\n  <nut3>"));
    assertTrue(x.contains("<Disponivel>\n  <linha n=\"2\">\n   <nome>Ana &quot;Silva&quot;</nome>"));
    // The empty first row writes no line element.
    assertFalse(x.contains("<linha n=\"1\">\n   <nome>"));
    // A table with no filled rows still gets its open and close tags.
    assertTrue(x.contains("<Contratar>\n </Contratar>"));
  }
}
