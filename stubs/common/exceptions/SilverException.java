// Stand-in for the runtime: the base of its unchecked exceptions.
package common.exceptions;

public class SilverException extends RuntimeException {
  public SilverException(String message, Throwable cause) {
    super(message, cause);
  }
}
