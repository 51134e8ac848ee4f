/*
 * Combo box whose drop-down list can be wider than the box itself: it installs a Metal UI whose
 * popup widens its bounds to popupWidth, or to the list's preferred width plus 20 when popupWidth
 * is 0.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

// Combo cuja lista pode ser mais larga que a caixa: popupWidth, ou a largura dos itens quando 0
public class SteppedComboBox extends JComboBox {
  private static final long serialVersionUID = 1L;

  int popupWidth=0;

  public SteppedComboBox() {
    setUI(new MetalComboBoxUI() {
      protected ComboPopup createPopup() {
        return new BasicComboPopup(comboBox) {
          private static final long serialVersionUID = 1L;
          protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
            int w=popupWidth>0 ? popupWidth : list.getPreferredSize().width+20;
            // Math.max keeps the popup at least as wide as the box; a 120 px box with an 80 px
            // list still gets 120.
            return super.computePopupBounds(px,py,Math.max(pw,w),ph);
          }
        };
      }
    });
  }

  void setPopupWidth(int w) {
    popupWidth=w;
  }
}
