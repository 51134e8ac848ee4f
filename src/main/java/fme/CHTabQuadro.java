package fme;

import java.util.Arrays;

// Grelha de linhas fixas: as linhas bloqueadas (row_editable false) não se escrevem
class CHTabQuadro extends CHTabela {

  boolean [] row_editable=null;
  String [] row_autocalc=null;

  void start_rows() {
    row_editable=new boolean[tab.dados.size()];
    Arrays.fill(row_editable,true);
    row_autocalc=new String[tab.dados.size()];
  }

  boolean editavel(int row, int col) {
    return super.editavel(row,col) && (row_editable==null || row>=row_editable.length || row_editable[row]);
  }
}
