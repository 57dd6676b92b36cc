// Stand-in for the runtime: a named type.
package common;

public final class BaseTypeRep extends TypeRep {
  private final String name;

  public BaseTypeRep(String name) {
    this.name = name;
  }

  boolean unifyWith(TypeRep other) {
    return other instanceof BaseTypeRep && name.equals(((BaseTypeRep) other).name);
  }

  public String toString() {
    return name;
  }
}
