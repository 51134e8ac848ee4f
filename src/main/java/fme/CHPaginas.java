package fme;

import java.util.Vector;

import javax.swing.JInternalFrame;

// Registo das páginas: nome da página, legenda e frame, pela ordem da lista
class CHPaginas {

  Vector nomes=new Vector();
  Vector legendas=new Vector();
  Vector paginas=new Vector();
  // página no ecrã
  String actual=null;

  void add(String pag, String caption, JInternalFrame page) {
    nomes.add(pag);
    legendas.add(caption);
    paginas.add(page);
    if (actual==null) actual=pag;
  }

  JInternalFrame getPage(String pag) {
    int i=nomes.indexOf(pag);
    return i<0 ? null : (JInternalFrame)paginas.elementAt(i);
  }

  String getCaption() { return getCaption(actual); }

  String getCaption(String pag) {
    int i=nomes.indexOf(pag);
    return i<0 ? "" : (String)legendas.elementAt(i);
  }

  Pagina_Base getActual() { return (Pagina_Base)getPage(actual); }
}
