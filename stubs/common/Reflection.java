// Stand-in for the runtime: types of values, and values rebuilt from ASTs.
package common;

import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;
import silver.core.NAST;

public final class Reflection {
  public static TypeRep getType(Object value) {
    if (value instanceof Node) {
      return ((Node) value).getType();
    }
    if (value instanceof StringCatter) {
      return new BaseTypeRep("String");
    }
    if (value instanceof Integer || value instanceof Boolean) {
      return new BaseTypeRep(value.getClass().getSimpleName());
    }
    throw new SilverInternalError("No type is known for " + value + ".");
  }

  public static Object reify(ConsCell rules, TypeRep type, NAST ast) {
    if (ast.prodName != null) {
      return RTTIManager.getProdleton(ast.prodName).reify(ast, rules, type, ast.children, ast.annotationNames, ast.annotations);
    }
    Object value = ast.value instanceof String ? new StringCatter((String) ast.value) : ast.value;
    if (!TypeRep.unify(type, getType(value))) {
      throw new SilverError("Constant " + ast.value + " is not a " + type + ".");
    }
    return value;
  }
}
