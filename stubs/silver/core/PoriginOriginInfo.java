// Stand-in for the core library: the origin of a node made from another value.
package silver.core;

import common.ConsCell;

public final class PoriginOriginInfo extends NOriginInfo {
  public PoriginOriginInfo(Object origin, Boolean newlyConstructed, ConsCell notes, int kind) {
    super(origin);
  }
}
