package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

// Células de texto em várias linhas: uma JTextArea com quebra de linha mostra e outra edita;
// cada linha da grelha cresce até caber o texto das suas células
class JTableMultiLineSupport extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
  private static final long serialVersionUID = 1L;

  JTextArea area=nova();
  JTextArea editor=nova();
  JTable tabela=null;

  JTableMultiLineSupport() {
    editor.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    editor.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { ajustar_edicao(); }
      public void removeUpdate(DocumentEvent e) { ajustar_edicao(); }
      public void changedUpdate(DocumentEvent e) { }
    });
  }

  private static JTextArea nova() {
    JTextArea a=new JTextArea();
    a.setLineWrap(true);
    a.setWrapStyleWord(true);
    a.setBorder(BorderFactory.createEmptyBorder(1,2,1,2));
    return a;
  }

  public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean foc, int row, int col) {
    ajustar(t,row);
    area.setText(v==null ? "" : v.toString());
    CHTabela.pintar(area,t,sel,row,col);
    return area;
  }

  public Component getTableCellEditorComponent(JTable t, Object v, boolean sel, int row, int col) {
    tabela=t;
    editor.setFont(t.getFont());
    editor.setText(v==null ? "" : v.toString());
    return editor;
  }

  public Object getCellEditorValue() {
    return editor.getText();
  }

  // com o rato, edita-se com duplo clique, como nas colunas de texto
  public boolean isCellEditable(EventObject e) {
    return !(e instanceof MouseEvent) || ((MouseEvent)e).getClickCount()>=2;
  }

  // a linha em edição cresce com o texto escrito
  private void ajustar_edicao() {
    if (tabela==null || tabela.getCellEditor()!=this) return;
    ajustar(tabela,tabela.getEditingRow());
    editor.setBounds(tabela.getCellRect(tabela.getEditingRow(),tabela.getEditingColumn(),false));
  }

  // altura da linha: a do texto mais alto das suas células de várias linhas, no mínimo a da grelha
  void ajustar(JTable t, int row) {
    int h=t.getRowHeight();
    area.setFont(t.getFont());
    for (int c=0;c<t.getColumnCount();c++) {
      if (!(t.getColumnModel().getColumn(c).getCellRenderer() instanceof JTableMultiLineSupport)) continue;
      boolean ed=t.getCellEditor()!=null && t.getEditingRow()==row && t.getEditingColumn()==c;
      area.setText(ed ? ((JTextArea)t.getEditorComponent()).getText() : String.valueOf(t.getValueAt(row,c)));
      area.setSize(t.getColumnModel().getColumn(c).getWidth(),Short.MAX_VALUE);
      h=Math.max(h,area.getPreferredSize().height);
    }
    if (t.getRowHeight(row)!=h) t.setRowHeight(row,h);
  }
}
