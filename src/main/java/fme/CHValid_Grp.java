package fme;

import java.util.Vector;

// Grupo de mensagens de validação: uma página (legenda) ou um registo/tabela (texto do grupo)
class CHValid_Grp {

  Object owner=null;
  String text;
  Vector msgs=new Vector();
  Vector grps=new Vector();

  CHValid_Grp(Object owner, String text) {
    this.owner=owner;
    this.text=text;
  }

  CHValid_Grp(String caption) {
    this.text=caption;
  }

  void add_msg(CHValid_Msg msg) {
    msgs.add(msg);
  }

  void add_grp(CHValid_Grp grp) {
    if (grp!=null) grps.add(grp);
  }

  // número de mensagens do grupo e dos seus subgrupos
  int count() {
    int n=msgs.size();
    for (int i=0;i<grps.size();i++) n+=((CHValid_Grp)grps.elementAt(i)).count();
    return n;
  }
}
