/*
 * Cover page of the form: a fixed 670x330 internal frame with an etched panel of centred title
 * labels and no input fields. clear_page empties the parameters record, validar_pg returns null so
 * the validation report skips this page, and print_page builds a CHPrint with header and footer
 * taken from the page caption.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/******************************************************************************
 Capa do formulário
*******************************************************************************/
public class Frame_A0_Params
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel jPanel_Capa = null;
    /**
     * Assigned from outside after construction, and it must be set before clear_page runs.
     */
    public CBRegisto_Params CBData_Params = null;

    public Frame_A0_Params() {
        super();
        initialize();
    }

    private void initialize() {
        // DefaultFrame reports this size as the preferred size, because this page does not
        // override getPreferredSize.
        this.setSize(new Dimension(670, 330));
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // Null layout: every child is placed by its setBounds rectangle.
        this.getContentPane().setLayout(null);
    }

    private JPanel getJContentPane() {
        if(jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(fmeFrame.bordo_vazio);
            jContentPane.add(getJPanel_Capa(), null);
        }
        return jContentPane;
    }

    /**
     * Built once on first call; the labels sit at fixed heights of 40 to 240 pixels inside a
     * 300-pixel panel.
     */
    private JPanel getJPanel_Capa() {
        if(jPanel_Capa == null) {
            jPanel_Capa = new JPanel();
            jPanel_Capa.setLayout(null);
            jPanel_Capa.setBounds(new Rectangle(15, 10, 640, 300));
            jPanel_Capa.setBorder(fmeFrame.bordo_gravado);
            jPanel_Capa.add(linha("PRODER - Programa de Desenvolvimento Rural", 40, fmeFrame.letra_pagina), null);
            jPanel_Capa.add(linha("FORMULÁRIO DE CANDIDATURA", 90, fmeFrame.letra_pagina), null);
            jPanel_Capa.add(linha("Medida 2.2.3 - Conservação e Melhoramento de Recursos Genéticos", 140, fmeFrame.letra_titulo), null);
            jPanel_Capa.add(linha("Componente Animal - Apoio às Raças Autóctones", 165, fmeFrame.letra_titulo), null);
            jPanel_Capa.add(linha("Preencha as páginas da lista à esquerda; Validar verifica o formulário.", 240, fmeFrame.letra), null);
        }
        return jPanel_Capa;
    }

    /**
     * Each label is 620 wide starting at x=10, so centred text sits in the middle of the 640-wide
     * panel.
     */
    private JLabel linha(String texto, int y, java.awt.Font letra) {
        JLabel l = new JLabel(texto, SwingConstants.CENTER);
        l.setBounds(new Rectangle(10, y, 620, 22));
        l.setFont(letra);
        return l;
    }

    public void clear_page() {
        this.CBData_Params.clear();
    }

    /**
     * Creates a new handler for each print and calls start before the scale, margins, header and
     * footer are set, then print_page last. There is no promoter footer on this page.
     */
    public void print_page() {
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // Scales to 5% more than the panel width, i.e. 1.05*640 = 672.
        print_handler.scaleToWidth((int)(1.05*jPanel_Capa.getWidth()));
        print_handler.margem_x = 10;
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        print_handler.print_page();
    }

    public CHValid_Grp validar_pg() {
        return null;
    }

    /**
     * Delegates to the handler that print_page created, so this can only run after print_page.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
