/*
 * Page C has two stacked table grids: available staff and staff to be hired. Each grid is bound to
 * a CBTabela record that is assigned from outside after construction. The preferred height follows
 * the lower panel. validar_pg commits any cell being edited before each table is validated.
 * print_page widens the print scale when a table is wider than its scroll pane.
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
 PARTE C - CAPACIDADE TÉCNICA
*******************************************************************************/
public class Frame_C2_Capacidade
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    private JPanel jPanel_Disponivel = null;
    private JLabel jLabel_DisponivelSubTitle = null;
    private JScrollPane jScrollPane_Disponivel = null;
    private JTable_Tip jTable_Disponivel = null;
    private JPanel jPanel_Contratar = null;
    private JLabel jLabel_ContratarSubTitle = null;
    private JScrollPane jScrollPane_Contratar = null;
    private JTable_Tip jTable_Contratar = null;
    /**
     * Both records must be set before clear_page or validar_pg are called.
     */
    public CBTabela_Disponivel CBData_Disponivel = null;
    public CBTabela_Contratar CBData_Contratar = null;

    public Frame_C2_Capacidade() {
        super();
        initialize();
    }

    /**
     * Height is the bottom of the hiring panel plus a 10-pixel margin: 295 + 155 + 10 = 460. This
     * overrides the size-based value from DefaultFrame.
     */
    public Dimension getPreferredSize() {
        return new Dimension(670, getJPanel_Contratar().getBounds().y + getJPanel_Contratar().getHeight() + 10);
    }

    private void initialize() {
        // Initial size only; the layout uses getPreferredSize, which gives 460.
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
            jLabel_Titulo.setText("   \tPARTE C - CAPACIDADE TÉCNICA");
            jLabel_Titulo.setFont(fme.fmeFrame.letra_titulo);
            jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.add(jLabel_Titulo, null);
            jContentPane.add(getJPanel_Disponivel(), null);
            jContentPane.add(getJPanel_Contratar(), null);
        }
        return jContentPane;
    }

    private JPanel getJPanel_Disponivel() {
        if(jPanel_Disponivel == null) {
            jLabel_DisponivelSubTitle = new JLabel();
            jLabel_DisponivelSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_DisponivelSubTitle.setText("RECURSOS HUMANOS DISPONÍVEIS");
            jLabel_DisponivelSubTitle.setFont(fme.fmeFrame.letra_titulo);

            jPanel_Disponivel = new JPanel();
            jPanel_Disponivel.setLayout(null);
            // Starts at y=60, below the title label that spans y=10 to 40.
            jPanel_Disponivel.setBounds(new Rectangle(15, 60, 640, 225));
            jPanel_Disponivel.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Disponivel.add(jLabel_DisponivelSubTitle, null);
            jPanel_Disponivel.add(getJScrollPane_Disponivel(), null);
        }
        return jPanel_Disponivel;
    }

    public JScrollPane getJScrollPane_Disponivel() {
        if(jScrollPane_Disponivel == null) {
            jScrollPane_Disponivel = new JScrollPane();
            // Sits under the subtitle and leaves an 8-pixel inset inside the 640x225 panel.
            jScrollPane_Disponivel.setBounds(new Rectangle(14, 35, 610, 175));
            jScrollPane_Disponivel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_Disponivel.setViewportView(getJTable_Disponivel());
            jScrollPane_Disponivel.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_Disponivel;
    }

    public JTable_Tip getJTable_Disponivel() {
        if(jTable_Disponivel == null) {
            jTable_Disponivel = new JTable_Tip(60);
            jTable_Disponivel.setRowHeight(18);
        }
        return jTable_Disponivel;
    }

    private JPanel getJPanel_Contratar() {
        if(jPanel_Contratar == null) {
            jLabel_ContratarSubTitle = new JLabel();
            jLabel_ContratarSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_ContratarSubTitle.setText("RECURSOS HUMANOS A CONTRATAR");
            jLabel_ContratarSubTitle.setFont(fme.fmeFrame.letra_titulo);

            jPanel_Contratar = new JPanel();
            jPanel_Contratar.setLayout(null);
            // y=295 is the available-staff panel's 60 + 225 plus a 10-pixel gap.
            jPanel_Contratar.setBounds(new Rectangle(15, 295, 640, 155));
            jPanel_Contratar.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Contratar.add(jLabel_ContratarSubTitle, null);
            jPanel_Contratar.add(getJScrollPane_Contratar(), null);
        }
        return jPanel_Contratar;
    }

    public JScrollPane getJScrollPane_Contratar() {
        if(jScrollPane_Contratar == null) {
            jScrollPane_Contratar = new JScrollPane();
            // Shorter than the other grid (105 against 175) to fit the 155-high panel.
            jScrollPane_Contratar.setBounds(new Rectangle(14, 35, 610, 105));
            jScrollPane_Contratar.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_Contratar.setViewportView(getJTable_Contratar());
            jScrollPane_Contratar.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_Contratar;
    }

    public JTable_Tip getJTable_Contratar() {
        if(jTable_Contratar == null) {
            jTable_Contratar = new JTable_Tip(60);
            jTable_Contratar.setRowHeight(18);
        }
        return jTable_Contratar;
    }

    /**
     * Clears both tables; neither record may be null here.
     */
    public void clear_page() {
        this.CBData_Disponivel.clear();
        this.CBData_Contratar.clear();
    }

    public void print_page() {
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // Extra width that the table exceeds its scroll pane by, never negative. E.g. a 700-wide
        // table in the 610-wide pane gives 90, so w = 730 and the scale width is 766; a narrower
        // table gives 0 and 672. Only the available-staff table is measured.
        print_handler.dx_expand = Math.max(0, this.jTable_Disponivel.getWidth() - this.jScrollPane_Disponivel.getWidth());
        int w = jPanel_Disponivel.getWidth()+print_handler.dx_expand;
        print_handler.scaleToWidth((int)(1.05*(w)));
        print_handler.margem_x = 10;
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        // The footer carries the promoter name from the "nome" field of the promoter record.
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        print_handler.print_page();
    }

    public CHValid_Grp validar_pg() {
        // The page group is captioned with the caption of the page that the record belongs to.
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Disponivel.pag));
        // Stops an open cell edit so the value being typed is in the data before validation.
        CBData_Disponivel.handler.stop_editing();
        // The subtitle text labels the table's subgroup; add_grp drops a null result.
        grp.add_grp(CBData_Disponivel.validar(null, jLabel_DisponivelSubTitle.getText()));
        CBData_Contratar.handler.stop_editing();
        grp.add_grp(CBData_Contratar.validar(null, jLabel_ContratarSubTitle.getText()));
        return grp;
    }

    /**
     * Only valid after print_page has created the handler.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
