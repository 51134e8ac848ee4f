package fme;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

// Interface de todas as páginas do formulário
public interface Pagina_Base extends Printable {

  // imprime a página no ecrã
  void print_page();

  // limpa os dados da página
  void clear_page();

  // validação da página; null quando nada há a validar
  CHValid_Grp validar_pg();

  int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException;
}
