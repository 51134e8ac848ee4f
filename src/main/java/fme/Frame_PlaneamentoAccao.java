/*
 * Builds a fixed-layout Swing page with a title and a bordered panel holding one scrollable table,
 * and supports clearing, validating and printing the page. The constructor builds the whole tree
 * through cached getters, from content pane to panel to scroll pane to table, and the table
 * receives the panel while that panel is still being built. CBData_Planeamento is public and null
 * until assigned from outside, and clear_page and validar_pg both read it without a check.
 * print_page prepares a new print handler with scale, margins, header and footers, and print then
 * forwards rendering calls to that handler.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/******************************************************************************
 PARTE D - CALCULO DA AJUDA
*******************************************************************************/
public class Frame_PlaneamentoAccao
    extends DefaultFrame
    implements Pagina_Base{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Planeamento = null;
	private JLabel jLabel_PlaneamentoSubTitle = null;
	private JScrollPane jScrollPane_Planeamento = null;
	private JTable_Tip jTable_Planeamento = null;
	/**
	 * Data model for the table, read without a null check by clear_page and validar_pg.
	 */
	public CBTabela_Planeamento CBData_Planeamento = null;
	
    public Frame_PlaneamentoAccao() {
		super();
		initialize();
    }
    
    /**
     * Height follows the panel, 60 + 421 + 10 = 491 pixels, so moving or resizing the panel
     * changes the preferred size.
     */
    public Dimension getPreferredSize() {
        return new Dimension(670, getJPanel_Planeamento().getBounds().y + getJPanel_Planeamento().getHeight() + 10); 
    }

    /**
     * Invoked only from the constructor, where requesting the content pane creates every component
     * in turn.
     */
    private void initialize() {
        this.setSize(new Dimension(670, 1020));
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
     }
     
     private JPanel getJContentPane() {
          if(jContentPane == null) {
              jLabel_Titulo = new JLabel();
              jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
              jLabel_Titulo.setText("   \tPARTE D - CALCULO DA AJUDA");
              jLabel_Titulo.setFont(fme.fmeFrame.letra_titulo);
              jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
              
              jContentPane = new JPanel();
              jContentPane.setLayout(null);
              jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              jContentPane.setSize(new Dimension(655, 494));
              jContentPane.add(jLabel_Titulo, null);
              jContentPane.add(getJPanel_Planeamento(), null);
          }
          return jContentPane;
     }
    /**
     * The panel is assigned before its scroll pane is requested, so getJTable_Planeamento receives
     * a non-null panel. The scroll pane ends at y 346, leaving 75 pixels free at the bottom of the
     * 421-pixel panel.
     */
    private JPanel getJPanel_Planeamento() {
        if(jPanel_Planeamento == null) {
            jLabel_PlaneamentoSubTitle = new JLabel();
            jLabel_PlaneamentoSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_PlaneamentoSubTitle.setText("RAÇA ABRANGIDA");
            jLabel_PlaneamentoSubTitle.setFont(fme.fmeFrame.letra_titulo);
            
            jPanel_Planeamento = new JPanel();
            jPanel_Planeamento.setLayout(null);
            jPanel_Planeamento.setBounds(new Rectangle(15, 60, 640, 421));
            jPanel_Planeamento.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Planeamento.add(jLabel_PlaneamentoSubTitle, null);
            jPanel_Planeamento.add(getJScrollPane_Planeamento(), null);
        }
        return jPanel_Planeamento;
    }

    public JScrollPane getJScrollPane_Planeamento() {
        if(jScrollPane_Planeamento == null) {
            jScrollPane_Planeamento = new JScrollPane();
            jScrollPane_Planeamento.setBounds(new Rectangle(14, 35, 610, 311));
            jScrollPane_Planeamento.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_Planeamento.setViewportView(getJTable_Planeamento());
            jScrollPane_Planeamento.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_Planeamento;
    }

    public JTable_Tip getJTable_Planeamento() {
        if(jTable_Planeamento == null) {
            // Receives the panel only when it is reached through getJPanel_Planeamento. A direct
            // first call would pass whatever jPanel_Planeamento holds at that moment.
            jTable_Planeamento = new JTable_Tip(60,31,jPanel_Planeamento);
        	jTable_Planeamento.setRowHeight(18);
        }
        return jTable_Planeamento;
    }
	public void clear_page() {
        this.CBData_Planeamento.clear();
    }
	/**
	 * A fresh handler is started before any field is set, and every setting below applies only to
	 * this print run.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(); 
		print_handler = new CHPrint(this);
    	print_handler.start();
    	
		// dx_expand is the table's width minus its scroll pane's width, never below 0. Example: a
		// 700 px table in the 610 px pane gives 90, so w = 640 + 90 = 730 and the page scales to 766 px.
		print_handler.dx_expand = Math.max(0, this.jTable_Planeamento.getWidth() - this.jScrollPane_Planeamento.getWidth());
		int w = jPanel_Planeamento.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*(w)));
		
		// Margins, header and footers are fixed before the handler's print_page call, and the
		// texts come from the current page caption.
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the value of the "nome" field of the Promotor record.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

    /**
     * The group is titled with the caption of the model's page, and the model's check is added
     * with the subtitle text as its second argument.
     */
    public CHValid_Grp validar_pg() {
    	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Planeamento.pag));
    	grp.add_grp(CBData_Planeamento.validar(null, jLabel_PlaneamentoSubTitle.getText()));
        return grp;
    }
	/**
	 * Forwards to the handler from the latest print_page call, so printing has to start with
	 * print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
