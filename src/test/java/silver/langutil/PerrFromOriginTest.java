/*
 * Tests errFromOrigin built directly, through its factory and prodleton, and by reifying a NAST.
 * They cover its forward to err, its origin attribute, lazy children, type, duplication and origin
 * updates. init() registers the production once, before any test runs; the reify and lookup tests
 * need that registration.
 */
package silver.langutil;

import static org.junit.Assert.*;

import common.*;
import common.exceptions.*;
import org.junit.BeforeClass;
import org.junit.Test;
import silver.core.*;

public class PerrFromOriginTest {
  static final BaseTypeRep MESSAGE = new BaseTypeRep("silver:langutil:Message");
  static final StringCatter M = new StringCatter("m");
  static final Ploc LOC = new Ploc("F.sv", 2, 5);
  /**
   * PARSED has a parsed origin whose own origin is null, so its origin chain has exactly one cell.
   */
  static final NMessage PARSED = new Perr(new PparsedOriginInfo(LOC), false, null, M);
  static final String[] NONE = {};

  @BeforeClass
  public static void init() {
    Init.init();
  }

  /**
   * Wraps each child as a constant NAST. Each annotation name is paired with a null AST, which
   * lets a test pass names the production does not accept.
   */
  static Object reify(TypeRep type, String[] annotationNames, Object... children) {
    NAST[] childASTs = new NAST[children.length];
    for (int i = 0; i < children.length; i++) {
      childASTs[i] = new NAST(children[i]);
    }
    return Reflection.reify(ConsCell.nil, type, new NAST("silver:langutil:errFromOrigin", childASTs, annotationNames, new NAST[annotationNames.length]));
  }

  /**
   * Builds the type (Integer, second) -> Message: a two-parameter function constructor with no
   * named parameters, applied to each part in turn.
   */
  static TypeRep function(String second) {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, NONE), new BaseTypeRep("Integer")), new BaseTypeRep(second)), MESSAGE);
  }

  @Test
  public void forwardsToErrAtParsedOriginOrFallback() {
    // The copy's chain is [link to PARSED, parsed at LOC], so the forward finds LOC one step in.
    PerrFromOrigin message = new PerrFromOrigin(PARSED.duplicate(null, ConsCell.nil), M);
    Node forward = message.decorate().forward();
    assertEquals("silver:langutil:err", forward.getName());
    assertSame(LOC, forward.getChild(0));
    assertSame(M, forward.getChild(1));
    // Forwarding is expected to record the errFromOrigin node as the redex, with a note naming
    // Message.sv.
    PoriginAndRedexOriginInfo origin = (PoriginAndRedexOriginInfo) ((NMessage) forward).getOrigin();
    assertSame(message, origin.redex);
    assertTrue(origin.redexNotes.head.toString().contains("Message.sv"));
    // 3 is not Tracked, so its chain is empty and the location falls back.
    assertEquals("??:-1:-1", new PerrFromOrigin(3, M).decorate().forward().getChild(0).toString());
  }

  @Test
  public void originIsTheOriginChainOfA() {
    // The origin attribute is the chain of child a, which here starts with PARSED's own parsed
    // origin.
    ConsCell chain = (ConsCell) new PerrFromOrigin(PARSED, M).decorate().synthesized(Init.silver_langutil_origin__ON__silver_langutil_Message);
    assertSame(PARSED.getOrigin(), chain.head);
    assertSame(ConsCell.nil, new PerrFromOrigin(3, M).decorate().synthesized(Init.silver_langutil_origin__ON__silver_langutil_Message));
  }

  @Test
  public void childrenAreForcedOnceAndKept() {
    Thunk<Object> thunk = new Thunk<>(() -> 1);
    PerrFromOrigin message = new PerrFromOrigin(thunk, M);
    // Before the child is demanded, the raw Thunk comes back; after getChild, getChildLazy is
    // expected to give the value 1 itself.
    assertSame(thunk, message.getChildLazy(0));
    assertEquals(1, message.getChild(0));
    assertEquals(1, message.getChildLazy(0));
    assertNull(message.getChild(2));
  }

  @Test
  public void typeIsMessageOrFailsOnChildA() {
    assertTrue(TypeRep.unify(MESSAGE, new PerrFromOrigin(PARSED, M).getType()));
    // A plain Object has no known type, so the failure is expected to name child 'a'.
    assertTrue(assertThrows(TraceException.class, () -> new PerrFromOrigin(new Object(), M).getType()).getMessage().contains("child 'a'"));
  }

  @Test
  public void reifiesFromAnAst() {
    PerrFromOrigin message = (PerrFromOrigin) reify(MESSAGE, NONE, 4, "t");
    assertEquals(4, message.getChild(0));
    assertEquals("t", message.getChild(1).toString());
    // A reified node's origin is expected to point at the NAST it was built from.
    assertEquals("silver:langutil:errFromOrigin", ((NAST) ((PoriginOriginInfo) message.getOrigin()).origin).prodName);

    // The failure cases, in order: the wrong result type, one child instead of two, an unexpected
    // annotation x, and a second child 5 that is not a String, reported against child 'm'.
    assertTrue(assertThrows(SilverError.class, () -> reify(new BaseTypeRep("Integer"), NONE, 4, "t")).getMessage().contains("constructing Integer"));
    assertTrue(assertThrows(SilverError.class, () -> reify(MESSAGE, NONE, 4)).getMessage().contains("got 1"));
    assertTrue(assertThrows(SilverError.class, () -> reify(MESSAGE, new String[] {"x"}, 4, "t")).getMessage().contains("got x"));
    assertTrue(assertThrows(ChildReifyTraceException.class, () -> reify(MESSAGE, NONE, 4, 5)).getMessage().contains("'m'"));
  }

  @Test
  public void duplicatesTrackOriginAndRedex() {
    PerrFromOrigin message = new PerrFromOrigin(PARSED, M);
    // With a redex, Tracked children are expected to be duplicated too, so child 0 becomes a copy
    // whose origin points at PARSED.
    NMessage copy = message.duplicate(PARSED, ConsCell.nil);
    assertSame(message, copy.getOrigin().origin);
    assertSame(PARSED, ((PoriginAndRedexOriginInfo) copy.getOrigin()).redex);
    assertSame(PARSED, ((NMessage) copy.getChild(0)).getOrigin().origin);
    assertSame(message, ((PoriginOriginInfo) message.duplicate(null, ConsCell.nil).getOrigin()).origin);
    // A child that is not Tracked, such as 3, is kept as it is.
    assertEquals(3, new PerrFromOrigin(3, M).duplicate(null, ConsCell.nil).getChild(0));

    // updateOriginInfo replaces only the origin; child 0 stays PARSED itself, not a copy.
    NMessage updated = message.updateOriginInfo(PARSED.getOrigin());
    assertSame(PARSED.getOrigin(), updated.getOrigin());
    assertSame(PARSED, updated.getChild(0));
  }

  @Test
  public void factoryBuildsAndHasFunctionType() {
    // The factory takes the new node's origin from the context's node, here PARSED.
    NMessage message = PerrFromOrigin.factory.invoke(new OriginContext(PARSED, null), new Object[] {3, M}, null);
    assertSame(PARSED, message.getOrigin().origin);
    assertEquals(3, message.getChild(0));
    assertTrue(TypeRep.unify(PerrFromOrigin.factory.getType(), function("String")));
    // A second parameter of Integer must not unify, which shows the type really says String.
    assertFalse(TypeRep.unify(PerrFromOrigin.factory.getType(), function("Integer")));
  }

  @Test
  public void prodletonIsRegisteredByName() {
    assertSame(PerrFromOrigin.prodleton, RTTIManager.getProdleton("silver:langutil:errFromOrigin"));
    PerrFromOrigin message = ((PerrFromOrigin.Prodleton) PerrFromOrigin.prodleton).constructDirect(new Object[] {3, M}, null);
    // constructDirect attaches no origin.
    assertNull(message.getOrigin());
    assertSame(M, message.getChild(1));
  }
}
