/*
 * Immutable parser states for a compressor. Each holds a Command chain, a mode, a count of pending
 * literal bytes and a running bit cost. The add methods and endLiteralRun return new, extended
 * states, canReach compares costs, and encode replays the chain oldest first.
 */
package compress.lz;

import buffer.OutputBuffer;

import java.util.Deque;
import java.util.LinkedList;

public final class ParseState {
  public static final ParseState initial = new ParseState(Command.terminal, 0, 0, 0);

  public final Command command;
  public final int mode;
  public final int bytes;
  public final int bits;

  public ParseState(Command command, int mode, int bytes, int bits) {
    this.command = command;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
  }

  /**
   * Cost by range of pending bytes: 0 gives 0, 1 to 31 gives 10, 32 to 62 gives 20, and above 62
   * gives 21.
   */
  public static int lengthCost(ParseState state) {
    int n = state.bytes;
    if (n > 62) {
      return 21;
    } else if (n > 31) {
      return 20;
    } else if (n > 0) {
      return 10;
    } else {
      return 0;
    }
  }

  public ParseState addLiteral(int reference) {
    Command state = command;
    int mode = this.mode;
    int bits = this.bits;

    // From mode 4 or 2, the costs[mode][0] switch symbol is emitted first: its high 16 bits are
    // the length and its low 16 bits the value.
    if (mode == 4 || mode == 2) {
      int cost = ParseTables.costs[mode][0];
      int len = cost >> 16;
      state = state.extendSymbol(0xFFFF & cost, len);
      bits += len;
      mode = 0;
    }

    int count = this.bytes;
    // Per-byte cost: from the initial state the first literal adds 18 bits, the 32nd adds 18
    // again, the 63rd adds 9, and all others add 8.
    bits += count == 0 || count == 31 ? 18 : count == 62 ? 9 : 8;
    ParseState q = new ParseState(state, mode, ++count, bits);
    // A run is closed at 2078 bytes; passing reference + 1 makes it start at reference + 1 - 2078.
    if (q.bytes == 2078) {
      return q.endLiteralRun(reference + 1);
    } else {
      return q;
    }
  }

  public ParseState endLiteralRun(int reference) {
    int length = this.bytes;
    if (length == 0) {
      return this;
    }

    Command state = command.extendRun(reference - length, length);
    return new ParseState(state, mode, 0, bits);
  }

  public int getBytes() {
    return bytes;
  }

  public int getBits() {
    return bits;
  }

  public int getMode() {
    return mode;
  }

  /**
   * Example: this has bits 50 and bytes 0, that has bytes 40 and bits 80. The switch length plus
   * lengthCost 20 is added, and it is reachable if the total is at most 80.
   */
  public boolean canReach(ParseState that) {
    int bits = this.bits;
    bits += ParseTables.costs[mode][that.mode] >> 16;
    int thisBytes = bytes;
    int thatBytes = that.bytes;
    if (thisBytes < thatBytes) {
      bits += lengthCost(that) - lengthCost(this);
    } else if (thisBytes > thatBytes && thatBytes > 0) {
      bits += 10;
    }
    return bits <= that.bits;
  }

  public ParseState addMatch(int mode, int index) {
    int bits = this.bits;

    Command state = command;
    int thisMode = this.mode;
    if (mode != thisMode) {
      int cost = ParseTables.costs[thisMode][mode];
      int len = cost >> 16;
      state = state.extendSymbol(0xFFFF & cost, len);
      bits += len;
    }

    int len = mode == 2 ? 4 : 5;
    state = state.extendSymbol(index, len);
    bits += len;
    return new ParseState(state, mode, 0, bits);
  }

  public ParseState addRepeatMatch(int mode, int length) {
    Command state = command;
    int thisMode = this.mode;
    int thisLen = thisMode == 2 ? 4 : 5;
    // The opcode depends on both modes, but the returned state keeps this.mode.
    state = state.extendSymbol(ParseTables.opcodes[thisMode][mode], thisLen);
    state = state.extendSymbol(length, 5);
    return new ParseState(state, this.mode, 0, bits + thisLen + 5);
  }

  public OutputBuffer encode(byte[] input) {
    Deque<Command> stack = new LinkedList<>();
    // Pending literals are flushed first. Then addFirst reverses the backward chain so commands
    // write oldest first, stopping when getPrevious() returns null.
    Command last = endLiteralRun(input.length).command;
    while (last != null) {
      stack.addFirst(last);
      last = last.getPrevious();
    }

    OutputBuffer buffer = new OutputBuffer();
    for (Command c : stack) {
      c.writeTo(buffer, input);
    }
    return buffer;
  }

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d", ParseTables.modeNames[mode], bits, bytes);
  }
}
