/*
 * Page D has a logical framework grid bound to a CBTabela record that is assigned from outside.
 * Rows are 32 pixels high, for two lines of text. setEstatisticaSize can resize the grid and its
 * panel to a given number of rows, and getPreferredSize follows the panel, so that call changes
 * the page height. validar_pg commits any open edit and validates the table. print_page scales to
 * the panel width plus any table overflow.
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
 PARTE D - ESTRATÉGIA
*******************************************************************************/
public class Frame_D3_Estrategia
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    private JPanel jPanel_EnquadraLog = null;
    private JLabel jLabel_EnquadraLogSubTitle = null;
    private JScrollPane jScrollPane_EnquadraLog = null;
    private JTable_Tip jTable_EnquadraLog = null;
    /**
     * Must be set before clear_page or validar_pg are called.
     */
    public CBTabela_EnquadraLog CBData_EnquadraLog = null;

    public Frame_D3_Estrategia() {
        super();
        initialize();
    }

    public Dimension getPreferredSize() {
        // The panel's bottom plus 10. It is 60 + 361 + 10 = 431 by default, and it changes after
        // setEstatisticaSize resizes the panel.
        return new Dimension(670, getJPanel_EnquadraLog().getBounds().y + getJPanel_EnquadraLog().getHeight() + 10);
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
            jLabel_Titulo.setText("   \tPARTE D - ESTRATÉGIA");
            jLabel_Titulo.setFont(fme.fmeFrame.letra_titulo);
            jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.add(jLabel_Titulo, null);
            jContentPane.add(getJPanel_EnquadraLog(), null);
        }
        return jContentPane;
    }

    private JPanel getJPanel_EnquadraLog() {
        if(jPanel_EnquadraLog == null) {
            jLabel_EnquadraLogSubTitle = new JLabel();
            jLabel_EnquadraLogSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
            jLabel_EnquadraLogSubTitle.setText("ENQUADRAMENTO LÓGICO");
            jLabel_EnquadraLogSubTitle.setFont(fme.fmeFrame.letra_titulo);

            jPanel_EnquadraLog = new JPanel();
            jPanel_EnquadraLog.setLayout(null);
            jPanel_EnquadraLog.setBounds(new Rectangle(15, 60, 640, 361));
            jPanel_EnquadraLog.setBorder(BorderFactory.createEtchedBorder());
            jPanel_EnquadraLog.add(jLabel_EnquadraLogSubTitle, null);
            jPanel_EnquadraLog.add(getJScrollPane_EnquadraLog(), null);
        }
        return jPanel_EnquadraLog;
    }

    // a grelha é mais larga que o painel: desliza para os lados
    public JScrollPane getJScrollPane_EnquadraLog() {
        if(jScrollPane_EnquadraLog == null) {
            jScrollPane_EnquadraLog = new JScrollPane();
            jScrollPane_EnquadraLog.setBounds(new Rectangle(14, 35, 610, 311));
            // Both bars appear only as needed, unlike the other grids whose vertical bar is always
            // shown.
            jScrollPane_EnquadraLog.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane_EnquadraLog.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jScrollPane_EnquadraLog.setViewportView(getJTable_EnquadraLog());
            jScrollPane_EnquadraLog.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_EnquadraLog;
    }

    public JTable_Tip getJTable_EnquadraLog() {
        if(jTable_EnquadraLog == null) {
            jTable_EnquadraLog = new JTable_Tip(60);
            // Row height 32 gives room for two lines of text per row.
            jTable_EnquadraLog.setRowHeight(32);
        }
        return jTable_EnquadraLog;
    }

    // a área da grelha mostra rows linhas (de duas linhas de texto) e o cabeçalho
    public void setEstatisticaSize(int rows) {
        JScrollPane sp = getJScrollPane_EnquadraLog();
        // Height is header + rows × row height + horizontal scrollbar + 6. E.g. a 24-pixel header,
        // 5 rows and a 17-pixel bar give 24 + 160 + 17 + 6 = 207, with room kept for the bar even
        // when it is hidden.
        int h = getJTable_EnquadraLog().getTableHeader().getPreferredSize().height
            + rows*getJTable_EnquadraLog().getRowHeight()
            + sp.getHorizontalScrollBar().getPreferredSize().height + 6;
        sp.setSize(sp.getWidth(), h);
        // The panel grows to the pane's y (35) + h + 15, i.e. 257 for the example above, which
        // makes the preferred page height 327.
        getJPanel_EnquadraLog().setSize(getJPanel_EnquadraLog().getWidth(), sp.getY() + h + 15);
    }

    public void clear_page() {
        this.CBData_EnquadraLog.clear();
    }

    public void print_page() {
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // Extra width of the table over its scroll pane, never negative; it is added to the
        // 640-wide panel before the 5% scaling.
        print_handler.dx_expand = Math.max(0, this.jTable_EnquadraLog.getWidth() - this.jScrollPane_EnquadraLog.getWidth());
        int w = jPanel_EnquadraLog.getWidth()+print_handler.dx_expand;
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
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_EnquadraLog.pag));
        // Commits an open cell edit so that validation sees the value being typed.
        CBData_EnquadraLog.handler.stop_editing();
        grp.add_grp(CBData_EnquadraLog.validar(null, jLabel_EnquadraLogSubTitle.getText()));
        return grp;
    }

    /**
     * Only valid after print_page has created the handler.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
