/*
 * Shared validators for field and column text; an empty string passes every one of them.
 */
package fme;

// Validadores dos campos
class CFLib {

  // NIF: 9 dígitos, o último o dígito de controlo (módulo 11)
  static final CFType VLD_NIF=new CFType() {
    boolean valida(String v) {
      if (v.length()==0) return true;
      if (!v.matches("\\d{9}")) return false;
      int soma=0;
      // Weights run from 9 down to 2 over the first eight digits.
      for (int i=0;i<8;i++) soma+=(v.charAt(i)-'0')*(9-i);
      int resto=soma%11;
      // Remainders 0 and 1 give check digit 0, otherwise 11 minus the remainder; for example, a
      // sum of 200 leaves remainder 2, so the check digit is 9.
      int controlo=resto<2 ? 0 : 11-resto;
      return v.charAt(8)-'0'==controlo;
    }
  };
  static final CFType VLD_COD_POSTAL=CFType.regex("\\d{4}-\\d{3}");
  static final CFType VLD_EMAIL=CFType.regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  static final CFType VLD_DATA=new CFType_Data();
  static final CFType VLD_VALOR=CFType.regex("\\d+(\\.\\d+)?");
  static final CFType VLD_VALOR_S=CFType.regex("-?\\d+(\\.\\d+)?");
  static final CFType VLD_NUM=CFType.regex("\\d+");
  static final CFType VLD_INT=CFType.regex("-?\\d+");
}
