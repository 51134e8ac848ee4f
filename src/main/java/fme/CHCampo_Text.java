/*
 * Binds a text field to a field value: leaving the field or pressing Enter reads the trimmed text
 * and checks it against tipo; rejected text is painted red with a tooltip, and accepted, changed
 * text is stored and reported to the record.
 */
package fme;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

// Campo de texto: validado ao sair do campo ou com Enter
class CHCampo_Text extends CHCampo {

  JTextField comp;

  CHCampo_Text(String tag, JTextField comp, CFType tipo) {
    this(tag,comp,tipo,null);
  }

  CHCampo_Text(String tag, JTextField comp, CFType tipo, CBRegisto listener) {
    this.tag=tag;
    this.comp=comp;
    this.tipo=tipo;
    this.listener=listener;
    // o texto escrito fica como está ao sair do campo
    if (comp instanceof JFormattedTextField)
      ((JFormattedTextField)comp).setFocusLostBehavior(JFormattedTextField.PERSIST);
    // Focus loss and Enter can both fire for one edit; the second call changes nothing, because by
    // then the text already equals v.
    comp.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) { vldOnline(); }
    });
    comp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { vldOnline(); }
    });
  }

  String ler() { return comp.getText().trim(); }

  void mostrar(String s) { comp.setText(s); }

  void marcar(boolean erro) {
    comp.setForeground(erro ? Color.RED : Color.BLACK);
    comp.setToolTipText(erro ? "Valor inválido" : null);
  }
}
