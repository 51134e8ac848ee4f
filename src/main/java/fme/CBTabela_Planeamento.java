/*
 * A table of livestock actions that a user edits row by row, backed by the page "PlaneamentoAccao"
 * and by rows of String cells in dados. Picking an operation, breed, year or quantity calls
 * on_update, which fills the hidden code columns, finds a calculation model in the shared lookup
 * table TRacaModeloF1, and computes cost, support and aid percentage. on_update also clears and
 * recomputes the financial tables CBData.PFinanceiro and PFinanceiro2. validar then checks
 * finished rows against breeds listed in CBData.IRR, duplicate rows, quantity caps and per-year
 * totals. The filters on the CTabelas tables are shared static state, so each lookup first sets
 * the filter it needs.
 */
package fme;

/**
 * Each row pairs a hidden code cell (op, raca, mod) with the display cell the user sees (op_d,
 * raca_d, mod_d), and results are written into the same row beside them.
 */
class CBTabela_Planeamento extends CBTabela
{
    /**
     * Returns the page key, which the constructor replaces with "PlaneamentoAccao" before anything
     * reads it.
     */
    public String getPagina()
    {
        return pag;
    }

    /**
     * The page that hosts the table; it stays null when that page is not registered, and then the
     * constructor stops early.
     */
    Frame_PlaneamentoAccao PAG = null;
    String pag = "Planeamento";

    /**
     * Links this table and its JTable to each other, declares the 11 columns, and sets how each
     * column is edited; nothing after the page lookup runs when the page is missing.
     */
    CBTabela_Planeamento()
    {
        pag = "PlaneamentoAccao";
        tag = "Planeamento";

        // The page lookup has to come first, since every later step reads its table or scroll
        // pane.
        PAG = (Frame_PlaneamentoAccao)fmeFrame.Paginas.getPage(pag);
        if(PAG == null)
            return;

        PAG.CBData_Planeamento = this;
        // started is set only after the page was found, so a table built without its page keeps
        // its default started value.
        started = true;

        // Column indices in this array are the ones on_update and validar use on the String[]
        // rows, for example 0 op, 2 raca, 3 raca_d, 5 ano_d and 6 n_animais.
        cols = new CHTabColModel[11];

        cols[0] = new CHTabColModel("op", "Operação", 3, true, false, null);
        cols[1] = new CHTabColModel("op_d", "Operação", 3, true, true, null);
        cols[2] = new CHTabColModel("raca", "Espécie/Raça", 3, true, false, null);
        cols[3] = new CHTabColModel("raca_d", "Espécie/Raça", 3, true, true, null);
        cols[4] = new CHTabColModel("mod_d", "Modelo", 3, false, true, null);
        cols[5] = new CHTabColModel("ano_d", "Ano", 3, true, true, null);
        // The quantity column is the only input column with a number validator, and on_update
        // parses it with Double.parseDouble, which throws on text that is not a number.
        cols[6] = new CHTabColModel("n_animais", "Qde", 3, true, true, CFLib.VLD_NUM);
        cols[7] = new CHTabColModel("custo_d", "Custo", 3, false, true, CFLib.VLD_VALOR);
        cols[8] = new CHTabColModel("apoio_d", "Apoio", 3, false, true, CFLib.VLD_VALOR_S);
        cols[9] = new CHTabColModel("percApoio_d", "% Nível de Ajuda", 3, false, true, CFLib.VLD_INT);
        cols[10] = new CHTabColModel("mod", "Modelo", 3, true, false, null);

        init_dados(16);

        // The handler has to be set up before the JTable is given this table, its name and the key
        // listener, and before handler.width is assigned.
        init_handler(PAG.getJTable_Planeamento());
        PAG.getJTable_Planeamento().tab = this;
        PAG.getJTable_Planeamento().setName(tag);
        PAG.getJTable_Planeamento().addKeyListener(new TableKeyListener(this));

        handler.width = PAG.getJScrollPane_Planeamento().getWidth() - 21;

        // The operation combo reads column 1 of TOperaAnimal, and on_update maps the chosen text
        // back to that table's column 0 to get the code.
        handler.set_col_comboS(1, 0.30, null, CTabelas.TOperaAnimal, 1, 400);
        handler.set_col_comboF(3, 0.26, null, CTabelas.TRacas, 1, 200);

        // The model, quantity and result columns are text cells; the existing comment notes that
        // the calculation fills the result cells.
        handler.set_col_text(4, 0.30, "C");
        handler.set_col_comboS(5, 0.15, "C", CTabelas.TAnoPermit, 0, 85);

        //Estes campos são preenchidos pelos modelos de calculo
        handler.set_col_text(6, 0.15, "C");
        handler.set_col_text(7, 0.15, "C");
        handler.set_col_text(8, 0.15, "C");
        handler.set_col_text(9, 0.15, "C");
    }

    /**
     * Fills the breed combo for one row, using only the breeds that the row's operation allows.
     * Each allowed entry from TOpAnimalF1 is checked by length: a two-character value filters
     * TRacasF1 on column 5 (species), and any other value filters on column 0 (breed code). When
     * the row has no operation, the combo list is cleared. In both cases the combo is then filled
     * from TRacasF1 column 1.
     */
    void _filter_populate_racas(SteppedComboBox cboFiltered, int row)
    {
        //Filtro o combo de acordo com as respostas
        String raca = "";
        String operacao = getColValue("op", row);

        if(operacao.length() != 0)
        {
            // Restricts the shared operation-to-breed table to entries for this operation code, so
            // the loop below sees only those rows.
            CTabelas.TOpAnimalF1.set_filter(0, operacao);

            // The first set_filter call gets false and every later call gets true, so breeds from
            // all the operation's entries are combined.
            boolean flag = false; //Inicialmente seleciona todas, depois apenas filtra
            for(int i=0; i<CTabelas.TOpAnimalF1.data_table.size(); i++)
            {
                raca = ((String[]) CTabelas.TOpAnimalF1.data_table.elementAt(i))[1];
                // Column 5 of TRacasF1 is the value that on_update reads as the species, so a
                // two-character entry allows every breed of that species, while a longer entry
                // matches a single breed code.
                if(raca.length() == 2)
                    CTabelas.TRacasF1.set_filter(5, raca, flag);
                else
                    CTabelas.TRacasF1.set_filter(0, raca, flag);

                flag = true; //O resto faz a filtragem também
            }
        }
        else
            CTabelas.TRacasF1.clear_combo();

        CTabelas.TRacasF1._populateComboBox(cboFiltered, 1);
    }

    /**
     * Reacts to an edit of one cell: colname is the display column, nRow the row, and v the new
     * text; x is not read. Each branch clears the cells that depend on the edited one, so old
     * results never stay beside new inputs. The n_animais branch is where cost and support are
     * computed. It picks the formula from the hidden mod code, and the financial tables are
     * cleared or refreshed so their totals match this table.
     */
    void on_update(String colname, int nRow, String v, String x)
    {
        // A new operation makes breed, model, quantity and results invalid, so they are cleared
        // before the new operation code is stored.
        if(colname.equals("op_d"))
        {
            setColValue("raca_d", nRow, "");
            setColValue("raca", nRow, "");
            setColValue("mod_d", nRow, "");
            setColValue("mod", nRow, "");
            setColValue("n_animais", nRow, "");
            setColValue("custo_d", nRow, "");
            setColValue("apoio_d", nRow, "");
            setColValue("percApoio_d", nRow, "");

            // An emptied operation clears both financial sections, resets the row's year too, and
            // drops the shared breed filters so other rows are not left restricted.
            if(v.equalsIgnoreCase(""))
            {
                CBTabela_PFinanceiro.actualiza = true;
                CBData.PFinanceiro.clearValores();

                //Na secção B do planeamento financeiro e efectuada o
                //mesmo comando, clearValores();
                CBTabela_PFinanceiro2.actualiza = true;
                CBData.PFinanceiro2.clearValores();

                //Ficheiro Planeamento - Limpa campos
                setColValue("op", nRow, "");
                setColValue("ano_d", nRow, "");
                setColValue("mod_d", nRow, "");
                setColValue("n_animais", nRow, "");
                setColValue("custo_d", nRow, "");
                setColValue("apoio_d", nRow, "");
                setColValue("percApoio_d", nRow, "");

                setColValue("mod", nRow, "");

                //Filtros de Raças
                CTabelas.TOpAnimalF1.clear_filter();
                CTabelas.TRacasF1.clear_filter();
                CTabelas.TRacasF1.clear_combo();

                // Passing empty values for accao_d to row 0 of PFinanceiro is how that table is
                // asked to recompute its totals after the clear.
                CBData.PFinanceiro.on_update("accao_d", 0, "", "");
            }
            else
            {
                // Looks up the display text in TOperaAnimal column 1 and stores the code from
                // column 0 in the hidden op cell.
                setColValue("op", nRow, CTabelas.TOperaAnimal.lookup(1, v, 0));
            }
        }
        // A new breed resets quantity and results, then finds the row's model: breed first,
        // species second.
        if(colname.equals("raca_d"))
        {
            setColValue("n_animais", nRow, "");
            setColValue("custo_d", nRow, "");
            setColValue("apoio_d", nRow, "");
            setColValue("percApoio_d", nRow, "");

            if(v.equalsIgnoreCase(""))
            {
                setColValue("mod", nRow, "");
                setColValue("mod_d", nRow, "");

                return;
            }

            // Both values are found by the display text in TRacas column 1: column 5 gives the
            // species and column 0 the breed code.
            String Especie = CTabelas.TRacas.lookup(1, v, 5); //para recuperar a especie
            String codigoRaca = CTabelas.TRacas.lookup(1, v, 0); //para recuperar o codigo da raça

            setColValue("raca", nRow, codigoRaca);

            //Filtros de Modelo de acordo com a raça
            String operacao = getColValue("op", nRow);
            // The model table is filtered by this row's operation code before any lookup, because
            // its entries depend on the operation as well as the breed.
            CTabelas.TRacaModeloF1.set_filter(0, operacao);

            //Este teste serve para ver se tem modelo para a respectiva raça, caso contrário,
            //é recuperado o modelo da espécie
            if((CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")))
                setColValue("mod_d", nRow, CTabelas.TRacaModeloF1.lookup(1, Especie, 7));
            //Selecciona o modelo para uma espécie ou raça em particular
            else
                setColValue("mod_d", nRow, CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 7));

            // An empty lookup in column 1 is treated as no model entry for the breed code, so the
            // species entry is used instead. The same test picks the source for mod_d (column 7)
            // and for mod (column 2).
            if((CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")))
                setColValue("mod", nRow, CTabelas.TRacaModeloF1.lookup(1, Especie, 2));
            else
                setColValue("mod", nRow, CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 2));

        }
        // A new year makes the computed values and both financial sections stale, so they are
        // cleared and the quantity has to be entered again.
        if(colname.equals("ano_d"))
        {
            CBTabela_PFinanceiro.actualiza = true;
            CBData.PFinanceiro.clearValores();

            //Na secção B do planeamento financeiro e efectuada o
            //mesmo comando, clearValores();
            CBTabela_PFinanceiro2.actualiza = true;
            CBData.PFinanceiro2.clearValores();

            setColValue("n_animais", nRow, "");
            setColValue("custo_d", nRow, "");
            setColValue("apoio_d", nRow, "");
            setColValue("percApoio_d", nRow, "");
        }
        // Only section A (PFinanceiro) is cleared here; section B is refreshed only when the
        // quantity is emptied.
        if(colname.equals("n_animais"))
        {
            CBTabela_PFinanceiro.actualiza = true;
            CBData.PFinanceiro.clearValores();

            // An emptied quantity clears the results, then refreshes section A row 0, every row of
            // section B, and its action count, and then returns without computing anything.
            if(v.equalsIgnoreCase(""))
            {
                setColValue("n_animais", nRow, "");
                setColValue("custo_d", nRow, "");
                setColValue("apoio_d", nRow, "");
                setColValue("percApoio_d", nRow, "");

                //----Fazer os clears values no planeamento financeiro
                //Ao colocar uma qde a vazio na secção 1 do planeamento, a subtabela
                //é chamada com vazio, deste modo "actualiza os totais da secção A "
                CBData.PFinanceiro.on_update("accao_d", 0, "", "");

                //Carregamento da subtabela DYN do DP
                for(int i=0; i<CBData.PFinanceiro2.dados.size(); i++)
                    CBData.PFinanceiro2.on_update("accao_d", i, "", "");

                CBData.PFinanceiro2.contaAccoes();
                //----

                return;
            }

            // Nothing is computed when the row has no model text, so a quantity entered before a
            // breed leaves the result cells empty.
            if(!getColValue("mod_d", nRow).equalsIgnoreCase(""))
            {
                String modelo = getColValue("mod", nRow);

                //Factores
                double temp1 = 0;
                double temp2 = 0;
                //Preencher o apoio
                double valor = Double.parseDouble(v);

                //Recuperar a raça
                String codigoRaca = getColValue("raca", nRow);
                // Here the species is found by the stored breed code (TRacas column 0), not by the
                // display text.
                String Especie = CTabelas.TRacas.lookup(0, codigoRaca, 5); //para recuperar a especie

                //Imlementação de todos os modelos de calculo para cada uma das raças
                //MODELO G
                String operacao = getColValue("op", nRow);
                // The filter is set again because another row may have left TRacaModeloF1 filtered
                // by a different operation.
                CTabelas.TRacaModeloF1.set_filter(0, operacao);

                // Model G: cost is the quantity times a fixed amount, read from column 3 of the
                // breed entry or, if there is none, the species entry. Example: amount 50 and
                // quantity 4 give 200.0.
                if(modelo.equalsIgnoreCase("G"))
                {
                    String montante;

                    if((CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")))
                        montante = CTabelas.TRacaModeloF1.lookup(1, Especie, 3);
                    else
                        montante = CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 3);

                    //Multiplicar pelo factor fixo
                    valor = Double.parseDouble(montante) * Double.parseDouble(v);
                }

                //MODELO E1
                else if(modelo.equalsIgnoreCase("E1"))
                {
                    // Model E1 is tiered. The part above 7500 is priced at 7, the part from 5000
                    // to 7500 at 9, and the first 5000 at 14. Example with 8000: temp1 = 500*7 =
                    // 3500, valor becomes 7500; temp2 = 2500*9 = 22500, valor becomes 5000;
                    // 5000*14 = 70000; the total is 96000.
                    if(valor > 7500.00)
                    {
                        temp1 = (valor-7500.00)*7.00;
                        // valor - (valor - 7500) sets valor to exactly 7500, so the next test
                        // takes the middle tier in full.
                        valor = valor - (valor - 7500.00);
                    }
                    if( (valor > 5000.00) && (valor <= 7500.00) )
                    {
                        temp2 = (valor-5000.00)*9.00;
                        valor = valor - (valor - 5000.00);
                    }
                    if(valor <= 5000.00)
                        valor *= 14.00;

                    // temp1 and temp2 start at 0, so a quantity within the lowest tier gets only
                    // the rate of 14.
                    valor = valor + temp1 + temp2;
                }
                //MODELO E2
                else if(modelo.equalsIgnoreCase("E2"))
                {
                    // Model E2 follows the same tier scheme: rate 4.5 above 15000, 6 from 10000 to
                    // 15000, and 9 for the first 10000. Example with 12000: temp2 = 2000*6 =
                    // 12000, and 10000*9 = 90000, giving 102000.
                    if(valor > 15000.00)
                    {
                        temp1 = (valor-15000.00)*4.5;
                        valor = valor - (valor - 15000.00);
                    }
                    if( (valor > 10000) && (valor <= 15000.00) )
                    {
                        temp2 = (valor-10000)*6.00;
                        valor = valor - (valor - 10000);
                    }
                    if(valor <= 10000)
                        valor *= 9.00;

                    valor = valor + temp1 + temp2;
                }

                //MODELO E3
                else if(modelo.equalsIgnoreCase("E3"))
                {
                    // Model E3 multiplies the quantity by a rate that depends on which literal
                    // list holds the breed code: 12, 18 or 24. A code that is in none of the lists
                    // leaves valor equal to the quantity.
                    if(codigoRaca.equalsIgnoreCase("1001") || codigoRaca.equalsIgnoreCase("1007")
                       || codigoRaca.equalsIgnoreCase("1011") || codigoRaca.equalsIgnoreCase("1014")
                       || codigoRaca.equalsIgnoreCase("1072") || codigoRaca.equalsIgnoreCase("1071")
                       || codigoRaca.equalsIgnoreCase("1070") || codigoRaca.equalsIgnoreCase("1073")
                      )            
                    valor *= 12.00;

                    
                    if(codigoRaca.equalsIgnoreCase("1004") || codigoRaca.equalsIgnoreCase("1009")
                       || codigoRaca.equalsIgnoreCase("1012")
                    )
                    valor *= 18.00;

                    
                    if(codigoRaca.equalsIgnoreCase("1002") || codigoRaca.equalsIgnoreCase("1003")
                       || codigoRaca.equalsIgnoreCase("1006") || codigoRaca.equalsIgnoreCase("1008")
                       || codigoRaca.equalsIgnoreCase("1010") || codigoRaca.equalsIgnoreCase("1013")
                    )
                    valor *= 24.00;
                }
                //MODELO E5,
                else if(modelo.equalsIgnoreCase("E5"))
                {
                    //Recuperar a região
                    String regiao = CBData.Promotor.getByName("nut2_d").v;

                    // Model E5 takes the region from the promoter's nut2_d field: Norte and Centro
                    // multiply by 19, and Lisboa, Alentejo and Algarve by 14. An empty region sets
                    // the cost to 0.
                    if(!regiao.equalsIgnoreCase(""))
                    {
                        if( regiao.equalsIgnoreCase("Norte") || regiao.equalsIgnoreCase("Centro") )
                            valor *= 19.00;

                        if( regiao.equalsIgnoreCase("Lisboa") || regiao.equalsIgnoreCase("Alentejo") 
                            || regiao.equalsIgnoreCase("Algarve") )
                        valor *= 14.00;
                    }
                    else
                        valor = 0;
                }
                else
                {
                    //Recuperar a região
                    String regiao = CBData.Promotor.getByName("nut2_d").v;

                    // Any other model text uses the same region split with rates 33 and 28. An
                    // empty region gives 0, and a region name not listed leaves valor as the
                    // quantity.
                    if(!regiao.equalsIgnoreCase(""))
                    {
                        if( regiao.equalsIgnoreCase("Norte") || regiao.equalsIgnoreCase("Centro") )
                            valor *= 33.00;

                        if( regiao.equalsIgnoreCase("Lisboa") || regiao.equalsIgnoreCase("Alentejo") 
                            || regiao.equalsIgnoreCase("Algarve") )
                        valor *= 28.00;
                    }
                    else
                        valor = 0;
                }

                // A zero result clears cost and support instead of storing "0.0"; otherwise the
                // cost is stored as String.valueOf of the double, for example "96000.0".
                if(valor==0)
                {
                    setColValue("custo_d", nRow, "");
                    setColValue("apoio_d", nRow, "");
                }
                else
                {
                    setColValue("custo_d", nRow, String.valueOf(valor));
                }

                //Calcula a percentagem do nivel de ajuda
                //Recuperar  o tipo de raça se é pura ou cruzada
                String tipoRaca = CTabelas.TRacas.lookup(0, codigoRaca, 2);

                //Recuperar a classe
                String classe = CTabelas.TRacas.lookup(0, codigoRaca, 4);
                // The aid percentage comes from TRacas columns 2 (type) and 4 (class) and from the
                // model table. Type "1" reads model column 4, and the value "j" there means the
                // level is taken from the class. Any other type reads model column 5.
                String nivel = "";

                //Raça Pura
                if(tipoRaca.equalsIgnoreCase("1"))
                {
                    //Percentagem do nivel de ajuda na tabela de modelos de calculo
                    if((CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")))
                        nivel = CTabelas.TRacaModeloF1.lookup(1, Especie, 4);
                    else
                        nivel = CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 4);

                    //percentagem do nivel de ajuda é igual a j na tabela dos modelos de calculo
                    if(nivel.equalsIgnoreCase("j"))
                    {
                        //Obter o valor do nivel de ajuda
                        if(classe.equalsIgnoreCase("1") || classe.equalsIgnoreCase("2"))
                            nivel = "100";
                        else if(classe.equalsIgnoreCase("3"))
                            nivel = "80";
                        else if(classe.equalsIgnoreCase("4") || classe.equalsIgnoreCase("5"))
                            nivel = "70";
                        else
                            nivel = "0";
                    }
                }
                //Raça cruzada
                else
                {
                    // Crossbred rows use model column 5 as it is, breed entry first and species
                    // entry second, and no class mapping is applied.
                    if((CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")))
                        nivel = CTabelas.TRacaModeloF1.lookup(1, Especie, 5);
                    else
                        nivel = CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 5);
                }

                //Evita colocar um valor vazio quando por exemplo, o nivel de ajuda não esta preenchido para um op/raça
                if(nivel.equalsIgnoreCase(""))
                    nivel = "0";

                //Actualização do campo apoio
                // The support is the cost times the percentage. Example: a cost of 96000 at nivel
                // 80 gives 76800.0.
                setColValue("apoio_d", nRow, String.valueOf( valor * (Double.parseDouble(nivel) / 100) ));

                //Infirmação do % do nível de ajuda
                setColValue("percApoio_d", nRow, nivel);

                //on_update do planeamento financeiro, para actualizar valores de acordo
                //com estes comandos
                CBData.PFinanceiro.on_update("accao_d", 0, "", "");
            }
        }
    }

    /**
     * Checks every row and adds messages to err_list, creating it when null, so several tables can
     * share one list. The breed-in-IRR check and the duplicate check run only when columns 0, 3
     * and 6 are filled. The quantity cap and the per-year totals run on every row, and missing
     * required fields are added last for each row.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String err_text)
    {
        // Ends any cell edit in progress before dados is read.
        handler.stop_editing();

        //---------Variaveis Auxiliares
        double total20_2007 = 0;
        // Running totals of quantity for operation "212", one per breed-code prefix and year.
        // Because they build up in row order, the row that first passes the limit and every later
        // row in the same group are flagged.
        double total30_2007 = 0;
        double total10_2007 = 0;

        double total20_2008 = 0;
        double total30_2008 = 0;
        double total10_2008 = 0;

        double total20_2009 = 0;
        double total30_2009 = 0;
        double total10_2009 = 0;

        double total20_2010 = 0;
        double total30_2010 = 0;
        double total10_2010 = 0;

        //Indica se a raça foi encontrada na PARTE A
        boolean find = false;

        // Not reset between rows; it keeps the last IRR value read.
        int temp = 0;

        if(err_list == null)
            err_list = new CHValid_Grp(this, err_text);

        // An empty table still goes through the loop below, so this message is added on its own.
        if(this.isEmpty())
            err_list.add_msg(new CHValid_Msg("Raça abrangida", "Lista vazia"));

        for(int i=0; i<dados.size(); i++)
        {
            String mask = getMask(i);
            // Gets the required-field errors for this row from the mask; they are added to
            // err_list at the end of the row loop.
            TabError[] e = isIncompletAll(i, mask);

            //----------------------------------------------------------
            //Validações específicas da linha

            //Raça COMPLETA
            if(!((String[]) dados.elementAt(i))[0].equalsIgnoreCase("")
               &&
               !((String[]) dados.elementAt(i))[3].equalsIgnoreCase("")
               &&
               !((String[]) dados.elementAt(i))[6].equalsIgnoreCase("")
              )
            {
                //Com a raça obter o numero de animais existentes para aquela raça
                //Procurar na terceira secção o numero de animais por raça
                for(int k=0; k<CBData.IRR.dados.size(); k++)
                {
                    if(!((String[]) CBData.IRR.dados.elementAt(k))[4].equalsIgnoreCase(""))
                        temp = Integer.parseInt(((String[]) CBData.IRR.dados.elementAt(k))[4]);
                    else
                        temp = 0;

                    // Matches this row's breed display text (column 3) against column 1 of each
                    // IRR row, and stops at the first match.
                    if(((String[]) dados.elementAt(i))[3].equalsIgnoreCase(
                            ((String[]) CBData.IRR.dados.elementAt(k))[1]))
                    {
                        find = true;
                        break;
                    }
                }

                //Caso não tenha sido encontrada a raça
                if(!find)
                {
                    // find is false only when no IRR row matched, and it is reset after this check
                    // so the next row starts its search again.
                    err_list.add_msg(new CHValid_Msg(
                        new TabError(i, 3, this),
                        "Linha %L - Raça seleccionada não se encontra de acordo com o que foi preenchido em PARTE A - Informação relativa à raça")
                        );
                }

                //Reset do find para a proxima iteração
                find = false;
                
                //----------------------------------------------------------
                //Validações entre dados
                
                //Verificar se a linha coincide  Operação + Raça + Ano, o 6 campo nao tem de ser igual
                for(int j=i+1; j<dados.size(); j++)
                {
                    // Two rows clash when operation code, breed code and year match; the model is
                    // not compared. The error is placed on the later row j. Example: three equal
                    // complete rows give one message on the second row and two on the third.
                    if(((String[]) dados.elementAt(i))[0].equalsIgnoreCase(((String[]) dados.elementAt(j))[0])
                       &&
                       ((String[]) dados.elementAt(i))[2].equalsIgnoreCase(((String[]) dados.elementAt(j))[2])
                       &&
                       ((String[]) dados.elementAt(i))[5].equalsIgnoreCase(((String[]) dados.elementAt(j))[5])
                      )
                    {
                        err_list.add_msg(new CHValid_Msg(
                            new TabError(j, 0, this),
                            "Linha %L Operação repetida")
                        );
                    }
                }
            }

            //Operações que não podem ultrapassar 1 unidade anual
            if(((String[]) dados.elementAt(i))[0].equalsIgnoreCase("150")
               ||
               ((String[]) dados.elementAt(i))[0].equalsIgnoreCase("160")
               ||
               ((String[]) dados.elementAt(i))[0].equalsIgnoreCase("170")
               ||
               ((String[]) dados.elementAt(i))[0].equalsIgnoreCase("180")
               ||
               ((String[]) dados.elementAt(i))[0].equalsIgnoreCase("220")
               ||
               ((String[]) dados.elementAt(i))[0].equalsIgnoreCase("230")
              )
            {
                // These operation codes allow a quantity of at most 1. An empty quantity is
                // skipped before Integer.parseInt, so it raises no message here.
                if(!((String[]) dados.elementAt(i))[6].equalsIgnoreCase("")
                   && Integer.parseInt(((String[]) dados.elementAt(i))[6]) > 1)
                {
                    err_list.add_msg(new CHValid_Msg(
                        new TabError(i, 6, this),
                        "Linha %L Quantidade de esta operação não pode ser superior a 1 unidade")
                        );
                }
            }

            //Validação específica da 2ª secção
            
            if(((String[]) dados.elementAt(i))[0].equalsIgnoreCase("212")
               && !((String[]) dados.elementAt(i))[6].equalsIgnoreCase(""))
            {
                //Raça 10 - limite de 300 por ano
                if( ((String[]) dados.elementAt(i))[2].startsWith("10") )
                {
                    //Ano 2
                    if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2007") )
                    {
                        // Example with prefix "10": quantities 200 and then 150 in the same year
                        // give totals of 200 and 350, so only the second row is flagged against
                        // the limit of 300.
                        total10_2007 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total10_2007 > 300)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2007")
                            );
                        }
                    }
                    //Ano 3
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2008") )
                    {
                        total10_2008 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total10_2008 > 300)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2008")
                            );
                        }
                    }
                    //Ano 4
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2009") )
                    {
                        total10_2009 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total10_2009 > 300)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2009")
                            );
                        }
                    }
                     //Ano 5
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2010") )
                    {
                        total10_2010 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total10_2010 > 300)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2010")
                            );
                        }
                    }
                }

                //Raça 20 - limite de 150 por ano
                else if( ((String[]) dados.elementAt(i))[2].startsWith("20") )
                {
                    //Ano 2
                    if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2007") )
                    {
                        total20_2007 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);
                        
                        if(total20_2007 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2007")
                            );
                        }
                    }
                     //Ano 3
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2008") )
                    {
                        total20_2008 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total20_2008 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2008")
                            );
                        }
                    }
                     //Ano 4
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2009") )
                    {
                        total20_2009 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total20_2009 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2009")
                            );
                        }
                    }
                     //Ano 5
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2010") )
                    {
                        total20_2010 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total20_2010 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2010")
                            );
                        }
                    }
                }
                //Raça 30 - limite de 150 por ano
                else if( ((String[]) dados.elementAt(i))[2].startsWith("30") )
                {
                    //Ano 2
                    if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2007") )
                    {
                        total30_2007 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);
 
                        if(total30_2007 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2007")
                            );
                        }
                    }
                     //Ano 3
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2008") )
                    {
                        total30_2008 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total30_2008 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2008")
                            );
                        }
                    }
                     //Ano 4
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2009") )
                    {
                        total30_2009 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total30_2009 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2009")
                            );
                        }
                    }
                     //Ano 5
                    else if( ((String[]) dados.elementAt(i))[5].equalsIgnoreCase("2010") )
                    {
                        total30_2010 += Double.parseDouble(((String[]) dados.elementAt(i))[6]);

                        if(total30_2010 > 150)
                        {
                            err_list.add_msg(new CHValid_Msg(
                                new TabError(i, 6, this),
                                "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2010")
                            );
                        }
                    }
                }
            }

            // e may be null when the row has nothing missing, and the loop condition covers that
            // case.
            for(int ii=0; (e!=null) && (ii<e.length); ii++)
            {
                err_list.add_msg(new CHValid_Msg(
                    e[ii],
                    "Campo obrigatório de preenchimento, coluna %T na Linha %L"));
            }
        }
        return err_list;
    }

    /**
     * The row argument does not change the result: every row gets the same ten-character mask,
     * with R at positions 1 and 3 through 8 and "-" at positions 0, 2 and 9.
     */
    private String getMask(int nRow)
    {
        StringBuffer mask = new StringBuffer();

        mask.append("-"); //0 N
        mask.append("R"); //1 N
        mask.append("-"); //2 O
        // The six R characters cover positions 3 to 8 in a row.
        mask.append("RRRRRR"); //3 O -- OBRIGATORIO PORQUE SE PREENCHE/ACTUALIZA SEMPRE (O) O MODELO ASSOCIADO
        mask.append("-"); //4 O
        
        return mask.toString();
    }
}
