package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

// Campo escolhido numa tabela: a combo lista os nomes, o valor é o código (coluna 0) da linha escolhida
class CHCampo_Combo extends CHCampo {

  CTabela tabela;
  JComboBox comp;

  CHCampo_Combo(String tag, CTabela tabela, JComboBox comp, CBRegisto listener) {
    this.tag=tag;
    this.tabela=tabela;
    this.comp=comp;
    this.listener=listener;
    tabela._populateComboBox(comp);
    comp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { vldOnline(); }
    });
  }

  String ler() {
    int i=comp.getSelectedIndex();
    return i<1 ? "" : ((String [])tabela.data_table.elementAt(i-1))[0];
  }

  // escolher a linha avisa o registo pela ActionListener da combo
  void mostrar(String s) {
    int n=0;
    for (int i=0;i<tabela.data_table.size() && n==0;i++)
      if (((String [])tabela.data_table.elementAt(i))[0].equals(s)) n=i+1;
    comp.setSelectedIndex(n);
  }

  void setStringValue(String s) {
    mostrar(s);
    v=ler();
  }
}
