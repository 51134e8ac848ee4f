package fme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JComboBox;

// Tabela de referência: linhas de String[] lidas de fme/tabelas/<nome>.txt, colunas separadas por ';'.
// data_table guarda as linhas em vista (as que o filtro deixa); todas, as linhas da tabela.
class CTabela {

  Vector todas=new Vector();
  Vector data_table;

  CTabela(String nome) {
    try {
      BufferedReader in=new BufferedReader(new InputStreamReader(
          CTabela.class.getResourceAsStream("tabelas/"+nome+".txt"),"UTF-8"));
      for (String linha=in.readLine();linha!=null;linha=in.readLine())
        if (linha.length()>0) todas.add(linha.split(";",-1));
      in.close();
    } catch (IOException e) {
      throw new RuntimeException("Tabela "+nome,e);
    }
    clear_filter();
  }

  // cópia filtrável de outra tabela
  CTabela(CTabela base) {
    todas=base.todas;
    clear_filter();
  }

  // coluna col_ret da primeira linha em vista cuja coluna col é value; "" quando nenhuma
  String lookup(int col, String value, int col_ret) {
    for (int i=0;i<data_table.size();i++) {
      String [] row=(String [])data_table.elementAt(i);
      if (row[col].equals(value)) return row[col_ret];
    }
    return "";
  }

  String getDesign(String code) {
    return lookup(0,code,1);
  }

  void set_filter(int col, String value) {
    set_filter(col,value,false);
  }

  // só as linhas cuja coluna col é value; com add, essas linhas juntam-se às que estão em vista
  void set_filter(int col, String value, boolean add) {
    Vector v=new Vector();
    for (int i=0;i<todas.size();i++) {
      String [] row=(String [])todas.elementAt(i);
      if (row[col].equals(value) || (add && data_table.contains(row))) v.add(row);
    }
    data_table=v;
  }

  void clear_filter() {
    data_table=new Vector(todas);
  }

  void clear_combo() {
    data_table=new Vector();
  }

  void _populateComboBox(JComboBox cbo) {
    _populateComboBox(cbo,1);
  }

  // um item vazio, depois a coluna col de cada linha em vista
  void _populateComboBox(JComboBox cbo, int col) {
    cbo.removeAllItems();
    cbo.addItem("");
    for (int i=0;i<data_table.size();i++) cbo.addItem(((String [])data_table.elementAt(i))[col]);
  }
}
