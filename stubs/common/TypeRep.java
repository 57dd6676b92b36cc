// Stand-in for the runtime: a type, unified by binding type variables.
package common;

public abstract class TypeRep {
  TypeRep resolve() {
    return this;
  }

  abstract boolean unifyWith(TypeRep other);

  public static boolean unify(TypeRep left, TypeRep right) {
    TypeRep l = left.resolve();
    TypeRep r = right.resolve();
    if (l == r) {
      return true;
    }
    return r instanceof VarTypeRep ? r.unifyWith(l) : l.unifyWith(r);
  }
}
