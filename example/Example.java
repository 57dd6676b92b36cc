// Builds errFromOrigin messages, prints where each forwards, and reifies one from an AST.
import common.*;
import silver.core.*;
import silver.langutil.*;

public class Example {
  public static void main(String[] args) {
    // Registers the errFromOrigin prodleton. Without it, the registry lookup inside reify on the
    // last call gives null and the call fails.
    Init.init();
    // A parsed origin at Main.sv:3:7, which each chain that reaches this node will end with.
    NMessage parsed = new Perr(new PparsedOriginInfo(new Ploc("Main.sv", 3, 7)), false, null, new StringCatter("parsed"));
    // The copy's chain is [link to parsed, parsed], which has length 2 and gives Main.sv:3:7.
    show(new PerrFromOrigin(parsed.duplicate(null, ConsCell.nil), new StringCatter("a copy of a parsed node")));
    // An Integer is not Tracked, so the chain length is 0 and the location is ??:-1:-1.
    show(new PerrFromOrigin(42, new StringCatter("an Integer has no origin")));
    NAST ast = new NAST("silver:langutil:errFromOrigin", new NAST[] {new NAST(7), new NAST("reified")}, new String[0], new NAST[0]);
    show((Node) Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:langutil:Message"), ast));
  }

  static void show(Node message) {
    DecoratedNode decorated = message.decorate();
    int length = 0;
    // Counts the cells of the origin list until it reaches nil.
    for (ConsCell c = (ConsCell) decorated.synthesized(Init.silver_langutil_origin__ON__silver_langutil_Message); c != ConsCell.nil; c = c.tail) {
      length++;
    }
    // Child 0 is the location that was found and child 1 is the message text.
    Node err = decorated.forward();
    System.out.println(err.getChild(0) + ": " + err.getChild(1) + " (origin chain of " + length + ")");
  }
}
