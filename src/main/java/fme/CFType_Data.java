/*
 * Validates date text by strict parsing; parse_date also returns the parsed Date, or null for text
 * that fails.
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Datas no formato dd-mm-aaaa
class CFType_Data extends CFType {

  static final String FORMATO="dd-MM-yyyy";

  boolean valida(String v) {
    return v.length()==0 || parse_date(v)!=null;
  }

  static Date parse_date(String v) {
    if (v==null || !v.matches("\\d{2}-\\d{2}-\\d{4}")) return null;
    SimpleDateFormat f=new SimpleDateFormat(FORMATO);
    // Non-lenient parsing rejects impossible days, such as day 31 of February, instead of rolling
    // them over.
    f.setLenient(false);
    try {
      return f.parse(v);
    } catch (ParseException e) {
      return null;
    }
  }
}
