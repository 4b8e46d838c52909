/*
 * Builds a set of public static strings and one Charset when the class is first initialized, by
 * decoding ranges of a 1853-character table. The static block first fills the byte array, the
 * counters and the char table. It then runs one block per field that computes a key, a start
 * offset and a length from platform calls with fixed arguments, and passes them to decode, which
 * leaves its String in a one-slot array. Most ranges sit end to end, each starting where the
 * previous one stops, while the fields named Copy reread an earlier range. decode turns each table
 * character into a long through methods looked up by integer id in ReflectionCache, resolving them
 * on a miss with a string from buildKeyString.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

/**
 * Holds only static state, all set in the static block; the empty private constructor is called
 * once, for INSTANCE.
 */
public final class StringDecoder {
    /**
     * Source bytes for buildKeyString; decode also narrows this array's length to a byte when it
     * builds the key string for the advance method.
     */
    private static byte[] encodedBytes;
    /**
     * Set to 31 by initEncodedBytes; decode uses only its low bit, as the first argument to
     * buildKeyString for the mix method.
     */
    private static int encodedSeed;
    /**
     * Every decode call reads charTable[offset + index], so each range must end at or before the
     * table's 1853 characters.
     */
    private static char[] charTable;
    /**
     * Assigned once in initCharTable and then only read: each decoded character passes it
     * unchanged as the third argument of the mix method.
     */
    private static long decodeSeed;
    /**
     * Parity counter shared across decode calls; it is recomputed from decodeStateNext by adding
     * an odd constant modulo 128.
     */
    private static int decodeState;
    /**
     * Starts at 1, so odd; each update adds 61 to an even decodeState, which keeps it odd from
     * call to call.
     */
    private static int decodeStateNext;
    /**
     * Read once, at the end of the static block, to compute initStateNext.
     */
    private static int initState;
    private static int initStateNext;
    // Strings decoded from the char table, named by their offset in it.
    public static String textAt0;
    public static String textAt15;
    public static String textAt26;
    public static String textAt50;
    public static String textAt73;
    public static String textAt85;
    /**
     * Reads the same range with the same key as textAt73, so after intern both fields refer to one
     * String object.
     */
    public static String textAt73Copy;
    public static String textAt91;
    public static String textAt112;
    public static String textAt137;
    public static String textAt158;
    public static String textAt174;
    public static String textAt175;
    public static String textAt181;
    public static String textAt193;
    public static String textAt205;
    public static String textAt225;
    public static String textAt246;
    public static String textAt270;
    public static String textAt292;
    public static String textAt312;
    public static String textAt322;
    public static String textAt335;
    public static String textAt357;
    public static String textAt370;
    public static String textAt400;
    public static String textAt421;
    public static String textAt445;
    public static String textAt460;
    public static String textAt491;
    public static String textAt524;
    public static String textAt548;
    public static String textAt593;
    public static String textAt629;
    public static String textAt661;
    public static String textAt690;
    public static String textAt710;
    public static String textAt743;
    public static String textAt767;
    public static String textAt799;
    public static String textAt822;
    public static String textAt843;
    public static String textAt855;
    public static String textAt876;
    public static String textAt895;
    public static String textAt904;
    public static String textAt922;
    public static String textAt932;
    public static String textAt941;
    public static String textAt954;
    public static String textAt968;
    public static String textAt971;
    public static String textAt986;
    public static String textAt999;
    /**
     * Reads the same range with the same key as textAt941, so intern makes the two fields share
     * one String.
     */
    public static String textAt941Copy;
    public static String textAt1011;
    public static String textAt1016;
    public static String textAt1046;
    public static String textAt1067;
    public static String textAt1080;
    /**
     * Decodes the same five characters from 1011 as textAt1011; textAt1011SecondCopy reads them a
     * third time.
     */
    public static String textAt1011Copy;
    public static String textAt1092;
    public static String textAt1096;
    public static String textAt954Copy;
    public static String textAt1103;
    public static String textAt1107;
    public static String textAt1134;
    public static String textAt1153;
    public static String textAt1179;
    public static String textAt1192;
    public static String textAt1217;
    public static String textAt1238;
    public static String textAt1250;
    public static String textAt1264;
    public static String textAt1273;
    public static String textAt1291;
    public static String textAt1305;
    public static String textAt1334;
    public static String textAt1360;
    public static String textAt1379;
    public static String textAt1395;
    public static String textAt1417;
    public static String textAt1439;
    public static String textAt1458;
    public static String textAt1484;
    public static String textAt1507;
    public static String textAt1527;
    public static String textAt1549;
    public static String textAt1568;
    public static String textAt1581;
    public static String textAt1602;
    public static String textAt1617;
    public static String textAt1630;
    public static String textAt1643;
    public static String textAt1656;
    public static String textAt1670;
    public static String textAt1686;
    public static String textAt1717;
    public static String textAt1739;
    public static String textAt1754;
    public static String textAt1758;
    public static String textAt1773;
    public static String textAt1011SecondCopy;
    public static String textAt986Copy;
    public static String textAt1827;
    public static String textAt1832;
    public static String textAt1835;
    /**
     * The only instance the shown code creates; it is built after every text field is set and
     * before CHARSET.
     */
    public static final StringDecoder INSTANCE;
    /**
     * Built from five decoded characters; Charset.forName throws for a name it does not support,
     * and during class initialization that surfaces as ExceptionInInitializerError.
     */
    public static final Charset CHARSET;

    // Decodes every string from the char table; key, offset and length come from constant-valued platform calls.
    static {
        // initEncodedBytes on the next line overwrites this with 31 before anything reads it.
        encodedSeed = 0;
        initEncodedBytes();
        // The counters start from fixed values on every class load, so decodeStateNext begins odd
        // and the parity traced in decode holds from the first call.
        decodeState = 0;
        decodeStateNext = 1;
        initState = 0;
        initStateNext = 1;
        // Must run before the first decode call, since decode indexes charTable and passes
        // decodeSeed to the mix method.
        initCharTable();
        {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            // TextUtils.indexOf finds no '0' in empty text and returns -1, so offset is 0; the
            // fading-edge length is a small default that shifting right by 16 drops to 0, so
            // length is 15 and the range ends at 15, where textAt15 starts.
            int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
            int length = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            // Interning makes fields whose ranges and keys match share one String object rather
            // than holding equal copies.
            textAt0 = ((String) result[0]).intern();
        }
        {
            char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            // KeyEvent.getDeadChar(0, 0) has no combination to report and returns 0, so reading
            // starts at 15; getOffsetBefore of empty text is 0, giving 11 characters that end at
            // 26.
            int offset = 15 - KeyEvent.getDeadChar(0, 0);
            int length = 11 - TextUtils.getOffsetBefore("", 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt15 = ((String) result[0]).intern();
        }
        {
            char key = (char) (653 - View.combineMeasuredStates(0, 0));
            // getPackedPositionType(0L) is 0 for a group position, so offset is 26; uptimeMillis
            // is positive on a running device, so the ternary gives 1 and length is 24, ending at
            // 50.
            int offset = ExpandableListView.getPackedPositionType(0L) + 26;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt26 = ((String) result[0]).intern();
        }
        {
            char key = (char) (53500 - TextUtils.lastIndexOf("", '0'));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A positive scroll friction makes the ternary 1, so 49 + 1 = 50; TextUtils.indexOf
            // with an empty needle returns its start, 0, so length is 23 and the range ends at 73.
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49;
            int length = TextUtils.indexOf("", "", 0) + 23;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt50 = ((String) result[0]).intern();
        }
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The positive global-action timeout gives 1, so the key is 15065, the same key
            // textAt73Copy computes as 15065 - getCapsMode, which is 0 for empty text with no
            // requested modes.
            char key = (char) (15066 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            // Touch slop and minimum fling velocity are small defaults that the shifts reduce to
            // 0, giving offset 73 and length 12, ending at 85.
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 73;
            int length = 12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt73 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int offset = Color.alpha(0) + 85;
            // MotionEvent.axisFromString returns -1 for a name it does not know, so length is 6
            // and the range from 85 ends at 91.
            int length = MotionEvent.axisFromString("") + 7;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt85 = ((String) result[0]).intern();
        }
        {
            char key = (char) (15065 - TextUtils.getCapsMode("", 0, 0));
            // lastIndexOf finds no '0' and returns -1, so 72 - (-1) = 73;
            // ImageFormat.getBitsPerPixel returns -1 for format 0, making length 12, the same
            // range textAt73 reads.
            int offset = 72 - TextUtils.lastIndexOf("", '0', 0);
            int length = 11 - ImageFormat.getBitsPerPixel(0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt73Copy = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
            // getTrimmedLength of empty text is 0 and lastIndexOf gives -1, so 21 characters are
            // read from 91, ending at 112.
            int offset = TextUtils.getTrimmedLength("") + 91;
            int length = TextUtils.lastIndexOf("", '0', 0) + 22;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt91 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.indexOf("", "", 0, 0) + 47635);
            // indexOf gives -1, so offset is 112, and length is 24 - (-1) = 25, ending at 137.
            int offset = TextUtils.indexOf("", '0', 0, 0) + 113;
            int length = 24 - TextUtils.indexOf("", '0', 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt112 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            // indexOf gives -1, so reading starts at 137; the shifted fling velocity is 0, so 21
            // characters run to 158.
            int offset = TextUtils.indexOf("", '0', 0) + 138;
            int length = 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt137 = ((String) result[0]).intern();
        }
        {
            char key = (char) View.resolveSize(0, 0);
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 159;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // getPackedPositionForChild sets the child type in bit 63, which makes the packed long
            // negative; the ternary gives -1, so length is 16 and the range from 158 ends at 174.
            int length = 15 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt158 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17138);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of a zero value is 0.0, so offset is 174; keyCodeFromString
            // returns 0 for an unknown name, so length is 1, a single character.
            int offset = 174 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int length = 1 - KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt174 = ((String) result[0]).intern();
        }
        {
            char key = (char) Color.red(0);
            // axisFromString gives -1, so 174 - (-1) = 175; lastIndexOf gives -1, so 6 characters
            // run to 181.
            int offset = 174 - MotionEvent.axisFromString("");
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt175 = ((String) result[0]).intern();
        }
        {
            char key = (char) (58966 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            // getGidForName returns -1 when no group has the given name, placing the start at 181;
            // the pressed-state duration shifts to 0, so length is 12.
            int offset = android.os.Process.getGidForName("") + 182;
            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt181 = ((String) result[0]).intern();
        }
        {
            char key = (char) (Color.blue(0) + 50990);
            // getTrimmedLength of empty text is 0 in both expressions, giving 12 characters from
            // 193 to 205.
            int offset = 193 - TextUtils.getTrimmedLength("");
            int length = 12 - TextUtils.getTrimmedLength("");
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt193 = ((String) result[0]).intern();
        }
        {
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            // AndroidCharacter.getMirror returns '0' itself, 48, because a digit has no mirror
            // form, so offset is 205; Color.argb of all zeros is 0, so length is 20.
            int offset = AndroidCharacter.getMirror('0') + 157;
            int length = Color.argb(0, 0, 0, 0) + 20;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt205 = ((String) result[0]).intern();
        }
        {
            char key = (char) Color.red(0);
            // 224 - (-1) gives 225; Gravity.getAbsoluteGravity(0, 0) is 0, so 21 characters run to
            // 246.
            int offset = 224 - TextUtils.indexOf("", '0', 0);
            int length = 21 - Gravity.getAbsoluteGravity(0, 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt225 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            // The low byte of the modifier mask has all eight bits set, so the byte cast is -1 and
            // offset is 246; length is -1 + 25 = 24.
            int offset = 245 - (byte) KeyEvent.getModifierMetaStateMask();
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt246 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            // The shifted window touch slop and fling velocity are both 0: 22 characters from 270
            // to 292.
            int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 270;
            int length = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt270 = ((String) result[0]).intern();
        }
        {
            char key = (char) (50025 - ExpandableListView.getPackedPositionType(0L));
            // Color.alpha(0) is 0 and the shifted edge slop is 0, so 20 characters are read from
            // 292 to 312.
            int offset = 292 - Color.alpha(0);
            int length = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt292 = ((String) result[0]).intern();
        }
        {
            char key = (char) (13778 - TextUtils.getOffsetAfter("", 0));
            int offset = 312 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            // getPackedPositionGroup(0L) masks out group 0, so length is 10 and the range from 312
            // ends at 322.
            int length = ExpandableListView.getPackedPositionGroup(0L) + 10;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt312 = ((String) result[0]).intern();
        }
        {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            // convertQuartSecToDecDegrees(0) is 0.0, but only the offset and length matter here:
            // 322 and 13, ending at 335.
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 322;
            int length = 13 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt322 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.indexOf("", "", 0) + 23857);
            // The two-argument indexOf with an empty needle returns 0, so offset is 335;
            // getCapsMode is 0, so length is 22.
            int offset = TextUtils.indexOf("", "") + 335;
            int length = 22 - TextUtils.getCapsMode("", 0, 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt335 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 40035);
            // keyCodeFromString gives 0, so offset is 357, and lastIndexOf gives -1, so length is
            // 13, ending at 370.
            int offset = KeyEvent.keyCodeFromString("") + 357;
            int length = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt357 = ((String) result[0]).intern();
        }
        {
            char key = (char) (23740 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            // 369 - (-1) = 370; the fade duration is a small default that the shift drops to 0, so
            // 30 characters run to 400.
            int offset = 369 - TextUtils.lastIndexOf("", '0');
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt370 = ((String) result[0]).intern();
        }
        {
            char key = (char) ExpandableListView.getPackedPositionType(0L);
            int offset = TextUtils.getTrimmedLength("") + 400;
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive, so the ternary adds 1 and 21 characters are read from 400
            // to 421.
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt400 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            // Any pid below 4194304 shifts right by 22 to 0, so offset is 421; getCapsMode is 0,
            // giving 24 characters.
            int offset = 421 - (android.os.Process.myPid() >> 22);
            int length = TextUtils.getCapsMode("", 0, 0) + 24;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt421 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos is positive on a running device, so 444 + 1 = 445; length is
            // 15, ending at 460.
            int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 444;
            int length = 15 - Color.argb(0, 0, 0, 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt445 = ((String) result[0]).intern();
        }
        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            float maxVolume = AudioTrack.getMaxVolume();
            // getMaxVolume returns 1.0, a positive value, so 461 - 1 = 460; the shifted fade
            // duration is 0, so length is 31.
            int offset = 461 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt460 = ((String) result[0]).intern();
        }
        {
            char key = (char) (6613 - TextUtils.lastIndexOf("", '0', 0));
            // Thread priority lies between -20 and 19, so adding 20 gives 0 to 39, which shifts
            // right by 6 to 0; offset 491, length 33.
            int offset = 491 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int length = MotionEvent.axisFromString("") + 34;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt491 = ((String) result[0]).intern();
        }
        {
            char key = (char) (53538 - (android.os.Process.myTid() >> 22));
            // getOffsetBefore of empty text is 0 and complexToFloat(0) is 0.0, so 24 characters
            // are read from 524 to 548.
            int offset = TextUtils.getOffsetBefore("", 0) + 524;
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt524 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.indexOf("", '0', 0) + 16685);
            // The shifted scroll delay is 0 and lastIndexOf gives -1, so 45 characters are read
            // from 548 to 593.
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 548;
            int length = 44 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt548 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.indexOf("", "", 0, 0) + 55231);
            // A thread id below 4194304 shifts to 0, so offset is 593; the empty-needle indexOf is
            // 0, so length is 36.
            int offset = 593 - (android.os.Process.myTid() >> 22);
            int length = TextUtils.indexOf("", "") + 36;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt593 = ((String) result[0]).intern();
        }
        {
            char key = (char) (57606 - TextUtils.indexOf("", '0', 0, 0));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The zero result of convertQuartSecToDecDegrees(0) leaves offset at 629;
            // Color.alpha(0) is 0, so 32 characters run to 661.
            int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 629;
            int length = Color.alpha(0) + 32;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt629 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            // 660 - (-1) = 661; getPackedPositionChild(0L) returns -1 because position 0 is a
            // group, so length is 29.
            int offset = 660 - TextUtils.indexOf("", '0', 0);
            int length = ExpandableListView.getPackedPositionChild(0L) + 30;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt661 = ((String) result[0]).intern();
        }
        {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            // getMirror('0') is 48, so 48 + 642 = 690; makeMeasureSpec(0, 0) is 0, so length is
            // 20.
            int offset = AndroidCharacter.getMirror('0') + 642;
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt690 = ((String) result[0]).intern();
        }
        {
            char key = (char) (16001 - ImageFormat.getBitsPerPixel(0));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The negative child position gives -1, so offset is 710; the shifted fading-edge
            // length is 0, so 33 characters run to 743.
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 711;
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 33;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt710 = ((String) result[0]).intern();
        }
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char key = (char) (11690 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is never below 0, so comparing it with -1 gives 1 and offset is 743;
            // 72 - 48 gives 24 characters.
            int offset = 744 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int length = 72 - AndroidCharacter.getMirror('0');
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt743 = ((String) result[0]).intern();
        }
        {
            char key = (char) View.resolveSizeAndState(0, 0, 0);
            // 48 + 719 = 767 and getPackedPositionType(0L) is 0, so 32 characters are read from
            // 767 to 799.
            int offset = AndroidCharacter.getMirror('0') + 719;
            int length = ExpandableListView.getPackedPositionType(0L) + 32;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt767 = ((String) result[0]).intern();
        }
        {
            char key = (char) (View.resolveSizeAndState(0, 0, 0) + 23813);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread time above -1 gives 1, so 798 + 1 = 799; positive uptime gives 1, so length
            // is 23.
            int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 798;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt799 = ((String) result[0]).intern();
        }
        {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10912);
            // Both shifts drop their small defaults to 0: offset 822 and length 21, ending at 843.
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 822;
            int length = 21 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt822 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so
            // offset is -16776373 + 16777216 = 843; with a positive CPU time the length is 12.
            int offset = -16776373 - Color.rgb(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt843 = ((String) result[0]).intern();
        }
        {
            char key = (char) KeyEvent.keyCodeFromString("");
            // The empty-needle indexOf is 0, so offset is 855; the shifted window touch slop is 0,
            // so length is 21.
            int offset = 855 - TextUtils.indexOf("", "");
            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt855 = ((String) result[0]).intern();
        }
        {
            char key = (char) (58637 - ExpandableListView.getPackedPositionGroup(0L));
            // 875 - (-1) = 876; getPackedPositionType(0L) is 0, so 19 characters run to 895.
            int offset = 875 - TextUtils.indexOf("", '0', 0, 0);
            int length = ExpandableListView.getPackedPositionType(0L) + 19;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt876 = ((String) result[0]).intern();
        }
        {
            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 44333);
            int offset = 895 - Color.red(0);
            // Color.red(0) is 0 and the highest key code shifts right by 16 to 0, so 9 characters
            // are read from 895.
            int length = 9 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt895 = ((String) result[0]).intern();
        }
        {
            char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            // lastIndexOf gives -1, so offset is 904; convertQuartSecToDecDegrees(0) is 0.0, so
            // length is 18.
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 905;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 18;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt904 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            // The shifted scroll-bar size and scroll delay are 0, giving 10 characters from 922 to
            // 932.
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 922;
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt922 = ((String) result[0]).intern();
        }
        {
            char key = (char) (29440 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            // The drawing-cache size is below 2^24, so its shift is 0; offset 932 and length 9 end
            // at 941.
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 932;
            int length = 9 - TextUtils.indexOf("", "", 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt932 = ((String) result[0]).intern();
        }
        {
            char key = (char) (35613 - TextUtils.indexOf("", "", 0, 0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The positive global-action timeout gives 1, so 940 + 1 = 941; thread time above -1
            // gives 1, so length is 13.
            int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 940;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt941 = ((String) result[0]).intern();
        }
        {
            char key = (char) View.MeasureSpec.getSize(0);
            // Color.blue(0) is 0 and the shifted edge slop is 0, so 14 characters are read from
            // 954 to 968.
            int offset = Color.blue(0) + 954;
            int length = 14 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt954 = ((String) result[0]).intern();
        }
        {
            char key = (char) (46429 - ExpandableListView.getPackedPositionType(0L));
            int offset = 968 - (ViewConfiguration.getScrollBarSize() >> 8);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // getPackedPositionForGroup(0) packs to 0, so the ternary gives 0 and length is 3,
            // ending at 971.
            int length = 3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt968 = ((String) result[0]).intern();
        }
        {
            char key = (char) (-1 - TextUtils.indexOf("", '0'));
            // Color.argb of zeros is 0 and the fling velocity shifts to 0, so 15 characters run
            // from 971 to 986.
            int offset = Color.argb(0, 0, 0, 0) + 971;
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt971 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            // -16776230 less opaque black's int value -16777216 is 986; Color.red(0) is 0, so
            // length is 13.
            int offset = -16776230 - Color.rgb(0, 0, 0);
            int length = Color.red(0) + 13;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt986 = ((String) result[0]).intern();
        }
        {
            char key = (char) (9834 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            // getBitsPerPixel(0) is -1, so offset is 999; length is 12, ending at 1011.
            int offset = ImageFormat.getBitsPerPixel(0) + 1000;
            int length = 12 - TextUtils.indexOf("", "");
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt999 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.getTrimmedLength("") + 35613);
            // Offset 941 and length 13 match textAt941, and the key 35613 + 0 equals textAt941's
            // 35613 - 0.
            int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 941;
            int length = Color.red(0) + 13;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt941Copy = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Positive scroll friction gives 1, so 1010 + 1 = 1011; the jump-tap timeout shifts to
            // 0, so 5 characters end at 1016.
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1010;
            int length = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1011 = ((String) result[0]).intern();
        }
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            // The shifted scroll delay and fling velocity are 0: 30 characters from 1016 to 1046.
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1016;
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1016 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            // getAbsoluteGravity(0, 0) is 0, so offset is 1046; the empty-needle indexOf is 0, so
            // length is 21.
            int offset = 1046 - Gravity.getAbsoluteGravity(0, 0);
            int length = TextUtils.indexOf("", "", 0, 0) + 21;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1046 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.getOffsetAfter("", 0) + 49841);
            // getPackedPositionType(0L) is 0, so offset is 1067; getMinVolume returns 0.0, so the
            // ternary adds 0 and length is 13.
            int offset = 1067 - ExpandableListView.getPackedPositionType(0L);
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1067 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 6380);
            // Color.alpha(0) is 0 and getOffsetAfter on empty text returns its length 0, so 12
            // characters run from 1080 to 1092.
            int offset = Color.alpha(0) + 1080;
            int length = TextUtils.getOffsetAfter("", 0) + 12;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1080 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            // keyCodeFromString gives 0, so offset is 1011; thread time above -1 gives 1, so
            // length is 5, the textAt1011 range.
            int offset = KeyEvent.keyCodeFromString("") + 1011;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = 6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1011Copy = ((String) result[0]).intern();
        }
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8109);
            // View.getDefaultSize(0, 0) is 0, so offset is 1092; with a positive CPU time the
            // length is 4, ending at 1096.
            int offset = 1092 - View.getDefaultSize(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = 5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1092 = ((String) result[0]).intern();
        }
        {
            char key = (char) (10086 - TextUtils.lastIndexOf("", '0', 0, 0));
            // 1095 - (-1) = 1096 and lastIndexOf gives -1, so 7 characters run to 1103.
            int offset = 1095 - ExpandableListView.getPackedPositionChild(0L);
            int length = TextUtils.lastIndexOf("", '0', 0) + 8;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1096 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            // getOffsetBefore of empty text is 0 and maximum volume 1.0 gives 1, so this rereads
            // textAt954's 14 characters from 954.
            int offset = 954 - TextUtils.getOffsetBefore("", 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt954Copy = ((String) result[0]).intern();
        }
        {
            char key = (char) (57316 - android.os.Process.getGidForName(""));
            // Color.argb of zeros is 0, so offset is 1103; 3 - (-1) gives 4 characters, ending at
            // 1107.
            int offset = 1103 - Color.argb(0, 0, 0, 0);
            int length = 3 - TextUtils.lastIndexOf("", '0', 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1103 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            // The empty-needle indexOf is 0 and the priority shift is 0, so 27 characters run from
            // 1107 to 1134.
            int offset = 1107 - TextUtils.indexOf("", "", 0, 0);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1107 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive, so 1135 - 1 = 1134; the shifted touch slop is 0, so
            // length is 19.
            int offset = 1135 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int length = 19 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1134 = ((String) result[0]).intern();
        }
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52894);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Positive elapsedRealtime gives 1154 - 1 = 1153; the shifted fade duration is 0, so
            // 26 characters end at 1179.
            int offset = 1154 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int length = 26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1153 = ((String) result[0]).intern();
        }
        {
            char key = (char) Color.green(0);
            // Both uses of the scroll-bar size shift to 0: offset 1179, length 13, ending at 1192.
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 1179;
            int length = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1179 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45392);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Positive uptime gives 1193 - 1 = 1192; getPackedPositionType(0L) is 0, so length is
            // 25.
            int offset = 1193 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int length = ExpandableListView.getPackedPositionType(0L) + 25;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1192 = ((String) result[0]).intern();
        }
        {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            // The long-press timeout shifts to 0 and so does the priority, giving 21 characters
            // from 1217 to 1238.
            int offset = 1217 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1217 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Positive elapsedRealtimeNanos gives 1239 - 1 = 1238; the shifted tap timeout is 0,
            // so length is 12.
            int offset = 1239 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int length = 12 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1238 = ((String) result[0]).intern();
        }
        {
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            // The shifted long-press timeout is 0, so offset is 1250; axisFromString gives -1, so
            // 14 characters run to 1264.
            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1250;
            int length = MotionEvent.axisFromString("") + 15;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1250 = ((String) result[0]).intern();
        }
        {
            char key = (char) (34850 - View.MeasureSpec.getMode(0));
            // indexOf gives -1, so 1265 - 1 = 1264; getOffsetBefore is 0, so length is 9.
            int offset = TextUtils.indexOf("", '0', 0) + 1265;
            int length = TextUtils.getOffsetBefore("", 0) + 9;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1264 = ((String) result[0]).intern();
        }
        {
            char key = (char) (View.MeasureSpec.getSize(0) + 2059);
            // getDefaultSize(0, 0) is 0 and PointF.length(0, 0) is 0.0, so 18 characters run from
            // 1273 to 1291.
            int offset = 1273 - View.getDefaultSize(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1273 = ((String) result[0]).intern();
        }
        {
            char key = (char) (6481 - (ViewConfiguration.getLongPressTimeout() >> 16));
            // resolveSizeAndState(0, 0, 0) returns 0 with no state bits, so offset is 1291;
            // positive nanos give length 14.
            int offset = View.resolveSizeAndState(0, 0, 0) + 1291;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 13;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1291 = ((String) result[0]).intern();
        }
        {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so offset is 1305; the positive timeout gives 1, so length
            // is 29, ending at 1334.
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1305;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 30 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1305 = ((String) result[0]).intern();
        }
        {
            char key = (char) TextUtils.getTrimmedLength("");
            // The shifted fling velocity is 0 and getCapsMode is 0: 26 characters from 1334 to
            // 1360.
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1334;
            int length = TextUtils.getCapsMode("", 0, 0) + 26;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1334 = ((String) result[0]).intern();
        }
        {
            char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            // The double-tap timeout shifts to 0, so offset is 1360; thread time above -1 adds 1,
            // so length is 19.
            int offset = 1360 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1360 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The negative child position gives -1, so 1378 + 1 = 1379; indexOf gives -1, so 16
            // characters run to 1395.
            int offset = 1378 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int length = 15 - TextUtils.indexOf("", '0');
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1379 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
            // Both uses of the fling velocity shift to 0: offset 1395 and length 22, ending at
            // 1417.
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1395;
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1395 = ((String) result[0]).intern();
        }
        {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            // getOffsetBefore is 0, so offset is 1417; the negative child position gives -1, so
            // length is 22.
            int offset = TextUtils.getOffsetBefore("", 0) + 1417;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1417 = ((String) result[0]).intern();
        }
        {
            char key = (char) View.resolveSize(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so offset is 1439; maximum volume 1.0 adds 1, so length is
            // 19.
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1439;
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1439 = ((String) result[0]).intern();
        }
        {
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            // 1457 - (-1) = 1458; the shifted window touch slop is 0, so 26 characters run to
            // 1484.
            int offset = 1457 - TextUtils.lastIndexOf("", '0');
            int length = 26 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1458 = ((String) result[0]).intern();
        }
        {
            char key = (char) (View.resolveSize(0, 0) + 12352);
            // A pid below 4194304 shifts to 0, so offset is 1484; positive scroll friction adds 1,
            // so length is 23.
            int offset = 1484 - (android.os.Process.myPid() >> 22);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1484 = ((String) result[0]).intern();
        }
        {
            char key = (char) Color.green(0);
            // 1506 - (-1) = 1507; the key-repeat delay shifts to 0, so 20 characters end at 1527.
            int offset = 1506 - TextUtils.indexOf("", '0', 0, 0);
            int length = 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1507 = ((String) result[0]).intern();
        }
        {
            char key = (char) (AndroidCharacter.getMirror('0') - 48);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Positive uptime gives 1528 - 1 = 1527; getPackedPositionGroup(0L) is 0, so length is
            // 22.
            int offset = 1528 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int length = 22 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1527 = ((String) result[0]).intern();
        }
        {
            char key = (char) (MotionEvent.axisFromString("") + 5113);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The negative child position gives 1548 + 1 = 1549; getAbsoluteGravity(0, 0) is 0, so
            // length is 19.
            int offset = 1548 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int length = Gravity.getAbsoluteGravity(0, 0) + 19;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1549 = ((String) result[0]).intern();
        }
        {
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            // The shifted tap timeout and touch slop are 0: 13 characters from 1568 to 1581.
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 1568;
            int length = 13 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1568 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            // The shifted fading-edge length is 0, so offset is 1581; the modifier mask's byte is
            // -1, so 20 - (-1) = 21.
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1581;
            int length = 20 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1581 = ((String) result[0]).intern();
        }
        {
            char key = (char) TextUtils.getOffsetAfter("", 0);
            // The minimum fling velocity shifts to 0, so offset is 1602; positive elapsedRealtime
            // gives length 15.
            int offset = 1602 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1602 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 58693);
            // Color.red(0) is 0, so offset is 1617; getOffsetAfter on empty text is 0, so length
            // is 13.
            int offset = Color.red(0) + 1617;
            int length = TextUtils.getOffsetAfter("", 0) + 13;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1617 = ((String) result[0]).intern();
        }
        {
            char key = (char) (31031 - KeyEvent.keyCodeFromString(""));
            // The empty-needle indexOf is 0, so offset is 1630; PointF.length(0, 0) is 0.0, so
            // length is 13.
            int offset = 1630 - TextUtils.indexOf("", "", 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = 13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1630 = ((String) result[0]).intern();
        }
        {
            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            // getGidForName gives -1, so 1642 + 1 = 1643; group 0 packs to 0, so length is 13.
            int offset = 1642 - android.os.Process.getGidForName("");
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = 13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1643 = ((String) result[0]).intern();
        }
        {
            char key = (char) Drawable.resolveOpacity(0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The negative child position gives -1 + 1657 = 1656; complexToFloat(0) is 0.0, so
            // length is 14.
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1657;
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1656 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17695);
            // The key-repeat timeout shifts to 0, so offset is 1670; complexToFloat(0) adds
            // nothing, so length is 16.
            int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1670;
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1670 = ((String) result[0]).intern();
        }
        {
            char key = (char) Color.alpha(0);
            int offset = 1686 - (android.os.Process.myPid() >> 22);
            // Opaque black's int value -16777216 plus 16777247 gives 31, so this reads 31
            // characters from 1686 to 1717.
            int length = Color.rgb(0, 0, 0) + 16777247;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1686 = ((String) result[0]).intern();
        }
        {
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43019);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Positive scroll friction gives 1716 + 1 = 1717; minimum volume 0.0 adds 0, so length
            // is 22.
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1716;
            float minVolumeForLength = AudioTrack.getMinVolume();
            int length = (minVolumeForLength > 0.0F ? 1 : minVolumeForLength == 0.0F ? 0 : -1) + 22;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1717 = ((String) result[0]).intern();
        }
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 48761);
            // The modifier mask's byte is -1, so 1738 + 1 = 1739; MeasureSpec.getSize(0) is 0, so
            // length is 15.
            int offset = 1738 - (byte) KeyEvent.getModifierMetaStateMask();
            int length = 15 - View.MeasureSpec.getSize(0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1739 = ((String) result[0]).intern();
        }
        {
            char key = (char) (Color.green(0) + 7268);
            // Color.argb of zeros is 0 and the empty-needle indexOf is 0, giving 4 characters from
            // 1754 to 1758.
            int offset = Color.argb(0, 0, 0, 0) + 1754;
            int length = 4 - TextUtils.indexOf("", "");
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1754 = ((String) result[0]).intern();
        }
        {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) (21311 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of zero adds 0, so offset is 1758; makeMeasureSpec(0, 0) is 0, so
            // length is 15.
            int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1758;
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1758 = ((String) result[0]).intern();
        }
        {
            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 61164);
            // lastIndexOf gives -1, so 1774 - 1 = 1773; getOffsetBefore is 0, so 54 characters run
            // to 1827.
            int offset = TextUtils.lastIndexOf("", '0', 0) + 1774;
            int length = TextUtils.getOffsetBefore("", 0) + 54;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1773 = ((String) result[0]).intern();
        }
        {
            char key = (char) ExpandableListView.getPackedPositionType(0L);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The positive timeout gives 1012 - 1 = 1011 and maximum volume adds 1 to 4, so this
            // is a third read of the textAt1011 range.
            int offset = 1012 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1011SecondCopy = ((String) result[0]).intern();
        }
        {
            char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread time above -1 gives 987 - 1 = 986; the positive zoom timeout gives 14 - 1 =
            // 13, matching textAt986's range.
            int offset = 987 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 14 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt986Copy = ((String) result[0]).intern();
        }
        {
            char key = (char) TextUtils.indexOf("", "", 0);
            // resolveSizeAndState gives 0, so offset is 1827; indexOf gives -1, so 5 characters
            // run to 1832.
            int offset = View.resolveSizeAndState(0, 0, 0) + 1827;
            int length = TextUtils.indexOf("", '0', 0, 0) + 6;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1827 = ((String) result[0]).intern();
        }
        {
            char key = (char) Color.green(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Positive nanos give 1833 - 1 = 1832; positive scroll friction gives 4 - 1 = 3,
            // ending at 1835.
            int offset = 1833 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = 4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1832 = ((String) result[0]).intern();
        }
        {
            char key = (char) (TextUtils.lastIndexOf("", '0') + 25480);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of zero adds 0, so offset is 1835; group 0 packs to 0, so length
            // is 18, and 1835 + 18 = 1853 ends exactly at the table's last character.
            int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1835;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = 18 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            textAt1835 = ((String) result[0]).intern();
        }
        INSTANCE = new StringDecoder();
        {
            char key = (char) (TextUtils.indexOf("", '0') + 1);
            // getDeadChar(0, 0) is 0 and the fling velocity shifts to 0, so this decodes the same
            // five characters from 1827 that textAt1827 holds.
            int offset = 1827 - KeyEvent.getDeadChar(0, 0);
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            CHARSET = Charset.forName(((String) result[0]).intern());
        }
        // initState is 0 when the block reaches here, so step is 23 and initStateNext becomes 23;
        // 23 is odd, so the throw below is not reached.
        int step = initState + 23;
        initStateNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Decodes length characters of the char table starting at offset with the given key into result[0].
    private static void decode(char key, int offset, int length, Object[] result) {
        // Everything that can fail, including each reflective call, runs inside this try; the
        // outer catch hands any throwable to rethrow, so the method declares no throws clause.
        try {
            // counter.count is the index for both passes; the loops never increment it themselves,
            // so each pass only moves on when the reflected advance method, given counter in both
            // argument slots, changes it.
            Counter counter = new Counter();
            // One decoded long per requested character; a length of 0 skips both passes and yields
            // an empty String.
            long[] values = new long[length];
            counter.count = 0;
            // Adding the odd constant 103 to the odd decodeStateNext makes decodeState even; since
            // 128 is even, the modulo keeps that parity.
            decodeState = (decodeStateNext + 103) % 128;
            Throwable error;
            while (true) {
                // index is read back from counter on every turn, so it reflects whatever the
                // previous advance call left there.
                int index = counter.count;
                if (index >= length) {
                    // Second pass: entered once every index has a decoded value in values.
                    char[] chars = new char[length];
                    counter.count = 0;
                    // decodeState is even here, so adding 61 keeps decodeStateNext odd for this
                    // and later calls.
                    decodeStateNext = (decodeState + 61) % 128;
                    while (true) {
                        int charIndex = counter.count;
                        if (charIndex >= length) {
                            // Reached only after the second pass has covered every index, so the
                            // String has exactly length characters.
                            result[0] = new String(chars);
                            return;
                        }
                        // decodeState is even whenever a character is processed, so step is odd,
                        // step % 2 == 0 is false, and the code after this if handles the
                        // character.
                        int step = decodeState + 61;
                        decodeStateNext = step % 128;
                        if (step % 2 == 0) {
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = counter;
                                advanceArgs[0] = counter;
                                // The same id is looked up at every advance site; a null result is
                                // treated as a miss and filled by resolveMethod before the invoke.
                                Object advance = ReflectionCache.lookup(1686636647);
                                if (advance == null) {
                                    int tableOffset = 2811 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int tableLength = 46 - TextUtils.indexOf("", "", 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char tableKey = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                    // The byte array's length narrowed to a byte, and that value
                                    // minus four, become the first and last arguments to
                                    // buildKeyString.
                                    byte initial = (byte) encodedBytes.length;
                                    byte middle = (byte) (initial - 4);
                                    advance = ReflectionCache.resolveMethod(tableOffset, tableLength, tableKey, 1239113194, false,
                                            buildKeyString(initial, middle, (byte) middle),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            throw null;
                        }
                        // Casting the long to char keeps only its low 16 bits.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = counter;
                            advanceArgs[0] = counter;
                            Object advance = ReflectionCache.lookup(1686636647);
                            if (advance == null) {
                                int tableOffset = 2810 - TextUtils.indexOf("", '0');
                                int tableLength = 45 - ExpandableListView.getPackedPositionChild(0L);
                                char tableKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                byte initial = (byte) encodedBytes.length;
                                byte middle = (byte) (initial - 4);
                                advance = ReflectionCache.resolveMethod(tableOffset, tableLength, tableKey, 1239113194, false,
                                        buildKeyString(initial, middle, (byte) middle),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Reached when the second pass breaks on an error; leaving the outer loop too
                    // brings control to the rethrow code with error set.
                    break;
                }
                // decodeStateNext is odd and 89 is odd, so decodeState is even again before each
                // character of the first pass.
                decodeState = (decodeStateNext + 89) % 128;
                // offset + index must stay below 1853, the table's size; the last range in the
                // static block ends exactly at that bound.
                char encoded = charTable[offset + index];
                Object[] charArgs;
                Object charMethod;
                try {
                    // The char is boxed as an Integer to match the single int parameter type the
                    // method is resolved with on a miss.
                    charArgs = new Object[]{(int) encoded};
                    charMethod = ReflectionCache.lookup(-387986345);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                Class<Integer> intType = int.class;
                Long encodedValue;
                try {
                    if (charMethod == null) {
                        int tableOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 969;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int tableLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 47;
                        char tableKey = (char) TextUtils.indexOf("", "", 0);
                        // With initial and middle both 0, buildKeyString creates a one-byte array
                        // and returns on its first pass without reading the source array.
                        byte initial = (byte) 0;
                        byte middle = (byte) initial;
                        charMethod = ReflectionCache.resolveMethod(tableOffset, tableLength, tableKey, -980641318, false,
                                buildKeyString(initial, middle, (byte) middle), new Class[]{intType});
                    }
                    // Method.invoke with a null receiver calls a static method; its boxed result
                    // is cast to Long, so a result of another type fails here with
                    // ClassCastException, which the catch below records.
                    encodedValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    encodedValue.longValue();
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The mix call receives four values in this order: the per-character long, its
                // position, decodeSeed and the key widened to int, matching the long, long, long,
                // int parameter list built on a miss.
                long position = index;
                long seed = decodeSeed;
                long decodedValue;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = position;
                    mixArgs[0] = encodedValue;
                    Object mixMethod = ReflectionCache.lookup(-1017937084);
                    if (mixMethod == null) {
                        int tableOffset = 1569 - TextUtils.indexOf("", '0', 0);
                        int tableLength = 56 - Color.blue(0);
                        char tableKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 13698);
                        // encodedSeed is 31 after initEncodedBytes, so its low bit makes initial 1
                        // and middle 0, and buildKeyString again returns a single byte, with value
                        // 101 - 1 = 100.
                        byte initial = (byte) (encodedSeed & 1);
                        byte middle = (byte) (initial - 1);
                        String keyString = buildKeyString(initial, middle, (byte) middle);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mixMethod = ReflectionCache.resolveMethod(tableOffset, tableLength, tableKey, -301934903, false, keyString,
                                parameterTypes);
                    }
                    decodedValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // Stored by position, so the second pass can narrow each value in the same order
                // the table characters were read.
                values[index] = decodedValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = counter;
                    advanceArgs[0] = counter;
                    Object advance = ReflectionCache.lookup(1686636647);
                    if (advance == null) {
                        int tableOffset = TextUtils.indexOf("", "", 0, 0) + 2811;
                        int tableLength = 46 - Color.argb(0, 0, 0, 0);
                        char tableKey = (char) View.combineMeasuredStates(0, 0);
                        byte initial = (byte) encodedBytes.length;
                        byte middle = (byte) (initial - 4);
                        advance = ReflectionCache.resolveMethod(tableOffset, tableLength, tableKey, 1239113194, false,
                                buildKeyString(initial, middle, (byte) middle),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // The loop resumes only after a successful advance; any throwable goes to
                    // error and the break after this try.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException;
            // throwing the cause when there is one surfaces the target's own exception instead of
            // the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before any decode call: it supplies both the table that decode indexes and the seed
     * that decode passes to the mix method.
     */
    public static void initCharTable() {
        // 1853 matches the furthest end of any range in the static block, 1835 + 18.
        char[] var0 = new char[1853];
        M_2.r("", "ISO-8859-1", var0, 0, 1853);
        charTable = var0;
        // Set once here and only read afterwards, by every decode call.
        decodeSeed = -4644667767961964702L;
    }

    /**
     * Builds bytes one at a time: the first is 101 - initial, and each later byte is the previous
     * one minus the next source byte. The output size is 1 - 2 * length and reading starts just
     * after 3 - 3 * middinit. Example: initial 1, length 0, middinit 0 gives value 100, a one-byte
     * array, and a return on the first pass without touching source.
     */
    private static String buildKeyString(byte initial, int length, byte middinit) {
        byte[] source = encodedBytes;
        int value = 101 - initial;
        int sourceIndex = 3 - middinit * 3;
        int doubled = length * 2;
        byte[] output = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int outputIndex;
        if (source == null) {
            // With a null source, the starting value is replaced by lastIndex minus value.
            value = -value + lastIndex;
            outputIndex = 0;
        } else {
            outputIndex = 0;
        }
        while (true) {
            // The read index is advanced before each source access, so the first byte read sits
            // one past the computed start.
            sourceIndex++;
            output[outputIndex] = (byte) value;
            int nextIndex = outputIndex + 1;
            // The check follows the write, so the loop fills indexes 0 through lastIndex, which is
            // exactly the 1 - 2 * length bytes allocated.
            if (outputIndex == lastIndex) {
                // The two-argument String constructor uses 0 as the high byte of every char, so
                // each char is the unsigned value of its byte.
                return new String(output, 0);
            }
            value = -source[sourceIndex] + value;
            outputIndex = nextIndex;
        }
    }

    /**
     * Private, so the static block's INSTANCE is the only instance the shown code creates.
     */
    private StringDecoder() {
    }

    public static void initEncodedBytes() {
        // Left empty; decode narrows this array's length to a byte when it builds the key string
        // for the advance method.
        encodedBytes = new byte[]{};
        // decode reads only this value's low bit, which for 31 is 1.
        encodedSeed = 31;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause, while at run time the unchecked cast does nothing and the original throwable,
        // checked or not, propagates unchanged. The declared return type lets a caller write throw
        // rethrow(x), ending that path for the compiler.
        throw (T) thrown;
    }
}
