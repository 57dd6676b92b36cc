// Stand-in for the core library: a source location.
package silver.core;

public final class Ploc {
  private final String filename;
  private final int line;
  private final int column;

  public Ploc(String filename, int line, int column) {
    this.filename = filename;
    this.line = line;
    this.column = column;
  }

  public String toString() {
    return filename + ":" + line + ":" + column;
  }
}
