// Stand-in for the runtime: helpers the generated code calls.
package common;

public final class Util {
  public static Object demand(Object value) {
    return value instanceof Thunk ? ((Thunk<?>) value).eval() : value;
  }

  public static String namesToString(String[] names, String none) {
    return names.length == 0 ? none : String.join(", ", names);
  }
}
