// Stand-in for the core library: the origin of a node a parser built, at a source location.
package silver.core;

public final class PparsedOriginInfo extends NOriginInfo {
  public final Ploc location;

  public PparsedOriginInfo(Ploc location) {
    super(null);
    this.location = location;
  }
}
