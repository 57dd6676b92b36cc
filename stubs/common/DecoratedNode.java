// Stand-in for the runtime: a node with its attributes, evaluated on demand.
package common;

public class DecoratedNode {
  private final Node node;

  public DecoratedNode(Node node) {
    this.node = node;
  }

  public Node getNode() {
    return node;
  }

  public Object childAsIsLazy(int index) {
    return node.getChildLazy(index);
  }

  public Object synthesized(int index) {
    return node.getSynthesized(index).eval(this);
  }

  public Node forward() {
    return node.evalForward(this);
  }
}
