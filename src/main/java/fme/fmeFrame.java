/*
 * Main window of the form, holding the page list, the page on screen and the toolbar actions.
 * iniciar must run before the constructor, because the list, the toolbar actions and the first
 * page shown all read the static Paginas registry it fills. Choosing an entry in the list maps its
 * index to a page name, records it as the current page and puts that page's internal frame in the
 * central scroll pane. Imprimir and Limpar act on the current page, Validar collects every page's
 * validation, Gravar writes XML and Sair exits. Tests call iniciar too, so each run starts from a
 * rebuilt registry.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Janela principal: a lista das páginas, a página no ecrã e as acções do formulário.
 */
public class fmeFrame extends JFrame {
  private static final long serialVersionUID = 1L;

  static Border bordo_indentado=BorderFactory.createLoweredBevelBorder();
  static Border bordo_vazio=BorderFactory.createEmptyBorder(0,0,0,0);
  static Border bordo_gravado=BorderFactory.createEtchedBorder();
  static Border bordo_simples=BorderFactory.createLineBorder(Color.GRAY);

  static Font letra_pagina=new Font("Dialog",Font.BOLD,12);
  static Font letra_titulo=new Font("Dialog",Font.BOLD,11);
  static Font letra=new Font("Dialog",Font.PLAIN,10);
  static Font letra_pequena=new Font("Dialog",Font.PLAIN,9);

  static CHPaginas Paginas=new CHPaginas();

  private JScrollPane jScrollPane_Pagina=null;

  // cria as páginas, regista-as e cria os registos que as preenchem
  static void iniciar() {
    // These UIManager defaults only reach components created afterwards, so they are set before
    // any page is built; swing.boldMetal false turns off the bold Metal fonts.
    UIManager.put("swing.boldMetal",Boolean.FALSE);
    UIManager.put("Label.font",new Font("Dialog",Font.PLAIN,11));
    // A new registry on every call, so a second call (as in each test's setup) does not add to the
    // pages of the previous one.
    Paginas=new CHPaginas();
    // The order of these adds is the order of the list on screen, of the array from validar and of
    // the page numbers printed in footers; each add takes the page name, its caption and its
    // frame.
    Paginas.add("A0_Params","Formulário",new Frame_A0_Params());
    Paginas.add("IdentiRaca","Parte A - Raças",new Frame_IdentiRaca());
    Paginas.add("B1_Promotor","B1 - Promotor",new Frame_B1_Promotor());
    Paginas.add("C2_Capacidade","C2 - Capacidade Técnica",new Frame_C2_Capacidade());
    Paginas.add("D2_Diagnostico","D2 - Diagnóstico",new Frame_D2_Diagnostico());
    Paginas.add("D3_Estrategia","D3 - Estratégia",new Frame_D3_Estrategia());
    Paginas.add("PlaneamentoAccao","Parte D - Cálculo da Ajuda",new Frame_PlaneamentoAccao());
    Paginas.add("PFinanceiro","Plano Financeiro por Acção",new Frame_PFinanceiro());
    Paginas.add("PFinanceiro2","Plano Financeiro por Raça",new Frame_PFinanceiro2());
    Paginas.add("Declaracao","Declaração",new Frame_Declaracao());
    // Runs only once every page exists.
    CBData.iniciar();
  }

  public fmeFrame() {
    super("Formulário PRODER - Conservação e Melhoramento de Recursos Genéticos Animais");
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    // The list shows Paginas.legendas, and a selected index is turned back into a name through
    // Paginas.nomes, so both vectors must stay in the same order.
    final JList lista=new JList(Paginas.legendas);
    lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lista.setFont(letra);
    lista.setSelectedIndex(0);
    lista.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events while a selection is still being dragged, and index -1 when
        // the selection is cleared.
        if (!e.getValueIsAdjusting() && lista.getSelectedIndex()>=0)
          mostrar((String)Paginas.nomes.elementAt(lista.getSelectedIndex()));
      }
    });
    JScrollPane jScrollPane_Lista=new JScrollPane(lista);
    // Only the width counts here, since BorderLayout gives the WEST component the full height.
    jScrollPane_Lista.setPreferredSize(new Dimension(220,0));

    jScrollPane_Pagina=new JScrollPane();
    // Without this the mouse wheel would scroll the page only a few pixels per step.
    jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);

    JToolBar barra=new JToolBar();
    barra.setFloatable(false);
    barra.add(botao("Validar",new ActionListener() {
      // Validates all pages, not just the one on screen.
      public void actionPerformed(ActionEvent e) { CHValid_Dlg.mostrar(fmeFrame.this,validar()); }
    }));
    barra.add(botao("Imprimir",new ActionListener() {
      public void actionPerformed(ActionEvent e) { Paginas.getActual().print_page(); }
    }));
    barra.add(botao("Limpar",new ActionListener() {
      public void actionPerformed(ActionEvent e) { Paginas.getActual().clear_page(); }
    }));
    barra.add(botao("Gravar",new ActionListener() {
      public void actionPerformed(ActionEvent e) { gravar(); }
    }));
    barra.add(botao("Sair",new ActionListener() {
      public void actionPerformed(ActionEvent e) { System.exit(0); }
    }));

    getContentPane().add(barra,BorderLayout.NORTH);
    getContentPane().add(jScrollPane_Lista,BorderLayout.WEST);
    getContentPane().add(jScrollPane_Pagina,BorderLayout.CENTER);
    setSize(960,760);
    // Shows the page named by Paginas.actual before the frame becomes visible.
    mostrar(Paginas.actual);
  }

  private JButton botao(String texto, ActionListener accao) {
    JButton b=new JButton(texto);
    b.addActionListener(accao);
    return b;
  }

  // grava a candidatura no ficheiro XML que o utilizador escolhe
  void gravar() {
    JFileChooser fc=new JFileChooser();
    fc.setFileFilter(new FileNameExtensionFilter("XML","xml"));
    if (fc.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return;
    File f=fc.getSelectedFile();
    // The extension check ignores case: "dados.XML" is kept as is, while "dados" becomes
    // "dados.xml".
    if (!f.getName().toLowerCase().endsWith(".xml")) f=new File(f.getPath()+".xml");
    try {
      // Only an IOException is turned into an error dialog.
      CHXml.gravar(f);
    } catch (IOException e) {
      JOptionPane.showMessageDialog(this,e.getMessage(),"Gravar",JOptionPane.ERROR_MESSAGE);
    }
  }

  void mostrar(String pag) {
    // Set before the page is shown so Imprimir and Limpar act on this page.
    Paginas.actual=pag;
    JInternalFrame f=Paginas.getPage(pag);
    // A JInternalFrame starts out invisible, so it would show as an empty viewport without this.
    f.setVisible(true);
    jScrollPane_Pagina.setViewportView(f);
  }

  // a validação de todas as páginas, pela ordem da lista
  static CHValid_Grp[] validar() {
    // One slot per registered page, in list order; a slot is null where validar_pg returns null.
    CHValid_Grp[] grps=new CHValid_Grp[Paginas.paginas.size()];
    for (int i=0;i<grps.length;i++)
      grps[i]=((Pagina_Base)Paginas.paginas.elementAt(i)).validar_pg();
    return grps;
  }

  public static void main(String[] args) {
    // Registration and window creation both run on the Swing event thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        iniciar();
        new fmeFrame().setVisible(true);
      }
    });
  }
}
