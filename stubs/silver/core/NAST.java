// Stand-in for the core library: an AST, a production with child and annotation ASTs, or a constant.
package silver.core;

public final class NAST {
  public String prodName;
  public NAST[] children;
  public String[] annotationNames;
  public NAST[] annotations;
  public Object value;

  public NAST(String prodName, NAST[] children, String[] annotationNames, NAST[] annotations) {
    this.prodName = prodName;
    this.children = children;
    this.annotationNames = annotationNames;
    this.annotations = annotations;
  }

  public NAST(Object value) {
    this.value = value;
  }
}
