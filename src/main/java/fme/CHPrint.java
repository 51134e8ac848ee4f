package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

// Impressão de uma página: o conteúdo à largura do papel, com cabeçalho e rodapés
class CHPrint {

  JInternalFrame page;
  // largura (em pixels da página) que ocupa a largura do papel
  int largura=0;
  int dx_expand=0;
  int margem_x=0;
  int margem_y=0;
  String header="";
  String footer_medida="";
  String footer_pag="";
  String footer_promotor=null;

  static final Font letra_print=new Font("SansSerif",Font.PLAIN,8);
  // altura, em pontos, das faixas do cabeçalho e dos rodapés
  static final int FAIXA_TOPO=20;
  static final int FAIXA_RODAPE=30;

  CHPrint(JInternalFrame page) {
    this.page=page;
  }

  void start() {
    Component c=page.getContentPane();
    if (c.getWidth()==0) c.setSize(page.getSize());
    largura=page.getPreferredSize().width;
  }

  void scaleToWidth(int w) {
    largura=w;
  }

  void print_page() {
    PrinterJob job=PrinterJob.getPrinterJob();
    job.setPrintable((Printable)page);
    if (!job.printDialog()) return;
    try {
      job.print();
    } catch (PrinterException e) {
      JOptionPane.showMessageDialog(page,e.getMessage(),"Imprimir",JOptionPane.ERROR_MESSAGE);
    }
  }

  int print(Graphics g, PageFormat pf, int pageIndex) {
    double escala=pf.getImageableWidth()/largura;
    double topo=Math.max(FAIXA_TOPO,margem_y*escala);
    double area=pf.getImageableHeight()-topo-FAIXA_RODAPE;
    double altura=page.getPreferredSize().height*escala;
    int paginas=(int)Math.ceil(altura/area);
    if (pageIndex>=paginas) return Printable.NO_SUCH_PAGE;

    Graphics2D g2=(Graphics2D)g.create();
    g2.translate(pf.getImageableX(),pf.getImageableY());
    g2.setFont(letra_print);
    g2.setColor(Color.BLACK);
    int w=(int)pf.getImageableWidth();
    int h=(int)pf.getImageableHeight();
    g2.drawString(header,0,12);
    g2.drawLine(0,15,w,15);
    g2.drawLine(0,h-FAIXA_RODAPE+4,w,h-FAIXA_RODAPE+4);
    g2.drawString(footer_medida,0,h-FAIXA_RODAPE+15);
    String pag=footer_pag+(paginas>1 ? " ("+(pageIndex+1)+"/"+paginas+")" : "");
    g2.drawString(pag,w-g2.getFontMetrics().stringWidth(pag),h-FAIXA_RODAPE+15);
    if (footer_promotor!=null && footer_promotor.length()>0)
      g2.drawString(footer_promotor,0,h-FAIXA_RODAPE+26);

    g2.clipRect(0,(int)topo,w,(int)area);
    g2.translate(margem_x*escala,topo-pageIndex*area);
    g2.scale(escala,escala);
    page.getContentPane().printAll(g2);
    g2.dispose();
    return Printable.PAGE_EXISTS;
  }
}
