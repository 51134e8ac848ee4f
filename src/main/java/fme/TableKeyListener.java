package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Teclas de uma grelha: Insert junta uma linha (não nas de linhas fixas), Ctrl+Delete limpa a linha
class TableKeyListener extends KeyAdapter {

  CBTabela tab;

  TableKeyListener(CBTabela tab) {
    this.tab=tab;
  }

  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_INSERT) {
      e.consume();
      if (!(tab.handler instanceof CHTabQuadro)) tab.on_add_row();
    } else if (e.getKeyCode()==KeyEvent.VK_DELETE && e.isControlDown()) {
      e.consume();
      int row=tab.handler.table.getSelectedRow();
      if (row<0) return;
      tab.handler.stop_editing();
      for (int i=0;i<tab.cols.length;i++)
        if (tab.handler.editavel(row,i)) tab.handler.alterar(row,i,"");
    }
  }
}
