package fme;

// Tipo de um campo: valida o texto escrito pelo utilizador. Um valor vazio é sempre válido.
abstract class CFType {

  abstract boolean valida(String v);

  // tipo definido por uma expressão regular
  static CFType regex(final String re) {
    return new CFType() {
      boolean valida(String v) { return v.length()==0 || v.matches(re); }
    };
  }
}
