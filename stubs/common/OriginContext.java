// Stand-in for the runtime: the node in whose context new values are constructed.
package common;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

public final class OriginContext {
  private final Node lhs;

  public OriginContext(Node lhs, ConsCell notes) {
    this.lhs = lhs;
  }

  public NOriginInfo makeNewConstructionOrigin(boolean isContractum) {
    return new PoriginOriginInfo(lhs, Boolean.valueOf(isContractum), ConsCell.nil, OriginsUtil.SET_AT_CONSTRUCTION_OIT);
  }
}
