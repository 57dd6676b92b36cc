// Stand-in for the runtime: a string value.
package common;

public final class StringCatter {
  private final String text;

  public StringCatter(String text) {
    this.text = text;
  }

  public String toString() {
    return text;
  }
}
