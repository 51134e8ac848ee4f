/*
 * Builds a fixed-layout Swing page with a title and one bordered panel that stacks two tables: a
 * scrollable main table and, below it, a second table in its own strip. Construction runs
 * initialize, which requests the content pane; that getter builds the title and the panel, and the
 * panel builds both scroll panes, each of which builds and caches its table on first request.
 * CBData_PFinanceiro2 is public and null until assigned from outside, and clear_page depends on
 * it. print_page sizes and configures a new print handler from the main table's width, print
 * forwards rendering to that handler, and validar_pg returns null.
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
 Plano Financeiro Raça
*******************************************************************************/
public class Frame_PFinanceiro2
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane2 = null;
	private JLabel jLabel_Titulo2 = null;
	private JPanel jPanel_PlanFinanc2 = null;
	private JLabel jLabel_PlanFinancSubTitle2 = null;
	private JScrollPane jScrollPane_PlanFinanc2 = null;
	private JTable_Tip jTable_PlanFinanc2 = null;
	/**
	 * Second table, shown in its own pane under the main table and built the same way.
	 */
	private JTable_Tip jTable_totais2 = null;
	private JScrollPane jScrollPane_totais2 = null;
	public CBTabela_PFinanceiro2 CBData_PFinanceiro2 = null;

    public Frame_PFinanceiro2() {
		super();
		initialize();
    }

    /**
     * Preferred height comes from the panel, 60 + 482 + 10 = 552 pixels, so it tracks any change
     * to the panel's bounds.
     */
    public Dimension getPreferredSize() {
        return new Dimension(670, getJPanel_PlanFinanc2().getBounds().y + getJPanel_PlanFinanc2().getHeight() + 10); 
    }

    /**
     * Called once from the constructor, so both tables exist before the page is shown.
     */
    private void initialize() {
        this.setSize(new Dimension(670, 1020));
        this.setContentPane(getJContentPane2());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
     }
     
     private JPanel getJContentPane2() {
          if(jContentPane2 == null) {
              jLabel_Titulo2 = new JLabel();
              jLabel_Titulo2.setBounds(new Rectangle(15, 10, 640, 30));
              jLabel_Titulo2.setText("   \tPlano Financeiro");
              jLabel_Titulo2.setFont(fme.fmeFrame.letra_titulo);
              jLabel_Titulo2.setBorder(BorderFactory.createEtchedBorder());
              
              jContentPane2 = new JPanel();
              jContentPane2.setLayout(null);
              jContentPane2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              jContentPane2.setSize(new Dimension(655, 2230));
              jContentPane2.add(jLabel_Titulo2, null);
              jContentPane2.add(getJPanel_PlanFinanc2(), null);
          }
          return jContentPane2;
     }
    /**
     * Inside the panel, the main pane spans y 35 to 346 and the totals pane spans y 355 to 455,
     * leaving 27 pixels at the bottom of the 482-pixel panel.
     */
    private JPanel getJPanel_PlanFinanc2() {
        if(jPanel_PlanFinanc2 == null) {
            jLabel_PlanFinancSubTitle2 = new JLabel();
            jLabel_PlanFinancSubTitle2.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_PlanFinancSubTitle2.setText("PLANO FINANCEIRO ANUAL POR RAÇA");
            jLabel_PlanFinancSubTitle2.setFont(fme.fmeFrame.letra_titulo);
            
            jPanel_PlanFinanc2 = new JPanel();
            jPanel_PlanFinanc2.setLayout(null);
            jPanel_PlanFinanc2.setBounds(new Rectangle(15, 60, 640, 482));
            jPanel_PlanFinanc2.setBorder(BorderFactory.createEtchedBorder());
            jPanel_PlanFinanc2.add(jLabel_PlanFinancSubTitle2, null);
            jPanel_PlanFinanc2.add(getJScrollPane_PlanFinanc2(), null);
            jPanel_PlanFinanc2.add(getjScrollPane_totais2(), null);
        }
        return jPanel_PlanFinanc2;
    }

    public JScrollPane getjScrollPane_totais2() {
        if(jScrollPane_totais2 == null) {
            jScrollPane_totais2 = new JScrollPane();
            // With no vertical scroll bar, the totals area stays a fixed 100-pixel strip.
            jScrollPane_totais2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            jScrollPane_totais2.setViewportView(getJTable_totais2());
            // The pane's bounds are set after its viewport, and that order has no effect on the
            // final layout.
            jScrollPane_totais2.setBounds(new Rectangle(14, 355, 610, 100));
            jScrollPane_totais2.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_totais2;
    }

    public JTable_Tip getJTable_totais2() {
        if(jTable_totais2 == null) {
        	jTable_totais2 = new JTable_Tip(60);
        	jTable_totais2.setRowHeight(18);
        }
        return jTable_totais2;
    }

    public JScrollPane getJScrollPane_PlanFinanc2() {
        if(jScrollPane_PlanFinanc2 == null) {
            jScrollPane_PlanFinanc2 = new JScrollPane();
            jScrollPane_PlanFinanc2.setBounds(new Rectangle(14, 35, 610, 311));
            // The main pane always shows its vertical bar, so its viewport width stays constant.
            jScrollPane_PlanFinanc2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_PlanFinanc2.setViewportView(getJTable_PlanFinanc2());
            jScrollPane_PlanFinanc2.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_PlanFinanc2;
    }

    public JTable_Tip getJTable_PlanFinanc2() {
        if(jTable_PlanFinanc2 == null) {
            jTable_PlanFinanc2 = new JTable_Tip(60);
            jTable_PlanFinanc2.setRowHeight(18);
        }
        return jTable_PlanFinanc2;
    }
	public void clear_page() {
        this.CBData_PFinanceiro2.clear();
    }
	/**
	 * Creates and starts a fresh handler on every call, so nothing from a previous print leaks
	 * into this one.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(); 
		print_handler = new CHPrint(this);
    	print_handler.start();		

		// Only the main table's overflow enters the scale. Example: a 610-pixel table in the
		// 610-pixel pane gives 0, w = 640 + 0 = 640, and the page scales to (int)(1.05 * 640) =
		// 672.
		print_handler.dx_expand = Math.max(0, this.jTable_PlanFinanc2.getWidth() - this.jScrollPane_PlanFinanc2.getWidth());
		int w = jPanel_PlanFinanc2.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*(w)));
		
		// Margins and the header and footer text are assigned before the handler's print_page
		// call, with the texts derived from the current page caption.
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.print_page();
	}

    /**
     * No validation is defined for this page, so callers receive null instead of a group.
     */
    public CHValid_Grp validar_pg() {
    	return null;
    }
	/**
	 * Delegates to the handler from the most recent print_page call, which must therefore have run
	 * first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
