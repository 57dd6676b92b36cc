// Stand-in for the core library: function getOriginInfoChain, a value's origin followed by its origin's chain.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Tracked;
import common.Util;

public final class PgetOriginInfoChain {
  public static ConsCell invoke(OriginContext originCtx, Object a) {
    Object value = Util.demand(a);
    NOriginInfo origin = value instanceof Tracked ? ((Tracked) value).getOrigin() : null;
    return origin == null ? ConsCell.nil : new ConsCell(origin, invoke(originCtx, origin.origin));
  }
}
