// Stand-in for the core library: the origin of a node made from another value, in the context of a redex.
package silver.core;

import common.ConsCell;

public final class PoriginAndRedexOriginInfo extends NOriginInfo {
  public final Object redex;
  public final ConsCell redexNotes;

  public PoriginAndRedexOriginInfo(Object origin, Object redex, ConsCell originNotes, Boolean newlyConstructed, ConsCell redexNotes, int kind) {
    super(origin);
    this.redex = redex;
    this.redexNotes = redexNotes;
  }
}
