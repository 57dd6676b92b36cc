// Stand-in for the runtime: an error in the runtime itself.
package common.exceptions;

public class SilverInternalError extends SilverException {
  public SilverInternalError(String message) {
    super(message, null);
  }
}
