package fme;

// Erro numa célula de uma tabela: linha e coluna (de dados) da tabela
class TabError {

  int row;
  int col;
  CBTabela tab;

  TabError(int row, int col, CBTabela tab) {
    this.row=row;
    this.col=col;
    this.tab=tab;
  }
}
