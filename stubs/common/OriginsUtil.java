// Stand-in for the runtime: the ways an origin can be set.
package common;

public final class OriginsUtil {
  public static final int SET_AT_CONSTRUCTION_OIT = 0;
  public static final int SET_AT_NEW_OIT = 1;
  public static final int SET_FROM_REIFICATION_OIT = 2;
}
