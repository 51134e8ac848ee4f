/*
 * Page D has a single SWOT analysis grid in an etched panel, bound to a CBTabela record that is
 * assigned from outside. The preferred height follows the panel. validar_pg commits any open cell
 * edit and then validates the table under the subtitle. print_page widens the print scale by how
 * much the table exceeds its scroll pane.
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
 PARTE D - DIAGNÓSTICO
*******************************************************************************/
public class Frame_D2_Diagnostico
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    private JPanel jPanel_Diagnostico = null;
    private JLabel jLabel_DiagnosticoSubTitle = null;
    private JScrollPane jScrollPane_Diagnostico = null;
    private JTable_Tip jTable_Diagnostico = null;
    /**
     * Must be set before clear_page or validar_pg are called.
     */
    public CBTabela_Diagnostico CBData_Diagnostico = null;

    public Frame_D2_Diagnostico() {
        super();
        initialize();
    }

    public Dimension getPreferredSize() {
        // The bottom of the panel plus 10: 60 + 361 + 10 = 431 pixels, so the page is shorter than
        // its 500-pixel initial size.
        return new Dimension(670, getJPanel_Diagnostico().getBounds().y + getJPanel_Diagnostico().getHeight() + 10);
    }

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
            jLabel_Titulo.setText("   \tPARTE D - DIAGNÓSTICO");
            jLabel_Titulo.setFont(fme.fmeFrame.letra_titulo);
            jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.add(jLabel_Titulo, null);
            jContentPane.add(getJPanel_Diagnostico(), null);
        }
        return jContentPane;
    }

    private JPanel getJPanel_Diagnostico() {
        if(jPanel_Diagnostico == null) {
            jLabel_DiagnosticoSubTitle = new JLabel();
            jLabel_DiagnosticoSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_DiagnosticoSubTitle.setText("ANÁLISE SWOT");
            jLabel_DiagnosticoSubTitle.setFont(fme.fmeFrame.letra_titulo);

            jPanel_Diagnostico = new JPanel();
            jPanel_Diagnostico.setLayout(null);
            // Height 361 fits the 311-high scroll pane at y=35 plus a 15-pixel bottom margin.
            jPanel_Diagnostico.setBounds(new Rectangle(15, 60, 640, 361));
            jPanel_Diagnostico.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Diagnostico.add(jLabel_DiagnosticoSubTitle, null);
            jPanel_Diagnostico.add(getJScrollPane_Diagnostico(), null);
        }
        return jPanel_Diagnostico;
    }

    // a grelha é mais larga que o painel: desliza para os lados
    public JScrollPane getJScrollPane_Diagnostico() {
        if(jScrollPane_Diagnostico == null) {
            jScrollPane_Diagnostico = new JScrollPane();
            jScrollPane_Diagnostico.setBounds(new Rectangle(14, 35, 610, 311));
            // The vertical bar is always shown, and the horizontal bar appears only when the table
            // is wider than the 610-pixel view.
            jScrollPane_Diagnostico.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_Diagnostico.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jScrollPane_Diagnostico.setViewportView(getJTable_Diagnostico());
            jScrollPane_Diagnostico.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_Diagnostico;
    }

    public JTable_Tip getJTable_Diagnostico() {
        if(jTable_Diagnostico == null) {
            jTable_Diagnostico = new JTable_Tip(60);
            jTable_Diagnostico.setRowHeight(18);
        }
        return jTable_Diagnostico;
    }

    public void clear_page() {
        this.CBData_Diagnostico.clear();
    }

    public void print_page() {
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // Width beyond the scroll pane, clamped at 0. E.g. a 900-wide table gives 290 extra, w =
        // 930 and scale width 976; otherwise it is 1.05*640 = 672.
        print_handler.dx_expand = Math.max(0, this.jTable_Diagnostico.getWidth() - this.jScrollPane_Diagnostico.getWidth());
        int w = jPanel_Diagnostico.getWidth()+print_handler.dx_expand;
        print_handler.scaleToWidth((int)(1.05*(w)));
        print_handler.margem_x = 10;
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        // The footer carries the promoter name from the promoter record.
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        print_handler.print_page();
    }

    public CHValid_Grp validar_pg() {
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Diagnostico.pag));
        // Commits an open cell edit before validating, so the typed value is checked.
        CBData_Diagnostico.handler.stop_editing();
        // add_grp ignores a null result, so the page group may stay empty and the report then
        // skips it.
        grp.add_grp(CBData_Diagnostico.validar(null, jLabel_DiagnosticoSubTitle.getText()));
        return grp;
    }

    /**
     * Only valid after print_page has created the handler.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
