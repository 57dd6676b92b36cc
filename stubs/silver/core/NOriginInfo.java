// Stand-in for the core library: origin information, naming the value a node came from (or null).
package silver.core;

public abstract class NOriginInfo {
  public final Object origin;

  protected NOriginInfo(Object origin) {
    this.origin = origin;
  }
}
