/*
 * Walks a value's origin chain from its nearest origin outward and returns the location of the
 * first parsed origin. If the chain is empty or holds no parsed origin, it returns the fallback
 * ??:-1:-1.
 */
package silver.langutil;

import common.ConsCell;
import common.OriginContext;

import silver.core.PgetOriginInfoChain;
import silver.core.Ploc;
import silver.core.PparsedOriginInfo;

/** Function getParsedOriginLocationOrFallback: the first parsed origin's location, or ??:-1:-1. */
public final class PgetParsedOriginLocationOrFallback {

  public static Ploc invoke(final OriginContext originCtx, final Object a) {
    // For a copy of a parsed node, the first cell links to that node and the second is parsed, so
    // the loop returns on the second cell.
    for (ConsCell chain = PgetOriginInfoChain.invoke(originCtx, a); chain != ConsCell.nil; chain = chain.tail) {
      if (chain.head instanceof PparsedOriginInfo) {
        return ((PparsedOriginInfo)chain.head).location;
      }
    }
    return new Ploc("??", -1, -1);
  }
}
