/*
 * Tests for page B1 - Promotor. Each test reruns fmeFrame.iniciar and takes the B1 page from the
 * registry, then edits through the page's own combos, fields and check box and reads the effect
 * from the CBData.Promotor record with v, from other widgets, and from the Declaração page.
 * Validation is judged on the HTML that CHValid_Dlg.html builds from fmeFrame.validar. Printing is
 * judged by drawing page 0 into a white image and looking for non-white pixels in the header, body
 * and footer bands.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// B1 - Promotor, a sua validação e a impressão, com o programa iniciado como o faz o arranque
class PromotorTest {

  Frame_B1_Promotor pag;

  @BeforeEach
  void iniciar() {
    fmeFrame.iniciar();
    pag=(Frame_B1_Promotor)fmeFrame.Paginas.getPage("B1_Promotor");
  }

  // escolhe numa combo o item com esse texto, como o utilizador
  static void escolher(JComboBox c, String item) {
    c.setSelectedItem(item);
    // A non-editable JComboBox ignores an item that is not in its list, so a name missing from the
    // combo fails here instead of later.
    assertEquals(item,c.getSelectedItem());
  }

  static void escrever(javax.swing.JTextField f, String s) {
    f.setText(s);
    // postActionEvent runs the field's action listeners as pressing Enter would, so the page
    // processes the text.
    f.postActionEvent();
  }

  /**
   * The stored value of the record element with that tag.
   */
  String v(String tag) { return CBData.Promotor.getByName(tag).v; }

  @Test
  void concelhoPreencheDistritoENuts() {
    // "Évora" stores concelho "0705", and its first two digits give distrito "07", which also
    // selects that district's combo.
    escolher(pag.getJComboBox_Concelho(),"Évora");
    assertEquals("0705",v("concelho"));
    assertEquals("07",v("distrito"));
    assertEquals("Évora",pag.getJComboBox_Distrito().getSelectedItem());
    assertEquals("18",v("nut2"));
    assertEquals("Alentejo",pag.getJTextField_NutsIID().getText());
    assertEquals("183",v("nut3"));
    assertEquals("Alentejo Central",v("nut3_d"));
  }

  @Test
  void distritoFiltraConcelhos() {
    escolher(pag.getJComboBox_Concelho(),"Évora");
    // Picking Faro clears the stored concelho and its NUTS; the concelho combo then holds the
    // ConcelhosF1 rows plus one more item, and every row has "08" in column 2.
    escolher(pag.getJComboBox_Distrito(),"Faro");
    JComboBox c=pag.getJComboBox_Concelho();
    assertEquals("",v("concelho"));
    assertEquals("",v("nut2_d"));
    assertEquals(CTabelas.ConcelhosF1.data_table.size()+1,c.getItemCount());
    for (int i=0;i<CTabelas.ConcelhosF1.data_table.size();i++)
      assertEquals("08",((String [])CTabelas.ConcelhosF1.data_table.elementAt(i))[2]);
    escolher(c,"Loulé");
    assertEquals("Algarve",v("nut2_d"));

    // An empty district brings back the full Concelhos list.
    escolher(pag.getJComboBox_Distrito(),"");
    assertEquals(CTabelas.Concelhos.data_table.size()+1,c.getItemCount());
  }

  @Test
  void camposRecusamValoresInvalidos() {
    // The first NIF is refused and the field stays empty; the one that differs only in its last
    // digit is stored.
    escrever(pag.getJTextField_NIF(),"123456780");
    assertEquals("",v("nif"));
    escrever(pag.getJTextField_NIF(),"123456789");
    assertEquals("123456789",v("nif"));
    escrever(pag.getJTextField_CodPostal(),"7000");
    escrever(pag.getJTextField_EMail(),"a@b");
    escrever(pag.getJTextField_DtConst(),"31-02-2000");
    // Joining the three values and comparing with "" checks that all three were refused in a
    // single assertion.
    assertEquals("",v("cod_postal")+v("email")+v("data_const"));
    assertEquals(java.awt.Color.RED,pag.getJTextField_DtConst().getForeground());
    escrever(pag.getJTextField_Nome(),"Associação X");
    // The name typed on B1 appears in the Declaração text.
    assertTrue(((Frame_Declaracao)fmeFrame.Paginas.getPage("Declaracao")).getDesignText().contains("Associação X"));
  }

  @Test
  void validarListaObrigatoriosEAvisos() {
    String vazio=CHValid_Dlg.html(fmeFrame.validar());
    // On an empty form the required fields are errors, while the IVA situation is not yet asked
    // for.
    assertTrue(vazio.contains("Erro: Denominação - de preenchimento obrigatório"));
    assertTrue(vazio.contains("Erro: Nome do responsável pela candidatura"));
    assertFalse(vazio.contains("Situação perante o IVA"));

    // With both dates set, the IVA situation becomes required, a constitution date in 2999 gives a
    // warning for a future date, a start date before it gives a second warning, and the
    // constitution date is no longer missing.
    escrever(pag.getJTextField_DtConst(),"01-01-2999");
    escrever(pag.getJTextField_DtIniAct(),"01-01-2000");
    String html=CHValid_Dlg.html(fmeFrame.validar());
    assertTrue(html.contains("Erro: Situação perante o IVA"));
    assertTrue(html.contains("Aviso: Data de Constituição posterior a hoje"));
    assertTrue(html.contains("Aviso: Data de Início de Actividade anterior a Data de Constituição"));
    assertFalse(html.contains("Data de Constituição - de preenchimento"));
  }

  @Test
  void limparEsvaziaAPagina() {
    escolher(pag.getJComboBox_Concelho(),"Faro");
    escrever(pag.getJTextField_Nome(),"Associação X");
    // doClick ticks the box as a user would, storing "1"; clear_page must then empty every value,
    // the name field and the Declaração text, and restore the full concelho list.
    pag.getJCheckBoxAutorizo().doClick();
    assertEquals("1",v("aut_dados"));
    pag.clear_page();
    assertEquals("",v("nome")+v("concelho")+v("distrito")+v("nut2_d")+v("aut_dados"));
    assertEquals("",pag.getJTextField_Nome().getText());
    assertFalse(((Frame_Declaracao)fmeFrame.Paginas.getPage("Declaracao")).getDesignText().contains("Associação X"));
    assertEquals(CTabelas.Concelhos.data_table.size()+1,pag.getJComboBox_Concelho().getItemCount());
  }

  @Test
  void imprimeCabecalhoConteudoERodapes() throws Exception {
    pag.setVisible(true);
    // The handler is started, scaled to 672 and given header and footer texts before print runs.
    pag.print_handler=new CHPrint(pag);
    pag.print_handler.start();
    pag.print_handler.scaleToWidth(672);
    pag.print_handler.header="Cabeçalho";
    pag.print_handler.footer_pag="Página";
    pag.print_handler.footer_promotor="Promotor";
    PageFormat pf=new PageFormat();
    BufferedImage img=new BufferedImage((int)pf.getWidth(),(int)pf.getHeight(),BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D g=img.createGraphics();
    g.setColor(java.awt.Color.WHITE);
    g.fillRect(0,0,img.getWidth(),img.getHeight());
    // Page 0 exists and page 1 does not, so at this scale the page fits on one sheet.
    assertEquals(Printable.PAGE_EXISTS,((Pagina_Base)pag).print(g,pf,0));
    assertEquals(Printable.NO_SUCH_PAGE,pag.print(g,pf,1));
    int x=(int)pf.getImageableX(), y=(int)pf.getImageableY(), h=(int)pf.getImageableHeight();
    // The bands are the first 14 px of the imageable area, the span from 30 to 300 px, and the
    // bottom FAIXA_RODAPE minus 6 px.
    assertTrue(tinta(img,x,y,y+14));               // cabeçalho
    assertTrue(tinta(img,x,y+30,y+300));           // a página
    assertTrue(tinta(img,x,y+h-CHPrint.FAIXA_RODAPE+6,y+h));  // rodapés
  }

  /**
   * Scans a 200 px wide strip from x over rows y0 to y1-1; masking with 0xFFFFFF drops the alpha
   * byte, and the first non-white pixel returns true.
   */
  static boolean tinta(BufferedImage img, int x, int y0, int y1) {
    for (int y=y0;y<y1;y++)
      for (int i=x;i<x+200;i++) if ((img.getRGB(i,y)&0xFFFFFF)!=0xFFFFFF) return true;
    return false;
  }
}
