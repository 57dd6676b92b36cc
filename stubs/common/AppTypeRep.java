// Stand-in for the runtime: a type constructor applied to an argument.
package common;

public final class AppTypeRep extends TypeRep {
  private final TypeRep constructor;
  private final TypeRep argument;

  public AppTypeRep(TypeRep constructor, TypeRep argument) {
    this.constructor = constructor;
    this.argument = argument;
  }

  boolean unifyWith(TypeRep other) {
    return other instanceof AppTypeRep && unify(constructor, ((AppTypeRep) other).constructor)
        && unify(argument, ((AppTypeRep) other).argument);
  }
}
