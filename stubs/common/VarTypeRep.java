// Stand-in for the runtime: a type variable, bound by unification.
package common;

public final class VarTypeRep extends TypeRep {
  private TypeRep binding;

  TypeRep resolve() {
    return binding == null ? this : binding.resolve();
  }

  boolean unifyWith(TypeRep other) {
    binding = other;
    return true;
  }
}
