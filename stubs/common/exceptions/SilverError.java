// Stand-in for the runtime: an error in the program being run.
package common.exceptions;

public class SilverError extends SilverException {
  public SilverError(String message) {
    super(message, null);
  }
}
