package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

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
    Vector antes=new Vector();
    alargar(page.getContentPane(),antes);
    page.getContentPane().printAll(g2);
    for (int i=antes.size()-1;i>=0;i--) {
      Object [] a=(Object [])antes.elementAt(i);
      mudar((Component)a[0],((Integer)a[1]).intValue(),null);
    }
    g2.dispose();
    return Printable.PAGE_EXISTS;
  }

  // alarga, até dx_expand (mais a barra vertical), as grelhas mais largas que a sua área e os
  // painéis que as têm, para que se imprimam inteiras; devolve quanto alargou c
  private int alargar(Container c, Vector antes) {
    int max=0;
    Component [] f=c.getComponents();
    for (int i=0;i<f.length;i++) {
      int d=0;
      if (f[i] instanceof JScrollPane) {
        JScrollPane sp=(JScrollPane)f[i];
        JViewport vp=sp.getViewport();
        // dx_expand conta a partir da largura do painel; a barra vertical tira-a à área visível
        int barra=sp.getVerticalScrollBar().isVisible() ? sp.getVerticalScrollBar().getWidth() : 0;
        if (vp.getView()!=null) d=Math.min(dx_expand+barra,vp.getView().getWidth()-vp.getWidth());
        if (d>0) {
          mudar(f[i],f[i].getWidth()+d,antes);
          vp.setViewPosition(new Point(0,vp.getViewPosition().y));
        }
      } else if (f[i] instanceof Container) d=alargar((Container)f[i],antes);
      max=Math.max(max,d);
    }
    if (max>0) mudar(c,c.getWidth()+max,antes);
    return max;
  }

  // muda a largura de c, guardando a anterior em antes, e dispõe de novo o que tem dentro
  private static void mudar(Component c, int largura, Vector antes) {
    if (antes!=null) antes.add(new Object [] { c, Integer.valueOf(c.getWidth()) });
    c.setSize(largura,c.getHeight());
    c.doLayout();
    if (c instanceof JScrollPane) {
      Component [] k=((JScrollPane)c).getComponents();
      for (int i=0;i<k.length;i++) k[i].doLayout();
    }
  }
}
