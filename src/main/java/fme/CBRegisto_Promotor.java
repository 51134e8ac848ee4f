/*
 * Binds the B1_Promotor page's text fields, combo boxes and authorisation check box to named
 * fields of this record, keeps the location fields consistent while the user edits, and checks the
 * record for missing or implausible values. The constructor looks up the page and registers every
 * field in Campos. on_update then reacts to changes of nome, concelho and distrito by writing
 * other fields through getByName. on_xml substitutes table descriptions for three combo codes.
 * validar and validar_2 to validar_5 each append to one CHValid_Grp, creating it when given null,
 * so several checks can share a single list.
 */
package fme;

import java.util.Date;

// Registo
// frame  - B1_Promotor

class CBRegisto_Promotor extends CBRegisto {

  public String getPagina() { return pag; };
  
  Frame_B1_Promotor PAG=null;
  String pag=null;

  // construtor
  CBRegisto_Promotor (){
    pag="B1_Promotor";
    tag="Promotor";

    // If the page is not registered, the constructor stops here: started is not set to true and no
    // fields are added, although the other methods look fields up by name through getByName.
    PAG=(Frame_B1_Promotor)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    // Gives the page a reference back to this record.
    PAG.CBData_Promotor=this;
    started=true;

    // The fields built with this as the last argument are nome, nif, concelho, distrito,
    // resp_telefone, resp_email and aut_dados. The three tags that on_update handles are among
    // them.
    Campos.add(new CHCampo_Text("nome",PAG.getJTextField_Nome(),null,this));
    Campos.add(new CHCampo_Text("nif",PAG.getJTextField_NIF(),CFLib.VLD_NIF,this));

    Campos.add(new CHCampo_Text("morada",PAG.getJTextField_Morada(),null));
    Campos.add(new CHCampo_Text("localidade",PAG.getJTextField_Localidade(),null));
    Campos.add(new CHCampo_Text("cod_postal",PAG.getJTextField_CodPostal(),CFLib.VLD_COD_POSTAL));
    Campos.add(new CHCampo_Text("loc_postal",PAG.getJTextField_LocPostal(),null));

    // The concelho combo is filled from ConcelhosF1, the table that the distrito branch of
    // on_update filters, while the distrito combo lists all of Distritos.
    Campos.add(new CHCampo_Combo("concelho",CTabelas.ConcelhosF1,PAG.getJComboBox_Concelho(),this));
    Campos.add(new CHCampo_Combo("distrito",CTabelas.Distritos,PAG.getJComboBox_Distrito(),this));

    Campos.add(new CHCampo_Text("nut2",PAG.getJTextField_NutsII(),null));
    Campos.add(new CHCampo_Text("nut2_d",PAG.getJTextField_NutsIID(),null));
    Campos.add(new CHCampo_Text("nut3",PAG.getJTextField_NutsIII(),null));
    Campos.add(new CHCampo_Text("nut3_d",PAG.getJTextField_NutsIIID(),null));

    Campos.add(new CHCampo_Text("telefone",PAG.getJTextField_Telefone(),null));
    Campos.add(new CHCampo_Text("telefax",PAG.getJTextField_Telefax(),null));
    Campos.add(new CHCampo_Text("email",PAG.getJTextField_EMail(),CFLib.VLD_EMAIL));
    Campos.add(new CHCampo_Text("url",PAG.getJTextField_URL(),null));

    Campos.add(new CHCampo_Combo("cod_act",CTabelas.Cae,PAG.getJComboBox_CodAct(),null));

    Campos.add(new CHCampo_Text("data_ini_act",PAG.getJTextField_DtIniAct(),CFLib.VLD_DATA));
    Campos.add(new CHCampo_Text("data_const",PAG.getJTextField_DtConst(),CFLib.VLD_DATA));
    Campos.add(new CHCampo_Combo("carac_jur",CTabelas.CaracJur,PAG.getJComboBox_CaracJur(),null));
    Campos.add(new CHCampo_Combo("sit_iva",CTabelas.RegimeIVA,PAG.getJComboBox_SitIVA(),null));

    Campos.add(new CHCampo_Text("resp_nome",PAG.getJTextField_RespNome(),null));
    Campos.add(new CHCampo_Text("resp_funcao",PAG.getJTextField_RespFunc(),null));
    Campos.add(new CHCampo_Text("resp_telefone",PAG.getJTextField_RespMovel(),null,this));
    Campos.add(new CHCampo_Text("resp_email",PAG.getJTextField_RespEMail(),CFLib.VLD_EMAIL,this));

    // Option field built with the value list { "1" } and tied to the check box; validar reports it
    // when it is empty.
    CHCampo_Opt aut=new CHCampo_Opt("aut_dados",new String[] { "1" },this);
    aut.addComponent(PAG.getJCheckBoxAutorizo());
    Campos.add(aut);

  } // constructor

  // evento - ao actualizar campo
  void on_update(String tag) {
    // Changing the promoter's name refreshes the design text on the Declara page, reached through
    // CBData.
    if (tag.equals("nome")) CBData.Declara.PAG.setDesignText();
    if (tag.equals("concelho")) {
      String concelho=getByName("concelho").getStringValue();
      // A chosen concelho code looks up nut2 in column 4 and nut3 in column 3 of the full
      // Concelhos table, keyed on column 0. Its first two characters become the distrito: for a
      // code "0312", distrito is set to "03". Each _d field then gets the description from NUT2 or
      // NUT3.
      if (concelho.length()>0) {
        String nut2=CTabelas.Concelhos.lookup(0,concelho,4);
        String nut3=CTabelas.Concelhos.lookup(0,concelho,3);
        getByName("distrito").setStringValue(concelho.substring(0,2));

        getByName("nut2").setStringValue(nut2);
        getByName("nut2_d").setStringValue(CTabelas.NUT2.getDesign(nut2));

        getByName("nut3").setStringValue(nut3);
        getByName("nut3_d").setStringValue(CTabelas.NUT3.getDesign(nut3));
      } else {
        // Clearing concelho blanks the four nut fields but leaves distrito as it was.
        getByName("nut3_d").setStringValue(""); getByName("nut3").setStringValue("");
        getByName("nut2_d").setStringValue(""); getByName("nut2").setStringValue("");
      }
    }
    if (tag.equals("distrito")) {
      String distrito=getByName("distrito").getStringValue();
      String concelho=getByName("concelho").getStringValue();
      // With no district, the filter is cleared and the concelho combo is refilled from all of
      // ConcelhosF1.
      if (distrito.length()==0) {
        CTabelas.ConcelhosF1.clear_filter();
        CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
      } else 
      if (!(concelho.length()>0) || !distrito.equals(concelho.substring(0,2))) {
        CTabelas.ConcelhosF1.set_filter(2,distrito);
        CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
      }      
    }

  } // update

  // evento de gerar XML
  String on_xml(String tag) { 
    // These three codes are written through on_xml_d with their lookup table. concelho uses the
    // full Concelhos table, not the filtered ConcelhosF1. Any other tag yields an empty string.
    if (tag.equals("concelho"))
        return on_xml_d(tag,CTabelas.Concelhos);
    else if (tag.equals("distrito"))
        return on_xml_d(tag,CTabelas.Distritos);
    else if (tag.equals("carac_jur"))
        return on_xml_d(tag,CTabelas.CaracJur);
    else return "";
  }
  
  // validar campos
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);

    if (getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome",
        "Denominação - %o")); 

    if (getByName("nif").isEmpty()) err_list.add_msg(new CHValid_Msg("nif",
        "Nº de Identificação Fiscal - %o")); 

    if (getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada",
        "Morada (sede social) - %o")); 
    if (getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade",
        "Localidade - %o")); 
    if (getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal",
        "Código Postal - %o")); 
    if (getByName("loc_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("loc_postal",
        "Local Postal - %o")); 
    if (getByName("distrito").isEmpty()) err_list.add_msg(new CHValid_Msg("distrito",
        "Distrito - %o")); 
    if (getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho",
        "Concelho - %o")); 
    if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone",
        "Telefone - %o")); 

    if (getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email",
        "E-mail - %o")); 

    if (getByName("carac_jur").isEmpty()) err_list.add_msg(new CHValid_Msg("carac_jur",
        "Forma Jurídica - %o")); 

    // The nested ifs make sit_iva mandatory only while both data_ini_act and data_const are filled
    // in. If either date is blank, no message is raised for it.
    if (getByName("sit_iva").isEmpty())
    if (!getByName("data_ini_act").isEmpty())
    if (!getByName("data_const").isEmpty())
    err_list.add_msg(new CHValid_Msg("sit_iva",
        "Situação perante o IVA - %o")); 

    // The date comparisons below run only when parsing gives a non-null Date, so an unparseable
    // date skips them; a blank date is still reported by its isEmpty check.
    Date data_ini_act=CFType_Data.parse_date(getByName("data_ini_act").v);
    Date data_const=CFType_Data.parse_date(getByName("data_const").v);
    // hoje carries the current time of day, not just the date.
    Date hoje=new Date();

    if (getByName("data_const").isEmpty())
        err_list.add_msg(new CHValid_Msg("data_const",
          "Data de Constituição - %o")); 
    // Future dates produce messages flagged 'W' instead of the default kind used for missing
    // fields.
    if (data_const!=null && data_const.after(hoje))
        err_list.add_msg(new CHValid_Msg("data_const",'W',
          "Data de Constituição posterior a hoje")); 

    if (getByName("data_ini_act").isEmpty())
        err_list.add_msg(new CHValid_Msg("data_ini_act",
          "Data de Início de Actividade - %o")); 
    if (data_ini_act!=null && data_ini_act.after(hoje))
        err_list.add_msg(new CHValid_Msg("data_ini_act",'W',
          "Data de Início de Actividade posterior a hoje")); 

    if (getByName("aut_dados").isEmpty())
        err_list.add_msg(new CHValid_Msg("aut_dados",
          "Obrigatório autorizar dados - %o")); 

    // A start of activity earlier than the constitution date is reported on data_const, not on
    // data_ini_act. Equal dates pass because before is strict.
    if (data_const!=null && data_ini_act!=null && data_ini_act.before(data_const))
        err_list.add_msg(new CHValid_Msg("data_const",'W',
          "Data de Início de Actividade anterior a Data de Constituição")); 

    return err_list; 
  } // validar

  /**
   * Only the name and role of the person responsible are required; resp_telefone and resp_email
   * are not checked here.
   */
  CHValid_Grp validar_2(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);

    if (getByName("resp_nome").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_nome",
        "Nome do responsável pela candidatura - %o")); 
    if (getByName("resp_funcao").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_funcao",
        "Função do responsável pela candidatura - %o")); 

    return err_list; 
  } // validar_2

  CHValid_Grp validar_3(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    // Hands fins_estat to validar_texto with true and 1000; validar_4 does the same for ambito_geo
    // with 500.
    return  validar_texto(err_list,"fins_estat",true,1000);
  } // validar_3

  CHValid_Grp validar_4(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    return  validar_texto(err_list,"ambito_geo",true,500);
  } // validar_4

  CHValid_Grp validar_5(CHValid_Grp err_list, String err_text) { 
    if (err_list==null) err_list=new CHValid_Grp(this,err_text);
    if (getByName("estatutos").isEmpty()) err_list.add_msg(new CHValid_Msg("estatutos",
        "Publicação dos Estatutos - %o")); 
    return err_list; 
  } // validar_5

}
