// Stand-in for the runtime: an undecorated tree node, built by a production.
package common;

public abstract class Node {
  public abstract Object getChild(int index);
  public abstract Object getChildLazy(int index);
  public abstract Lazy getSynthesized(int index);
  public abstract Node evalForward(DecoratedNode context);
  public abstract String getName();
  public abstract TypeRep getType();

  public DecoratedNode decorate() {
    return new DecoratedNode(this);
  }
}
