/*
 * Immutable backward-linked chain of output commands. Each node keeps its predecessor,
 * extendSymbol and extendRun append a SymbolCommand or RunCommand after it, and subclasses emit
 * themselves through writeTo.
 */
package compress.lz;

import buffer.OutputBuffer;

public abstract class Command {
  public static final Command terminal = new SymbolCommand(null, 0, 0);

  public final Command previous;

  public Command(Command previous) {
    this.previous = previous;
  }

  public final Command extendSymbol(int value, int bits) {
    return new SymbolCommand(this, value, bits);
  }

  public final Command extendRun(int startPos, int count) {
    return new RunCommand(this, startPos, count);
  }

  public final Command getPrevious() {
    return previous;
  }

  public abstract void writeTo(OutputBuffer out, byte[] input);
}
