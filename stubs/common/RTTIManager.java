// Stand-in for the runtime: the registry of productions by name.
package common;

import java.util.HashMap;
import java.util.Map;
import silver.core.NAST;

public final class RTTIManager {
  private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

  public static void registerProduction(Prodleton<?> prodleton) {
    prodletons.put(prodleton.getName(), prodleton);
  }

  public static Prodleton<?> getProdleton(String name) {
    return prodletons.get(name);
  }

  public abstract static class Prodleton<T> {
    public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);
    public abstract String getName();
  }

  public abstract static class Nonterminalton<T> {
  }
}
