package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

// Grelha de uma tabela: o modelo sobre tab.dados com as colunas visíveis e o renderer e o editor
// de cada coluna. As colunas dos set_col_* são as de dados.
class CHTabela {

  // largura a repartir: cada coluna fica com share*width
  int width=0;
  CBTabela tab=null;
  JTable_Tip table=null;
  AbstractTableModel model=null;
  // coluna de dados de cada coluna da grelha
  int [] vista=null;

  static final Color COR_BLOQUEADA=new Color(225,225,225);

  void start(CBTabela t, JTable_Tip jt) {
    tab=t;
    table=jt;
    int n=0;
    for (int i=0;i<t.cols.length;i++) if (t.cols[i].visible) n++;
    vista=new int[n];
    n=0;
    for (int i=0;i<t.cols.length;i++) if (t.cols[i].visible) vista[n++]=i;
    model=new AbstractTableModel() {
      private static final long serialVersionUID = 1L;
      public int getRowCount() { return tab.dados.size(); }
      public int getColumnCount() { return vista.length; }
      public String getColumnName(int c) {
        String s=tab.cols[vista[c]].caption;
        return s==null ? "" : "<html><center>"+s;
      }
      public Object getValueAt(int r, int c) { return ((String [])tab.dados.elementAt(r))[vista[c]]; }
      public boolean isCellEditable(int r, int c) { return editavel(r,vista[c]); }
      public void setValueAt(Object v, int r, int c) { alterar(r,vista[c],v==null ? "" : v.toString().trim()); }
    };
    jt.setModel(model);
    jt.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jt.getTableHeader().setReorderingAllowed(false);
    jt.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
  }

  boolean editavel(int row, int col) {
    return tab.cols[col].editable;
  }

  // valor escrito pelo utilizador numa célula editável: validado, guardado e, se mudou, levado a on_update
  void alterar(int row, int col, String v) {
    CHTabColModel c=tab.cols[col];
    if (!editavel(row,col) || (c.validator!=null && !c.validator.valida(v))) {
      Toolkit.getDefaultToolkit().beep();
      return;
    }
    String [] r=(String [])tab.dados.elementAt(row);
    String x=r[col];
    if (v.equals(x)) return;
    r[col]=v;
    model.fireTableRowsUpdated(row,row);
    tab.on_update(c.name,row,v,x);
  }

  // a coluna da grelha que mostra a coluna col de dados, com a sua largura e o seu alinhamento
  private TableColumn coluna(int col, double share, String align) {
    int v=0;
    while (vista[v]!=col) v++;
    TableColumn c=table.getColumnModel().getColumn(v);
    c.setPreferredWidth((int)(share*width));
    c.setWidth((int)(share*width));
    DefaultTableCellRenderer r=new DefaultTableCellRenderer() {
      private static final long serialVersionUID = 1L;
      public Component getTableCellRendererComponent(JTable t, Object o, boolean sel, boolean foc, int row, int column) {
        super.getTableCellRendererComponent(t,o,sel,foc,row,column);
        pintar(this,t,sel,row,column);
        return this;
      }
    };
    r.setHorizontalAlignment(alinhamento(align));
    r.setVerticalAlignment(SwingConstants.TOP);
    c.setCellRenderer(r);
    return c;
  }

  static int alinhamento(String align) {
    return "R".equals(align) ? SwingConstants.RIGHT : "C".equals(align) ? SwingConstants.CENTER : SwingConstants.LEFT;
  }

  // as células que não se podem escrever ficam a cinzento
  static void pintar(Component c, JTable t, boolean sel, int row, int col) {
    c.setForeground(sel ? t.getSelectionForeground() : t.getForeground());
    c.setBackground(sel ? t.getSelectionBackground() : t.isCellEditable(row,col) ? t.getBackground() : COR_BLOQUEADA);
  }

  void set_col_text(int col, double share, String align) {
    JTextField f=new JTextField();
    f.setHorizontalAlignment(alinhamento(align));
    f.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    coluna(col,share,align).setCellEditor(new DefaultCellEditor(f));
  }

  void set_col_text_area(int col, double share, JTableMultiLineSupport mls) {
    TableColumn c=coluna(col,share,null);
    c.setCellRenderer(mls);
    c.setCellEditor(mls);
  }

  void set_col_comboS(int col, double share, String align, CTabela t, int table_col, int popup_width) {
    set_col_combo(col,share,align,t,table_col,popup_width,false);
  }

  // a combo é preenchida de novo por tab._filter_populate_racas antes de abrir em cada linha
  void set_col_comboF(int col, double share, String align, CTabela t, int table_col, int popup_width) {
    set_col_combo(col,share,align,t,table_col,popup_width,true);
  }

  private void set_col_combo(int col, double share, String align, CTabela t, int table_col, int popup_width, final boolean filtrada) {
    final SteppedComboBox cbo=new SteppedComboBox();
    cbo.setPopupWidth(popup_width);
    t._populateComboBox(cbo,table_col);
    coluna(col,share,align).setCellEditor(new DefaultCellEditor(cbo) {
      private static final long serialVersionUID = 1L;
      public Component getTableCellEditorComponent(JTable jt, Object v, boolean sel, int row, int c) {
        if (filtrada) tab._filter_populate_racas(cbo,row);
        return super.getTableCellEditorComponent(jt,v,sel,row,c);
      }
    });
  }

  // termina a edição em curso, guardando o valor escrito
  void stop_editing() {
    if (table!=null && table.isEditing()) table.getCellEditor().stopCellEditing();
  }
}
