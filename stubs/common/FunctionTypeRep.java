// Stand-in for the runtime: the function type constructor, by parameter count and named parameters.
package common;

import java.util.Arrays;

public final class FunctionTypeRep extends TypeRep {
  private final int params;
  private final String[] namedParams;

  public FunctionTypeRep(int params, String[] namedParams) {
    this.params = params;
    this.namedParams = namedParams;
  }

  boolean unifyWith(TypeRep other) {
    return other instanceof FunctionTypeRep && params == ((FunctionTypeRep) other).params
        && Arrays.equals(namedParams, ((FunctionTypeRep) other).namedParams);
  }
}
