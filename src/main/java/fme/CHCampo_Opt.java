/*
 * Maps checkboxes, in the order they are added, to values[i]; a click re-reads the boxes through
 * vldOnline, which notifies the record.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

// Opção: o valor é o de values[i] quando a caixa i está marcada, "" quando nenhuma está
class CHCampo_Opt extends CHCampo {

  String [] values;
  Vector caixas=new Vector();

  CHCampo_Opt(String tag, String [] values, CBRegisto listener) {
    this.tag=tag;
    this.values=values;
    this.listener=listener;
  }

  void addComponent(JCheckBox c) {
    caixas.add(c);
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { vldOnline(); }
    });
  }

  String ler() {
    // When several boxes are ticked, the lowest index wins.
    for (int i=0;i<caixas.size();i++)
      if (((JCheckBox)caixas.elementAt(i)).isSelected()) return values[i];
    return "";
  }

  void mostrar(String s) {
    // An empty s clears every box, since no value is allowed to match it.
    for (int i=0;i<caixas.size();i++)
      ((JCheckBox)caixas.elementAt(i)).setSelected(values[i].equals(s) && s.length()>0);
  }
}
