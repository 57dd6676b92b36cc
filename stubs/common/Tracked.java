// Stand-in for the runtime: a value that records its origin.
package common;

import silver.core.NOriginInfo;

public interface Tracked {
  NOriginInfo getOrigin();
  Object duplicate(Node redex, ConsCell notes);
}
