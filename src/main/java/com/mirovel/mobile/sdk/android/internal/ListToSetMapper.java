package com.mirovel.mobile.sdk.android.internal;

import W4.D_2;
import W4.K_2;
import W4.v_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

final class ListToSetMapper<T, R> implements Function {
  private static byte[] fieldNameTable = null;
  private static int fieldNameKey = 0;
  private static byte[] methodNameTable = null;
  private static short[] classNameTable = null;
  private static int classNameKey;
  private static int methodNameKey = 0;
  private static char[] alphabet;
  private static boolean decodeFromChars;
  private static boolean decodeFromBytes;
  private static int alphabetKey;
  public static final ListToSetMapper INSTANCE;

  static {
    classNameKey = 0;
    initMethodNames();
    initClassNames();
    initFieldNames();
    initAlphabet();
    INSTANCE = new ListToSetMapper<>();
  }

  private static void decodeString(String chars, String bytes, int[] indices, int offset, Object[] out) {
    try {
      Object o = bytes;
      if (bytes != null) {
        o = bytes.getBytes("");
      }
      byte[] bs = (byte[]) o;
      char[] cs = (char[]) (chars != null ? chars.toCharArray() : chars);
      DecodeCursor cursor = new DecodeCursor();
      char[] table = alphabet;
      Class<Integer> intClass = int.class;
      Throwable e;
      decode: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int i1 = 0; i1 < length; i1++) {
            char c1 = table[i1];
            char charValue;
            try {
              Object[] os1 = {(int) c1};
              Object o1 = ReflectionCache.get(-1999282790);
              if (o1 == null) {
                int i2 = 876 - (ViewConfiguration.getScrollBarSize() >> 8);
                int i3 = 47 - View.combineMeasuredStates(0, 0);
                char c2 = (char) (-1 - TextUtils.indexOf("", '0'));
                byte b = (byte) 0;
                o1 = ReflectionCache.resolve(i2, i3, c2, -1517942761, false, decodeMethodName(b, (byte) (b | 0x37), b),
                    new Class[]{intClass});
              }
              charValue = (Character) ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break decode;
            }
            mapped[i1] = charValue;
          }
          table = mapped;
        }
        int key = alphabetKey;
        int intValue;
        try {
          Object[] os1 = {key};
          Object o1 = ReflectionCache.get(-1640205964);
          if (o1 == null) {
            int i1 = Color.alpha(0) + 525;
            int i2 = View.resolveSizeAndState(0, 0, 0) + 47;
            char c1 = (char) (21846 - View.resolveSizeAndState(0, 0, 0));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 2);
            o1 = ReflectionCache.resolve(i1, i2, c1, -1284561671, false, decodeMethodName(b, b1, (byte) (b1 - 2)),
                new Class[]{intClass});
          }
          intValue = (Integer) ((Method) o1).invoke(null, os1);
        } catch (Throwable e1) {
          e = e1;
          break decode;
        }
        if (decodeFromBytes) {
          char[] cs1 = new char[cursor.length = bs.length];
          cursor.index = 0;
          while (true) {
            int index = cursor.index;
            int last = cursor.length;
            if (index >= last) {
              out[0] = new String(cs1);
              return;
            }
            last--;
            cs1[index] = (char) (table[bs[last - index] + offset] - intValue);
            try {
              Object[] os1 = new Object[2];
              os1[1] = cursor;
              os1[0] = cursor;
              Object o1 = ReflectionCache.get(-124839421);
              if (o1 == null) {
                int i2 = ImageFormat.getBitsPerPixel(0) + 1348;
                int i3 = 55 - View.MeasureSpec.makeMeasureSpec(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char c1 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                o1 = ReflectionCache.resolve(i2, i3, c1, -706982002, false, decodeMethodName(b, b1, (byte) b1),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break decode;
            }
          }
        }
        if (!decodeFromChars) {
          char[] cs1 = new char[cursor.length = indices.length];
          cursor.index = 0;
          while (true) {
            int index = cursor.index;
            int last = cursor.length;
            if (index >= last) {
              break;
            }
            last--;
            cs1[index] = (char) (table[indices[last - index] - offset] - intValue);
            index++;
            cursor.index = index;
          }
          out[0] = new String(cs1);
          return;
        }
        char[] cs1 = new char[cursor.length = cs.length];
        cursor.index = 0;
        while (true) {
          int index = cursor.index;
          int last = cursor.length;
          if (index >= last) {
            out[0] = new String(cs1);
            return;
          }
          last--;
          cs1[index] = (char) (table[cs[last - index] - offset] - intValue);
          try {
            Object[] os1 = new Object[2];
            os1[1] = cursor;
            os1[0] = cursor;
            Object o1 = ReflectionCache.get(-124839421);
            if (o1 == null) {
              int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1347;
              int i3 = ImageFormat.getBitsPerPixel(0) + 56;
              char c1 = (char) (TextUtils.lastIndexOf("", '0') + 1);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              o1 = ReflectionCache.resolve(i2, i3, c1, -706982002, false, decodeMethodName(b, b1, (byte) b1),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) o1).invoke(null, os1);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
        }
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static void initAlphabet() {
    alphabet = new char[]{};
    alphabetKey = -80595250;
    decodeFromChars = true;
    decodeFromBytes = true;
  }

  // Runs a reflective integrity check, refreshing the cached state when it is stale, before mapping.
  @Override
  public Object apply(Object o) {
    try {
      Object timestampField = ReflectionCache.get(2014496097);
      if (timestampField == null) {
        int i = Color.argb(0, 0, 0, 0) + 733;
        int i1 = 48 - View.resolveSize(0, 0);
        char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        byte b = (byte) 0;
        byte b1 = (byte) b;
        Object[] os = new Object[1];
        decodeFieldName(b, b1, (byte) b1, os);
        timestampField = ReflectionCache.resolve(i, i1, c, 1430360300, false, (String) os[0], null);
      }
      long lastCheck = ((Field) timestampField).getLong(null);
      Object[] state;
      check: {
        if (lastCheck != -1L) {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int i = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
          Object[] os1 = new Object[1];
          decodeString(null, "",
              null, i, os1);
          Class<?> c = Class.forName(((String) os1[0]).intern());
          int i1 = 127 - Color.argb(0, 0, 0, 0);
          Object[] os2 = new Object[1];
          decodeString(null, "",
              null, i1, os2);
          if (lastCheck + 1933L >= (Long) c.getDeclaredMethod(((String) os2[0]).intern()).invoke(null)) {
            Object stateField = ReflectionCache.get(1726357545);
            if (stateField == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int i2 = 734 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
              int i3 = 48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              char c1 = (char) KeyEvent.keyCodeFromString("");
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] os3 = new Object[1];
              decodeFieldName(b, b1, (byte) (b1 + 1), os3);
              stateField = ReflectionCache.resolve(i2, i3, c1, 1270183332, false, (String) os3[0], null);
            }
            Object[] cached = (Object[]) ((Field) stateField).get(null);
            state = new Object[4];
            int[] is = (int[]) (state[0] = new int[1]);
            state[2] = new int[1];
            int[] is1 = (int[]) (state[3] = new int[1]);
            int i2 = ((int[]) cached[3])[0];
            int i3 = ((int[]) cached[0])[0];
            String s = (String) cached[1];
            is1[0] = i2;
            is[0] = i3;
            state[1] = s;
            int i4 = ~System.identityHashCode(this);
            int mixed = i_2.y(~(i4 | 0xd58a6411) | 0xc7c7736d, 783, ~(0xd7cf777d | i4) * -783 + 45672000,
                -1223500409);
            int i5 = mixed ^ mixed << 13;
            int i6 = i5 ^ i5 >>> 17;
            ((int[]) state[2])[0] = i6 ^ i6 << 5;
            break check;
          }
        }
        int i = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
        Object[] os1 = new Object[1];
        decodeString(null, "",
            null, i, os1);
        Class<?> c = Class.forName(((String) os1[0]).intern());
        int i1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        Object[] os2 = new Object[1];
        decodeString(null, "",
            null, i1, os2);
        Context context = (Context) c.getMethod(((String) os2[0]).intern()).invoke(null, (Object[]) null);
        if (context != null) {
          if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() == null) {
              context = null;
            } else {
              context = context.getApplicationContext();
            }
          } else {
            context = context.getApplicationContext();
          }
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i2 = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] os3 = new Object[1];
        decodeString(null, "",
            null, i2, os3);
        Class<?> c1 = Class.forName(((String) os3[0]).intern());
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int i3 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 127;
        Object[] os4 = new Object[1];
        decodeString(null, "",
            null, i3, os4);
        Integer integer = (Integer) c1.getMethod(((String) os4[0]).intern(), Object.class).invoke(null, this);
        integer.intValue();
        byte b;
        try {
          Object[] os5 = new Object[4];
          os5[3] = -1223500409;
          os5[2] = 0;
          os5[1] = integer;
          os5[0] = context;
          short s = (short) 427;
          byte b1 = (byte) (s & 5);
          Object[] os6 = new Object[1];
          decodeClassOrMethodName(s, b1, (byte) (b1 - 1), os6);
          Class<?> c2 = Class.forName((String) os6[0]);
          short s1 = (short) (classNameKey & 0x3c);
          b = (byte) 0;
          Object[] os7 = new Object[1];
          decodeClassOrMethodName(s1, b, (byte) (b + 1), os7);
          String s2 = (String) os7[0];
          Class[] cs = new Class[4];
          cs[0] = Context.class;
          Class<Integer> c3 = int.class;
          cs[1] = c3;
          cs[2] = c3;
          cs[3] = c3;
          state = (Object[]) c2.getMethod(s2, cs).invoke(null, os5);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (context != null) {
          Object stateField = ReflectionCache.get(1726357545);
          if (stateField == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i4 = 734 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            float maxVolume = AudioTrack.getMaxVolume();
            int i5 = 49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            char c2 = (char) View.resolveSize(0, 0);
            byte b1 = (byte) b;
            Object[] os5 = new Object[1];
            decodeFieldName(b, b1, (byte) (b1 + 1), os5);
            stateField = ReflectionCache.resolve(i4, i5, c2, 1270183332, false, (String) os5[0], null);
          }
          ((Field) stateField).set(null, state);
          Long now;
          try {
            int i4 = KeyEvent.getDeadChar(0, 0) + 127;
            Object[] os5 = new Object[1];
            decodeString(null, "",
                null, i4, os5);
            Class<?> c2 = Class.forName(((String) os5[0]).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i5 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
            Object[] os6 = new Object[1];
            decodeString(null, "",
                null, i5, os6);
            now = (Long) c2.getDeclaredMethod(((String) os6[0]).intern()).invoke(null);
            now.longValue();
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Object timestampTarget = ReflectionCache.get(2014496097);
          if (timestampTarget == null) {
            int i4 = 732 - (byte) KeyEvent.getModifierMetaStateMask();
            int i5 = View.MeasureSpec.getSize(0) + 48;
            char c2 = (char) KeyEvent.normalizeMetaState(0);
            byte b1 = (byte) b;
            Object[] os5 = new Object[1];
            decodeFieldName(b, b1, (byte) b1, os5);
            timestampTarget = ReflectionCache.resolve(i4, i5, c2, 1430360300, false, (String) os5[0], null);
          }
          ((Field) timestampTarget).set(null, now);
        }
      }
      int i = ((int[]) state[0])[0];
      int i1 = ((int[]) state[3])[0];
      if (i1 == i) {
        Object[] os1 = new Object[4];
        int[] is = (int[]) (os1[0] = new int[1]);
        os1[2] = new int[1];
        int[] is1 = (int[]) (os1[3] = new int[1]);
        int i2 = ((int[]) state[2])[0];
        int i3 = ((int[]) state[3])[0];
        int i4 = ((int[]) state[0])[0];
        String s = (String) state[1];
        is1[0] = i3;
        is[0] = i4;
        os1[1] = s;
        int myUid = android.os.Process.myUid();
        int mixed = i_2.y(~(myUid | 0x12afb36b) | 0xe9bc8e53, 70,
            ~(0xfbbfbf7b | myUid) * 70 + ((~(0xfb133d38 | myUid) | 0xac8243) * -140 - 2104802667), i2);
        int i5 = mixed ^ mixed << 13;
        int i6 = i5 ^ i5 >>> 17;
        ((int[]) os1[2])[0] = i6 ^ i6 << 5;
      } else {
        long l1 = (long) 2065086647 << 32 ^ (i ^ i1);
        long l2 = 2065086643;
        try {
          Object[] os1 = new Object[2];
          os1[1] = l2;
          os1[0] = l1;
          int i2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
          Object[] os2 = new Object[1];
          decodeString(null, "",
              null, i2, os2);
          Class<?> c = Class.forName(((String) os2[0]).intern());
          short s = (short) 0;
          byte b = (byte) s;
          Object[] os3 = new Object[1];
          decodeClassOrMethodName(s, b, (byte) (b + 1), os3);
          String s1 = (String) os3[0];
          Class[] cs = new Class[2];
          cs[1] = cs[0] = long.class;
          c.getMethod(s1, cs).invoke(null, os1);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Object[] os1 = new Object[4];
        int[] is = (int[]) (os1[0] = new int[1]);
        os1[2] = new int[1];
        int[] is1 = (int[]) (os1[3] = new int[1]);
        int i2 = ((int[]) state[2])[0];
        int i3 = ((int[]) state[3])[0];
        int i4 = ((int[]) state[0])[0];
        String s = (String) state[1];
        is1[0] = i3;
        is[0] = i4;
        os1[1] = s;
        int i5 = (int) android.os.Process.getStartElapsedRealtime();
        int mixed = hashing.HashMixer.mix(~(~i5 | 0xedb7ceff), -948, (~(0x2d87425e | i5) | 0xc4b5ccfd) * -948 - 434354833,
            1278687256, i2);
        int i6 = mixed ^ mixed << 13;
        int i7 = i6 ^ i6 >>> 17;
        ((int[]) os1[2])[0] = i7 ^ i7 << 5;
      }
      return toSet((List<ProfileId>) o);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public final HashSet<ProfileId> toSet(List<ProfileId> list) {
    HashSet<ProfileId> hashSet = new HashSet<>(K_2.a(v_2.h(list, 12)));

    D_2.u(list, hashSet);

    return hashSet;
  }

  private static String decodeMethodName(short s, byte b, int i) {
    int length = i * 2 + 1;
    int value = b + 66;
    int position = 4 - s * 2;
    byte[] data = methodNameTable;
    byte[] result = new byte[length];
    int index;
    if (data == null) {
      value = -value + length;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (++index == length) {
        return new String(result, 0);
      }
      value = -data[position] + value;
      position++;
    }
  }

  public ListToSetMapper() {
  }

  private static void decodeFieldName(byte b, short s, int i, Object[] out) {
    byte[] data = fieldNameTable;
    int length = s * 3 + 1;
    int value = 617 - i * 312;
    int position = b * 2 + 4;
    char[] result = new char[length];
    int index;
    if (data == null) {
      int start = position;
      index = 0;
      position++;
      value = start + length;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (char) value;
      if (++index == length) {
        out[0] = new String(result);
        return;
      }
      byte delta = data[position];
      position++;
      value += delta;
    }
  }

  private static void decodeClassOrMethodName(short s, int i, short s1, Object[] out) {
    int step = 953 - s * 2;
    int total = 44 - i * 40;
    short[] data = classNameTable;
    int length = 41 - s1 * 40;
    char[] result = new char[length];
    decode: {
      int index;
      int position;
      if (data == null) {
        index = 0;
        position = total;
      } else {
        int first = 0;
        index = first + 1;
        result[first] = (char) step;
        if (index == length) {
          break decode;
        }
        short next = data[total];
        position = total;
        total = step;
        step = next;
      }
      while (true) {
        position++;
        total = total + -step + 233;
        int current = index;
        index = current + 1;
        result[current] = (char) total;
        if (index == length) {
          break;
        }
        step = data[position];
      }
    }
    out[0] = new String(result);
  }

  public static void initFieldNames() {
    fieldNameTable = new byte[]{};
    fieldNameKey = 198;
  }

  public static void initClassNames() {
    classNameTable = new short[]{};
    classNameKey = 211;
  }

  public static void initMethodNames() {
    methodNameTable = new byte[]{};
    methodNameKey = 218;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
