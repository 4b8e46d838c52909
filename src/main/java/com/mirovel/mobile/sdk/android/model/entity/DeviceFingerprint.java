/*
 * Holds two int ids, and each constructor refreshes a shared static state array before setting
 * them. The array lives in a static field that ReflectionCache looks up by key and, when missing,
 * registers under a name decodeString builds. If the stored state's long expiry is later than the
 * time from KeyRegistry.members[0], a new state keeps that expiry and gets a scrambled int;
 * otherwise a static method, whose class and name decodeName builds from shortTable, is invoked
 * reflectively to produce the state. Either way the expiry is pushed forward and the state written
 * back, and any failure escapes unchecked through sneakyThrow.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.KeyRegistry;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;
import com.mirovel.mobile.sdk.android.internal.UserCredentials;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DeviceFingerprint {

   /**
    * Set from the constructor argument or UserCredentials.getId(), only after the shared state has
    * been written.
    */
   public final int primaryId;
   public final int secondaryId;
    /**
     * Four-entry delta table that decodeString reads from index offset + 5 onward.
     */
    public static final byte[] byteKey;
    public static int stateFlag;
    /**
     * Static initializers run in text order, so this null assignment happens before the static
     * block and the table from initTables is the one kept.
     */
    public static short[] shortTable = null;
    static {
        stateFlag = 0;
        initTables();
        byteKey = new byte[] {88, 60, 12, -15};
    }
    public static void initTables() {
        shortTable = new short[] {100, 42, 77, 91, -18, -4, 57, -71, -5, (short)3, -8, (short)-8, -11, -1, 53, -69, (short)-8, (short)7, -13, (short)-9, (short)1, (short)49, (short)-75, (short)9, (short)-13, (short)55, (short)-57, (short)-19, (short)4, (short)-20, (short)-3, (short)0, (short)-1, (short)48, (short)-65, (short)-11, (short)-12, (short)9, (short)-19, (short)-2, (short)7, (short)-17, (short)56, (short)-576, (short)-59, (short)-18, (short)-4, (short)57, (short)-71, (short)-5, (short)3, (short)-8, (short)-8, (short)-11, (short)-1, (short)53, (short)-69, (short)-8, (short)7, (short)-13, (short)-9, (short)1, (short)49, (short)-75, (short)9, (short)-13, (short)55, (short)-57, (short)-19, (short)4, (short)-20, (short)-3, (short)0, (short)-1, (short)48, (short)-65, (short)-11, (short)-12, (short)9, (short)-19, (short)-2, (short)7, (short)-17, (short)56, (short)-549, (short)-35, (short)576, (short)-537};
        // After class initialization stateFlag is 213; the first constructor masks it with 0x17e
        // to get 84, so decodeName starts reading shortTable at 88 - 84 = 4.
        stateFlag = 213;
    }
    // Builds a string from byteKey deltas and stores it in result[0]
    public static void decodeString(short idx, short offset, int length, Object[] result) {
        // Fills length * 2 + 1 chars: the first is 921 + 4 * idx and each later one adds the next
        // byteKey entry, so offset + 4 + 2 * length must stay below byteKey's length. With length
        // 0, as the constructors pass, the loop stops after one char.
        int code = 921 + (idx * 4);
        int last = length*2;
        int pos = offset + 4;
        char[] buf = new char[last + 1];
        byte[] b = DeviceFingerprint.byteKey;
        int i;
        int j;
        if(b == null) {
            j = code + last;
            i = 0;
        }
        else {
            i = 0;
            j = code;
        }
        while(true) {
            int z = pos + 1;
            buf[i] = (char)j;
            int dest = i + 1;
            if(i == last) {
                result[0] = new String(buf);
                return;
            }
            pos = z;
            i = dest;
            j = j + (int)b[z];
        }
    }
    // Builds a string from shortTable deltas and stores it in result[0]
    public static void decodeName(short idx, int offset, int length, Object[] result) {
        // Produces 44 - length chars: the first is 617 - 2 * idx and each next one is the previous
        // minus the next shortTable entry minus 6, read from index 88 - offset upward.
        int code = 617 - (idx * 2);
        int i = 88 - offset;
        char[] buf = new char[44 - length];
        int last = 43 - length;
        short[] tableCache = DeviceFingerprint.shortTable;
        decode: {
            int src;
            int step;
            int dest;
            if(tableCache == null) {
                src = i;
                step = last;
                dest = 0;
            }
            else {
                int first = 0;
                buf[first] = (char)code;
                dest = first + 1;
                if(first == last) {
                    break decode;
                }
                step = tableCache[i];
                src = i;
                i = code;
            }
            while(true) {
                src++;
                i = i + -step - 6;
                int current = dest;
                buf[current] = (char)i;
                dest = current + 1;
                if(current == last) {
                    break;
                }
                step = tableCache[src];
            }
        }
        result[0] = new String(buf);
    }

   public DeviceFingerprint(int primaryId, int secondaryId) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       try {
           // Looks up the shared static state field by key; when ReflectionCache has none, it is
           // registered with addField under the name decodeString builds.
           Object field = ReflectionCache.findField(1481594967);
           if(field == null) {
               int first = android.os.Process.getGidForName("") + 526;
               double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
               int second = 47 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
               char third = (char)(21846 - TextUtils.indexOf("", "", 0));
               byte zero = (byte)0;
               byte minusOne = (byte)(zero - 1);
               Object[] name = new Object[1];
               DeviceFingerprint.decodeString(zero, minusOne, ((byte)(minusOne + 1)), name);
               field = ReflectionCache.addField(first, second, third, 1964772826, false, ((String)name[0]), null);
           }
           // get(null) reads a static field; a null value means there is no state yet, and control
           // goes straight to the reflective path.
           Object[] stored = (Object[]) ((Field)field).get(null);
           long now;
           Object[] state;
           fresh: {
               if(stored != null) {
                   // stored[1] is a one-element long[] holding the expiry, compared with the Long
                   // returned by the static method in KeyRegistry.members[0].
                   long expiry = ((long[])stored[1])[0];
                   now = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                   if(expiry > now) {
                       // Unexpired: a fresh two-slot state keeps the old expiry, and slot 0 holds
                       // one int seeded from the maximum heap size and scrambled.
                       state = new Object[2];
                       state[0] = new int[1];
                       long[] times = (long[]) (state[1] = new long[1]);
                       times[0] = ((long[])stored[1])[0];
                       int max = (int) Runtime.getRuntime().maxMemory();
                       int notMax = ~max;
                       int mixed = IntMixer.mix(max | 0x5ab1882, 54,
                               (~(notMax | 0x1a44e115) | (~(0xe5bb1eea | max) | 0x5ab1882)) * 54
                               + ((~(0x7ab3986 | notMax) | 0x1844c011) * -108 + 1882935425), 628999768);
                       // xorshift step
                       int shifted = mixed ^ mixed << 13;
                       // With shifts 13, 17 and 5 an input of 1 becomes 8193, stays 8193, then
                       // 8193 ^ 262176 = 270369.
                       int shifted2 = shifted ^ shifted >>> 17;
                       ((int[])state[0])[0] = shifted2 ^ shifted2 << 5;
                       break fresh;
                   }
               }
               // Missing or expired state: a static method taking one int is found by the names
               // decodeName builds and invoked with 628999768; it must return the same two-slot
               // layout.
               try {
                   Object[] paramShim = {628999768};
                   byte flagByte = (byte)(DeviceFingerprint.stateFlag & 0x17e);
                   short[] table = DeviceFingerprint.shortTable;
                   byte tableByte = (byte)-table[39];
                   Object[] className = new Object[1];
                   DeviceFingerprint.decodeName(((short)259), flagByte, tableByte, className);
                   Class<?> target = Class.forName(((String)className[0]));
                   short start = (short)table[31];
                   byte offset = (byte)(start | 0x2b);
                   Object[] methodName = new Object[1];
                   DeviceFingerprint.decodeName(start, offset, (byte)offset, methodName);
                   state = (Object[]) target.getMethod(((String)methodName[0]), int.class).invoke(null, paramShim);
               }
               catch(Throwable e) {
                   // Reflection wraps the method's own exception in InvocationTargetException, so
                   // its cause is rethrown to surface the real failure; a throwable with no cause
                   // is rethrown as it is.
                   Throwable cause = e.getCause();
                   if(cause != null) {
                       throw cause;
                   }
                   throw e;
               }
               // On this path now comes from the returned state's timestamp rather than from the
               // clock.
               now = ((long[])state[1])[0];
           }
           ((long[])state[1])[0] = now + 5020L;
           // The expiry has just been set to now + 5020; the field is looked up again, and
           // registered the same way if absent, so the new state can be stored.
           Object field2 = ReflectionCache.findField(1481594967);
           if(field2 == null) {
               long cpu = android.os.Process.getElapsedCpuTime();
               int first = (cpu < 0L ? -1 : cpu == 0L ? 0 : 1) + 524;
               int second = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
               char third = (char)(21846 - View.resolveSizeAndState(0, 0, 0));
               byte zero = (byte)0;
               byte minusOne = (byte)(zero - 1);
               Object[] name = new Object[1];
               DeviceFingerprint.decodeString(zero, minusOne, ((byte)(minusOne + 1)), name);
               field2 = ReflectionCache.addField(first, second, third, 1964772826, false, ((String)name[0]), null);
           }
           ((Field)field2).set(null, state);
           // Ids are assigned only after the state is stored, so any earlier failure leaves no
           // instance.
           this.primaryId = primaryId;
           this.secondaryId = secondaryId;
       }
       catch(Throwable undeclared) {
           // sneakyThrow throws the original throwable itself, so checked exceptions escape
           // without wrapping and the returned RuntimeException is never produced.
           throw sneakyThrow(undeclared);
       }
   }

   public DeviceFingerprint(UserCredentials userCredentials) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       try {
           // Same flow as the int constructor, except that the scramble seed is
           // SystemClock.uptimeMillis(), the invoked method gets 1291750033 and its name comes
           // from decodeName with idx 83, and the expiry is extended by 5034.
           Object field = ReflectionCache.findField(1481594967);
           if(field == null) {
               int first = TextUtils.getOffsetAfter("", 0) + 525;
               int second = MotionEvent.axisFromString("") + 48;
               char third = (char)(21846 - Color.alpha(0));
               byte zero = (byte)0;
               byte minusOne = (byte)(zero - 1);
               Object[] name = new Object[1];
               DeviceFingerprint.decodeString(zero, minusOne, ((byte)(minusOne + 1)), name);
               field = ReflectionCache.addField(first, second, third, 1964772826, false, ((String)name[0]), null);
           }
           Object[] stored = (Object[]) ((Field)field).get(null);
           long now;
           Object[] state;
           fresh: {
               if(stored != null) {
                   long expiry = ((long[])stored[1])[0];
                   now = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                   if(expiry > now) {
                       state = new Object[2];
                       state[0] = new int[1];
                       long[] times = (long[]) (state[1] = new long[1]);
                       times[0] = ((long[])stored[1])[0];
                       int uptime = (int) SystemClock.uptimeMillis();
                       int mixed = IntMixer.mix(~(uptime | 0x8233517) | 0xe6331a7b, 529,
                               (~(~uptime | 0x8233517) | 0xe6100a68) * 529 + 1125587208, 1291750033);
                       // xorshift step
                       int shifted = mixed ^ mixed << 13;
                       int shifted2 = shifted ^ shifted >>> 17;
                       ((int[])state[0])[0] = shifted2 ^ shifted2 << 5;
                       break fresh;
                   }
               }
               try {
                   Object[] paramShim = {1291750033};
                   short[] table = DeviceFingerprint.shortTable;
                   byte flagByte = (byte)(table[1] + 1);
                   byte tableByte = (byte)table[31];
                   Object[] className = new Object[1];
                   DeviceFingerprint.decodeName(((short)259), flagByte, tableByte, className);
                   Class<?> target = Class.forName(((String)className[0]));
                   byte offset = (byte)table[31];
                   Object[] methodName = new Object[1];
                   DeviceFingerprint.decodeName(((short)83), offset, (byte)(offset | 0x2b), methodName);
                   state = (Object[]) target.getMethod(((String)methodName[0]), int.class).invoke(null, paramShim);
               }
               catch(Throwable e) {
                   Throwable cause = e.getCause();
                   if(cause != null) {
                       throw cause;
                   }
                   throw e;
               }
               now = ((long[])state[1])[0];
           }
           ((long[])state[1])[0] = now + 5034L;
           Object field2 = ReflectionCache.findField(1481594967);
           if(field2 == null) {
               int first = TextUtils.lastIndexOf("", '0', 0) + 526;
               int second = 47 - TextUtils.indexOf("", "", 0, 0);
               long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
               char third = (char)(21847 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
               byte zero = (byte)0;
               byte minusOne = (byte)(zero - 1);
               Object[] name = new Object[1];
               DeviceFingerprint.decodeString(zero, minusOne, ((byte)(minusOne + 1)), name);
               field2 = ReflectionCache.addField(first, second, third, 1964772826, false, ((String)name[0]), null);
           }
           ((Field)field2).set(null, state);
           // Ids come from the credentials and are read only after the state write has succeeded.
           this.primaryId = userCredentials.getId();
           this.secondaryId = userCredentials.getSecondaryId();
       }
       catch(Throwable undeclared) {
           throw sneakyThrow(undeclared);
       }
   }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as it is without
        // callers having to declare it.
        throw (T) thrown;
    }
}
