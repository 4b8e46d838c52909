/*
 * Writes an authority read from a ClientStore, a caller-supplied consumer id and a UriProvider
 * onto static fields of MirovelContentProvider, but only on the branch taken when M_2.g returns 1.
 * Before each of those writes, storeValues reads a two-slot entry held in a static field that
 * ReflectionCache locates, or creates when it cannot find it. If the stored entry's long is
 * greater than the value returned by KeyRegistry.members[0], a fresh entry copies that long and
 * gets a new int from an xorshift step; otherwise the replacement comes from a static method
 * invoked by reflection. The entry's long is then raised by a fixed amount and written back, so
 * each later block reads the entry the previous block left. Counters on MirovelContentProvider and
 * its ProviderState move modulo 128 along the way, and every Throwable leaves through sneakyThrow
 * unwrapped.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.internal.storage.db.MirovelContentProvider;

import util.IntMixer;
import util.Preconditions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ProviderFieldInitializer {

  /**
   * Counts getProcessUid calls; the remainder of this count decides when cachedUid is refreshed.
   */
  public static int callCounter;
  /**
   * Last uid read from Process.myUid(); it stays 0 until the first getProcessUid call.
   */
  public static int cachedUid;
  /**
   * Starts at 0 and is advanced at the end of each storeValues call, always modulo 128.
   */
  private static int phase;
  /**
   * Set from phase near the start of storeValues; its own value is read again only at the end of
   * the same call.
   */
  private static int lastPhase = 1;

  /**
   * Supplies the authority string, read once per storeValues call.
   */
  private final ClientStore tokenSource;
  /**
   * Captured in the values array and later assigned to MirovelContentProvider.uriProvider.
   */
  private final UriProvider configHolder;

  /**
   * Both collaborators are stored as given, with no null check. A null tokenSource fails only when
   * storeValues calls getAuthority.
   */
  public ProviderFieldInitializer(ClientStore tokenSource, UriProvider configHolder) {
    this.tokenSource = tokenSource;
    this.configHolder = configHolder;
  }

  public static int getProcessUid() {
    // The post-increment makes the first call see 0, so it fetches the uid. Calls 1 through
    // 5690072 return the cached value, and call 5690073 fetches it again. If the counter wraps
    // negative, Java's remainder is zero or negative, so fetches still happen at the same
    // multiples.
    if (callCounter++ % 5690073 != 0) {
      return cachedUid;
    }
    return cachedUid = android.os.Process.myUid();
  }

  // Stores the authority, the consumer id and the provider config on MirovelContentProvider.
  public void storeValues(final String consumerId) {
    // The whole body sits inside one try, so checked exceptions thrown by reflection never need
    // declaring on storeValues.
    try {
      int phaseValue = phase;
      // The expression ((p | 0x29) << 1) - (p ^ 0x29) equals p + 0x29, so lastPhase becomes (phase
      // + 41) % 128. For example, phase 0 gives 41.
      lastPhase = (((phaseValue | 0x29) << 1) - (phaseValue ^ 0x29)) % 128;
      String authority = this.tokenSource.getAuthority();
      UriProvider providerConfig = this.configHolder;
      MirovelContentProvider.ProviderState state = MirovelContentProvider.providerState;
      // The same id, 1481594967, is looked up before every read or write of the shared entry. A
      // null result makes the block below build the Field through createField.
      Object timesField = ReflectionCache.findField(1481594967);
      if (timesField == null) {
        // These platform calls receive zero or empty input, so offset, length and key come out as
        // fixed values.
        int offset = 524 - ImageFormat.getBitsPerPixel(0);
        int length = TextUtils.indexOf("", '0') + 48;
        char key = (char) (21846 - View.MeasureSpec.getSize(0));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        // decodeInto writes its String result into decoded[0], which becomes the field name handed
        // to createField.
        MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
        timesField = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
      }
      // The field is static, hence get(null). A null value means no entry has been stored yet,
      // which sends control to the reflective creation path.
      Object[] stored = (Object[]) ((Field) timesField).get(null);
      int decodeBase = MirovelContentProvider.decodeBase;
      short[] decodeTable = MirovelContentProvider.decodeTable;
      // Parameter type used by each getMethod lookup: the target method takes a single int.
      Class intType = int.class;
      long timestamp;
      Object[] entry;
      // Exactly one of two ways sets entry and timestamp in this labeled block: a freshly built
      // entry when the stored long is ahead, or the result of a reflective call.
      firstEntry: {
        if (stored != null) {
          MirovelContentProvider.checkCounter = (MirovelContentProvider.flowCounter + 119) % 128;
          // An entry is an Object[2]: slot 0 holds an int[1] and slot 1 holds a long[1]. Only the
          // long is compared here.
          long storedTime = ((long[]) stored[1])[0];
          // KeyRegistry.members[0] is invoked as a static, no-argument Method, and its Long result
          // is unboxed into timestamp.
          timestamp = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
          if (storedTime > timestamp) {
            entry = new Object[2];
            entry[0] = new int[1];
            long[] times = new long[1];
            entry[1] = times;
            times[0] = ((long[]) stored[1])[0];
            // The long CPU time is truncated to int before mixing.
            int cpuTime = (int) android.os.Process.getElapsedCpuTime();
            int invertedCpuTime = ~cpuTime;
            int mixed = IntMixer.mix(cpuTime | 0x21eff797, 220,
                (~(invertedCpuTime | 0x14f6314) | 0x20a0b787) * -440
                + ((0x2304 | ~(invertedCpuTime | 0x21eff797)) * 220 + 198487407), 1679106771);
            // These three lines run one xorshift step with shifts 13, 17 and 5, applied to the
            // IntMixer.mix output. Its result fills the entry's int slot.
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) entry[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            break firstEntry;
          }
        }
        MirovelContentProvider.flowCounter = (MirovelContentProvider.checkCounter + 61) % 128;
        try {
          // The int argument passed to the reflectively found method is the same constant given to
          // IntMixer.mix in the branch above.
          Object[] args = {1679106771};
          short negatedKey = (short) -decodeTable[29];
          Object[] className = new Object[1];
          MirovelContentProvider.decodeStringInto((short) 427, negatedKey, (byte) (negatedKey & 0x29), className);
          Class<?> holder = Class.forName((String) className[0]);
          short offset = (short) (decodeBase - 5);
          byte key = (byte) (decodeTable[29] - 1);
          Object[] methodName = new Object[1];
          MirovelContentProvider.decodeStringInto(offset, (short) (offset & 0x7e), key, methodName);
          // Class.getMethod finds only public methods. The call is static (invoke with null), and
          // its result is cast to the same two-slot entry layout.
          entry = (Object[]) holder.getMethod((String) methodName[0], intType).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps exceptions from the target in InvocationTargetException.
          // Rethrowing the cause surfaces the target's own exception. If no cause exists, as with
          // a plain ClassNotFoundException, the original is rethrown.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The timestamp comes from the returned entry's long rather than from KeyRegistry on this
        // path.
        timestamp = ((long[]) entry[1])[0];
        MirovelContentProvider.flowCounter = (MirovelContentProvider.checkCounter + 49) % 128;
      }
      long updated = timestamp + 4973L;
      ((long[]) entry[1])[0] = updated;
      // The lookup is repeated rather than reusing timesField, so the write goes through whatever
      // Field the cache returns now.
      Object timesField2 = ReflectionCache.findField(1481594967);
      if (timesField2 == null) {
        int offset = 525 - TextUtils.indexOf("", "", 0, 0);
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 47;
        char key = (char) (21845 - TextUtils.indexOf("", '0', 0, 0));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
        timesField2 = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
      }
      ((Field) timesField2).set(null, entry);
      // Packs state, authority, consumer id and config so the branch below reads them back by
      // index rather than through the locals.
      Object[] values = {MirovelContentProvider.providerState, authority, consumerId, providerConfig};
      // Four separate TickSource values feed the masks and the M_2 predicate. Only an M_2.g result
      // of 1 leads to the branch that assigns the provider fields.
      int primarySeed = TickSource.value();
      int secondarySeed = TickSource.value();
      int tertiarySeed = TickSource.value();
      int secondarySeedAgain = TickSource.value();
      int maskHigh = 0xe20264ff | ~primarySeed;
      int maskLow = 2 | ~(primarySeed | 0xe20264fd);
      int predicateBase = M_2.t(secondarySeedAgain, 1942122663, -92689393 * tertiarySeed + (1 + secondarySeed));
      if (M_2.g(predicateBase, 173867008,
          secondarySeedAgain * -1279783457 + (tertiarySeed * 439444615 + (secondarySeed * 1048061961
          + (maskLow * 307 + (maskHigh * -307 - 1731143139)))),
          -1898250240,
          -592117760 * predicateBase + (-742522880 * secondarySeedAgain
          + (-1056047104 * tertiarySeed + (-669908992 * secondarySeed
          + (-4778405 * maskLow + (4778405 * maskHigh - 2111724560)))))) != 1) {
        MirovelContentProvider.ProviderState valuesState = (MirovelContentProvider.ProviderState) values[0];
        int entryCount = MirovelContentProvider.ProviderState.entryCounter;
        int common = entryCount & 5;
        int differing = (entryCount | 5) & ~common;
        int carry = -(-(common << 1));
        int step = ((differing | carry) << 1) - (differing ^ carry);
        MirovelContentProvider.ProviderState.exitCounter = step % 128;
        if (step % 2 == 0) {
          MirovelContentProvider.getInstance();
          throw null;
        }
        if (MirovelContentProvider.getInstance() == null) {
          Preconditions.fail("");
          throw null;
        }
        int exitCount = MirovelContentProvider.ProviderState.exitCounter;
        // toggled plus exitCarry equals exitCount + 0x69, so entryCounter becomes (exitCount +
        // 105) % 128. For example, 15 gives 120.
        int toggled = exitCount & ~0x69 | ~exitCount & 0x69;
        int exitCarry = -(-((exitCount & 0x69) << 1));
        MirovelContentProvider.ProviderState.entryCounter = (((toggled | exitCarry) << 1) - (exitCarry ^ toggled)) % 128;
      } else {
        MirovelContentProvider.ProviderState valuesState = (MirovelContentProvider.ProviderState) values[0];
        // Authority, consumer id and provider are unpacked here. They are assigned one at a time,
        // each after its own refresh of the shared entry.
        String storedAuthority = (String) values[1];
        String storedConsumerId = (String) values[2];
        UriProvider storedProvider = (UriProvider) values[3];
        int exitCount = MirovelContentProvider.ProviderState.exitCounter;
        MirovelContentProvider.ProviderState.entryCounter = M_2.f(exitCount & ~0x67 | ~exitCount & 0x67,
            ~((exitCount & 0x67) << 1), 1, 128);
        // checkCounter becomes flowCounter + 19, modulo 128. The parity of the sum, taken before
        // the modulo, picks the path below.
        int flowStep = MirovelContentProvider.flowCounter + 19;
        MirovelContentProvider.checkCounter = flowStep % 128;
        if (flowStep % 2 != 0) {
          Object oddField = ReflectionCache.findField(1481594967);
          if (oddField == null) {
            int offset = 525 - (KeyEvent.getMaxKeyCode() >> 16);
            int length = android.os.Process.getGidForName("") + 48;
            char key = (char) (21846 - View.resolveSizeAndState(0, 0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] decoded = new Object[1];
            MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
            oddField = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
          }
          Object[] oddStored = (Object[]) ((Field) oddField).get(null);
          throw null;
        }
        Object timesField3 = ReflectionCache.findField(1481594967);
        if (timesField3 == null) {
          int offset = 525 - ExpandableListView.getPackedPositionType(0L);
          float maxVolume = AudioTrack.getMaxVolume();
          // AudioTrack.getMaxVolume() returns 1.0, so length is 48 - 1 = 47. That matches the
          // literal 47 used by the other fallback blocks.
          int length = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
          char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21846);
          byte zero = (byte) 0;
          byte zeroCopy = (byte) zero;
          Object[] decoded = new Object[1];
          MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
          timesField3 = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
        }
        Object[] stored2 = (Object[]) ((Field) timesField3).get(null);
        long timestamp2;
        Object[] entry2;
        // Second refresh of the shared entry, following the same compare, copy or reflect pattern,
        // with its own mix inputs and increment.
        secondEntry: {
          if (stored2 != null) {
            long storedTime = ((long[]) stored2[1])[0];
            timestamp2 = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
            if (storedTime > timestamp2) {
              entry2 = new Object[2];
              entry2[0] = new int[1];
              long[] times = new long[1];
              entry2[1] = times;
              times[0] = ((long[]) stored2[1])[0];
              // Runtime.maxMemory() is truncated to int before masking, so only its low 32 bits
              // affect the mixed value.
              int memoryMask = ~((int) Runtime.getRuntime().maxMemory() | 0xf33ffd1d);
              int mixed = IntMixer.mix(memoryMask | 0x400280, 220, (0xd14fe281 | memoryMask) * -220 - 1748881171, 657799626);
              int shifted = mixed ^ mixed << 13;
              int shiftedAgain = shifted ^ shifted >>> 17;
              ((int[]) entry2[0])[0] = shiftedAgain ^ shiftedAgain << 5;
              break secondEntry;
            }
          }
          MirovelContentProvider.checkCounter = (MirovelContentProvider.flowCounter + 61) % 128;
          try {
            // The argument differs from the one given to IntMixer.mix above. Nothing here ties the
            // two constants together.
            Object[] args = {-211628224};
            short negatedKey = (short) -decodeTable[29];
            Object[] className = new Object[1];
            MirovelContentProvider.decodeStringInto((short) 427, negatedKey, (byte) (negatedKey & 0x29), className);
            Class<?> holder = Class.forName((String) className[0]);
            short offset = (short) (decodeBase - 5);
            byte key = (byte) (decodeTable[29] - 1);
            Object[] methodName = new Object[1];
            MirovelContentProvider.decodeStringInto(offset, (short) (offset & 0x7e), key, methodName);
            entry2 = (Object[]) holder.getMethod((String) methodName[0], intType).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          timestamp2 = ((long[]) entry2[1])[0];
        }
        // The increment, 4906, differs from the first block's 4973. Each block adds its own fixed
        // amount to the entry's long.
        long updated2 = timestamp2 + 4906L;
        ((long[]) entry2[1])[0] = updated2;
        Object timesField4 = ReflectionCache.findField(1481594967);
        if (timesField4 == null) {
          int offset = View.combineMeasuredStates(0, 0) + 525;
          int length = (KeyEvent.getMaxKeyCode() >> 16) + 47;
          char key = (char) (21846 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
          byte zero = (byte) 0;
          byte zeroCopy = (byte) zero;
          Object[] decoded = new Object[1];
          MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
          timesField4 = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
        }
        ((Field) timesField4).set(null, entry2);
        // The authority is published only after the second entry refresh has been written back.
        MirovelContentProvider.authority = storedAuthority;
        Object timesField5 = ReflectionCache.findField(1481594967);
        if (timesField5 == null) {
          int offset = 525 - Color.green(0);
          float complexToFloat = TypedValue.complexToFloat(0);
          // TypedValue.complexToFloat(0) is 0.0, so length is 47 - 0 = 47.
          int length = 47 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
          char key = (char) (21846 - View.getDefaultSize(0, 0));
          byte zero = (byte) 0;
          byte zeroCopy = (byte) zero;
          Object[] decoded = new Object[1];
          MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
          timesField5 = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
        }
        Object[] stored3 = (Object[]) ((Field) timesField5).get(null);
        long timestamp3;
        Object[] entry3;
        // Third refresh. Here both the class name and the method name are decoded from literal
        // offsets rather than from decodeTable.
        thirdEntry: {
          if (stored3 != null) {
            MirovelContentProvider.flowCounter = (MirovelContentProvider.checkCounter + 97) % 128;
            long storedTime = ((long[]) stored3[1])[0];
            timestamp3 = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
            if (storedTime > timestamp3) {
              entry3 = new Object[2];
              entry3[0] = new int[1];
              long[] times = new long[1];
              entry3[1] = times;
              times[0] = ((long[]) stored3[1])[0];
              // IntMixer.derive's result is masked several ways and combined into IntMixer.mix's
              // third argument, scaled by -318.
              int derived = IntMixer.derive(1191668474);
              int mixed = IntMixer.mix(~(derived | 0xdc6e2c27) | 0x1a1b93c, 318,
                  (0xdc4e0403 | ~(0x2391d3d8 | derived)) * -318
                  + ((~(0xddefbd3f | derived) | ~(~derived | 0xffdfd7db)) * -318 - 337192315), 1405821503);
              int shifted = mixed ^ mixed << 13;
              int shiftedAgain = shifted ^ shifted >>> 17;
              ((int[]) entry3[0])[0] = shiftedAgain ^ shiftedAgain << 5;
              break thirdEntry;
            }
          }
          try {
            Object[] args = {1405821503};
            Object[] className = new Object[1];
            MirovelContentProvider.decodeStringInto((short) 427, (short) 331, (byte) (decodeBase >>> 2), className);
            Class<?> holder = Class.forName((String) className[0]);
            byte key = (byte) (decodeTable[29] - 1);
            Object[] methodName = new Object[1];
            MirovelContentProvider.decodeStringInto((short) 251, (short) 124, key, methodName);
            entry3 = (Object[]) holder.getMethod((String) methodName[0], intType).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          timestamp3 = ((long[]) entry3[1])[0];
        }
        // The increment here is 4967.
        long updated3 = timestamp3 + 4967L;
        ((long[]) entry3[1])[0] = updated3;
        Object timesField6 = ReflectionCache.findField(1481594967);
        if (timesField6 == null) {
          int offset = Color.red(0) + 525;
          int length = 47 - (ViewConfiguration.getTapTimeout() >> 16);
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          char key = (char) (21847
              - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
          byte zero = (byte) 0;
          byte zeroCopy = (byte) zero;
          Object[] decoded = new Object[1];
          MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
          timesField6 = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
        }
        ((Field) timesField6).set(null, entry3);
        // The consumer id is stored only after the third entry has been written back.
        MirovelContentProvider.consumerId = storedConsumerId;
        MirovelContentProvider.flowCounter = (MirovelContentProvider.checkCounter + 91) % 128;
        Object timesField7 = ReflectionCache.findField(1481594967);
        if (timesField7 == null) {
          int offset = 525 - View.MeasureSpec.makeMeasureSpec(0, 0);
          int length = Color.green(0) + 47;
          char key = (char) (View.resolveSize(0, 0) + 21846);
          byte zero = (byte) 0;
          byte zeroCopy = (byte) zero;
          Object[] decoded = new Object[1];
          MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
          timesField7 = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
        }
        Object[] stored4 = (Object[]) ((Field) timesField7).get(null);
        long timestamp4;
        Object[] entry4;
        fourthEntry: {
          // A break out of reloadEntry falls through to the reflective call. Leaving fourthEntry
          // directly skips it because a fresh entry was already built.
          reloadEntry: {
            if (stored4 != null) {
              int checkStep = MirovelContentProvider.checkCounter + 123;
              MirovelContentProvider.flowCounter = checkStep % 128;
              if (checkStep % 2 == 0) {
                long storedTime = ((long[]) stored4[0])[1];
                timestamp4 = (Long) ((Method) KeyRegistry.members[0]).invoke(null, new Object[1]);
                if (storedTime <= timestamp4) {
                  break reloadEntry;
                }
              } else {
                // On this parity the read follows the same layout as the other blocks: the long at
                // entry slot 1, index 0, compared with the KeyRegistry value.
                long storedTime = ((long[]) stored4[1])[0];
                timestamp4 = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                if (storedTime <= timestamp4) {
                  break reloadEntry;
                }
              }
              entry4 = new Object[2];
              entry4[0] = new int[1];
              long[] times = new long[1];
              entry4[1] = times;
              times[0] = ((long[]) stored4[1])[0];
              // The live thread count seeds this block's mix, so the resulting int varies with
              // runtime thread activity.
              int activeCount = Thread.activeCount();
              int invertedCount = ~activeCount;
              int mixed = IntMixer.mix(activeCount | 0xff7ff7db, 220,
                  (~(invertedCount | 0xe67163d1) | 0x3b7eb6ca) * -440
                  + ((~(invertedCount | 0xff7ff7db) | 0x227022c0) * 220 + 962816151), 1304863798);
              int shifted = mixed ^ mixed << 13;
              int shiftedAgain = shifted ^ shifted >>> 17;
              ((int[]) entry4[0])[0] = shiftedAgain ^ shiftedAgain << 5;
              MirovelContentProvider.checkCounter = (MirovelContentProvider.flowCounter + 53) % 128;
              break fourthEntry;
            }
          }
          try {
            Object[] args = {1304863798};
            short negatedKey = (short) -decodeTable[29];
            Object[] className = new Object[1];
            MirovelContentProvider.decodeStringInto((short) 427, negatedKey, (byte) (negatedKey & 0x29), className);
            Class<?> holder = Class.forName((String) className[0]);
            // Only the local copy read at the top of the method changes.
            // MirovelContentProvider.decodeBase keeps its value.
            decodeBase -= 5;
            short offset = (short) decodeBase;
            byte key = (byte) (decodeTable[29] - 1);
            Object[] methodName = new Object[1];
            MirovelContentProvider.decodeStringInto(offset, (short) (offset & 0x7e), key, methodName);
            entry4 = (Object[]) holder.getMethod((String) methodName[0], intType).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          timestamp4 = ((long[]) entry4[1])[0];
          MirovelContentProvider.flowCounter = (MirovelContentProvider.checkCounter + 105) % 128;
        }
        // The increment here is 4877.
        long updated4 = timestamp4 + 4877L;
        ((long[]) entry4[1])[0] = updated4;
        Object timesField8 = ReflectionCache.findField(1481594967);
        if (timesField8 == null) {
          int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 525;
          long uptimeMillis = SystemClock.uptimeMillis();
          // uptimeMillis is positive on a running device, so the signum is 1 and length is 47.
          int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 46;
          long uptimeMillisAgain = SystemClock.uptimeMillis();
          char key = (char) ((uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1) + 21845);
          byte zero = (byte) 0;
          byte zeroCopy = (byte) zero;
          Object[] decoded = new Object[1];
          MirovelContentProvider.decodeInto(zero, zeroCopy, (short) (zeroCopy | 0x127), decoded);
          timesField8 = ReflectionCache.createField(offset, length, key, 1964772826, false, (String) decoded[0], null);
        }
        ((Field) timesField8).set(null, entry4);
        // The provider config is the last value published, after the fourth entry write.
        MirovelContentProvider.uriProvider = storedProvider;
        int stateStep = MirovelContentProvider.ProviderState.exitCounter + 101;
        MirovelContentProvider.ProviderState.entryCounter = stateStep % 128;
        if (stateStep % 2 != 0) {
          int crash = 56 / 0;
        }
      }
      int lastPhaseValue = lastPhase;
      // doubled is (l | 0x31) << 1 and negated is -(l ^ 0x31). Their sum reduces to l + 49, so
      // phase becomes (lastPhase + 49) % 128. Starting from phase 0, the sequence is 41, then 90.
      int doubled = (lastPhaseValue ^ 0x31 | lastPhaseValue & 0x31) << 1;
      int negated = -(0x31 & ~lastPhaseValue | lastPhaseValue & ~0x31);
      int sum = (doubled & negated) + (negated | doubled);
      phase = sum % 128;
      if (sum % 2 != 0) {
        int crash = 14 / 0;
      }
    } catch (Throwable throwable) {
      // sneakyThrow never returns normally. The throw keyword only satisfies the compiler's check
      // that this path ends.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The type parameter T is erased to Throwable at run time, so the cast never fails. Checked
    // exceptions leave the method unwrapped with their original type and stack trace.
    throw (T) thrown;
  }

}
