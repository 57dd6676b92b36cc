// Stand-in for the runtime: a production as a function value.
package common;

public abstract class NodeFactory<T> {
  public abstract T invoke(OriginContext originCtx, Object[] children, Object[] annotations);
  public abstract TypeRep getType();
}
