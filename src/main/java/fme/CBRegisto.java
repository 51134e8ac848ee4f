package fme;

import java.util.Vector;

// Registo de uma página: os seus campos (CHCampo) e as regras que os validam
class CBRegisto {

  String tag=null;
  boolean started=false;
  Vector Campos=new Vector();

  public String getPagina() { return null; }

  CHCampo getByName(String tag) {
    for (int i=0;i<Campos.size();i++) {
      CHCampo c=(CHCampo)Campos.elementAt(i);
      if (c.tag.equals(tag)) return c;
    }
    return null;
  }

  // limpa os campos e avisa o registo de cada um, como ao editá-lo
  void clear() {
    for (int i=0;i<Campos.size();i++) {
      CHCampo c=(CHCampo)Campos.elementAt(i);
      c.setStringValue("");
      if (c.listener!=null) c.listener.on_update(c.tag);
    }
  }

  // evento - ao actualizar campo
  void on_update(String tag) {
  }

  // validar campos
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    return err_list;
  }

  // texto de um campo: obrigatório e com um máximo de caracteres
  CHValid_Grp validar_texto(CHValid_Grp err_list, String tag, boolean required, int max_length) {
    CHCampo c=getByName(tag);
    if (required && c.isEmpty())
      err_list.add_msg(new CHValid_Msg(tag,tag+" - %o"));
    if (c.v.length()>max_length)
      err_list.add_msg(new CHValid_Msg(tag,tag+" - excede "+max_length+" caracteres"));
    return err_list;
  }

  // evento de gerar XML: texto a juntar ao valor do campo
  String on_xml(String tag) {
    return "";
  }

  // descrição do valor do campo na tabela
  String on_xml_d(String tag, CTabela t) {
    return t.getDesign(getByName(tag).v);
  }
}
