// Stand-in for the runtime: a failure to reify one child of a production.
package common.exceptions;

public class ChildReifyTraceException extends TraceException {
  public ChildReifyTraceException(String prodName, String childName, int childCount, int childIndex, Throwable cause) {
    super("While reifying child '" + childName + "' (" + (childIndex + 1) + " of " + childCount + ") of production '" + prodName + "'", cause);
  }
}
