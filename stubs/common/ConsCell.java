// Stand-in for the runtime: a cell of a list, ending in nil.
package common;

public final class ConsCell {
  public static final ConsCell nil = new ConsCell(null, null);
  public final Object head;
  public final ConsCell tail;

  public ConsCell(Object head, ConsCell tail) {
    this.head = head;
    this.tail = tail;
  }
}
