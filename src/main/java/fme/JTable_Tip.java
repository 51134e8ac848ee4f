package fme;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;

// Grelha cujas células mostram o seu texto inteiro como tooltip, com linhas de até largura
// caracteres e, se linhas>0, no máximo linhas linhas
public class JTable_Tip extends JTable {
  private static final long serialVersionUID = 1L;

  public CBTabela tab=null;
  int largura;
  int linhas;

  public JTable_Tip(int largura) {
    this(largura,0,null);
  }

  // painel: o painel da página onde fica a grelha
  public JTable_Tip(int largura, int linhas, JPanel painel) {
    super();
    this.largura=largura;
    this.linhas=linhas;
  }

  public String getToolTipText(MouseEvent e) {
    int r=rowAtPoint(e.getPoint());
    int c=columnAtPoint(e.getPoint());
    if (r<0 || c<0) return null;
    String s=String.valueOf(getValueAt(r,c));
    if (s.trim().length()==0) return null;
    if (s.startsWith("<html>")) return s;
    StringBuffer t=new StringBuffer("<html>");
    int n=0,l=1;
    for (int i=0;i<s.length() && (linhas<=0 || l<=linhas);i++) {
      char ch=s.charAt(i);
      if (ch=='\n' || (ch==' ' && n>=largura)) {
        t.append("<br>");
        n=0;
        l++;
      } else {
        t.append(ch=='<' ? "&lt;" : ch=='&' ? "&amp;" : String.valueOf(ch));
        n++;
      }
    }
    return t.toString();
  }
}
