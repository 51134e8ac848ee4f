/*
 * Builds a fixed-position Swing page with a title and a bordered panel holding one scrollable
 * table, and offers page-level clear, validate and print operations. The constructor runs
 * initialize, which asks for the content pane; that getter creates the title and the panel, the
 * panel creates its scroll pane, and the scroll pane creates the table, with each getter caching
 * its component in a field. CBData_PFinanceiro starts null and must be assigned from outside
 * before clear_page runs. print_page configures a new print handler and print forwards rendering
 * to it, while validar_pg returns null.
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
 Plano Financeiro
*******************************************************************************/
public class Frame_PFinanceiro
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_PlanFinanc = null;
	private JLabel jLabel_PlanFinancSubTitle = null;
	private JScrollPane jScrollPane_PlanFinanc = null;
	private JTable_Tip jTable_PlanFinanc = null;
	/**
	 * Public data model, null until set from outside, and used without a check by clear_page.
	 */
	public CBTabela_PFinanceiro CBData_PFinanceiro = null;

    public Frame_PFinanceiro() {
		super();
		initialize();
    }

    /**
     * The preferred height is derived from the panel, 60 + 361 + 10 = 431 pixels, so it follows
     * any change to the panel's bounds.
     */
    public Dimension getPreferredSize() {
        return new Dimension(670, getJPanel_PlanFinanc().getBounds().y + getJPanel_PlanFinanc().getHeight() + 10); 
    }

    /**
     * Called once from the constructor, so every component exists as soon as the page is built.
     */
    private void initialize() {
        this.setSize(new Dimension(670, 500));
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
              jLabel_Titulo.setText("   \tPlano Financeiro");
              jLabel_Titulo.setFont(fme.fmeFrame.letra_titulo);
              jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
              
              jContentPane = new JPanel();
              jContentPane.setLayout(null);
              jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              jContentPane.setSize(new Dimension(655, 2230));
              jContentPane.add(jLabel_Titulo, null);
              jContentPane.add(getJPanel_PlanFinanc(), null);
          }
          return jContentPane;
     }
    /**
     * The subtitle sits at y 15 and the scroll pane runs from y 35 to 346, which fits inside the
     * panel's 361-pixel height with 15 pixels to spare.
     */
    private JPanel getJPanel_PlanFinanc() {
        if(jPanel_PlanFinanc == null) {
            jLabel_PlanFinancSubTitle = new JLabel();
            jLabel_PlanFinancSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_PlanFinancSubTitle.setText("PLANO FINANCEIRO ANUAL POR ACÇÃO");
            jLabel_PlanFinancSubTitle.setFont(fme.fmeFrame.letra_titulo);
            
            jPanel_PlanFinanc = new JPanel();
            jPanel_PlanFinanc.setLayout(null);
            jPanel_PlanFinanc.setBounds(new Rectangle(15, 60, 640, 361));
            jPanel_PlanFinanc.setBorder(BorderFactory.createEtchedBorder());
            jPanel_PlanFinanc.add(jLabel_PlanFinancSubTitle, null);
            jPanel_PlanFinanc.add(getJScrollPane_PlanFinanc(), null);
        }
        return jPanel_PlanFinanc;
    }

    public JScrollPane getJScrollPane_PlanFinanc() {
        if(jScrollPane_PlanFinanc == null) {
            jScrollPane_PlanFinanc = new JScrollPane();
            jScrollPane_PlanFinanc.setBounds(new Rectangle(14, 35, 610, 311));
            // Keeping the vertical bar always visible holds the viewport width steady whatever the
            // row count.
            jScrollPane_PlanFinanc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_PlanFinanc.setViewportView(getJTable_PlanFinanc());
            jScrollPane_PlanFinanc.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_PlanFinanc;
    }

    public JTable_Tip getJTable_PlanFinanc() {
        if(jTable_PlanFinanc == null) {
            jTable_PlanFinanc = new JTable_Tip(60);
            // Rows are fixed at 18 pixels.
            jTable_PlanFinanc.setRowHeight(18);
        }
        return jTable_PlanFinanc;
    }
	public void clear_page() {
        this.CBData_PFinanceiro.clear();
    }
	/**
	 * A fresh handler is created and started on each call before any sizing, so settings from an
	 * earlier print do not carry over.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(); 
		print_handler = new CHPrint(this);
    	print_handler.start();		

		// dx_expand is the table's width minus its scroll pane's width, never below 0. Example: a
		// 700 px table in the 610 px pane gives 90, so w = 640 + 90 = 730 and the page scales to 766 px.
		print_handler.dx_expand = Math.max(0, this.jTable_PlanFinanc.getWidth() - this.jScrollPane_PlanFinanc.getWidth());
		int w = jPanel_PlanFinanc.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*(w)));
		
		// The header and the page footer are both derived from the caption of the currently shown
		// page, read once at the top.
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.print_page();
	}

    /**
     * This page has no checks, so any caller that reads the result gets null instead of a group.
     */
    public CHValid_Grp validar_pg() {
    	return null;
    }
	/**
	 * Forwards rendering to the handler that the latest print_page call assigned, so print_page
	 * has to run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
