package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;

import F4.d_2;
import F4.i_2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import r4.D_2;
import r4.b_2;
import r4.f_2;

/**
 * Content-resolver based settings storage.
 */
public class ResolverSettingsImpl implements PreferenceStore3 {
  private static byte[] lookupBytes = null;
  private static int lookupSeed = 0;
  private static boolean decodeFromChars;
  private static long xorKey;
  private static char[] alphabet;
  private static int alphabetShift;
  private static boolean decodeFromBytes;
  private static int decodeCounter;
  private static int decodeCounterAlt;
  private static int initCounter;
  private static int initCounterAlt;
  private static int flowCounter;
  private static int flowCounterAlt;
  private static final String[] body;
  private static final String[] countProjection;
  private final ContentResolver contentResolver;
  private final Uri uri;

  static {
    initLookupBytes();
    decodeCounter = 0;
    decodeCounterAlt = 1;
    initCounter = 0;
    initCounterAlt = 1;
    flowCounter = 0;
    flowCounterAlt = 1;
    initDecoderState();
    int firstSeed = 33222 - TextUtils.indexOf("", '0', 0);
    String[] columns = new String[6];
    Object[] firstOut = new Object[1];
    decodeChars("", firstSeed, firstOut);
    columns[0] = ((String) firstOut[0]).intern();
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int secondSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15451;
    Object[] secondOut = new Object[1];
    decodeChars("", secondSeed, secondOut);
    columns[1] = ((String) secondOut[0]).intern();
    int thirdSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
    Object[] thirdOut = new Object[1];
    decodeBytes(null, "", null, thirdSeed,
      thirdOut);
    columns[2] = ((String) thirdOut[0]).intern();
    int fourthSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 62683;
    Object[] fourthOut = new Object[1];
    decodeChars("", fourthSeed, fourthOut);
    columns[3] = ((String) fourthOut[0]).intern();
    int fifthSeed = 127 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] fifthOut = new Object[1];
    decodeBytes(null, "",
      null, fifthSeed, fifthOut);
    columns[4] = ((String) fifthOut[0]).intern();
    int sixthSeed = 39157 - (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] sixthOut = new Object[1];
    decodeChars("",
      sixthSeed, sixthOut);
    columns[5] = ((String) sixthOut[0]).intern();
    body = columns;
    int countSeed = 127 - (KeyEvent.getMaxKeyCode() >> 16);
    String[] countColumns = new String[1];
    Object[] countOut = new Object[1];
    decodeBytes(null, "",
      null, countSeed, countOut);
    countColumns[0] = ((String) countOut[0]).intern();
    countProjection = countColumns;
    int step = initCounter + 61;
    initCounterAlt = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  public ResolverSettingsImpl(ContentResolver contentResolver, UriProvider contentSource) {
    this.contentResolver = contentResolver;
    uri = contentSource.getDataUri();
  }

  /**
   * Decodes an obfuscated string into out[0], resolving the per-character steps reflectively.
   */
  private static void decodeChars(String input, int seed, Object[] out) {
    try {
      int step = decodeCounter + 95;
      decodeCounterAlt = step % 128;
      Object source;
      if (step % 2 == 0) {
        int trap = 82 / 0;
        if (input == null) {
          source = input;
        } else {
          source = input.toCharArray();
          decodeCounter = (decodeCounterAlt + 81) % 128;
        }
      } else if (input == null) {
        source = input;
      } else {
        source = input.toCharArray();
        decodeCounter = (decodeCounterAlt + 81) % 128;
      }
      char[] chars = (char[]) source;
      CipherState state = new CipherState();
      state.seed = seed;
      int length = chars.length;
      long[] values = new long[length];
      state.index = 0;
      Throwable e;
      while (true) {
        int index = state.index;
        if (index >= chars.length) {
          char[] result = new char[length];
          state.index = 0;
          while (true) {
            int position = state.index;
            if (position >= chars.length) {
              out[0] = new String(result);
              return;
            }
            result[position] = (char) (int) values[position];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.cached(-1595477738);
              if (method == null) {
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2669;
                int size = 47 - View.MeasureSpec.getMode(0);
                char key = (char) (20366 - TextUtils.indexOf("", "", 0));
                byte b = (byte) 0;
                byte base = (byte) b;
                method = ReflectionCache.resolve(offset, size, key, -1917475685, false, decodeName(b, base, (byte) (base | 0xd)),
                  new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              e = failure;
              break;
            }
          }
          break;
        }
        char c = chars[index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          Object method = ReflectionCache.cached(1589416532);
          if (method == null) {
            int offset = 2762 - TextUtils.indexOf("", '0', 0);
            float minVolume = AudioTrack.getMinVolume();
            int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48;
            char key = (char) (37538 - View.MeasureSpec.getSize(0));
            byte b = (byte) 0;
            byte base = (byte) b;
            method = ReflectionCache.resolve(offset, size, key, 1945094105, false, decodeName(b, base, (byte) (base | 0xc)),
              new Class[]{int.class, Object.class, Object.class});
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable failure) {
          e = failure;
          break;
        }
        values[index] = longValue ^ (xorKey ^ 0x61b89ad2dfdac3e5L);
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.cached(-1595477738);
          if (method == null) {
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2669;
            int size = TextUtils.getOffsetBefore("", 0) + 47;
            char key = (char) (20366 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            byte b = (byte) 0;
            byte base = (byte) b;
            method = ReflectionCache.resolve(offset, size, key, -1917475685, false, decodeName(b, base, (byte) (base | 0xd)),
              new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable failure) {
          e = failure;
        }
        break;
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

  /**
   * Decodes an obfuscated string into out[0] by mapping its input through the alphabet table.
   */
  private static void decodeBytes(String chars, String bytes, int[] codes, int shift, Object[] out) {
    try {
      byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
      char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
      DecodeCursor state = new DecodeCursor();
      char[] table = alphabet;
      Class<Integer> intType = int.class;
      Throwable e;
      decode: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int i = 0; i < length; i++) {
            char c = table[i];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = ReflectionCache.cached(-1999282790);
              if (method == null) {
                int offset = View.resolveSize(0, 0) + 876;
                int size = (android.os.Process.myPid() >> 22) + 47;
                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                byte b = (byte) 0;
                byte base = (byte) b;
                method = ReflectionCache.resolve(offset, size, key, -1517942761, false, decodeName(b, base, (byte) base), new Class[]{intType});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              e = failure;
              break decode;
            }
            mapped[i] = charValue;
          }
          table = mapped;
        }
        int seed = alphabetShift;
        int delta;
        try {
          Object[] args = {seed};
          Object method = ReflectionCache.cached(-1640205964);
          if (method == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 525;
            float complexToFloat = TypedValue.complexToFloat(0);
            int size = 47 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            char key = (char) (21846 - (ViewConfiguration.getPressedStateDuration() >> 16));
            byte b = (byte) 0;
            byte base = (byte) b;
            method = ReflectionCache.resolve(offset, size, key, -1284561671, false, decodeName(b, base, (byte) (base | 0x35)), new Class[]{intType});
          }
          delta = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable failure) {
          e = failure;
          break decode;
        }
        if (decodeFromBytes) {
          int step = decodeCounterAlt + 17;
          decodeCounter = step % 128;
          char[] result;
          if (step % 2 != 0) {
            result = new char[state.length = byteInput.length];
            state.index = 1;
          } else {
            result = new char[state.length = byteInput.length];
            state.index = 0;
          }
          while (true) {
            int index = state.index;
            int remaining = state.length;
            if (index >= remaining) {
              String decoded = new String(result);
              int next = decodeCounter + 123;
              decodeCounterAlt = next % 128;
              if (next % 2 == 0) {
                int trap = 2 / 0;
                out[0] = decoded;
                return;
              }
              out[0] = decoded;
              return;
            }
            remaining--;
            result[index] = (char) (table[byteInput[remaining - index] + shift] - delta);
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.cached(-124839421);
              if (method == null) {
                int offset = View.resolveSizeAndState(0, 0, 0) + 1347;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int size = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55;
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                byte b = (byte) 0;
                byte base = (byte) b;
                method = ReflectionCache.resolve(offset, size, key, -706982002, false, decodeName(b, base, (byte) (base | 0x37)),
                  new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              e = failure;
              break decode;
            }
          }
        }
        if (!decodeFromChars) {
          char[] result = new char[state.length = codes.length];
          state.index = 0;
          while (true) {
            int index = state.index;
            int remaining = state.length;
            if (index >= remaining) {
              break;
            }
            decodeCounter = (decodeCounterAlt + 67) % 128;
            remaining--;
            result[index] = (char) (table[codes[remaining - index] - shift] - delta);
            index++;
            state.index = index;
          }
          out[0] = new String(result);
          return;
        }
        char[] result = new char[state.length = charInput.length];
        state.index = 0;
        while (true) {
          int index = state.index;
          int remaining = state.length;
          if (index >= remaining) {
            out[0] = new String(result);
            return;
          }
          int step = decodeCounter + 21;
          decodeCounterAlt = step % 128;
          if (step % 2 == 0) {
            result[index] = (char) (table[charInput[remaining * index] % shift] / delta);
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.cached(-124839421);
              if (method == null) {
                int offset = 1346 - MotionEvent.axisFromString("");
                int size = Gravity.getAbsoluteGravity(0, 0) + 55;
                char key = (char) Color.red(0);
                byte b = (byte) 0;
                byte base = (byte) b;
                method = ReflectionCache.resolve(offset, size, key, -706982002, false, decodeName(b, base, (byte) (base | 0x37)),
                  new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              e = failure;
              break;
            }
          } else {
            remaining--;
            result[index] = (char) (table[charInput[remaining - index] - shift] - delta);
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.cached(-124839421);
              if (method == null) {
                int offset = 1346 - TextUtils.indexOf("", '0', 0, 0);
                int size = 54 - ImageFormat.getBitsPerPixel(0);
                char key = (char) View.getDefaultSize(0, 0);
                byte b = (byte) 0;
                byte base = (byte) b;
                method = ReflectionCache.resolve(offset, size, key, -706982002, false, decodeName(b, base, (byte) (base | 0x37)),
                  new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              e = failure;
              break;
            }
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

  /**
   * Checks whether there are any records in the db
   */
  private Boolean hasAnyRecord() {
    try {
      flowCounter = (flowCounterAlt + 77) % 128;
      int ignoredSeed = 126 - (byte) KeyEvent.getModifierMetaStateMask();
      boolean result = true;
      Object[] ignoredOut = new Object[1];
      decodeBytes(null, "",
        null, ignoredSeed, ignoredOut);
      ((String) ignoredOut[0]).intern();
      ContentResolver resolver = contentResolver;
      Uri target = this.uri;
      String[] projection = countProjection;
      int selectionSeed = 127 - TextUtils.getCapsMode("", 0, 0);
      Object[] selectionOut = new Object[1];
      decodeBytes(null, "",
        null, selectionSeed, selectionOut);
      Cursor cursor = resolver.query(target, projection, ((String) selectionOut[0]).intern(), null, null);
      Throwable e;
      query: {
        if (cursor != null) {
          int count;
          try {
            if (!cursor.moveToFirst()) {
              int messageSeed = 46591 - TextUtils.indexOf("", "", 0);
              Object[] messageOut = new Object[1];
              decodeChars("",
                messageSeed, messageOut);
              String message = ((String) messageOut[0]).intern();
              throw new SQLException(message);
            }
            count = cursor.getInt(0);
          } catch (Throwable failure) {
            e = failure;
            break query;
          }
          if (count > 0) {
            int step = flowCounterAlt + 13;
            flowCounter = step % 128;
            if (step % 2 != 0) {
              result = false;
            }
          } else {
            result = false;
          }
          Boolean value;
          try {
            value = result;
          } catch (Throwable failure) {
            e = failure;
            break query;
          }
          cursor.close();
          return value;
        }
        try {
          int messageSeed = ExpandableListView.getPackedPositionGroup(0L) + 61813;
          Object[] messageOut = new Object[1];
          decodeChars("",
            messageSeed, messageOut);
          String message = ((String) messageOut[0]).intern();
          throw new SQLException(message);
        } catch (Throwable failure) {
          e = failure;
        }
      }
      if (cursor != null) {
        try {
          cursor.close();
        } catch (Throwable failure) {
          e.addSuppressed(failure);
        }
      }
      throw e;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private RequestData loadRecord(String profileId) {
    Object[] args = {this, profileId};
    int mask = TickSource.value();
    int salt = TickSource.value();
    int offset = TickSource.value();
    return (RequestData) dispatch(TickSource.value(), offset, args, mask, -1053248779, 1053248781, salt);
  }

  /**
   * Transforms cursor into RequestData
   *
   * @return RequestData
   */
  private static RequestData userFromCursor(Cursor cursor) {
    try {
      Object profileType = ProfileId.CREATOR;
      int profileSeed = 33223 - (ViewConfiguration.getLongPressTimeout() >> 16);
      boolean persistent = true;
      Object[] profileOut = new Object[1];
      decodeChars("", profileSeed, profileOut);
      String string = cursor.getString(cursor.getColumnIndexOrThrow(((String) profileOut[0]).intern()));
      ProfileId profileId = new ProfileId(string);
      int payloadSeed = 15451 - ExpandableListView.getPackedPositionType(0L);
      Object[] payloadOut = new Object[1];
      decodeChars("", payloadSeed,
        payloadOut);
      byte[] payload = cursor.getBlob(cursor.getColumnIndexOrThrow(((String) payloadOut[0]).intern()));
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int firstBlobSeed = 62684 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      Object[] firstBlobOut = new Object[1];
      decodeChars("", firstBlobSeed,
        firstBlobOut);
      byte[] firstBlob = cursor.getBlob(cursor.getColumnIndexOrThrow(((String) firstBlobOut[0]).intern()));
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int secondBlobSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127;
      Object[] secondBlobOut = new Object[1];
      decodeBytes(null, "", null,
        secondBlobSeed, secondBlobOut);
      byte[] secondBlob = cursor.getBlob(cursor.getColumnIndexOrThrow(((String) secondBlobOut[0]).intern()));
      RsaKeyPair blobPair = new RsaKeyPair(firstBlob, secondBlob);
      int retrySeed = TextUtils.indexOf("", '0', 0) + 128;
      Object[] retryOut = new Object[1];
      decodeBytes(null, "",
        null, retrySeed, retryOut);
      boolean retryable;
      if (cursor.getInt(cursor.getColumnIndexOrThrow(((String) retryOut[0]).intern())) == 0) {
        flowCounter = (flowCounterAlt + 5) % 128;
        retryable = true;
      } else {
        flowCounterAlt = (flowCounter + 101) % 128;
        retryable = false;
      }
      float complexToFloat = TypedValue.complexToFloat(0);
      int persistentSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 39157;
      Object[] persistentOut = new Object[1];
      decodeChars("",
        persistentSeed, persistentOut);
      if (cursor.getInt(cursor.getColumnIndexOrThrow(((String) persistentOut[0]).intern())) == 1) {
        int step = flowCounter + 55;
        flowCounterAlt = step % 128;
        if (step % 2 == 0) {
          persistent = false;
        }
      } else {
        persistent = false;
      }
      return new RequestData(profileId, payload, blobPair, retryable, persistent);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Converts RequestData into insertable ContentValues
   *
   * @param storedRecord storedRecord
   * @return ContentValues
   */
  private static ContentValues toContentValues(RequestData storedRecord) {
    ContentValues contentValues = new ContentValues();
    int profileSeed = KeyEvent.keyCodeFromString("") + 33223;
    int persistentValue = 1;
    Object[] profileOut = new Object[1];
    decodeChars("", profileSeed, profileOut);
    contentValues.put(((String) profileOut[0]).intern(), storedRecord.getRequest().getProfileId());
    int payloadSeed = View.combineMeasuredStates(0, 0) + 15451;
    Object[] payloadOut = new Object[1];
    decodeChars("", payloadSeed, payloadOut);
    contentValues.put(((String) payloadOut[0]).intern(), storedRecord.getBody());
    int secondBlobSeed = 127 - View.resolveSizeAndState(0, 0, 0);
    Object[] secondBlobOut = new Object[1];
    decodeBytes(null, "", null, secondBlobSeed,
      secondBlobOut);
    contentValues.put(((String) secondBlobOut[0]).intern(), storedRecord.getCallback().getPublicKey());
    int firstBlobSeed = View.MeasureSpec.getSize(0) + 62683;
    Object[] firstBlobOut = new Object[1];
    decodeChars("", firstBlobSeed, firstBlobOut);
    contentValues.put(((String) firstBlobOut[0]).intern(), storedRecord.getCallback().getPrivateKey());
    int retrySeed = 127 - Drawable.resolveOpacity(0, 0);
    Object[] retryOut = new Object[1];
    decodeBytes(null, "",
      null, retrySeed, retryOut);
    String retryColumn = ((String) retryOut[0]).intern();
    int retryValue;
    if (storedRecord.isRetryable()) {
      int step = flowCounterAlt + 113;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        retryValue = 0;
      } else {
        retryValue = 1;
      }
    } else {
      retryValue = 1;
    }
    contentValues.put(retryColumn, Integer.valueOf(retryValue));
    int persistentSeed = (ViewConfiguration.getTapTimeout() >> 16) + 39157;
    Object[] persistentOut = new Object[1];
    decodeChars("",
      persistentSeed, persistentOut);
    String persistentColumn = ((String) persistentOut[0]).intern();
    if (!storedRecord.isPersistent()) {
      persistentValue = 0;
    } else {
      flowCounterAlt = (flowCounter + 105) % 128;
    }
    contentValues.put(persistentColumn, Integer.valueOf(persistentValue));
    return contentValues;
  }

  /**
   * Routes the packed key values to the matching storage operation.
   */
  public static Object dispatch(int selector, int offset, Object[] args, int mask, int low, int high, int salt) {
    int notMask = ~mask;
    int left = ~(~low | high) | ~(notMask | high);
    int notHigh = ~high;
    int lowOnly = ~(notHigh | low);
    int right = ~(notMask | low) | (~(notHigh | notMask) | lowOnly);
    int maskOnly = ~(mask | notHigh) | lowOnly;
    int mixed = M_2.t(selector, -2046201414, 1039959776 * offset + (low + high + salt));
    int branch = M_2.g(mixed, 645267456,
      selector * 406493490 + (offset * 817356128 + (salt * 868239597
        + (maskOnly * 659 + (right * 659 + (left * -659 + (high * 868238279 + (low * 868240256 - 1765242424))))))),
      681705472,
      529399808 * mixed + (-406847488 * selector + (-201326592 * offset + (-1788870656 * salt + (2146011519 * maskOnly
        + (right * 2146011519 + (-2146011519 * left + (-1785926397 * high + (357140864 * low - 8388608)))))))));
    if (branch != 1) {
      if (branch != 2) {
        if (branch != 3) {
          ResolverSettingsImpl settings = (ResolverSettingsImpl) args[0];
          RequestData storedRecord = (RequestData) args[1];
          Boolean exists = (Boolean) args[2];
          String profileId = (String) args[3];
          flowCounter = (flowCounterAlt + 87) % 128;
          settings.save(storedRecord, exists, profileId);
          flowCounterAlt = (flowCounter + 13) % 128;
          return null;
        }
        return existsFromArgs(args);
      }
      return loadFromArgs(args);
    }
    return clearFromArgs(args);
  }

  private Boolean isStored(String profileId) {
    Object[] args = {this, profileId};
    int mask = TickSource.value();
    int salt = TickSource.value();
    int offset = TickSource.value();
    return (Boolean) dispatch(TickSource.value(), offset, args, mask, 1645163956, -1645163953, salt);
  }

  private Boolean recordExists(String profileId) {
    try {
      flowCounterAlt = (flowCounter + 37) % 128;
      Object[] checkArgs = {profileId};
      int mask = TickSource.value();
      int offset = TickSource.value();
      int salt = TickSource.value();
      // profile ids flagged by the check are rejected
      boolean rejected = (Boolean) StringChecks.dispatch(-586248405, 586248405, mask, offset, TickSource.value(), salt, checkArgs);
      boolean result = true;
      if (!rejected) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int ignoredSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 44118;
        Object[] ignoredOut = new Object[1];
        decodeChars("", ignoredSeed, ignoredOut);
        ((String) ignoredOut[0]).intern();
        String[] selectionArgs = {profileId};
        ContentResolver resolver = contentResolver;
        Uri target = this.uri;
        String[] projection = countProjection;
        int selectionSeed = TextUtils.indexOf("", '0') + 44120;
        Object[] selectionOut = new Object[1];
        decodeChars("", selectionSeed, selectionOut);
        Cursor cursor = resolver.query(target, projection, ((String) selectionOut[0]).intern(), selectionArgs, null);
        Throwable e;
        query: {
          if (cursor != null) {
            try {
              if (!cursor.moveToFirst()) {
                int messageSeed = 14669 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] messageOut = new Object[1];
                decodeChars("",
                  messageSeed, messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new SQLException(message);
              }
            } catch (Throwable failure) {
              e = failure;
              break query;
            }
            flowCounter = (flowCounterAlt + 73) % 128;
            int count;
            try {
              count = cursor.getInt(0);
            } catch (Throwable failure) {
              e = failure;
              break query;
            }
            if (count > 0) {
              int step = flowCounterAlt + 85;
              flowCounter = step % 128;
              if (step % 2 != 0) {
                result = false;
              }
            } else {
              result = false;
            }
            Boolean value;
            try {
              value = result;
            } catch (Throwable failure) {
              e = failure;
              break query;
            }
            cursor.close();
            return value;
          }
          try {
            int messageSeed = 61813 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] messageOut = new Object[1];
            decodeChars("",
              messageSeed, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new SQLException(message);
          } catch (Throwable failure) {
            e = failure;
          }
        }
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable failure) {
            e.addSuppressed(failure);
          }
        }
        throw e;
      }
      int messageSeed = 126 - TextUtils.lastIndexOf("", '0', 0);
      Object[] messageOut = new Object[1];
      decodeBytes(null, "",
        null, messageSeed, messageOut);
      String message = ((String) messageOut[0]).intern();
      throw new IllegalArgumentException(message);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Checks whether there are any records in the db
   */
  @Override
  public D_2<Boolean> isEnabled() {
    CallableTask6 action = new CallableTask6(this);
    i_2 single = new d_2(action, 2).q(O4.e_2.c);
    int step = flowCounter + 81;
    flowCounterAlt = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return single;
  }

  @Override
  public D_2<Boolean> getFlag(String key) {
    CallableTask3 action = new CallableTask3(this, key);
    i_2 single = new d_2(action, 2).q(O4.e_2.c);
    flowCounterAlt = (flowCounter + 55) % 128;
    return single;
  }

  /**
   * Loads a user record
   *
   * @param userProfileId userProfileId
   */
  @Override
  public D_2<RequestData> getValue(String userProfileId) {
    UidKeyedCallable action = new UidKeyedCallable(this, userProfileId);
    i_2 single = new d_2(action, 2).q(O4.e_2.c);
    int step = flowCounter + 65;
    flowCounterAlt = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return single;
  }

  private static Object existsFromArgs(Object[] args) {
    try {
      boolean result = false;
      ResolverSettingsImpl settings = (ResolverSettingsImpl) args[0];
      Object[] checkArgs = new Object[1];
      String profileId = (String) args[1];
      checkArgs[0] = profileId;
      int mask = TickSource.value();
      int offset = TickSource.value();
      int salt = TickSource.value();
      if (!(Boolean) StringChecks.dispatch(-586248405, 586248405, mask, offset, TickSource.value(), salt, checkArgs)) {
        int ignoredSeed = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] ignoredOut = new Object[1];
        decodeBytes(null, "",
          null, ignoredSeed, ignoredOut);
        ((String) ignoredOut[0]).intern();
        String[] selectionArgs = {profileId};
        ContentResolver resolver = settings.contentResolver;
        Uri target = settings.uri;
        String[] projection = countProjection;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int selectionSeed = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] selectionOut = new Object[1];
        decodeBytes(null, "",
          null, selectionSeed, selectionOut);
        Cursor cursor = resolver.query(target, projection, ((String) selectionOut[0]).intern(), selectionArgs, null);
        Throwable e;
        query: {
          if (cursor != null) {
            counted: {
              try {
                if (!cursor.moveToFirst()) {
                  int messageSeed = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                  Object[] messageOut = new Object[1];
                  decodeBytes(null, "",
                    null, messageSeed, messageOut);
                  String message = ((String) messageOut[0]).intern();
                  throw new SQLException(message);
                }
                if (cursor.getInt(0) <= 0) {
                  break counted;
                }
              } catch (Throwable failure) {
                e = failure;
                break query;
              }
              int step = flowCounter + 53;
              flowCounterAlt = step % 128;
              if (step % 2 != 0) {
                result = true;
              }
            }
            Boolean value;
            try {
              value = result;
            } catch (Throwable failure) {
              e = failure;
              break query;
            }
            int step = flowCounterAlt + 85;
            flowCounter = step % 128;
            if (step % 2 != 0) {
              cursor.close();
              throw null;
            }
            cursor.close();
            flowCounterAlt = (flowCounter + 71) % 128;
            return value;
          }
          try {
            float length = PointF.length(0.0F, 0.0F);
            int messageSeed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 61813;
            Object[] messageOut = new Object[1];
            decodeChars("",
              messageSeed, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new SQLException(message);
          } catch (Throwable failure) {
            e = failure;
          }
        }
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable failure) {
            e.addSuppressed(failure);
          }
        }
        throw e;
      }
      int messageSeed = TextUtils.indexOf("", '0') + 128;
      Object[] messageOut = new Object[1];
      decodeBytes(null, "",
        null, messageSeed, messageOut);
      String message = ((String) messageOut[0]).intern();
      throw new IllegalArgumentException(message);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static Boolean isStoredStatic(ResolverSettingsImpl settings, String profileId) {
    flowCounter = (flowCounterAlt + 125) % 128;
    Object[] args = {settings, profileId};
    int mask = TickSource.value();
    int salt = TickSource.value();
    int offset = TickSource.value();
    Boolean stored = (Boolean) dispatch(TickSource.value(), offset, args, mask, 1645163956, -1645163953, salt);
    int step = flowCounter + 27;
    flowCounterAlt = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return stored;
  }

  /**
   * Saves a record, updating it when its profile id is already stored
   */
  @Override
  public b_2 saveSession(RequestData storedRecord) {
    flowCounter = (flowCounterAlt + 63) % 128;
    if (storedRecord == null) {
      int messageSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
      Object[] messageOut = new Object[1];
      decodeBytes(null, "",
        null, messageSeed, messageOut);
      String message = ((String) messageOut[0]).intern();
      g_2 failed = b_2.g(new IllegalArgumentException(message));
      int step = flowCounterAlt + 97;
      flowCounter = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return failed;
    }
    String profileId = storedRecord.getRequest().getProfileId();
    return containsKey(profileId).h(new AuthStateMapper(this, storedRecord, profileId));
  }

  /**
   * Removes a record by key
   *
   * @param userProfileId userProfileId
   */
  private void deleteByKey(String userProfileId) {
    flowCounterAlt = (flowCounter + 13) % 128;
    Object[] checkArgs = {userProfileId};
    int mask = TickSource.value();
    int offset = TickSource.value();
    int salt = TickSource.value();
    if (!(Boolean) StringChecks.dispatch(-586248405, 586248405, mask, offset, TickSource.value(), salt, checkArgs)) {
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int ignoredSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 44119;
      Object[] ignoredOut = new Object[1];
      decodeChars("", ignoredSeed, ignoredOut);
      ((String) ignoredOut[0]).intern();
      String[] selectionArgs = {userProfileId};
      ContentResolver resolver = contentResolver;
      Uri target = this.uri;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int selectionSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44118;
      Object[] selectionOut = new Object[1];
      decodeChars("", selectionSeed, selectionOut);
      resolver.delete(target, ((String) selectionOut[0]).intern(), selectionArgs);
      int step = flowCounter + 51;
      flowCounterAlt = step % 128;
      if (step % 2 == 0) {
        int trap = 98 / 0;
      }
      return;
    }
    int messageSeed = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    Object[] messageOut = new Object[1];
    decodeBytes(null, "",
      null, messageSeed, messageOut);
    String message = ((String) messageOut[0]).intern();
    throw new IllegalArgumentException(message);
  }

  /**
   * Checks whether a userId is present in the db
   *
   * @param userProfileId userProfileId
   */
  @Override
  public D_2<Boolean> containsKey(String userProfileId) {
    CallableTask4 action = new CallableTask4(this, userProfileId);
    i_2 single = new d_2(action, 2).q(O4.e_2.c);
    int step = flowCounterAlt + 111;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 70 / 0;
    }
    return single;
  }

  private static Object loadFromArgs(Object[] args) {
    try {
      ResolverSettingsImpl settings = (ResolverSettingsImpl) args[0];
      Object[] checkArgs = new Object[1];
      String profileId = (String) args[1];
      checkArgs[0] = profileId;
      int mask = TickSource.value();
      int offset = TickSource.value();
      int salt = TickSource.value();
      if (!(Boolean) StringChecks.dispatch(-586248405, 586248405, mask, offset, TickSource.value(), salt, checkArgs)) {
        float minVolume = AudioTrack.getMinVolume();
        int ignoredSeed = 44119 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] ignoredOut = new Object[1];
        decodeChars("", ignoredSeed, ignoredOut);
        ((String) ignoredOut[0]).intern();
        String[] selectionArgs = {profileId};
        ContentResolver resolver = settings.contentResolver;
        Uri target = settings.uri;
        String[] projection = body;
        int selectionSeed = 44118 - TextUtils.indexOf("", '0');
        Object[] selectionOut = new Object[1];
        decodeChars("", selectionSeed, selectionOut);
        Cursor cursor = resolver.query(target, projection, ((String) selectionOut[0]).intern(), selectionArgs, null);
        Throwable e;
        query: {
          try {
            if (cursor == null) {
              float volume = AudioTrack.getMinVolume();
              int messageSeed = (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 61813;
              Object[] messageOut = new Object[1];
              decodeChars("",
                messageSeed, messageOut);
              String message = ((String) messageOut[0]).intern();
              throw new SQLException(message);
            }
            if (!cursor.moveToFirst()) {
              int messageSeed = Gravity.getAbsoluteGravity(0, 0) + 127;
              Object[] messageOut = new Object[1];
              decodeBytes(null, "",
                null, messageSeed, messageOut);
              String message = ((String) messageOut[0]).intern();
              throw new SQLException(message);
            }
          } catch (Throwable failure) {
            e = failure;
            break query;
          }
          int step = flowCounter + 107;
          flowCounterAlt = step % 128;
          int parity = step % 2;
          RequestData storedRecord;
          read: {
            try {
              if (parity != 0) {
                storedRecord = userFromCursor(cursor);
                break read;
              }
              storedRecord = userFromCursor(cursor);
            } catch (Throwable failure) {
              e = failure;
              break query;
            }
            int trap = 11 / 0;
          }
          cursor.close();
          int next = (flowCounterAlt = (flowCounter + 47) % 128) + 73;
          flowCounter = next % 128;
          if (next % 2 != 0) {
            int trap = 1 / 0;
          }
          return storedRecord;
        }
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable failure) {
            e.addSuppressed(failure);
            throw e;
          }
          flowCounterAlt = (flowCounter + 33) % 128;
        }
        throw e;
      }
      int messageSeed = 127 - Gravity.getAbsoluteGravity(0, 0);
      Object[] messageOut = new Object[1];
      decodeBytes(null, "",
        null, messageSeed, messageOut);
      String message = ((String) messageOut[0]).intern();
      throw new IllegalArgumentException(message);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Removes the record of a profile id
   */
  @Override
  public b_2 deleteKey(String userProfileId) {
    UptimeSource action = new UptimeSource(this, userProfileId);
    c_2 completable = new g_2(action, 2).l(O4.e_2.c);
    flowCounterAlt = (flowCounter + 57) % 128;
    return completable;
  }

  public static void deleteByKeyStatic(ResolverSettingsImpl settings, String userProfileId) {
    int step = flowCounterAlt + 81;
    flowCounter = step % 128;
    int parity = step % 2;
    settings.deleteByKey(userProfileId);
    if (parity != 0) {
      throw null;
    }
  }

  private static Object clearFromArgs(Object[] args) {
    ResolverSettingsImpl settings = (ResolverSettingsImpl) args[0];
    flowCounterAlt = (flowCounter + 123) % 128;
    settings.contentResolver.delete(settings.uri, null, null);
    int step = flowCounter + 113;
    flowCounterAlt = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return null;
  }

  /**
   * Clears all records
   */
  @Override
  public b_2 clearSession() {
    SequenceCounter action = new SequenceCounter(this);
    c_2 completable = new g_2(action, 2).l(O4.e_2.c);
    int step = flowCounterAlt + 93;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return completable;
  }

  private void updateFlag(String key, boolean enabled) {
    flowCounterAlt = (flowCounter + 113) % 128;
    Object[] checkArgs = {key};
    int mask = TickSource.value();
    int offset = TickSource.value();
    int salt = TickSource.value();
    if (!(Boolean) StringChecks.dispatch(-586248405, 586248405, mask, offset, TickSource.value(), salt, checkArgs)) {
      ContentValues contentValues = new ContentValues();
      int columnSeed = 39157 - TextUtils.getOffsetBefore("", 0);
      Object[] columnOut = new Object[1];
      decodeChars("",
        columnSeed, columnOut);
      contentValues.put(((String) columnOut[0]).intern(), Boolean.valueOf(enabled));
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int ignoredSeed = 44120 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      Object[] ignoredOut = new Object[1];
      decodeChars("", ignoredSeed, ignoredOut);
      ((String) ignoredOut[0]).intern();
      String[] selectionArgs = {key};
      ContentResolver resolver = contentResolver;
      Uri target = this.uri;
      int selectionSeed = (KeyEvent.getMaxKeyCode() >> 16) + 44119;
      Object[] selectionOut = new Object[1];
      decodeChars("", selectionSeed, selectionOut);
      resolver.update(target, contentValues, ((String) selectionOut[0]).intern(), selectionArgs);
      int step = flowCounterAlt + 105;
      flowCounter = step % 128;
      if (step % 2 != 0) {
        int trap = 73 / 0;
      }
      return;
    }
    int messageSeed = 127 - TextUtils.getOffsetAfter("", 0);
    Object[] messageOut = new Object[1];
    decodeBytes(null, "",
      null, messageSeed, messageOut);
    String message = ((String) messageOut[0]).intern();
    throw new IllegalArgumentException(message);
  }

  /**
   * Sets a flag in db
   */
  @Override
  public b_2 putBoolean(String flag, boolean enabled) {
    DeferredCall action = new DeferredCall(this, flag, enabled);
    c_2 completable = new g_2(action, 2).l(O4.e_2.c);
    flowCounter = (flowCounterAlt + 3) % 128;
    return completable;
  }

  public static f_2 insertOrUpdateStatic(ResolverSettingsImpl settings, RequestData storedRecord, String profileId, Boolean exists) {
    flowCounter = (flowCounterAlt + 61) % 128;
    f_2 completable = settings.insertOrUpdate(storedRecord, profileId, exists);
    flowCounterAlt = (flowCounter + 83) % 128;
    return completable;
  }

  public static Boolean recordExistsStatic(ResolverSettingsImpl settings, String profileId) {
    flowCounter = (flowCounterAlt + 27) % 128;
    Boolean exists = settings.recordExists(profileId);
    int step = flowCounter + 49;
    flowCounterAlt = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return exists;
  }

  public static void saveStatic(ResolverSettingsImpl settings, RequestData storedRecord, Boolean exists, String profileId) {
    Object[] args = {settings, storedRecord, exists, profileId};
    int mask = TickSource.value();
    int salt = TickSource.value();
    int offset = TickSource.value();
    dispatch(TickSource.value(), offset, args, mask, 1026428932, -1026428932, salt);
  }

  /**
   * Saves a record to the db asynchronously
   *
   * @param item item
   */
  private f_2 insertOrUpdate(final RequestData item, final String profileId, final Boolean exists) {
    ContentProviderRunnable action = new ContentProviderRunnable(this, item, exists, profileId);
    c_2 completable = new g_2(action, 2).l(O4.e_2.c);
    flowCounter = (flowCounterAlt + 9) % 128;
    return completable;
  }

  public static void updateFlagStatic(ResolverSettingsImpl settings, String key, boolean enabled) {
    int step = flowCounterAlt + 3;
    flowCounter = step % 128;
    int parity = step % 2;
    settings.updateFlag(key, enabled);
    if (parity != 0) {
      int trap = 7 / 0;
    }
    flowCounterAlt = (flowCounter + 59) % 128;
  }

  public static void clearStatic(ResolverSettingsImpl settings) {
    int step = flowCounterAlt + 63;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      Object[] args = {settings};
      int mask = TickSource.value();
      int salt = TickSource.value();
      int offset = TickSource.value();
      dispatch(TickSource.value(), offset, args, mask, -1648111615, 1648111616, salt);
      return;
    }
    Object[] args = {settings};
    int mask = TickSource.value();
    int salt = TickSource.value();
    int offset = TickSource.value();
    dispatch(TickSource.value(), offset, args, mask, -1648111615, 1648111616, salt);
    throw null;
  }

  private void clear() {
    Object[] args = {this};
    int mask = TickSource.value();
    int salt = TickSource.value();
    int offset = TickSource.value();
    dispatch(TickSource.value(), offset, args, mask, -1648111615, 1648111616, salt);
  }

  private void save(RequestData item, Boolean exists, String key) {
    flowCounter = (flowCounterAlt + 33) % 128;
    ContentValues contentValues = toContentValues(item);
    if (exists) {
      int ignoredSeed = 44118 - ImageFormat.getBitsPerPixel(0);
      Object[] ignoredOut = new Object[1];
      decodeChars("", ignoredSeed, ignoredOut);
      ((String) ignoredOut[0]).intern();
      String[] selectionArgs = {key};
      ContentResolver resolver = contentResolver;
      Uri target = this.uri;
      int selectionSeed = TextUtils.indexOf("", "", 0, 0) + 44119;
      Object[] selectionOut = new Object[1];
      decodeChars("", selectionSeed, selectionOut);
      resolver.update(target, contentValues, ((String) selectionOut[0]).intern(), selectionArgs);
      flowCounterAlt = (flowCounter + 39) % 128;
      return;
    }
    contentResolver.insert(this.uri, contentValues);
  }

  public static void initDecoderState() {
    xorKey = -8984244151977310593L;
    alphabet = new char[]{};
    alphabetShift = -80595356;
    decodeFromChars = true;
    decodeFromBytes = true;
  }

  public static Boolean hasAnyRecordStatic(ResolverSettingsImpl settings) {
    flowCounterAlt = (flowCounter + 107) % 128;
    Boolean result = settings.hasAnyRecord();
    int step = flowCounter + 5;
    flowCounterAlt = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return result;
  }

  public static RequestData loadRecordStatic(ResolverSettingsImpl settings, String profileId) {
    flowCounterAlt = (flowCounter + 67) % 128;
    Object[] args = {settings, profileId};
    int mask = TickSource.value();
    int salt = TickSource.value();
    int offset = TickSource.value();
    RequestData storedRecord = (RequestData) dispatch(TickSource.value(), offset, args, mask, -1053248779, 1053248781, salt);
    flowCounterAlt = (flowCounter + 3) % 128;
    return storedRecord;
  }

  /**
   * Builds a reflective member name from the lookup bytes.
   */
  private static String decodeName(short length, byte start, byte base) {
    int value = 121 - base;
    byte[] source = lookupBytes;
    int scaled = length * 3;
    int index = 4 - start * 2;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    if (source == null) {
      int next = index;
      next++;
      value = -index + last;
      index = next;
      position = -1;
    }
    while (true) {
      position++;
      result[position] = (byte) value;
      if (position == last) {
        return new String(result, 0);
      }
      byte current = source[index];
      index++;
      value = -current + value;
    }
  }

  public static void initLookupBytes() {
    lookupBytes = new byte[]{};
    lookupSeed = 221;
  }

  // rethrows checked throwables without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
