/*
 * Each message keeps the NOriginInfo it was built with and gives it back through getOrigin.
 * Subclasses define duplicate, which makes a copy of the node with a new origin.
 * duplicateForForwarding wraps its single note in a one-element list and hands the work to
 * duplicate.
 */
package silver.langutil;

import common.ConsCell;
import common.Node;
import common.RTTIManager;
import common.Tracked;

import silver.core.NOriginInfo;

/** Nonterminal Message: an origin-tracked message, with the synthesized attribute origin. */
public abstract class NMessage extends Node implements Tracked {

  public static final int num_inh_attrs = 0;
  public static final int num_syn_attrs = 1;
  public static final String[] occurs_inh = new String[num_inh_attrs];

  public static final RTTIManager.Nonterminalton<NMessage> nonterminalton = new RTTIManager.Nonterminalton<NMessage>() {};

  /**
   * May be null. The tests expect a message built by the prodleton's constructDirect to report a
   * null origin.
   */
  private final NOriginInfo origin;

  protected NMessage(final NOriginInfo origin, final boolean isUniqueInvocation) {
    this.origin = origin;
  }

  public NOriginInfo getOrigin() { return origin; }

  public abstract NMessage duplicate(final Node redex, final ConsCell notes);

  /**
   * For example, note "x" reaches duplicate as the list [x].
   */
  public NMessage duplicateForForwarding(final Node redex, final String note) {
    return duplicate(redex, new ConsCell(note, ConsCell.nil));
  }
}
