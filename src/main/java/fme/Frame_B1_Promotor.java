/*
 * Builds one page of a fixed-position Swing form that collects an applicant organisation's
 * identification data, a data-consent declaration with a checkbox, and the details of the person
 * responsible for the application. The constructor calls initialize, which pulls in the content
 * pane and, through it, every panel and field. Each component is made once by a lazy getter that
 * stores it in its field and returns the same instance on later calls. Public getters expose the
 * input fields so other code can fill and read them. The page prints itself through a CHPrint
 * handler, clears and validates through the CBData_Promotor record, and reruns checks on the
 * district and municipality records whenever those combo boxes fire an action.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Página B1 - Promotor
 */
public class Frame_B1_Promotor extends DefaultFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Root panel of the page. It stays null until getJContentPane first runs, and that call builds
	 * the whole component tree under it.
	 */
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Distrito = null;
	/**
	 * The district and municipality combo boxes carry action listeners that trigger record checks;
	 * the other combo boxes on this page have none.
	 */
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;
	private JLabel jLabel_NutsII = null;
	/**
	 * NUTS fields come in pairs: the plain ones (NutsII, NutsIII) are built but never placed on a
	 * panel, while the ones ending in D are the visible boxes on the NUTS row.
	 */
	private JTextField jTextField_NutsII = null;
	private JTextField jTextField_NutsIID = null;
	private JLabel jLabel_NutsIII = null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Telefax = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
	private JTextField jTextField_URL = null;
	private JLabel jLabel_CodAct = null;
	private SteppedComboBox jComboBox_CodAct = null;
	private JLabel jLabel_DtIniAct = null;
	private JFormattedTextField jTextField_DtIniAct = null;
	private JLabel jLabel_DtConst = null;
	private JFormattedTextField jTextField_DtConst = null;
	private JLabel jLabel_CaracJur = null;
	private SteppedComboBox jComboBox_CaracJur = null;
	private JLabel jLabel_SitIVA = null;
	private SteppedComboBox jComboBox_SitIVA = null;
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	private JLabel jLabel_RespNome = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespFunc = null;
	private JTextField jTextField_RespFunc = null;
	private JLabel jLabel_RespMovel = null;
	private JTextField jTextField_RespMovel = null;
	private JLabel jLabel_RespEMail = null;
	private JTextField jTextField_RespEMail = null;
	/**
	 * Data record behind this page, used by clear_page and validar_pg. Nothing in this class
	 * assigns it, so it stays null until outside code sets it, and those two methods throw a
	 * NullPointerException if called before then.
	 */
	public CBRegisto_Promotor CBData_Promotor = null;
	private JPanel jPanelAutorizo = null;
	private JLabel jLabelAutorizo1 = null;
	private JCheckBox jCheckBoxAutorizo = null;
	private JLabel jLabelAutorizo2 = null;
	private JLabel jLabelAutorizo4 = null;
	private JLabel jLabelAutorizo6 = null;

	  /** 
	   * This is the default constructor 
	 */
	public Frame_B1_Promotor() {
		// initialize runs after the DefaultFrame constructor, so any setup done there is already
		// in place when the content pane is built and installed.
		super();
		initialize();
	}

	
	
	
	/**
	 * Sizes the frame to 670 by 603, a little wider than the 659-wide content pane. It then
	 * installs the content pane, which builds every component on the first call, and blocks
	 * resizing so the absolute bounds below keep their meaning.
	 */
	private void initialize() {
		this.setSize(670, 603);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Positions given with setBounds only hold under a null layout. With a layout manager set,
		// Swing would recompute them and ignore the fixed coordinates used throughout.
		this.getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	

	
	
	/**
	 * Builds the root panel on the first call and reuses it afterwards. The four blocks stack top
	 * to bottom by their y bounds: title 10 to 40, consent panel 73 to 184, identification panel
	 * 188 to 502 and responsible panel 508 to 593, all within the 603-pixel height.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("PARTE B - INFORMAÇÃO DE APRESENTAÇÃO DA ORGANIZAÇÃO / ENTIDADE");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(659, 603));
			// Under a null layout, add order only decides painting order. The blocks do not
			// overlap, so reordering these calls does not change what is shown.
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanelAutorizo(), null);
			jContentPane.add(getJPanel_Responsavel(), null);
		}
		return jContentPane;
	}

	
	/**
	 * Builds the identification panel and its labels on the first call. Rows sit 25 pixels apart
	 * from y 34 to 284. Left labels start at x 17, with fields at x 100 or 143. Right-hand labels
	 * span x 326 to 409 and are right-aligned, so their text ends 5 pixels before the right fields
	 * at x 414.
	 */
	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(12, 6, 620, 18);
			jLabel_Promotor.setText("IDENTIFICAÇÃO");
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(17, 34, 120, 18);
			jLabel_Nome.setText("Denominação");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(17, 59, 120, 18);
			jLabel_NIF.setText("Nº Identificação Fiscal ");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(17, 84, 120, 18);
			jLabel_Morada.setText("Morada (sede social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(17, 109, 83, 18);
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(326, 109, 83, 18);
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setFont(fmeFrame.letra);
			// Right alignment pulls the text against the field at x 414, so a longer caption grows
			// leftwards instead of running into the box.
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(17, 134, 83, 18);
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(326, 134, 83, 18);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			jLabel_NutsII = new JLabel();
			jLabel_NutsII.setBounds(17, 159, 83, 18);
			jLabel_NutsII.setText("NUTS II");
			jLabel_NutsII.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(326, 159, 83, 18);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(17, 184, 83, 18);
			jLabel_Telefone.setText("Telefone(s)");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(326, 184, 83, 18);
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(17, 209, 83, 18);
			jLabel_Telefax.setText("Telefax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(326, 209, 83, 18);
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodAct = new JLabel();
			jLabel_CodAct.setBounds(17, 234, 83, 18);
			jLabel_CodAct.setText("CAE");
			jLabel_CodAct.setFont(fmeFrame.letra);
			jLabel_DtConst = new JLabel();
			// Date labels are 138 wide rather than the usual 83 because the date fields start
			// further right, at x 160.
			jLabel_DtConst.setBounds(17, 259, 138, 18);
			jLabel_DtConst.setText("Data de Constituição");
			jLabel_DtConst.setFont(fmeFrame.letra);
			jLabel_DtIniAct = new JLabel();
			jLabel_DtIniAct.setBounds(17, 284, 138, 18);
			jLabel_DtIniAct.setText("Data de Início de Actividade");
			jLabel_DtIniAct.setFont(fmeFrame.letra);
			jLabel_CaracJur = new JLabel();
			jLabel_CaracJur.setBounds(326, 259, 83, 18);
			jLabel_CaracJur.setText("Forma Jurídica");
			jLabel_CaracJur.setFont(fmeFrame.letra);
			jLabel_CaracJur.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_SitIVA = new JLabel();
			// Starts at x 276 with width 133 so it still ends at x 409 like the other right-hand
			// labels, which leaves room for the longer caption.
			jLabel_SitIVA.setBounds(276, 284, 133, 18);
			jLabel_SitIVA.setText("Situação perante o IVA");
			jLabel_SitIVA.setFont(fmeFrame.letra);
			jLabel_SitIVA.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// 640 wide by 314 high at y 188. The right-hand fields end at x 414 + 210 = 624,
			// inside the panel width.
			jPanel_Promotor.setBounds(11, 188, 640, 314);
			jPanel_Promotor.setBorder(fmeFrame.bordo_gravado);
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_LocPostal(), null);
			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_NutsII, null);
			// Creates the NUTS II field without adding it to the panel. The NUTS II box on screen
			// is the NutsIID field at row 159, and the same is done for NUTS III below.
			getJTextField_NutsII();
			jPanel_Promotor.add(getJTextField_NutsIID(), null);
			jPanel_Promotor.add(jLabel_NutsIII, null);
			getJTextField_NutsIII();
			jPanel_Promotor.add(getJTextField_NutsIIID(), null);
			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Telefax, null);
			jPanel_Promotor.add(getJTextField_Telefax(), null);
			jPanel_Promotor.add(jLabel_EMail, null);
			jPanel_Promotor.add(getJTextField_EMail(), null);
			jPanel_Promotor.add(jLabel_URL, null);
			jPanel_Promotor.add(getJTextField_URL(), null);
			jPanel_Promotor.add(jLabel_CodAct, null);
			jPanel_Promotor.add(getJComboBox_CodAct(), null);
			jPanel_Promotor.add(jLabel_DtConst, null);
			jPanel_Promotor.add(getJTextField_DtConst(), null);
			jPanel_Promotor.add(jLabel_DtIniAct, null);
			jPanel_Promotor.add(getJTextField_DtIniAct(), null);
			jPanel_Promotor.add(jLabel_CaracJur, null);
			jPanel_Promotor.add(getJComboBox_CaracJur(), null);
			jPanel_Promotor.add(jLabel_SitIVA, null);
			jPanel_Promotor.add(getJComboBox_SitIVA(), null);
		}
		return jPanel_Promotor;
	}
	

	/**
	 * Lazy getter, the same pattern as the other field getters: it creates and styles the field on
	 * the first call, then returns that same instance, so callers and the panel always share one
	 * component.
	 */
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			// Full-width row: starts at x 143, after the 120-wide label, and ends at 143 + 480 =
			// 623, level with the right column's edge at 624.
			jTextField_Nome.setBounds(143, 34, 480, 18);
			jTextField_Nome.setBorder(fmeFrame.bordo_simples);
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(143, 59, 95, 18);
			jTextField_NIF.setBorder(fmeFrame.bordo_simples);
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(143, 84, 480, 18);
			jTextField_Morada.setBorder(fmeFrame.bordo_simples);
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(100, 109, 210, 18);
			jTextField_Localidade.setBorder(fmeFrame.bordo_simples);
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			// Postal code and postal locality share one row: the code runs from x 414 to 474 and
			// the locality from 479 to 624.
			jTextField_CodPostal.setBounds(414, 109, 60, 18);
			jTextField_CodPostal.setBorder(fmeFrame.bordo_simples);
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(479, 109, 145, 18);
			jTextField_LocPostal.setBorder(fmeFrame.bordo_simples);
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	/**
	 * The return type is JComboBox although the field is a SteppedComboBox, so callers of this
	 * getter see only JComboBox methods. The CAE, legal form and VAT getters return
	 * SteppedComboBox directly.
	 */
	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(414, 134, 210, 18);
			jComboBox_Distrito.setBorder(fmeFrame.bordo_simples);
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			// Every action event, selection changes included, looks up the record field named
			// "distrito" in CBData.Promotor and calls vldOnline on it.
			jComboBox_Distrito.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						// Any exception from the lookup or the check is caught and dropped, so a
						// failing check leaves the selection as it is and shows no error from
						// here.
						CBData.Promotor.getByName("distrito").vldOnline();
					} catch (Exception e1) {}
			}});
		}
		return jComboBox_Distrito;
	}

	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(fmeFrame.bordo_simples);
			jComboBox_Concelho.setBounds(100, 134, 210, 18);
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			jComboBox_Concelho.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						// Same handling as the district combo, but against the record field named
						// "concelho"; exceptions are likewise discarded.
						CBData.Promotor.getByName("concelho").vldOnline();
					} catch (Exception e1) {}
			}});
		}
		return jComboBox_Concelho;
	}



		
		/**
		 * Builds a read-only field that cannot take focus, so users can neither type in it nor tab
		 * into it, and only code can change its text. getJPanel_Promotor calls this getter without
		 * adding the result, so the field exists for code that reads or writes it but is never
		 * displayed.
		 */
		public JTextField getJTextField_NutsII() {
			if (jTextField_NutsII == null) {
				jTextField_NutsII = new JTextField();
				jTextField_NutsII.setBorder(fmeFrame.bordo_simples);
				jTextField_NutsII.setBounds(100, 234, 210, 18);
				jTextField_NutsII.setFont(fmeFrame.letra); 
				jTextField_NutsII.setForeground(Color.BLACK);
				jTextField_NutsII.setFocusable(false);
				jTextField_NutsII.setEditable(false);
			}
			return jTextField_NutsII;
		}

		/**
		 * Visible NUTS II box on row 159. Like its hidden partner it is read-only and cannot take
		 * focus, so only code sets its content.
		 */
		public JTextField getJTextField_NutsIID() {
			if (jTextField_NutsIID == null) {
				jTextField_NutsIID = new JTextField();
				jTextField_NutsIID.setBorder(fmeFrame.bordo_simples);
				jTextField_NutsIID.setBounds(100, 159, 210, 18);
				jTextField_NutsIID.setFont(fmeFrame.letra); 
				jTextField_NutsIID.setForeground(Color.BLACK);
				jTextField_NutsIID.setFocusable(false);
				jTextField_NutsIID.setEditable(false);
			}
			return jTextField_NutsIID;
		}

		public JTextField getJTextField_NutsIII() {
			if (jTextField_NutsIII == null) {
				jTextField_NutsIII = new JTextField();				
				jTextField_NutsIII.setBorder(fmeFrame.bordo_simples);
				jTextField_NutsIII.setBounds(414, 234, 210, 18);
				jTextField_NutsIII.setFont(fmeFrame.letra); 
				jTextField_NutsIII.setForeground(Color.BLACK);
				jTextField_NutsIII.setFocusable(false);
				jTextField_NutsIII.setEditable(false);				
			}
			return jTextField_NutsIII;
		}

		/**
		 * Visible NUTS III box at x 414 on row 159, built with the same read-only, non-focusable
		 * settings as the other NUTS fields.
		 */
		public JTextField getJTextField_NutsIIID() {
			if (jTextField_NutsIIID == null) {
				jTextField_NutsIIID = new JTextField();				
				jTextField_NutsIIID.setBorder(fmeFrame.bordo_simples);
				jTextField_NutsIIID.setBounds(414, 159, 210, 18);
				jTextField_NutsIIID.setFont(fmeFrame.letra); 
				jTextField_NutsIIID.setForeground(Color.BLACK);
				jTextField_NutsIIID.setFocusable(false);
				jTextField_NutsIIID.setEditable(false);				
			}
			return jTextField_NutsIIID;
		}








	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(100, 184, 210, 18);
			jTextField_Telefone.setBorder(fmeFrame.bordo_simples);
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) {
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(100, 209, 210, 18);
			jTextField_Telefax.setBorder(fmeFrame.bordo_simples);
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}

	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(414, 184, 210, 18);
			jTextField_EMail.setBorder(fmeFrame.bordo_simples);
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}

	public JTextField getJTextField_URL() {
		if (jTextField_URL == null) {
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(414, 209, 210, 18);
			jTextField_URL.setBorder(fmeFrame.bordo_simples);
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}
	
	public SteppedComboBox getJComboBox_CodAct() {
		if (jComboBox_CodAct == null) {
			jComboBox_CodAct = new SteppedComboBox();
			// Spans both columns, from x 100 to 100 + 524 = 624, which gives the activity code
			// list room for long entries.
			jComboBox_CodAct.setBounds(100, 234, 524, 18);
			jComboBox_CodAct.setBorder(fmeFrame.bordo_simples);
			jComboBox_CodAct.setFont(fmeFrame.letra);
			jComboBox_CodAct.setBackground(Color.WHITE);
		}
		return jComboBox_CodAct;
	}


	/**
	 * Sits on row 284 at x 160, 80 pixels wide, just right of its 138-wide label, which ends at x
	 * 155.
	 */
	public JFormattedTextField getJTextField_DtIniAct() {
		if (jTextField_DtIniAct == null) {
			jTextField_DtIniAct = new JFormattedTextField();			
			jTextField_DtIniAct.setBounds(160, 284, 80, 18);
			jTextField_DtIniAct.setBorder(fmeFrame.bordo_simples);
			jTextField_DtIniAct.setFont(fmeFrame.letra);
		}
		return jTextField_DtIniAct;
	}

	public JFormattedTextField getJTextField_DtConst() {
		if (jTextField_DtConst == null) {
			jTextField_DtConst = new JFormattedTextField();			
			jTextField_DtConst.setBounds(160, 259, 80, 18);
			jTextField_DtConst.setBorder(fmeFrame.bordo_simples);
			jTextField_DtConst.setFont(fmeFrame.letra);
		}
		return jTextField_DtConst;
	}

	public SteppedComboBox getJComboBox_CaracJur() {
		if (jComboBox_CaracJur == null) {
			jComboBox_CaracJur = new SteppedComboBox();
			jComboBox_CaracJur.setBounds(414, 259, 210, 18);
			jComboBox_CaracJur.setBorder(fmeFrame.bordo_simples);
			jComboBox_CaracJur.setFont(fmeFrame.letra);
			jComboBox_CaracJur.setBackground(Color.WHITE);
		}
		return jComboBox_CaracJur;
	}

	public SteppedComboBox getJComboBox_SitIVA() {
		if (jComboBox_SitIVA == null) {
			jComboBox_SitIVA = new SteppedComboBox();
			jComboBox_SitIVA.setBounds(414, 284, 210, 18);
			jComboBox_SitIVA.setBorder(fmeFrame.bordo_simples);
			jComboBox_SitIVA.setFont(fmeFrame.letra);
			jComboBox_SitIVA.setBackground(Color.WHITE);
		}
		return jComboBox_SitIVA;
	}
	


	/**
	 * Builds the responsible-person panel with two rows, at y 34 and 59. Name and role are on the
	 * left with fields at x 77; mobile and e-mail are on the right with fields at x 420. Each
	 * field is 18 pixels high.
	 */
	private JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setBounds(12, 6, 620, 18);
			jLabel_Responsavel.setText("RESPONSÁVEL PELA CANDIDATURA");
			jLabel_Responsavel.setFont(fmeFrame.letra_titulo);
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(17, 34, 56, 18);
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(17, 59, 56, 18);
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(360, 34, 56, 18);
			jLabel_RespMovel.setText("Telemóvel");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail = new JLabel();
			jLabel_RespEMail.setBounds(360, 59, 56, 18);
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBorder(fmeFrame.bordo_gravado);
			// Placed at y 508, just under the identification panel that ends at 502, and 85 high
			// so it ends at 593, inside the 603-high page.
			jPanel_Responsavel.setBounds(new Rectangle(12, 508, 640, 85));
			jPanel_Responsavel.add(jLabel_Responsavel, null);
			jPanel_Responsavel.add(jLabel_RespNome);
			jPanel_Responsavel.add(getJTextField_RespNome());
			jPanel_Responsavel.add(jLabel_RespFunc);
			jPanel_Responsavel.add(getJTextField_RespFunc());
			jPanel_Responsavel.add(jLabel_RespMovel);
			jPanel_Responsavel.add(getJTextField_RespMovel());
			jPanel_Responsavel.add(jLabel_RespEMail);
			jPanel_Responsavel.add(getJTextField_RespEMail());
		}
		return jPanel_Responsavel;
	}

	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(77, 34, 256, 18);
			jTextField_RespNome.setBorder(fmeFrame.bordo_simples);
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) {
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(77, 59, 256, 18);
			jTextField_RespFunc.setBorder(fmeFrame.bordo_simples);
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}

	public JTextField getJTextField_RespMovel() {
		if (jTextField_RespMovel == null) {
			jTextField_RespMovel = new JTextField();
			jTextField_RespMovel.setBounds(420, 34, 200, 18);
			jTextField_RespMovel.setBorder(fmeFrame.bordo_simples);
			jTextField_RespMovel.setFont(fmeFrame.letra);
		}
		return jTextField_RespMovel;
	}

	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) {
			jTextField_RespEMail = new JTextField();
			jTextField_RespEMail.setBounds(420, 59, 200, 18);
			jTextField_RespEMail.setBorder(fmeFrame.bordo_simples);
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}
	
	/**
	 * Sets up a fresh CHPrint handler on every call and then prints. The page caption feeds both
	 * the header title and the page number in the footer, and the footer also names the promoter
	 * from the record's "nome" field.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.dx_expand = 0;
		// With dx_expand set to 0 just above, w is simply the panel width: 640 + 0 = 640.
		int w = jPanel_Promotor.getWidth() + print_handler.dx_expand;
		// Scales to 5 percent more than the panel width: 640 * 1.05 = 672.0, cast to 672.
		print_handler.scaleToWidth((int)(w*1.05));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Reads the value of the "nome" field from CBData.Promotor at print time, so the footer
		// shows whatever name is stored when printing starts.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();	
	}
	

	/**
	 * Printable callback that forwards to the handler built in print_page, so it relies on
	 * print_page having created print_handler first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {return print_handler.print(g, pf, pageIndex);}
	
	/**
	 * Clears the page through its data record rather than by touching the Swing fields directly.
	 */
	public void clear_page() {
		CBData_Promotor.clear();
	}
	
	/**
	 * Builds a validation group titled with the caption of the record's page, then adds two
	 * sub-groups. validar covers the identification data and is labelled with that panel's title
	 * text; validar_2 covers the responsible-person data and is labelled with the second panel's
	 * title. Both labels exist once the constructor has built the panels.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Promotor.pag));
		grp.add_grp(CBData_Promotor.validar(null, jLabel_Promotor.getText()));
		grp.add_grp(CBData_Promotor.validar_2(null, jLabel_Responsavel.getText()));
		return grp;
	}
	
	
	/**
	 * Builds the consent panel: the data-transfer declaration at the top, two small-print notices
	 * about the use of personal data and the holder's rights, and the "Autorizo" caption with its
	 * checkbox.
	 */
	private JPanel getJPanelAutorizo() {
		if (jPanelAutorizo == null) {
			jLabelAutorizo6 = new JLabel();
			jLabelAutorizo6.setBounds(new Rectangle(12, 60, 616, 36));
			jLabelAutorizo6.setText("<html> O promotor tem, nos termos legais, o direito de informa\u00e7\u00e3o, acesso e oposi\u00e7\u00e3o ao tratamento dos dados  recolhidos.</html> ");

			jLabelAutorizo6.setFont(fmeFrame.letra_pequena);
			jLabelAutorizo4 = new JLabel();
			jLabelAutorizo4.setBounds(new Rectangle(12, 38, 617, 36));
			jLabelAutorizo4.setText("<html> Os dados pessoais recolhidos destinam-se exclusivamente \u00E0 identifica\u00E7\u00E3o e an\u00E1lise do presente pedido de apoio para efeitos de<br> eventual concess\u00E3o de financiamento.</html> ");
			
			jLabelAutorizo4.setFont(fmeFrame.letra_pequena);
			jLabelAutorizo2 = new JLabel();
			jLabelAutorizo2.setText("Autorizo");
			// The caption and checkbox share a line near y 86 to 88. The caption spans x 12 to 59
			// and the checkbox starts at x 60, right after it.
			jLabelAutorizo2.setBounds(new Rectangle(12, 88, 47, 16));
			jLabelAutorizo1 = new JLabel();
						
			jLabelAutorizo1.setText("<html>Declaro que autorizo a transmiss\u00e3o dos dados pessoais constantes desta candidatura para efeitos de<br> outorga do  contrato de financiamento respectivo.</html> ");
					
			jLabelAutorizo1.setBounds(new Rectangle(12, 5, 616, 32));
			jPanelAutorizo = new JPanel();
			jPanelAutorizo.setLayout(null);
			// Placed at y 73, between the page title ending at 40 and the identification panel
			// starting at 188. It is 111 high, so it ends at 184.
			jPanelAutorizo.setBounds(new Rectangle(12, 73, 639, 111));
			jPanelAutorizo.setBorder(fmeFrame.bordo_gravado);
			jPanelAutorizo.add(jLabelAutorizo1, null);
			jPanelAutorizo.add(jLabelAutorizo2, null);
			jPanelAutorizo.add(getJCheckBoxAutorizo(), null);
			jPanelAutorizo.add(jLabelAutorizo4, null);
			jPanelAutorizo.add(jLabelAutorizo6, null);
		}
		return jPanelAutorizo;
	}
	
	
	
	/**
	 * Checkbox for the consent declaration. No listener is attached here, so its state is only
	 * read or set by code that calls this getter.
	 */
	public JCheckBox getJCheckBoxAutorizo() {
		if (jCheckBoxAutorizo == null) {
			jCheckBoxAutorizo = new JCheckBox();
			jCheckBoxAutorizo.setBounds(new Rectangle(60, 86, 21, 21));

		}
		return jCheckBoxAutorizo;
	}
	  	
}
