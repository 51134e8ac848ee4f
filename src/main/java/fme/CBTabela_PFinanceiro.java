/*
 * Builds and fills a financial-plan table that lists planned actions per species and year, with a
 * count and a value for each year from 2007 to 2010 plus totals. The constructor binds the table
 * to the PFinanceiro page, defines eleven columns and a two-level header, and sets column widths.
 * When "accao_d" is updated, on_update rebuilds the rows from CBData.Planeamento, placing each
 * action under a heading row for its species. It then fills in totals in a fixed order: species
 * sums first, then row totals, then grand totals, because the grand totals read the species sums.
 * All steps share the inherited dados rows.
 */
package fme;

class CBTabela_PFinanceiro extends CBTabela {

	public String getPagina() {
		return pag;
	}

	Frame_PFinanceiro PAG=null;

	static boolean actualiza=false;
	String pag=null;
	
	/**
	 * If the page lookup returns null, the constructor returns before building any column, header
	 * or handler, and started is left unset.
	 */
	CBTabela_PFinanceiro() {
		pag ="PFinanceiro";
		tag ="PFinanceiro";
		PAG=(Frame_PFinanceiro)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.CBData_PFinanceiro=this;
		started=true;
		int n=0;				
		// The column names follow the pattern "n_accoes_"+year and "valor_"+year, which on_update
		// and the total methods build from a year string, so a renamed column would silently stop
		// receiving values.
		cols = new CHTabColModel[11];
		
		cols[n]=new CHTabColModel("accao_d","Acções Elegíveis",3,false,true,null);n++;
		cols[n]=new CHTabColModel("n_accoes_2007","N.ºacções",3,false,true,CFLib.VLD_NUM);n++;
		cols[n]=new CHTabColModel("valor_2007","valor",3,false,true,CFLib.VLD_VALOR);n++;
		cols[n]=new CHTabColModel("n_accoes_2008","N.ºacções",3,false,true,CFLib.VLD_NUM);n++;
		cols[n]=new CHTabColModel("valor_2008","valor",3,false,true,CFLib.VLD_VALOR);n++;
		cols[n]=new CHTabColModel("n_accoes_2009","N.ºacções",3,false,true,CFLib.VLD_NUM);n++;
		cols[n]=new CHTabColModel("valor_2009","valor",3,false,true,CFLib.VLD_VALOR);n++;
		cols[n]=new CHTabColModel("n_accoes_2010","N.ºacções",3,false,true,CFLib.VLD_NUM);n++;
		cols[n]=new CHTabColModel("valor_2010","valor",3,false,true,CFLib.VLD_VALOR);n++;
		cols[n]=new CHTabColModel("n_accoes_total","Acções",3,false,true,CFLib.VLD_NUM);n++;
		cols[n]=new CHTabColModel("valor_total","valor",3,false,true,CFLib.VLD_VALOR);n++;
		
		ui=new GroupableTableHeaderUI();
		ui.setH(5,PAG.getJTable_PlanFinanc());
		// Each year label and the TOTAL label sit above a pair of columns (1–2, 3–4, 5–6, 7–8,
		// 9–10), with the count and value subheadings placed beneath them.
		ui.add_col(0, 0, 1, 5, "<html>Raça / Acções</html>");
		ui.add_col(1, 0, 2, 2, "2007");
		ui.add_col(1, 2, 1, 3, "N.ºacções");
		ui.add_col(2, 2, 1, 3, "valor");
		ui.add_col(3, 0, 2, 2, "2008");
		ui.add_col(3, 2, 1, 3, "N.ºacções");
		ui.add_col(4, 2, 1, 3, "valor");
		ui.add_col(5, 0, 2, 2, "2009");
		ui.add_col(5, 2, 1, 3, "N.ºacções");
		ui.add_col(6, 2, 1, 3, "valor");
		ui.add_col(7, 0, 2, 2, "2010");
		ui.add_col(7, 2, 1, 3, "N.ºacções");
		ui.add_col(8, 2, 1, 3, "valor");
		ui.add_col(9, 0, 2, 2, "TOTAL");
		ui.add_col(9, 2, 1, 3, "Acções");
		ui.add_col(10, 2, 1, 3, "valor");
		PAG.getJTable_PlanFinanc().getTableHeader().setUI(ui);
		
		init_dados(5);
		
		this.init_handler(PAG.getJTable_PlanFinanc());

		PAG.getJTable_PlanFinanc().tab 		= this;
		
		PAG.getJTable_PlanFinanc().addKeyListener(new TableKeyListener(this));
				
		//Define os tamanhos das colunas
		this.handler.width=PAG.getJScrollPane_PlanFinanc().getWidth()-21;
		// The description column gets three times the width share of each numeric column.
		this.handler.set_col_text(0,0.3,"C");
		this.handler.set_col_text(1,0.10,"C");
		this.handler.set_col_text(2,0.10,"C");
		this.handler.set_col_text(3,0.10,"C");
		this.handler.set_col_text(4,0.10,"C");
		this.handler.set_col_text(5,0.10,"C");
		this.handler.set_col_text(6,0.10,"C");
		this.handler.set_col_text(7,0.10,"C");
		this.handler.set_col_text(8,0.10,"C");
		this.handler.set_col_text(9,0.10,"C");
		this.handler.set_col_text(10,0.10,"C");
	}
	
	void on_update(String colname, int nRow, String v, String x) {
		// Species codes run 10, 20, … 60, six in all, and each is matched as a prefix of plan
		// column 2; for example, a code beginning "30" falls under code 30.
		int codRaca = 10;
		boolean findRaca = false;
		
		// Only an update to the description column rebuilds the rows, but the totals at the end
		// are recomputed for every column.
		if (colname.equals("accao_d")) {
			
			for (;codRaca<=60;codRaca+=10) {			

				for (int i=0;i<CBData.Planeamento.dados.size();i++) {

					// Plan rows with an empty description or an empty species code are skipped.
					if (!((String[])CBData.Planeamento.dados.elementAt(i))[1].equalsIgnoreCase("") &&
							!((String[])CBData.Planeamento.dados.elementAt(i))[2].equalsIgnoreCase("")) {
						//Se a raça pertence à espécie do código actual
						if (((String[])CBData.Planeamento.dados.elementAt(i))[2].startsWith(String.valueOf(codRaca))) {				
							// The table grows to hold the species row, the action row and an empty row
							// after them.
							while (dados.size()<nRow+3) on_add_row();
							// The count and the cost start from zero for each matching plan row,
							// so one row's amounts never carry over into the next.
							double custo=0;
							int n_accoes=0;
							// The first matching plan row for a species writes the species name
							// into the current row as a heading; later rows of the same species
							// reuse it.
							if (!findRaca) {
								findRaca=true;		
								//Guarda o nome da raça
								setColValue(colname,nRow,CTabelas.Racas.lookup(0,String.valueOf(codRaca),1));
								nRow++;
							}
							//Procura a linha da acção dentro da raça
							int linhaAccao = procuraAccao(CTabelas.Racas.lookup(0,String.valueOf(codRaca),1),
									((String[])CBData.Planeamento.dados.elementAt(i))[1]);
							String ano=((String[])CBData.Planeamento.dados.elementAt(i))[5];
							// A nonzero index means this action already has a row under the
							// species, so its count and cost are added to that row instead of
							// taking a new one.
							if (linhaAccao!=0) {
								// A plan row with no year has no column pair to add to.
								if (ano.equalsIgnoreCase("")) continue;
								// An empty cell is set to "0" first, so the parseInt that follows
								// does not throw on it.
								if (getColValue("n_accoes_"+ano,linhaAccao).equalsIgnoreCase(""))
									setColValue("n_accoes_"+ano,linhaAccao,"0");
								//Guarda o número de accões
								n_accoes+=Integer.parseInt(getColValue("n_accoes_"+ano,linhaAccao));
								if (!CBData.Planeamento.getColValue("n_animais",i).equalsIgnoreCase(""))
									n_accoes+=Integer.parseInt(CBData.Planeamento.getColValue("n_animais",i));
								// The new count is the existing cell plus n_animais; for example,
								// a cell holding "3" with n_animais "2" becomes "5".
								setColValue("n_accoes_"+ano,linhaAccao,String.valueOf(n_accoes));
								// Cost is added only when plan column 8 has text; the amount comes
								// from custo_d. For example, a cell holding 150.0 plus a custo_d
								// of 50 is stored as "200.0".
								if (!((String[])CBData.Planeamento.dados.elementAt(i))[8].equalsIgnoreCase("")) {
									//Guarda o custo
									if (getColValue("valor_"+ano,linhaAccao).equalsIgnoreCase(""))
										setColValue("valor_"+ano,linhaAccao,"0");
									custo=Double.parseDouble(getColValue("valor_"+ano,linhaAccao))+Double.parseDouble(CBData.Planeamento.getColValue("custo_d",i));
									setColValue("valor_"+ano,linhaAccao,String.valueOf(custo));								
								}
							}
							else {
								//Guarda a descrição
								setColValue(colname,nRow,((String[])CBData.Planeamento.dados.elementAt(i))[1]);
								//Guarda o número de accões 
								if (!CBData.Planeamento.getColValue("n_animais",i).equalsIgnoreCase(""))
									n_accoes+=Integer.parseInt(CBData.Planeamento.getColValue("n_animais",i));
								if (!CBData.Planeamento.getColValue("ano_d",i).equalsIgnoreCase(""))
									setColValue("n_accoes_"+ano,nRow,String.valueOf(n_accoes));
								if (!((String[])CBData.Planeamento.dados.elementAt(i))[8].equalsIgnoreCase("")) {
									//Guarda o custo
									setColValue("valor_"+ano,nRow,CBData.Planeamento.getColValue("custo_d",i));
								}
								// nRow advances only when a new action row is written, so a
								// repeated action adds to its existing row instead.
								nRow++;
							}

						}
					}
				}
				// Resetting the flag lets the next species write its own heading. The call after
				// it then writes this species' value sums into its heading row.
				findRaca=false;
				preencheRacaValor(CTabelas.Racas.lookup(0,String.valueOf(codRaca),1));
			}
		}
		preencheTotalAnos();
		preencheTotalAnual();		
	}

	/**
	 * Finds the heading row named raca, then walks the rows below it until the next species
	 * heading or an empty description, and returns the index of the row whose description equals
	 * op.
	 */
	private int procuraAccao(String raca, String op) {
		for (int i=0; i<dados.size();i++) {
			if (!((String[])dados.elementAt(i))[0].equalsIgnoreCase("") && ((String[])dados.elementAt(i))[0].equalsIgnoreCase(raca)) {
				i++;
				while(i<dados.size() && !((String[])dados.elementAt(i))[0].equalsIgnoreCase("Bovinos") && 
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Ovinos") && 
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Caprinos") &&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Suínos") &&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Equídeos") &&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Galinhas")	&&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("")) {
					if (((String[])dados.elementAt(i))[0].equalsIgnoreCase(op)) {
						return i;
					}
					i++;
				} 
			}
		}
		// Zero means "not found". A match always comes after a heading row, so a real match can
		// never be index 0.
		return 0;
	}
	
	/**
	 * For the heading row named raca, sums each year's values over the action rows below it and
	 * writes the sums into the heading row.
	 */
	private void preencheRacaValor (String raca) {
		int i;
		int indiceRaca=0;
		double valor2007=0,valor2008=0,valor2009=0,valor2010=0;
		
		for (i=0;i<dados.size();i++) {
			if (!((String[])dados.elementAt(i))[0].equalsIgnoreCase("") && ((String[])dados.elementAt(i))[0].equalsIgnoreCase(raca)) {
				indiceRaca=i;
				i++;
				while(i<dados.size()) {
					if (!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Bovinos") && 
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Ovinos") &&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Caprinos") && 
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Suínos") &&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Equídeos") &&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("Galinhas") &&
						!((String[])dados.elementAt(i))[0].equalsIgnoreCase("")) {
						if (!getColValue("valor_2007",i).equalsIgnoreCase(""))
							valor2007+=Double.parseDouble(getColValue("valor_2007",i));
						if (!getColValue("valor_2008",i).equalsIgnoreCase(""))
							valor2008+=Double.parseDouble(getColValue("valor_2008",i));
						if (!getColValue("valor_2009",i).equalsIgnoreCase(""))
							valor2009+=Double.parseDouble(getColValue("valor_2009",i));
						if (!getColValue("valor_2010",i).equalsIgnoreCase(""))
							valor2010+=Double.parseDouble(getColValue("valor_2010",i));
						i++;
						continue;
					}
					// The sums are written only when a species heading or an empty description
					// ends the block; if the rows run out first, nothing is written.
					setColValue("valor_2007",indiceRaca,String.valueOf(valor2007));
					setColValue("valor_2008",indiceRaca,String.valueOf(valor2008));
					setColValue("valor_2009",indiceRaca,String.valueOf(valor2009));
					setColValue("valor_2010",indiceRaca,String.valueOf(valor2010));
					// The accumulators are reset here, so a later heading with the same name would
					// start its sums from zero.
					valor2007=valor2008=valor2009=valor2010=0;
					break;
				}
			}
		}
	}
	
	/**
	 * For every row with a description, writes the sum of its four yearly values into valor_total.
	 * Only action rows also get n_accoes_total; species heading rows get no count total.
	 */
	private void preencheTotalAnos () {
		for (int i=0;i<dados.size();i++) {
			double valorTotal=0,valor2007=0,valor2008=0,valor2009=0,valor2010=0;
			int accao2007=0,accao2008=0,accao2009=0,accao2010=0,accaoTotal=0;
			
			if (!getColValue("accao_d",i).equalsIgnoreCase("")) {
				if (!getColValue("valor_2007",i).equalsIgnoreCase(""))
					valor2007+=Double.parseDouble(getColValue("valor_2007",i));
				if (!getColValue("valor_2008",i).equalsIgnoreCase(""))
					valor2008+=Double.parseDouble(getColValue("valor_2008",i));
				if (!getColValue("valor_2009",i).equalsIgnoreCase(""))
					valor2009+=Double.parseDouble(getColValue("valor_2009",i));
				if (!getColValue("valor_2010",i).equalsIgnoreCase(""))
					valor2010+=Double.parseDouble(getColValue("valor_2010",i));
				valorTotal+=valor2007+valor2008+valor2009+valor2010;
				setColValue("valor_total",i,String.valueOf(valorTotal));
				
				if (!getColValue("accao_d",i).equalsIgnoreCase("Bovinos") && !getColValue("accao_d",i).equalsIgnoreCase("Ovinos") && 
						!getColValue("accao_d",i).equalsIgnoreCase("Caprinos") &&
						!getColValue("accao_d",i).equalsIgnoreCase("Suínos") && !getColValue("accao_d",i).equalsIgnoreCase("Equídeos") &&
						!getColValue("accao_d",i).equalsIgnoreCase("Galinhas")) {
					if (!getColValue("n_accoes_2007",i).equalsIgnoreCase(""))
						accao2007+=Double.parseDouble(getColValue("n_accoes_2007",i));
					if (!getColValue("n_accoes_2008",i).equalsIgnoreCase(""))
						accao2008+=Double.parseDouble(getColValue("n_accoes_2008",i));
					if (!getColValue("n_accoes_2009",i).equalsIgnoreCase(""))
						accao2009+=Double.parseDouble(getColValue("n_accoes_2009",i));
					if (!getColValue("n_accoes_2010",i).equalsIgnoreCase(""))
						accao2010+=Double.parseDouble(getColValue("n_accoes_2010",i));
					accaoTotal+=accao2007+accao2008+accao2009+accao2010;
					setColValue("n_accoes_total",i,String.valueOf(accaoTotal));
				}
			}
		}
	}
	
	/**
	 * Builds the grand totals. Values are taken only from species heading rows, which already hold
	 * the sum of their actions, so each cost is counted once. Counts are taken only from the other
	 * described rows.
	 */
	private void preencheTotalAnual() {
		double valorTotal2007=0,valorTotal2008=0,valorTotal2009=0,valorTotal2010=0,valorTotal=0;
		int accaoTotal2007=0,accaoTotal2008=0,accaoTotal2009=0,accaoTotal2010=0,accaoTotal=0;
		int i;		
		
		for (i=0;i<dados.size();i++) {
			if (!getColValue("accao_d",i).equalsIgnoreCase("")) {
				if (getColValue("accao_d",i).equalsIgnoreCase("Bovinos") || getColValue("accao_d",i).equalsIgnoreCase("Ovinos") || 
						getColValue("accao_d",i).equalsIgnoreCase("Caprinos") ||
						getColValue("accao_d",i).equalsIgnoreCase("Suínos") || getColValue("accao_d",i).equalsIgnoreCase("Equídeos") ||
						getColValue("accao_d",i).equalsIgnoreCase("Galinhas")) {
					if (!getColValue("valor_2007",i).equalsIgnoreCase(""))
						valorTotal2007+=Double.parseDouble(getColValue("valor_2007",i));
					if (!getColValue("valor_2008",i).equalsIgnoreCase(""))
						valorTotal2008+=Double.parseDouble(getColValue("valor_2008",i));
					if (!getColValue("valor_2009",i).equalsIgnoreCase(""))
						valorTotal2009+=Double.parseDouble(getColValue("valor_2009",i));
					if (!getColValue("valor_2010",i).equalsIgnoreCase(""))
						valorTotal2010+=Double.parseDouble(getColValue("valor_2010",i));
				}
				else {
					if (!getColValue("n_accoes_2007",i).equalsIgnoreCase(""))
						accaoTotal2007+=Double.parseDouble(getColValue("n_accoes_2007",i));
					if (!getColValue("n_accoes_2008",i).equalsIgnoreCase(""))
						accaoTotal2008+=Double.parseDouble(getColValue("n_accoes_2008",i));
					if (!getColValue("n_accoes_2009",i).equalsIgnoreCase(""))
						accaoTotal2009+=Double.parseDouble(getColValue("n_accoes_2009",i));
					if (!getColValue("n_accoes_2010",i).equalsIgnoreCase(""))
						accaoTotal2010+=Double.parseDouble(getColValue("n_accoes_2010",i));
				}					
			}
		}
		valorTotal=valorTotal2007+valorTotal2008+valorTotal2009+valorTotal2010;
		accaoTotal=accaoTotal2007+accaoTotal2008+accaoTotal2009+accaoTotal2010;
		
		// Finds the first row with no description. If fewer than four rows follow it, rows are
		// added until four do; for example, with 10 rows and the first empty one at index 8, three
		// rows are added to make 13. If no row is empty, nothing is added.
		for (i=0;i<dados.size();i++) {
			if (!getColValue("accao_d",i).equalsIgnoreCase("")) continue;
			else {
				if ((dados.size()-1)-i<=3) {
					for (int x=4-((dados.size()-1)-i);x>0;x--) {
						on_add_row();
					}
				}
				break;
			}
		}		
		
		// The "Total" label goes in the second-to-last row and the figures in the last row,
		// leaving the label row's numeric cells untouched.
		setColValue("accao_d",dados.size()-2,"Total");
		setColValue("n_accoes_2007",dados.size()-1,String.valueOf(accaoTotal2007));
		setColValue("valor_2007",dados.size()-1,String.valueOf(valorTotal2007));
		setColValue("n_accoes_2008",dados.size()-1,String.valueOf(accaoTotal2008));
		setColValue("valor_2008",dados.size()-1,String.valueOf(valorTotal2008));
		setColValue("n_accoes_2009",dados.size()-1,String.valueOf(accaoTotal2009));
		setColValue("valor_2009",dados.size()-1,String.valueOf(valorTotal2009));
		setColValue("n_accoes_2010",dados.size()-1,String.valueOf(accaoTotal2010));
		setColValue("valor_2010",dados.size()-1,String.valueOf(valorTotal2010));
		setColValue("n_accoes_total",dados.size()-1,String.valueOf(accaoTotal));
		setColValue("valor_total",dados.size()-1,String.valueOf(valorTotal));
		
	}
	
	/**
	 * Clears every row through clearRow and keeps the row count.
	 */
	public void clearValores() {
		for (int i=0;i<dados.size();i++) clearRow(i);
	}
	
	/**
	 * Returns whether any row of CBData.PFinanceiro has a first column equal to operacao, ignoring
	 * case.
	 */
	private boolean findOperacao(String operacao) {
		for (int i=0;i<CBData.PFinanceiro.dados.size();i++) {
			if (((String[])CBData.PFinanceiro.dados.elementAt(i))[0].equalsIgnoreCase(operacao)) return true;
		}
		return false;
	}
	
	/**
	 * For each row, adds one to that row's count for the plan year each time a plan row's
	 * description matches this row's description. It then recomputes n_accoes_total for rows with
	 * a description.
	 */
	public void contaAccoes() {
		int total=0;
		for (int i=0;i<dados.size();i++) {
			for (int j=0;j<CBData.Planeamento.dados.size();j++) {
				if (!((String[])CBData.Planeamento.dados.elementAt(j))[0].equalsIgnoreCase("")) {
					if (((String[])CBData.Planeamento.dados.elementAt(j))[1].equalsIgnoreCase(((String[])dados.elementAt(i))[0])) {						
						String ano=CBData.Planeamento.getColValue("ano_d",j);
						// The count cell for that year must already hold a whole number, because
						// Integer.parseInt throws on empty or non-integer text.
						setColValue("n_accoes_"+ano,i,String.valueOf(1+Integer.parseInt(getColValue("n_accoes_"+ano,i))));
					}
				}
			}
			if (!((String[])dados.elementAt(i))[0].equalsIgnoreCase("")) {
				 // All four yearly count cells must hold whole numbers here for the same reason.
				 total=Integer.parseInt(getColValue("n_accoes_2007",i))+
					   Integer.parseInt(getColValue("n_accoes_2008",i))+
					   Integer.parseInt(getColValue("n_accoes_2009",i))+
					   Integer.parseInt(getColValue("n_accoes_2010",i));
				 setColValue("n_accoes_total",i,String.valueOf(total));
			}
		}
	}
	
}
