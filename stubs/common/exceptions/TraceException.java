// Stand-in for the runtime: an exception that says where another one happened.
package common.exceptions;

public class TraceException extends SilverException {
  public TraceException(String message, Throwable cause) {
    super(message, cause);
  }
}
