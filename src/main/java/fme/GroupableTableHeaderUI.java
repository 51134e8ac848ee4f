package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;
import javax.swing.text.View;

// Cabeçalho em vários níveis: cada célula começa numa coluna (da grelha) e num nível e ocupa
// colspan colunas e levelspan níveis, com texto HTML
class GroupableTableHeaderUI extends BasicTableHeaderUI {

  int niveis=1;
  int altura=16;
  // {col,level,colspan,levelspan} e o texto de cada célula
  Vector celulas=new Vector();
  Vector textos=new Vector();
  JLabel rotulo=new JLabel("",SwingConstants.CENTER);

  GroupableTableHeaderUI() {
    rotulo.setOpaque(true);
    rotulo.setBorder(BorderFactory.createMatteBorder(0,0,1,1,Color.GRAY));
  }

  // niveis de uma linha de texto cada
  void setH(int levels, JTable t) {
    niveis=levels;
    altura=t.getTableHeader().getFontMetrics(t.getTableHeader().getFont()).getHeight();
  }

  void add_col(int col, int level, int colspan, int levelspan, String html) {
    celulas.add(new int[] { col,level,colspan,levelspan });
    textos.add(html.startsWith("<html>") ? html : "<html><center>"+html);
  }

  public void paint(Graphics g, JComponent c) {
    TableColumnModel m=header.getColumnModel();
    rotulo.setFont(header.getFont());
    rotulo.setBackground(header.getBackground());
    for (int i=0;i<celulas.size();i++) {
      int [] p=(int [])celulas.elementAt(i);
      if (p[0]+p[2]>m.getColumnCount()) continue;
      int w=0;
      for (int k=p[0];k<p[0]+p[2];k++) w+=m.getColumn(k).getWidth();
      rotulo.setText((String)textos.elementAt(i));
      // o HTML dispõe-se na largura e altura da célula, para que o texto todo se veja
      Insets in=rotulo.getInsets();
      ((View)rotulo.getClientProperty(BasicHTML.propertyKey)).setSize(w-in.left-in.right,p[3]*altura-in.top-in.bottom);
      rendererPane.paintComponent(g,rotulo,header,header.getHeaderRect(p[0]).x,p[1]*altura,w,p[3]*altura,true);
    }
  }

  public Dimension getPreferredSize(JComponent c) {
    return new Dimension(header.getColumnModel().getTotalColumnWidth(),niveis*altura);
  }
}
