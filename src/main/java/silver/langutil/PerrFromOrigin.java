/*
 * Builds a Message tree node from a value `a` of any type and a string `m`. It keeps both children
 * unevaluated and forwards to a `Perr` node whose location is derived from `a`. Its origin
 * synthesized attribute is the origin-info chain of `a`. The attribute tables are static and
 * shared by all instances; `getSynthesized` returns null for the origin slot until
 * `initProductionAttributeDefinitions` has filled it. `Prodleton` rebuilds instances from
 * reflected ASTs after checking them, and `Factory` builds them from a child array with a fresh
 * construction origin.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetOriginInfoChain;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PerrFromOrigin extends NMessage {

  /**
   * Child positions used by `getChild`, `getChildLazy`, `evalForward` and `reify`: `a` is at 0 and
   * `m` is at 1.
   */
  public static final int i_a = 0;
  public static final int i_m = 1;
  public static final String childTypes[] = {null, null};

  /**
   * These static tables are sized from counts in `Init` and indexed by attribute numbers from
   * `Init`, so every instance reads the same definitions.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_errFromOrigin;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NMessage.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NMessage.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as whatever the constructor received, possibly a thunk. The getters
   * overwrite it with the result of `Util.demand`, so later reads reuse that value.
   */
  private Object child_a;
  private Object child_m;
  //constructor
  public PerrFromOrigin(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_m) {
    super(origin, isUniqueInvocation);
    this.child_a = c_a;
    this.child_m = c_m;

  }
  public PerrFromOrigin(final NOriginInfo origin, final Object c_a, final Object c_m) {
    this(origin, false, c_a, c_m);
  }
  
  public PerrFromOrigin(final boolean isUniqueInvocation, final Object c_a, final Object c_m) {
    this(null, isUniqueInvocation, c_a, c_m);
  }
  
  public PerrFromOrigin(final Object c_a, final Object c_m) {
    this(null, c_a, c_m);
  }

  public final Object getChild_a() {
    Object result = Util.demand(this.child_a); this.child_a = result; return result;
  }

  /**
   * The cast throws `ClassCastException` if `m` does not demand to a `StringCatter`.
   */
  public final StringCatter getChild_m() {
    StringCatter result = (StringCatter)Util.demand(this.child_m); this.child_m = result; return result;
  }

  /**
   * Forces the child. Any index other than 0 or 1 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_a: return getChild_a();
      case i_m: return getChild_m();
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it. That is a thunk or the already cached value,
   * depending on whether a getter has run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_a: return this.child_a;
      case i_m: return this.child_m;
      default: return null;
    }
  }
  /**
   * No child has a declaration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  public boolean hasForward() { return true; }
  /**
   * The forward is a `Perr` that receives `m` unchanged and a thunk for the location. The thunk
   * defers `PgetParsedOriginLocationOrFallback` on `a` until `Perr` demands it.
   * `duplicateForForwarding` ties the copy to this node and to the source-location string.
   */
  public Node evalForward(final DecoratedNode context) {
    return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      return PgetParsedOriginLocationOrFallback.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_a));
    }}), context.childAsIsLazy(i_m)).duplicateForForwarding(context.getNode(), "silver:core:loc(\"Message.sv\", 69, 14, 69, 58, 1518, 1562)");
  }
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:langutil:errFromOrigin";
  }

  /**
   * Copies the node under new origin info. With a redex it records both this node and the redex;
   * with no redex it records only this node. In both cases the record carries `notes`.
   */
  public NMessage duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }

    // `getChild_a()` runs first so that `child_a` holds the forced value, not a thunk, when it is
    // tested and cast. A `Tracked` `a` is duplicated with the same notes; `m` is shared.
    return new PerrFromOrigin(oi, getChild_a() instanceof common.Tracked ? ((common.Tracked)child_a).duplicate(null, notes) : child_a, child_m);
  }

  /**
   * Only the origin changes. Both children are passed on unforced.
   */
  public NMessage updateOriginInfo(final NOriginInfo oi) {
    return new PerrFromOrigin(oi, child_a, child_m);
  }

  /**
   * Forces both children. It unifies `a` with a fresh variable and `m` with `String`; a failed
   * unification or a `SilverException` is rethrown as a `TraceException` naming the child. When no
   * exception occurs, the result is Message regardless of `a`'s type.
   */
  public final TypeRep getType() {
    VarTypeRep freshTypeVar = new VarTypeRep();

    try {
      if (!TypeRep.unify(freshTypeVar, Reflection.getType(getChild_a())))  {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:langutil:errFromOrigin'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep ("String"), Reflection.getType(getChild_m())))  {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:langutil:errFromOrigin'", e);
    }

    return new BaseTypeRep("silver:langutil:Message");
  }

  /**
   * Fills the shared synthesized table. The origin slot evaluates lazily per decorated node by
   * passing `a`, still unforced, to `PgetOriginInfoChain`.
   */
  static void initProductionAttributeDefinitions() {

    //top.origin = getOriginInfoChain(a);
    synthesizedAttributes[Init.silver_langutil_origin__ON__silver_langutil_Message] = new Lazy() { public final Object eval(final DecoratedNode context) {
      return PgetOriginInfoChain.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_a));
    }};

  }

  public static final RTTIManager.Prodleton<PerrFromOrigin> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PerrFromOrigin> getProdleton() { return prodleton; }
  public static final class Prodleton extends RTTIManager.Prodleton<PerrFromOrigin> {
    /**
     * Checks run in this order: the result type must unify with Message, there must be exactly two
     * child ASTs, and there must be no annotations. For example, three child ASTs give "expected 2
     * child(ren), but got 3.". `a` is reified against a fresh type variable, so any type is
     * accepted, while `m` must reify as `String`.
     */
    public PerrFromOrigin reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      VarTypeRep freshTypeVar = new VarTypeRep();
      TypeRep givenType = new BaseTypeRep ("silver:langutil:Message");

      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:errFromOrigin AST.");
      }

      if (childASTs.length != 2) {
        throw new SilverError("Production silver:langutil:errFromOrigin expected 2 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = new String[]{ };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:langutil:errFromOrigin expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_a = null;
      Object c_m;
      try {
        // A reification failure is wrapped with the child's name and index, so the error shows
        // which of the two children broke.
        c_a = Reflection.reify(rules, freshTypeVar, childASTs[i_a]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:errFromOrigin", "a", 2, i_a, e);
      }


      try {
        c_m = Reflection.reify(rules, new BaseTypeRep ("String"), childASTs[i_m]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:errFromOrigin", "m", 2, i_m, e);
      }


      // The origin records the source AST and rules and is flagged as coming from reification.
      return new PerrFromOrigin(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_a, c_m);
    }

    @SuppressWarnings("unused")
    public PerrFromOrigin constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_a = children[counter];
      counter++;
      Object c_m = children[counter];
      counter++;
      counter = 0;
      return new PerrFromOrigin(c_a, c_m);
    }
    public String getName() { return "silver:langutil:errFromOrigin"; }
    public RTTIManager.Nonterminalton<NMessage> getNonterminalton() { return NMessage.nonterminalton; }
    public String getTypeUnparse() { return "top::Message ::= a::a m::String "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    public Lazy[][] getChildInheritedAttributes() { return PerrFromOrigin.childInheritedAttributes; }
    public String[] getChildTypes() { return childTypes; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  public static final NodeFactory<NMessage> factory = new Factory();
  public static final class Factory extends NodeFactory<NMessage> {
    public Factory() {}
    public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unlike `constructDirect`, this derives the origin from the caller's `OriginContext`.
      return new PerrFromOrigin(originCtx.makeNewConstructionOrigin(true), children[i_a], children[i_m]);
    }
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar = new VarTypeRep();
      // Builds the curried type of a two-argument function: a fresh type variable, then String,
      // then the Message result. The fresh variable makes the first argument's type open to any
      // instantiation.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar), new BaseTypeRep ("String")), new BaseTypeRep ("silver:langutil:Message"));
    }
    public final String toString() { return "silver:langutil:errFromOrigin"; }
  }

}
