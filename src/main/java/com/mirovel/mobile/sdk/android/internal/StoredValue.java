/*
 * Holds a byte array and a text string, which are reached only through dispatch. Each public
 * accessor packs this, and any new value, into args. It adds runtime readings and passes its own
 * fixed opcode pair, and dispatch turns all of this into a selector via M_2 and runs one private
 * handler on args[0]. The handlers read or write the fields and, like the default branch, rewrite
 * the static marker and seed from each other. isBytesEmpty reads the array by calling dispatch
 * again with getBytes's exact opcode pair.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

public final class StoredValue {

  private static int marker = 0;
  private static int seed = 1;
  /**
   * The constructor starts bytes as an empty array, while text starts as null because nothing
   * assigns it there.
   */
  private byte[] bytes;
  private String text;

  public StoredValue() {
    bytes = new byte[0];
  }

  public final byte[] getBytes() {
    Object[] args = new Object[]{this};
    int threadCount = ThreadCountTask.getActiveThreadCount();
    int maxMemory = RecordFactory.getMaxMemory();
    // isBytesEmpty reuses this opcode pair, 991038850 and -991038848, to read the same array.
    return (byte[]) dispatch(args, RecordFactory.getMaxMemory(), 991038850, maxMemory,
        TickSource.nextStartElapsed(), -991038848, threadCount);
  }

  // Decodes the operation from the opcode pair and runs it on the value in args[0].
  public static Object dispatch(Object[] args, int noise, int opcode, int jitter,
      int entropy, int opcodeMask, int drift) {
    // By De Morgan, maskOnly is opcodeMask & ~opcode & ~drift and driftOnly is drift & ~opcode.
    // opcodeDriftTerm joins the opcode bits and the drift bits that lie outside opcodeMask.
    int maskOnly = ~(~opcodeMask | opcode | drift);
    int notDrift = ~drift;
    int opcodeDriftTerm = ~(~opcode | opcodeMask) | ~(notDrift | opcodeMask);
    int driftOnly = ~(notDrift | opcode);
    int hashed = M_2.t(entropy, 1617068012, -1568348280 * noise + (opcodeMask + opcode + jitter));
    switch (M_2.g(hashed, 1078394880,
        entropy * 537576796 + (noise * 424585256 + (jitter * -973780651
            + (driftOnly * 945 + (opcodeDriftTerm * -945 + (maskOnly * 945
            + (opcode * -973779706 + (opcodeMask * -973781596 + 539565670))))))),
        192741376,
        858456064 * hashed + (1743781888 * entropy + (-1885339648 * noise + (557056000 * jitter
            + (987930861 * driftOnly + (-987930861 * opcodeDriftTerm + (maskOnly * 987930861
            + (1544986862 * opcode + (-430874860 * opcodeMask - 739508224)))))))))) {
      case 1:
        return writeText(args);
      case 2:
        return copyBytes(args);
      case 3:
        return writeBytes(args);
      case 4:
        return isBytesEmpty(args);
      case 5:
        return readText(args);
      default:
        StoredValue value = (StoredValue) args[0];
        int current = marker;
        // rest is marker ^ 0xd and doubled is 2(marker & 0xd), so next is marker + 13. From marker
        // 0, next is 13, which is odd, so bytes becomes an empty array; an even next gives a
        // one-element array.
        int lowBits = current & 0xd;
        int rest = (current | 0xd) & ~lowBits;
        int doubled = -(-(lowBits << 1));
        int next = (rest ^ doubled) + ((rest & doubled) << 1);
        seed = next % 128;
        if (next % 2 == 0) {
          value.bytes = new byte[1];
        } else {
          value.bytes = new byte[0];
        }
        return null;
    }
  }

  private static Object writeText(Object[] args) {
    StoredValue value = (StoredValue) args[0];
    String newText = (String) args[1];
    int current = marker;
    // (current ^ 0x6c) + 2(current & 0x6c) - 1 equals marker + 107. The new text is stored as
    // given, null included.
    int next = (current ^ 0x6c) + ((current & 0x6c) << 1) - 1;
    seed = next % 128;
    int parity = next % 2;
    value.text = newText;
    if (parity == 0) {
      throw null;
    }

    return null;
  }

  public final void setBytes(byte[] bytes1) {
    Object[] args = new Object[]{this, bytes1};
    int time = TickSource.nextTime();
    int maxMemory = RecordFactory.getMaxMemory();
    dispatch(args, RecordFactory.getMaxMemory(), 584865998, maxMemory,
        TickSource.nextStartElapsed(), -584865995, time);
  }

  public final String getText() {
    Object[] args = new Object[]{this};
    int elapsed = TickSource.nextStartElapsed();
    int freeMemory = TickSource.freeMemory7();
    // getText, setText, reset, isEmpty and setBytes each pass their own opcode pair, and their
    // other four arguments are runtime readings.
    return (String) dispatch(args, TickSource.sample(), 247820145, freeMemory,
        TickSource.nextSeed(), -247820140, elapsed);
  }

  public final void setText(String text) {
    Object[] args = new Object[]{this, text};
    int priority = TickSource.opaqueValue();
    int uid = TickSource.getUid();
    dispatch(args, ComponentFactory7.getUptime(), 1322613869, uid, TickSource.getPid(),
        -1322613868, priority);
  }

  public final void reset() {
    Object[] args = new Object[]{this};
    int cpuTime = TickSource.getCpuTime();
    int pid = TickSource.getPid();
    dispatch(args, ComponentFactory7.getUptime(), -1106026261, pid,
        TickSource.nextSeed(), 1106026261, cpuTime);
  }

  public final boolean isEmpty() {
    Object[] args = new Object[]{this};
    int totalMemory = TickSource.getTotalMemory();
    int freeMemory = TickSource.freeMemory7();
    return (Boolean) dispatch(args, TickSource.freeMemory7(), 148602027, freeMemory,
        TickSource.nextTime(), -148602023, totalMemory);
  }

  private static Object copyBytes(Object[] args) {
    StoredValue value = (StoredValue) args[0];
    int current = seed;
    int next = (current ^ 0x15) + ((current & 0x15) << 1);
    marker = next % 128;
    int parity = next % 2;
    byte[] stored = value.bytes;
    if (parity != 0) {
      byte[] copy = stored.clone();
      throw null;
    }
    // next above is seed + 21. A clone is returned, so a caller changing the result leaves the
    // stored bytes untouched, but if a null array was stored, clone throws NullPointerException.
    return stored.clone();
  }

  private static Object writeBytes(Object[] args) {
    StoredValue value = (StoredValue) args[0];
    byte[] newBytes = (byte[]) args[1];
    int current = seed;
    // (current & 0xd) + (current | 0xd) is seed + 13.
    int next = (current & 0xd) + (current | 0xd);
    marker = next % 128;
    int parity = next % 2;
    // The array is stored by reference with no copy, so later edits the caller makes to it show
    // through here.
    value.bytes = newBytes;
    if (parity != 0) {
      throw null;
    }
    // marker is overwritten with (seed + 123) % 128, which replaces the value set above.
    marker = ((current & 0x7b) + (current | 0x7b)) % 128;
    return null;
  }

  private static Object readText(Object[] args) {
    StoredValue value = (StoredValue) args[0];
    int current = seed;
    int flipped = current ^ 0x27;
    int doubled = (current & 0x27) << 1;
    // flipped + doubled is seed + 39.
    int next = (flipped ^ doubled) + ((doubled & flipped) << 1);
    marker = next % 128;
    int parity = next % 2;
    String storedText = value.text;

    if (parity != 0) {
      throw null;
    }

    return storedText;
  }

  private static Object isBytesEmpty(Object[] args) {
    // The same StoredValue is wrapped in a fresh one-element args array, so the nested dispatch
    // sees no extra entries.
    Object[] target = new Object[]{(StoredValue) args[0]};
    int current = seed;
    int lowBits = current & 0x61;
    int mixed = -(-(current ^ 0x61 | lowBits));
    // lowBits | mixed is seed | 0x61 and mixed ^ lowBits is seed ^ 0x61, so marker = (seed + 97) %
    // 128.
    marker = (((lowBits | mixed) << 1) - (mixed ^ lowBits)) % 128;
    int threadCount = ThreadCountTask.getActiveThreadCount();
    int maxMemory = RecordFactory.getMaxMemory();
    int emptyFlag;
    // This uses the same opcode pair and argument sources as getBytes.
    if (((byte[]) dispatch(target, RecordFactory.getMaxMemory(), 991038850, maxMemory,
        TickSource.nextStartElapsed(), -991038848, threadCount)).length == 0) {
      int counter = marker;
      int lowBit = counter & 1;
      int combined = counter ^ 1 | lowBit;
      // lowBit + combined is marker + 1, so emptyFlag is 1 exactly when marker is even. seed then
      // moves to marker + 11.
      int next = (lowBit ^ combined) + ((lowBit & combined) << 1);
      seed = next % 128;
      emptyFlag = next % 2 == 0 ? 0 : 1;
      counter += 11;
      seed = counter % 128;
    } else {
      int counter = seed;
      int maskedBits = counter & 0xd;
      int combined = -(-(counter ^ 0xd | maskedBits));
      marker = ((maskedBits & combined) + (combined | maskedBits)) % 128;
      emptyFlag = 0;
    }

    int state = marker;
    boolean result;
    if (emptyFlag != 1) {
      // flipped + doubled is state + 9, so result is true exactly when state is even, that is when
      // state + 9 is odd.
      int flipped = state & ~9 | ~state & 9;
      int doubled = -(-((state & 9) << 1));
      int next = ((flipped | doubled) << 1) - (flipped ^ doubled);
      seed = next % 128;
      if (next % 2 == 0) {
        result = false;
      } else {
        result = true;
      }
      state += 13;
      seed = state % 128;
    } else {
      // When emptyFlag is 1 the result is false and seed becomes state + 63.
      seed = ((state & 0x3f) + (state | 0x3f)) % 128;
      result = false;
    }

    int last = marker;
    // seed ends as (marker + 115) % 128.
    int flippedLast = last & ~0x73 | ~last & 0x73;
    int doubledLast = -(-((last & 0x73) << 1));
    int sum = (flippedLast ^ doubledLast) + ((doubledLast & flippedLast) << 1);
    seed = sum % 128;
    if (sum % 2 == 0) {
      int unused = 85 / 0;
      return result;
    }

    return result;
  }
}
