/*
 * Shows validation results in a modal plain message box. html builds an HTML report and mostrar
 * puts it in a read-only editor pane inside a 640x480 scroll pane. The report covers each non-null
 * page group whose count, which includes its subgroups, is above zero: the page caption is
 * printed, then each direct subgroup that has its own messages gets a bold heading and a list of
 * colour-coded errors and warnings.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

// Janela da validação: por página, os seus grupos e as mensagens, erros e avisos à parte
class CHValid_Dlg {

  static void mostrar(Component parent, CHValid_Grp[] grps) {
    JEditorPane texto=new JEditorPane("text/html",html(grps));
    texto.setEditable(false);
    // Puts the caret at the start so the scroll pane opens at the top of the report.
    texto.setCaretPosition(0);
    JScrollPane sp=new JScrollPane(texto);
    sp.setPreferredSize(new Dimension(640,480));
    JOptionPane.showMessageDialog(parent,sp,"Validação",JOptionPane.PLAIN_MESSAGE);
  }

  static String html(CHValid_Grp[] grps) {
    StringBuffer s=new StringBuffer("<html><body>");
    int erros=0,avisos=0;
    for (int i=0;i<grps.length;i++) {
      // Null entries come from pages whose validar_pg returns null, such as the cover and the
      // declaration.
      if (grps[i]==null || grps[i].count()==0) continue;
      s.append("<h3>").append(grps[i].text).append("</h3>");
      for (int j=0;j<grps[i].grps.size();j++) {
        CHValid_Grp g=(CHValid_Grp)grps[i].grps.elementAt(j);
        if (g.msgs.size()==0) continue;
        s.append("<b>").append(g.text).append("</b><ul>");
        for (int k=0;k<g.msgs.size();k++) {
          CHValid_Msg m=(CHValid_Msg)g.msgs.elementAt(k);
          if (m.isWarning()) avisos++; else erros++;
          s.append(m.isWarning() ? "<li><font color=#b06000>Aviso: " : "<li><font color=red>Erro: ")
           .append(m.getText()).append("</font></li>");
        }
        s.append("</ul>");
      }
    }
    // Summary with both counts, e.g. 2 errors and 1 warning give "2 erro(s), 1 aviso(s)".
    s.append("<p>").append(erros).append(" erro(s), ").append(avisos).append(" aviso(s)</p></body></html>");
    return s.toString();
  }
}
