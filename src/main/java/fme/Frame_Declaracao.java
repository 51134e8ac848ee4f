/*
 * Declaration page: one HTML label in an etched panel holds the promoter's declaration.
 * setDesignText fills the label, and it stays empty until that call. The text uses the promoter
 * name from the promoter record, or a blank line when there is no name. getDesignText returns the
 * label's HTML. validar_pg returns null, so the report skips this page. Printing adds the promoter
 * name to the footer.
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
 Declaração do promotor
*******************************************************************************/
public class Frame_Declaracao
    extends DefaultFrame
    implements Pagina_Base{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    private JPanel jPanel_Declara = null;
    private JLabel jLabel_Texto = null;
    /**
     * Must be set before clear_page is called.
     */
    public CBRegisto_Declara CBData_Declara = null;

    public Frame_Declaracao() {
        super();
        initialize();
    }

    private void initialize() {
        // There is no getPreferredSize override, so DefaultFrame makes this 670x330 size the
        // page's preferred size.
        this.setSize(new Dimension(670, 330));
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
    }

    private JPanel getJContentPane() {
        if(jContentPane == null) {
            jLabel_Titulo = new JLabel();
            jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
            jLabel_Titulo.setText("DECLARAÇÃO");
            jLabel_Titulo.setFont(fmeFrame.letra_pagina);
            jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);

            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(fmeFrame.bordo_vazio);
            jContentPane.add(jLabel_Titulo, null);
            jContentPane.add(getJPanel_Declara(), null);
        }
        return jContentPane;
    }

    private JPanel getJPanel_Declara() {
        if(jPanel_Declara == null) {
            jLabel_Texto = new JLabel();
            jLabel_Texto.setBounds(new Rectangle(15, 10, 610, 240));
            jLabel_Texto.setFont(fmeFrame.letra);
            // Top alignment keeps the text at the top of the 240-high label instead of centring it
            // vertically.
            jLabel_Texto.setVerticalAlignment(SwingConstants.TOP);

            jPanel_Declara = new JPanel();
            jPanel_Declara.setLayout(null);
            jPanel_Declara.setBounds(new Rectangle(15, 55, 640, 260));
            jPanel_Declara.setBorder(fmeFrame.bordo_gravado);
            jPanel_Declara.add(jLabel_Texto, null);
        }
        return jPanel_Declara;
    }

    // o texto da declaração, com a denominação do promotor (página B1)
    public void setDesignText() {
        String nome = CBData.Promotor.getByName("nome").v;
        // With an empty name, a blank line for writing the name in is shown.
        if (nome.length()==0) nome = "_______________________________";
        // Escapes the markup characters, ampersand first, so the name cannot break the label's
        // HTML.
        nome = nome.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        // The html prefix makes the label render the list and line breaks and wrap text within its
        // 610-pixel width.
        jLabel_Texto.setText("<html>" + nome + ", adiante designado por promotor, declara, sob compromisso de honra, que:"
            + "<ul><li>as informações prestadas neste formulário são verdadeiras;</li>"
            + "<li>tem a situação regularizada perante a administração fiscal e a segurança social;</li>"
            + "<li>cumpre as condições de acesso ao apoio e assume os compromissos que dele decorrem;</li>"
            + "<li>autoriza a verificação, junto das entidades competentes, dos elementos apresentados.</li></ul>"
            + "<br>Data ____/____/________<br><br>Assinatura ________________________________________</html>");
    }

    public String getDesignText() {
        // Returns the full HTML text including tags, or an empty value before setDesignText has
        // run.
        return jLabel_Texto.getText();
    }

    public void clear_page() {
        this.CBData_Declara.clear();
    }

    public void print_page() {
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // Scale width is 1.05 × 640 = 672, as there is no table overflow on this page.
        print_handler.scaleToWidth((int)(1.05*jPanel_Declara.getWidth()));
        print_handler.margem_x = 10;
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        print_handler.print_page();
    }

    public CHValid_Grp validar_pg() {
        return null;
    }

    /**
     * Only valid after print_page has created the handler.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        return print_handler.print(g, pf, pageIndex);
    }
}
