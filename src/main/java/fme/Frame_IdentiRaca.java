/*
 * Builds a fixed-layout Swing page with a title, a bordered panel holding one scrollable table,
 * and two captions, and lets the page be cleared, validated and printed. The constructor builds
 * the whole component tree at once through lazy getters: the content pane pulls in the panel, the
 * panel pulls in its scroll pane, and the scroll pane pulls in the table, each created on first
 * request and reused after that. CBData_IRR is public and starts null, so it must be assigned from
 * outside before clear_page or validar_pg run. Printing takes two steps: print_page configures a
 * fresh handler, and print forwards rendering to it.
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
 IDENTIFICACAO DA RACA
*******************************************************************************/
public class Frame_IdentiRaca
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;

	private JPanel jPanel_IRR = null;
	private JLabel jLabel_IRRSubTitle = null;
	private JScrollPane jScrollPane_IRR = null;
	private JTable_Tip jTable_IRR = null;
    private JLabel jLabel_IRRSubTitle2 = null;
	/**
	 * Data model behind this page, dereferenced without a null check by clear_page and validar_pg.
	 */
	public CBTabela_IRR CBData_IRR = null;

    public Frame_IdentiRaca() {
		super();
		initialize();
    }

    /**
     * Height follows the panel's bounds, 60 + 365 + 10 = 435 pixels, so moving or resizing the
     * panel changes the preferred height while the width stays 630.
     */
    public Dimension getPreferredSize() {
        return new Dimension(630, getJPanel_IRR().getBounds().y + getJPanel_IRR().getHeight() + 10); 
    }

    /**
     * Runs once from the constructor, and getJContentPane here triggers creation of every child
     * component.
     */
    private void initialize() {
        this.setSize(new Dimension(630, 1020));
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // With a null layout, each child keeps the absolute bounds set in the getters below.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
     }
     
     private JPanel getJContentPane() {
          if(jContentPane == null) {
              jLabel_Titulo = new JLabel();
              jLabel_Titulo.setBounds(new Rectangle(15, 10, 630, 30));
              jLabel_Titulo.setText("   \tPARTE A - INFORMAÇÃO RELATIVA A RAÇA");
              jLabel_Titulo.setFont(fme.fmeFrame.letra_titulo);
              jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
              
              jContentPane = new JPanel();
              jContentPane.setLayout(null);
              jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              jContentPane.setSize(new Dimension(655, 444));
              jContentPane.add(jLabel_Titulo, null);
              jContentPane.add(getJPanel_IRR(), null);
          }
          return jContentPane;
     }
    /**
     * The panel is assigned before the scroll pane is requested, so jPanel_IRR is already non-null
     * when getJTable_IRR passes it to the table constructor.
     */
    private JPanel getJPanel_IRR() {
        if(jPanel_IRR == null) {
            jLabel_IRRSubTitle2 = new JLabel();
            // Sits at y 327, below the scroll pane, which spans y 35 to 315 inside the panel.
            jLabel_IRRSubTitle2.setBounds(new Rectangle(19, 327, 530, 25));
            jLabel_IRRSubTitle2.setText("Med. 2.2.3 - CONSERVAÇÃO E MELHORAMENTO DOS REC GENÉTICOS - COMPONENTE ANIMAL");
            jLabel_IRRSubTitle2.setFont(fme.fmeFrame.letra_titulo);

            jLabel_IRRSubTitle = new JLabel();
            jLabel_IRRSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_IRRSubTitle.setText("RAÇA ABRANGIDA");
            jLabel_IRRSubTitle.setFont(fme.fmeFrame.letra_titulo);
            
            jPanel_IRR = new JPanel();
            jPanel_IRR.setLayout(null);
            jPanel_IRR.setBounds(new Rectangle(15, 60, 631, 365));
            jPanel_IRR.setBorder(BorderFactory.createEtchedBorder());
            jPanel_IRR.add(jLabel_IRRSubTitle, null);
            jPanel_IRR.add(getJScrollPane_IRR(), null);
            jPanel_IRR.add(jLabel_IRRSubTitle2, null);
        }
        return jPanel_IRR;
    }

    public JScrollPane getJScrollPane_IRR() {
        if(jScrollPane_IRR == null) {
            jScrollPane_IRR = new JScrollPane();
            jScrollPane_IRR.setBounds(new Rectangle(14, 35, 610, 280));
            // With the vertical bar always present, the viewport width does not change as rows are
            // added or removed.
            jScrollPane_IRR.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_IRR.setViewportView(getJTable_IRR());
            jScrollPane_IRR.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_IRR;
    }

    public JTable_Tip getJTable_IRR() {
        if(jTable_IRR == null) {
            // The panel passed here is the one being built only if this getter is first reached
            // through getJPanel_IRR, as the constructor does.
            jTable_IRR = new JTable_Tip(60,31,jPanel_IRR);
            jTable_IRR.setRowHeight(18);
        }
        return jTable_IRR;
    }

	public void clear_page() {
        this.CBData_IRR.clear();
    }
	/**
	 * Must run before print, because it creates a new handler and print forwards to that handler.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(); 
		print_handler = new CHPrint(this);
    	print_handler.start();
		// Widens the print area by how far the table overflows its scroll pane. Example: a
		// 610-pixel table in the 610-pixel pane gives dx_expand 0, w = 631, and the page scales to
		// (int)(1.05 * 631) = 662.
		if((this.jTable_IRR.getWidth() - this.jScrollPane_IRR.getWidth()) >= 0)
			print_handler.dx_expand = this.jTable_IRR.getWidth() - this.jScrollPane_IRR.getWidth();
		else
			print_handler.dx_expand = 0;
		int w = jPanel_IRR.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*(w)));
		
		// Margins, header and footers are set after scaling and before the handler's print_page
		// call.
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

    /**
     * The group is titled with the caption of the model's page, and the model's own check is added
     * with the subtitle text passed as its second argument.
     */
    public CHValid_Grp validar_pg() {
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_IRR.pag));

        grp.add_grp(CBData_IRR.validar(null, jLabel_IRRSubTitle.getText()));
        return grp;
    }
    
	/**
	 * Rendering goes to the handler from the latest print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
