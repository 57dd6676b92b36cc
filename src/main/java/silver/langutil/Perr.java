/*
 * Perr is the err message: it stores its location and message children as they are given, and
 * either may be a Thunk. It has no synthesized equations and no forward, so both calls return
 * null. duplicate makes a copy that shares the same children and whose origin points back to this
 * node, adding the redex when one is given.
 */
package silver.langutil;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production err: a message at a location; errFromOrigin forwards to it. */
public final class Perr extends NMessage {

  private final Object child_loc;
  private final Object child_msg;

  public Perr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_loc, final Object c_msg) {
    super(origin, isUniqueInvocation);
    this.child_loc = c_loc;
    this.child_msg = c_msg;
  }

  /**
   * Util.demand forces a Thunk child, and the Thunk keeps its value, so later calls don't run its
   * body again. The field still holds the Thunk itself.
   */
  public Object getChild(final int index) { return Util.demand(getChildLazy(index)); }
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_loc;
      case 1: return this.child_msg;
      // Any other index, including a negative one, gives null instead of throwing.
      default: return null;
    }
  }

  public Lazy getSynthesized(final int index) { return null; }
  public Node evalForward(final DecoratedNode context) { return null; }

  public String getName() {
    return "silver:langutil:err";
  }

  public NMessage duplicate(final Node redex, final ConsCell notes) {
    // With a redex, the same notes list serves as both the origin notes and the redex notes.
    // Without one, only the link back to this node is kept. Both cases mark the origin as newly
    // set.
    final NOriginInfo oi = redex != null
        ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT)
        : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    // The copy shares its child objects, so a Thunk child shared between the two nodes is forced
    // at most once.
    return new Perr(oi, false, child_loc, child_msg);
  }

  public final TypeRep getType() {
    // Each call builds a new BaseTypeRep, so compare types with TypeRep.unify, which matches on
    // the name, not with ==.
    return new BaseTypeRep("silver:langutil:Message");
  }
}
