package fme;

import java.util.Arrays;
import java.util.Vector;

// Tabela de uma página: as linhas em dados (um String[] por linha, uma célula por coluna de cols),
// a grelha que as mostra (handler) e as regras que as validam
class CBTabela {

  String tag=null;
  boolean started=false;
  CHTabColModel [] cols=null;
  Vector dados=new Vector();
  CHTabela handler=null;
  GroupableTableHeaderUI ui=null;
  // coluna chave das linhas que vêm de uma tabela de referência; -1 quando não há
  int keyCol=-1;

  public String getPagina() { return null; }

  void init_dados(int rows) {
    dados=new Vector();
    for (int i=0;i<rows;i++) dados.add(linha_vazia());
  }

  private String [] linha_vazia() {
    String [] row=new String[cols.length];
    Arrays.fill(row,"");
    return row;
  }

  void init_handler(JTable_Tip table) {
    init_handler(new CHTabela(),table);
  }

  void init_handler(CHTabela h, JTable_Tip table) {
    handler=h;
    h.start(this,table);
  }

  int getColIndex(String col) {
    for (int i=0;i<cols.length;i++) if (cols[i].name.equals(col)) return i;
    return -1;
  }

  // uma coluna que o registo não tem lê-se "" e não se escreve
  String getColValue(String col, int row) {
    int i=getColIndex(col);
    return i<0 ? "" : ((String [])dados.elementAt(row))[i];
  }

  // guarda e mostra o valor, sem on_update
  void setColValue(String col, int row, String v) {
    int i=getColIndex(col);
    if (i<0) return;
    ((String [])dados.elementAt(row))[i]=v;
    mostrar(row);
  }

  private void mostrar(int row) {
    if (handler!=null) handler.model.fireTableRowsUpdated(row,row);
  }

  // a linha tem alguma coluna editável preenchida
  boolean preenchida(int row) {
    String [] r=(String [])dados.elementAt(row);
    for (int i=0;i<cols.length;i++) if (cols[i].editable && r[i].trim().length()>0) return true;
    return false;
  }

  boolean isEmpty() {
    for (int i=0;i<dados.size();i++) if (preenchida(i)) return false;
    return true;
  }

  // as colunas 'R' da máscara vazias numa linha preenchida; null quando nenhuma
  TabError [] isIncompletAll(int row, String mask) {
    if (!preenchida(row)) return null;
    String [] r=(String [])dados.elementAt(row);
    Vector v=new Vector();
    for (int i=0;i<cols.length && i<mask.length();i++)
      if (mask.charAt(i)=='R' && r[i].trim().length()==0) v.add(new TabError(row,i,this));
    return v.size()==0 ? null : (TabError [])v.toArray(new TabError[v.size()]);
  }

  void clearRow(int row) {
    Arrays.fill((String [])dados.elementAt(row),"");
    mostrar(row);
  }

  void on_add_row() {
    dados.add(linha_vazia());
    if (handler!=null) handler.model.fireTableRowsInserted(dados.size()-1,dados.size()-1);
  }

  // com tabela de referência (keyCol>=0) só se limpam as células editáveis; sem ela, todas
  void clear() {
    if (handler!=null) handler.stop_editing();
    for (int i=0;i<dados.size();i++) {
      String [] r=(String [])dados.elementAt(i);
      for (int j=0;j<cols.length;j++) if (keyCol<0 || cols[j].editable) r[j]="";
    }
    if (handler!=null) handler.model.fireTableDataChanged();
  }

  // evento - o utilizador alterou uma célula; x é o valor anterior
  void on_update(String col, int row, String v, String x) {
  }

  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    return err_list;
  }

  // antes de abrir a combo filtrada da linha row
  void _filter_populate_racas(SteppedComboBox cbo, int row) {
  }
}
