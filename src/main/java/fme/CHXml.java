/*
 * Writes the application to UTF-8 XML. gravar(File) opens the file, delegates to gravar(Writer)
 * and closes the writer in finally, so it is closed even when writing fails. The root element
 * holds one element per record or table from CBData.registos(), and only those flagged started are
 * written. A record writes one element per field, and a field_d element follows when on_xml
 * returns non-empty text for that field. A table writes one linha element for each row that is not
 * blank.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

// Gravação da candidatura em XML (UTF-8): cada registo iniciado com os valores dos seus campos e,
// depois de um campo, o texto que o on_xml do registo devolve; cada tabela iniciada com as suas
// linhas preenchidas
class CHXml {

  static void gravar(File f) throws IOException {
    Writer w=new OutputStreamWriter(new FileOutputStream(f),"UTF-8");
    try {
      gravar(w);
    } finally {
      w.close();
    }
  }

  static void gravar(Writer w) throws IOException {
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<candidatura>\n");
    Object [] r=CBData.registos();
    for (int i=0;i<r.length;i++) {
      if (r[i] instanceof CBRegisto && ((CBRegisto)r[i]).started) registo(w,(CBRegisto)r[i]);
      if (r[i] instanceof CBTabela && ((CBTabela)r[i]).started) tabela(w,(CBTabela)r[i]);
    }
    w.write("</candidatura>\n");
  }

  private static void registo(Writer w, CBRegisto r) throws IOException {
    w.write(" <"+r.tag+">\n");
    for (int i=0;i<r.Campos.size();i++) {
      CHCampo c=(CHCampo)r.Campos.elementAt(i);
      elemento(w,"  ",c.tag,c.v);
      String d=r.on_xml(c.tag);
      if (d.length()>0) elemento(w,"  ",c.tag+"_d",d);
    }
    w.write(" </"+r.tag+">\n");
  }

  private static void tabela(Writer w, CBTabela t) throws IOException {
    w.write(" <"+t.tag+">\n");
    for (int i=0;i<t.dados.size();i++) {
      String [] row=(String [])t.dados.elementAt(i);
      // Blank rows are skipped but keep their position, e.g. if rows 1 and 3 are filled and row 2
      // is blank, the output has linha n="1" and n="3".
      if (String.join("",row).trim().length()==0) continue;
      w.write("  <linha n=\""+(i+1)+"\">\n");
      for (int j=0;j<t.cols.length;j++) elemento(w,"   ",t.cols[j].name,row[j]);
      w.write("  </linha>\n");
    }
    w.write(" </"+t.tag+">\n");
  }

  private static void elemento(Writer w, String ind, String nome, String v) throws IOException {
    w.write(ind+"<"+nome+">"+escape(v)+"</"+nome+">\n");
  }

  static String escape(String s) {
    // The ampersand is replaced first, so the ampersands in the entities added afterwards are not
    // escaped a second time.
    return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
  }
}
