/*
 * Builds a set of string constants once, during class initialization, by decoding each string from
 * a shared character buffer. The static initializer first fills $$CHARBUFFER and $$SEED through
 * initCharBuffer, resets the counters and sets $$BYTEMAP through initByteTable. For each string it
 * then derives a start char, an offset and a length from framework calls on empty or zero
 * arguments, calls decodeChars and interns the string left in result[0]. Two of the decoded
 * strings serve as format patterns for the formatSimpleName and formattedLabel fields. The
 * instance getters return five of the finished strings and step the branchState and branchSeed
 * counters modulo 128.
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
import java.util.Arrays;

import v3.TypeMarkerB;
import v3.TypeMarkerC;
import v3.TypeMarkerD;
import v3.TypeMarkerE;
import v3.TypeMarkerF;
import v3.TypeMarkerG;
import v3.TypeMarkerH;
import v3.TypeMarkerI;
import v3.TypeMarkerJ;

/**
 * All state is static, and the private constructor means INSTANCE is the only object. Callers
 * reach the five instance getters through INSTANCE, and those getters read fields that the static
 * initializer assigns only after INSTANCE has been created.
 */
public final class StringConstants {
    private static final byte[] cipherBytes = null;
    private static final int seedIndex = 0;
    private static char[] charBuffer;
    private static long keySeed;
    private static int indexZero;
    private static int indexOne;
    private static int seedCounter;
    private static int flagZero;
    private static int flagOne;
    private static int flagTwo;

    public static String decodedText001;
    public static String decodedText002;
    public static String decodedText003;
    public static String decodedText004;
    public static String decodedText005;
    public static String decodedText006;
    public static String decodedText007;
    public static String decodedText008;
    public static String decodedText009;
    public static String decodedText010;
    public static String decodedText011;
    public static String decodedText012;
    public static String decodedText013;
    public static String decodedText014;
    public static String decodedText015;
    public static String decodedText016;
    public static String decodedText017;
    public static String decodedText018;
    public static String decodedText019;
    public static String decodedText020;
    public static String decodedText021;
    public static String decodedText022;
    public static String decodedText023;
    public static String decodedText024;
    public static String decodedText025;
    public static String decodedText026;
    public static String decodedText027;
    public static String decodedText028;
    public static String decodedText029;
    public static String decodedText030;
    public static String decodedText031;
    public static String decodedText032;
    public static String decodedText033;
    public static String decodedText034;
    public static String decodedText035;
    public static String decodedText036;
    public static String decodedText037;
    public static String decodedText038;
    public static String decodedText039;
    public static String decodedText040;
    public static String decodedText041;
    public static String decodedText042;
    public static String decodedText043;
    public static String decodedText044;
    public static String decodedText045;
    public static String decodedText046;
    public static String decodedText047;
    public static String decodedText048;
    public static String decodedText049;
    public static String decodedText050;
    public static String decodedText051;
    public static String decodedText052;
    public static String decodedText053;
    public static String decodedText054;
    public static String decodedText055;
    public static String decodedText056;
    public static String decodedText057;
    public static String decodedText058;
    public static String decodedText059;
    public static String decodedText060;
    public static String decodedText061;
    public static String decodedText062;
    public static String decodedText063;
    public static String decodedText064;
    public static String decodedText065;
    public static String decodedText066;
    public static String decodedText067;
    public static String decodedText068;
    public static String decodedText069;
    public static String decodedText070;
    public static String decodedText071;
    public static String decodedText072;
    public static String decodedText073;
    public static String decodedText074;
    public static String decodedText075;
    public static String decodedText076;
    public static String decodedText077;
    public static String decodedText078;
    public static String decodedText079;
    public static String decodedText080;
    public static String decodedText081;
    public static String decodedText082;
    public static String decodedText083;
    public static String decodedText084;
    public static String decodedText085;
    public static String decodedText086;
    public static String decodedText087;
    public static String decodedText088;
    public static String decodedText089;
    public static String decodedText090;
    public static String decodedText091;
    public static String decodedText092;
    public static String decodedText093;
    public static String decodedText094;
    public static String decodedText095;
    public static String decodedText096;
    public static String decodedText097;
    public static String decodedText098;
    public static String decodedText099;
    public static String decodedText100;
    public static String decodedText101;
    public static String decodedText102;
    public static String decodedText103;
    public static String decodedText104;
    public static String decodedText105;
    public static String decodedText106;
    public static String decodedText107;
    public static String decodedText108;
    public static String decodedText109;
    public static String decodedText110;
    public static String decodedText111;
    public static String decodedText112;
    public static String decodedText113;
    public static String decodedText114;
    public static String decodedText115;
    public static String decodedText116;
    public static String decodedText117;
    public static String decodedText118;
    public static String decodedText119;
    public static String decodedText120;
    public static String decodedText121;
    public static String decodedText122;
    public static String decodedText123;
    public static String decodedText124;
    public static String decodedText125;
    public static String decodedText126;
    public static String decodedText127;
    public static String decodedText128;
    public static String decodedText129;
    public static String decodedText130;
    public static String decodedText131;
    public static String decodedText132;
    public static String decodedText133;
    public static String decodedText134;
    public static String decodedText135;
    public static String decodedText136;
    public static String decodedText137;
    public static String decodedText138;
    public static String decodedText139;
    public static String decodedText140;
    public static String decodedText141;
    public static String decodedText142;
    public static String decodedText143;
    public static String decodedText144;
    public static String decodedText145;
    public static String decodedText146;
    public static String decodedText147;
    public static String decodedText148;
    public static String decodedText149;
    public static String decodedText150;
    public static String decodedText151;
    public static String decodedText152;
    public static String decodedText153;
    public static String decodedText154;
    public static String decodedText155;
    public static String decodedText156;
    public static String decodedText157;
    public static String decodedText158;
    public static String decodedText159;
    public static String decodedText160;
    public static String decodedText161;
    public static String decodedText162;
    public static String decodedText163;
    public static String decodedText164;
    public static String decodedText165;
    public static String decodedText166;
    public static String decodedText167;
    public static String decodedText168;
    public static String decodedText169;
    public static String cachedNameA;
    public static String cachedNameB;
    public static String decodedText172;
    public static String decodedText176;
    public static String decodedText201;
    public static String decodedText202;
    public static String decodedText203;
    public static String decodedText204;
    public static String decodedText205;
    public static String decodedText206;
    public static String decodedText207;
    public static String decodedText208;
    public static String decodedText209;
    public static String decodedText210;
    public static String decodedText211;
    public static String decodedText212;
    public static String decodedText213;
    public static String decodedText214;
    public static String decodedText215;
    public static String decodedText216;
    public static String decodedText217;
    public static String decodedText198;
    public static String decodedText218;
    public static String decodedText200;
    public static String decodedText174;
    public static String decodedText197;
    public static String decodedText219;
    public static String decodedText184;
    public static String decodedText220;
    public static String decodedText221;
    public static String decodedText222;
    public static String decodedText223;
    public static String decodedText183;
    public static String decodedText224;
    public static String decodedText180;
    public static String decodedText225;
    public static String decodedText226;
    public static String decodedText227;
    public static String decodedText182;
    public static String decodedText228;
    public static String decodedText229;
    public static String decodedText181;
    public static String decodedText196;
    public static String decodedText230;
    public static String decodedText231;
    public static String decodedText232;
    public static String decodedText233;
    public static String decodedText234;
    public static String decodedText235;
    public static String decodedText236;
    public static String decodedText237;
    public static String decodedText238;
    public static String decodedText239;
    public static String decodedText240;
    public static String decodedText241;
    public static String decodedText242;
    public static String decodedText243;
    public static String decodedText244;
    public static String decodedText245;
    public static String decodedText246;
    public static String decodedText247;
    public static String decodedText248;
    public static String decodedText249;
    public static String decodedText250;
    public static String decodedText251;
    public static String decodedText252;
    public static String decodedText253;
    public static String decodedText254;
    public static String decodedText255;
    public static String decodedText256;
    public static String decodedText257;
    public static String decodedText258;
    public static String decodedText259;
    public static String decodedText260;
    public static String decodedText261;
    public static String decodedText262;
    public static String decodedText263;
    public static String decodedText264;
    public static String decodedText265;
    public static String decodedText266;
    public static String decodedText267;
    public static String decodedText268;
    public static String decodedText269;
    public static String decodedText270;
    public static String decodedText271;
    public static String decodedText272;
    public static String decodedText273;
    public static String decodedText274;
    public static String decodedText275;
    public static String decodedText276;
    public static String decodedText277;
    public static String decodedText278;
    public static String decodedText279;
    public static String decodedText280;
    public static String decodedText281;
    public static String decodedText282;
    public static String decodedText283;
    /**
     * Created inside the static initializer. Class initialization completes before any other
     * thread can see it, so once a caller can read INSTANCE, every field read by the getters has
     * already been assigned.
     */
    public static final com.mirovel.mobile.sdk.android.internal.StringConstants INSTANCE;
    public static final String formatSimpleNameB;
    public static final String formatSimpleNameC;
    public static final String formatSimpleNameJ;
    public static final String formatSimpleNameA;
    public static final String formatSimpleNameD;
    public static final String formatSimpleNameI;
    public static final String formatSimpleNameH;
    public static final String formatSimpleNameF;
    public static final String formatSimpleNameG;
    public static final String formatSimpleNameE;
    /**
     * Unlike formattedLabelOne to formattedLabelFour, this label is public and not final, so any
     * code can replace the value the static initializer computed for it.
     */
    public static String formattedLabelZero;
    /**
     * Filled from a StringBuilder of decoded pieces and two simple class names. It is returned by
     * getStringSix and is still null while the constructor runs.
     */
    private static final String qualifiedNameFirst;
    private static final String qualifiedNameSecond;
    private static final String formattedLabelOne;
    private static final String formattedLabelTwo;
    private static final String formattedLabelThree;
    public static final String formattedLabelFour;

    /**
     * Read by decodeBytes as a table of deltas, and by decodeChars for its length when building
     * lookup arguments. It stays null until initByteTable runs, so it must be set before the first
     * decodeChars call.
     */
    private static byte[] $$BYTEMAP = null;
    /**
     * Assigned by initByteTable. No method in this class reads it back.
     */
    private static int $$BYTEOFFSET = 0;
    /**
     * Filled by initCharBuffer. decodeChars reads `length` consecutive chars of it starting at
     * `offset`, so every offset plus length passed in must stay within the 12042 slots it is
     * given.
     */
    private static char[] $$CHARBUFFER;
    /**
     * Set once by initCharBuffer and passed unchanged as the third argument of every per-character
     * decode call. Any change here alters every decoded string.
     */
    private static long $$SEED;
    /**
     * Together with branchSeed, forms a pair of counters that stay in 0..127 while they remain
     * non-negative. decodeChars and each getter read one of the pair and write at least one, so
     * the values a getter sees depend on how many decodes and getter calls ran before it.
     */
    private static int branchState;
    /**
     * The partner of branchState. decodeChars sets it to (branchState + 63) % 128 after each
     * decoded string, so its value when the class finishes initializing depends on the number of
     * decodeChars calls.
     */
    private static int branchSeed;
    public static String stringOne;
    public static String stringTwo;
    public static String stringThree;
    public static String stringFour;

    // Each decodeChars call leaves one decoded string in result[0].
    static {
        // Any exception in this block aborts class initialization, and every later access to the
        // class then fails with NoClassDefFoundError. A null left in result[0] is one such case,
        // because intern() then throws a NullPointerException. initCharBuffer runs before every
        // decodeChars call below.
        initCharBuffer();
        // The six counters are reset here, after initCharBuffer and before initByteTable, so
        // initByteTable always starts from the 0 and 1 pairs whatever initCharBuffer left in them.
        indexZero = 0;
        indexOne = 1;
        flagZero = 0;
        flagOne = 1;
        seedCounter = 0;
        flagTwo = 1;
        // initByteTable has to run before the first decodeChars call. The reflective lookup
        // branches in decodeChars read $$BYTEMAP.length, and that read throws NullPointerException
        // while the map is still null.
        initByteTable();
        // TextUtils.getOffsetAfter returns 0 for empty text at offset 0, so charCode is 57393. The
        // following blocks fold other framework calls on empty or zero arguments into their
        // literals in the same way.
        char charCode = (char) (57393 - TextUtils.getOffsetAfter("", 0));
        // For any size below 16777216 the shift by 24 gives 0, so offset becomes 709.
        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 709;
        long currTime = SystemClock.currentThreadTimeMillis();
        // The three-way comparison yields -1, 0 or 1. A thread time above -1 gives 1, making key
        // 147, which is the number of chars decodeChars reads from the buffer.
        int key = (currTime < -1L ? -1 : (currTime == -1L ? 0 : 1)) + 146;
        // Each decode gets a fresh one-slot array. A failed decode therefore cannot leave an
        // earlier string in the slot for the cast and intern below to pick up.
        Object[] result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // Decoded once and then assigned to many fields, including decodedText204, decodedText200,
        // decodedText157 and decodedText272, without further decodes. Those fields all refer to
        // the same instance.
        String sharedText = ((String) result[0]).intern();
        charCode = (char) View.combineMeasuredStates(0, 0);
        float zeroVal = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is the square root of 0, so the comparison term is 0 and offset is
        // 1067. Color.blue(0) is 0, which makes key 118.
        offset = 1067 - (zeroVal > 0.0f ? 1 : (zeroVal == 0.0f ? 0 : -1));
        key = 118 - Color.blue(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // Like sharedText, this string is reused without a new decode. It is assigned to
        // decodedText207, decodedText071, decodedText123, decodedText142, decodedText259,
        // decodedText262 and decodedText270.
        String sharedText1 = ((String) result[0]).intern();
        float length = PointF.length(0.0f, 0.0f);
        charCode = (char) (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
        // Searching for an empty string in an empty string matches at index 0, so offset is 1185.
        // The next line searches for '0', finds nothing and gets -1, which makes key 194.
        offset = TextUtils.indexOf("", "", 0) + 1185;
        key = TextUtils.indexOf("", '0', 0) + 195;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // Reused for decodedText208, decodedText068, decodedText124, decodedText237,
        // decodedText260, decodedText263 and decodedText269.
        String sharedText2 = ((String) result[0]).intern();
        charCode = (char) ExpandableListView.getPackedPositionGroup(0L);
        // Packed position 0L encodes a group, and getPackedPositionChild returns -1 for any
        // position that is not a child. That gives offset 11420, and key 61 once the shifted
        // jump-tap timeout is 0.
        offset = ExpandableListView.getPackedPositionChild(0L) + 11421;
        key = 61 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // classNameFormat is the format for all ten formatSimpleName* fields and must be decoded
        // before those String.format calls. It is also exposed unchanged as decodedText280.
        String classNameFormat = ((String) result[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0f, so the comparison is 1 and charCode is 1 - 1 = 0.
        charCode = (char) (1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
        offset = 10950 - View.MeasureSpec.getMode(0);
        key = 163 - KeyEvent.normalizeMetaState(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // valueFormat is the format for formattedLabelZero and formattedLabelOne to formattedLabelFour,
        // and is exposed unchanged as decodedText271.
        String valueFormat = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        offset = TextUtils.indexOf("", '0', 0) + 1;
        key = 29 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // This is the first decoded string stored directly into a public field. Every later block
        // repeats the pattern of computing three arguments, decoding, interning and assigning
        // exactly one field.
        decodedText052 = ((String) result[0]).intern();
        charCode = (char) (TextUtils.indexOf("", "", 0, 0) + 63824);
        offset = 29 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        key = 32 - android.os.Process.getGidForName("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // Interning makes equal decoded text share one instance. Fields decoded from identical
        // arguments end up identical under ==, not only under equals.
        decodedText011 = ((String) result[0]).intern();
        currTime = SystemClock.currentThreadTimeMillis();
        charCode = (char) ((currTime < -1L ? -1 : (currTime == -1L ? 0 : 1)) - 1);
        offset = 62 - (ViewConfiguration.getTouchSlop() >> 8);
        long aLong = ViewConfiguration.getGlobalActionKeyTimeout();
        key = 35 - (aLong < 0L ? -1 : (aLong == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText012 = ((String) result[0]).intern();
        charCode = (char) (android.os.Process.myTid() >> 22);
        // getTapTimeout is far below 65536, so the shift by 16 gives 0, making offset 96 and key
        // 77.
        offset = 96 - (ViewConfiguration.getTapTimeout() >> 16);
        key = 77 - (ViewConfiguration.getTapTimeout() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText054 = ((String) result[0]).intern();
        charCode = (char) (22063 - View.MeasureSpec.getMode(0));
        length = PointF.length(0.0f, 0.0f);
        offset = (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 173;
        key = 167 - Color.red(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // getMode(0) is 0, PointF.length(0, 0) is 0 and Color.red(0) is 0, so the arguments are
        // 22063, 173 and 167.
        decodedText176 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        offset = Color.red(0) + 340;
        key = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText122 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        offset = View.MeasureSpec.getSize(0) + 379;
        key = 68 - KeyEvent.keyCodeFromString("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText110 = ((String) result[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        charCode = (char) (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1));
        offset = 447 - ExpandableListView.getPackedPositionGroup(0L);
        key = TextUtils.indexOf("", "") + 164;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText201 = ((String) result[0]).intern();
        charCode = (char) (41992 - KeyEvent.normalizeMetaState(0));
        offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 611;
        key = TextUtils.lastIndexOf("", '0', 0, 0) + 59;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText202 = ((String) result[0]).intern();
        currTime = SystemClock.currentThreadTimeMillis();
        charCode = (char) ((currTime < -1L ? -1 : (currTime == -1L ? 0 : 1)) - 1);
        offset = Color.green(0) + 669;
        key = ExpandableListView.getPackedPositionType(0L) + 40;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText203 = ((String) result[0]).intern();
        // A plain reassignment: no decode runs, and neither branch counter moves.
        decodedText204 = sharedText;
        charCode = (char) (KeyEvent.getDeadChar(0, 0) + 6733);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        offset = 857 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        key = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 45;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText129 = ((String) result[0]).intern();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        charCode = (char) (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1));
        offset = 901 - Color.green(0);
        key = (ViewConfiguration.getTouchSlop() >> 8) + 166;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText205 = ((String) result[0]).intern();
        decodedText206 = sharedText;
        decodedText207 = sharedText1;
        decodedText208 = sharedText2;
        charCode = (char) (40668 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        // Gravity.getAbsoluteGravity(0, 0) leaves a zero gravity unchanged, giving offset 1379.
        offset = Gravity.getAbsoluteGravity(0, 0) + 1379;
        key = 44 - TextUtils.indexOf("", '0', 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText209 = ((String) result[0]).intern();
        charCode = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        // The + binds tighter than >>, so the shift applies to priority + 20. With thread
        // priorities in -20..19 that sum lies in 0..39, the shift by 6 gives 0, and offset is
        // 1424.
        offset = 1424 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        key = 48 - TextUtils.lastIndexOf("", '0', 0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText210 = ((String) result[0]).intern();
        charCode = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26503);
        offset = (android.os.Process.myTid() >> 22) + 1473;
        // ImageFormat.getBitsPerPixel returns -1 for a format it does not support, and 0 is
        // ImageFormat.UNKNOWN, so key is 144 - (-1) = 145.
        key = 144 - ImageFormat.getBitsPerPixel(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText211 = ((String) result[0]).intern();
        charCode = (char) (44511 - View.MeasureSpec.getMode(0));
        offset = 1618 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        key = 120 - (ViewConfiguration.getEdgeSlop() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText212 = ((String) result[0]).intern();
        charCode = (char) ExpandableListView.getPackedPositionType(0L);
        convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The long sum is cast back to int because offset is an int.
        // getPackedPositionForGroup-style helpers are not involved here; the comparison on 0.0
        // yields 0 and offset is 1738.
        offset = (int) (1738 + (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)));
        long aLong2 = ViewConfiguration.getZoomControlsTimeout();
        key = 125 - (int) (aLong2 < 0L ? -1 : (aLong2 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText213 = ((String) result[0]).intern();
        charCode = (char) KeyEvent.keyCodeFromString("");
        offset = (int) (TextUtils.getTrimmedLength("") + 1862);
        key = TextUtils.getOffsetAfter("", 0) + 124;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText214 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getTouchSlop() >> 8);
        long aLong3 = ViewConfiguration.getZoomControlsTimeout();
        offset = 1987 - (int) (aLong3 < 0L ? -1 : (aLong3 == 0L ? 0 : 1));
        key = 116 - (int) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText215 = ((String) result[0]).intern();
        charCode = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18417);
        long aLong4 = SystemClock.elapsedRealtime();
        // Elapsed real time counts from boot and is positive on a running device, so the
        // comparison adds 1 and offset is 2102.
        offset = 2101 + (int) (aLong4 < 0L ? -1 : (aLong4 == 0L ? 0 : 1));
        key = 114 - TextUtils.getOffsetAfter("", 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText216 = ((String) result[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        charCode = (char) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
        long aLong5 = SystemClock.elapsedRealtimeNanos();
        offset = 2217 - (int) (aLong5 < 0L ? -1 : (aLong5 == 0L ? 0 : 1));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position sets the top bit of the long, so getPackedPositionForChild(0, 0)
        // is negative. The comparison yields -1 and key is 128.
        key = 127 - (int) (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText217 = ((String) result[0]).intern();
        length = PointF.length(0.0f, 0.0f);
        charCode = (char) (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, leaving offset at 2344.
        offset = (int) (2344 - Color.argb(0, 0, 0, 0));
        key = Color.blue(0) + 125;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText198 = ((String) result[0]).intern();
        charCode = (char) Color.argb(0, 0, 0, 0);
        offset = (int) (2469 + (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        key = 130 - Color.alpha(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText161 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        offset = 2599 + View.MeasureSpec.makeMeasureSpec(0, 0);
        key = 134 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText151 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        offset = 2733 - (android.os.Process.myPid() >> 22);
        key = 206 - android.os.Process.getGidForName("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText155 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        offset = 2940 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        key = 39 + View.resolveSize(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText218 = ((String) result[0]).intern();
        decodedText200 = sharedText;
        charCode = (char) (17277 + ImageFormat.getBitsPerPixel(0));
        offset = KeyEvent.normalizeMetaState(0) + 2979;
        key = 43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText174 = ((String) result[0]).intern();
        charCode = (char) (7663 - KeyEvent.keyCodeFromString(""));
        float complexToFloat = TypedValue.complexToFloat(0);
        offset = 3022 + (int) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
        key = 174 - TextUtils.lastIndexOf("", '0');
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText109 = ((String) result[0]).intern();
        charCode = (char) View.MeasureSpec.getMode(0);
        offset = 3197 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        // Color.rgb(0, 0, 0) is opaque black 0xFF000000, which is -16777216 as an int. Key is
        // therefore 16777262 - 16777216 = 46.
        key = 16777262 + Color.rgb(0, 0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText134 = ((String) result[0]).intern();
        decodedText157 = sharedText;
        charCode = (char) KeyEvent.getDeadChar(0, 0);
        offset = 3243 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        key = 93 + ExpandableListView.getPackedPositionChild(0L);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText108 = ((String) result[0]).intern();
        charCode = (char) ExpandableListView.getPackedPositionGroup(0L);
        offset = (int) (3335 - TextUtils.indexOf("", "", 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive once the device has booted, so key is 135.
        key = 134 + (int) (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText027 = ((String) result[0]).intern();
        charCode = (char) (android.os.Process.myTid() >> 22);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        offset = (int) (3470 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)));
        key = 63 + Gravity.getAbsoluteGravity(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText053 = ((String) result[0]).intern();
        decodedText197 = sharedText;
        charCode = (char) (24239 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        long aLong6 = ViewConfiguration.getZoomControlsTimeout();
        offset = 3534 - (int) (aLong6 < 0L ? -1 : (aLong6 == 0L ? 0 : 1));
        long uptimeMillis2 = SystemClock.uptimeMillis();
        key = 74 + (int) (uptimeMillis2 < 0L ? -1 : (uptimeMillis2 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText041 = ((String) result[0]).intern();
        charCode = (char) (TextUtils.indexOf("", '0', 0) + 1);
        offset = 3608 + Drawable.resolveOpacity(0, 0);
        key = 43 + ExpandableListView.getPackedPositionGroup(0L);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText147 = ((String) result[0]).intern();
        // lastIndexOf on empty text finds nothing and returns -1, so charCode is -1 - (-1) = 0.
        charCode = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        offset = 3651 + (ViewConfiguration.getEdgeSlop() >> 16);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        key = 52 - (int) (packedPositionForGroup2 < 0L ? -1 : (packedPositionForGroup2 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText062 = ((String) result[0]).intern();
        charCode = (char) (26084 + (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        offset = 3703 - Color.blue(0);
        key = 106 - View.resolveSize(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText219 = ((String) result[0]).intern();
        charCode = (char) TextUtils.getOffsetBefore("", 0);
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (int) (3808 - (packedPositionForChild2 < 0L ? -1 : (packedPositionForChild2 == 0L ? 0 : 1)));
        // MotionEvent.axisFromString returns -1 for a name it does not know, so key is 110.
        key = 111 + MotionEvent.axisFromString("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText026 = ((String) result[0]).intern();
        charCode = (char) (android.os.Process.myTid() >> 22);
        offset = 3919 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        key = 134 - Drawable.resolveOpacity(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText045 = ((String) result[0]).intern();
        charCode = (char) (31453 - ExpandableListView.getPackedPositionChild(0L));
        offset = 4054 + MotionEvent.axisFromString("");
        float complexToFloat1 = TypedValue.complexToFloat(0);
        key = 59 + (int) (complexToFloat1 > 0.0f ? 1 : (complexToFloat1 == 0.0f ? 0 : -1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText184 = ((String) result[0]).intern();
        charCode = (char) (56647 - ImageFormat.getBitsPerPixel(0));
        long aLong7 = ViewConfiguration.getZoomControlsTimeout();
        offset = 4111 + (int) (aLong7 < 0L ? -1 : (aLong7 == 0L ? 0 : 1));
        key = 97 + ExpandableListView.getPackedPositionGroup(0L);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText097 = ((String) result[0]).intern();
        charCode = (char) (49917 - View.MeasureSpec.makeMeasureSpec(0, 0));
        offset = 4209 + (ViewConfiguration.getTapTimeout() >> 16);
        key = 137 + Color.red(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText064 = ((String) result[0]).intern();
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        charCode = (char) (1 - (scrollFriction2 > 0.0f ? 1 : (scrollFriction2 == 0.0f ? 0 : -1)));
        offset = 4345 - MotionEvent.axisFromString("");
        key = 85 - KeyEvent.normalizeMetaState(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText101 = ((String) result[0]).intern();
        charCode = (char) (37968 + TextUtils.lastIndexOf("", '0', 0));
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        offset = 4431 + (complexToFraction2 > 0.0f ? 1 : (complexToFraction2 == 0.0f ? 0 : -1));
        key = 71 + (android.os.Process.myTid() >> 22);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText120 = ((String) result[0]).intern();
        long currThreadTime = SystemClock.currentThreadTimeMillis();
        // The thread CPU clock compared with -1 gives 1 for any non-negative time, producing
        // charCode 54511.
        charCode = (char) (54510 + (int) (currThreadTime < -1L ? -1 : (currThreadTime == -1L ? 0 : 1)));
        offset = 4503 + TextUtils.indexOf("", '0');
        key = 29 + View.combineMeasuredStates(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText091 = ((String) result[0]).intern();
        long aLong8 = ViewConfiguration.getZoomControlsTimeout();
        charCode = (char) (59463 - (aLong8 < 0L ? -1 : (aLong8 == 0L ? 0 : 1)));
        offset = 4530 - android.os.Process.getGidForName("");
        key = 51 - Drawable.resolveOpacity(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText060 = ((String) result[0]).intern();
        // Using the same opaque-black value, charCode is -16720111 + 16777216 = 57105, which fits
        // in a char without wrapping.
        charCode = (char) (-16720111 - Color.rgb(0, 0, 0));
        long elapsedRealtime = SystemClock.elapsedRealtimeNanos();
        offset = 4583 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
        key = 149 - MotionEvent.axisFromString("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText046 = ((String) result[0]).intern();
        decodedText057 = sharedText;
        charCode = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        float minVolume2 = AudioTrack.getMinVolume();
        offset = (int) (4732 + (minVolume2 > 0.0f ? 1 : (minVolume2 == 0.0f ? 0 : -1)));
        long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
        key = 56 + (int) (packedPositionForGroup3 < 0L ? -1 : (packedPositionForGroup3 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText130 = ((String) result[0]).intern();
        charCode = (char) (47002 - View.getDefaultSize(0, 0));
        offset = 4788 + ExpandableListView.getPackedPositionType(0L);
        key = 106 - (android.os.Process.myPid() >> 22);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText132 = ((String) result[0]).intern();
        charCode = (char) KeyEvent.normalizeMetaState(0);
        long elapsedRealtime2 = SystemClock.elapsedRealtimeNanos();
        offset = (int) (4895 - (elapsedRealtime2 < 0L ? -1 : (elapsedRealtime2 == 0L ? 0 : 1)));
        key = 55 - (ViewConfiguration.getLongPressTimeout() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText220 = ((String) result[0]).intern();
        charCode = (char) (MotionEvent.axisFromString("") + 1);
        offset = 4949 - TextUtils.indexOf("", "", 0);
        long uptimeMillis3 = SystemClock.uptimeMillis();
        key = (int) (166 + (uptimeMillis3 < 0L ? -1 : (uptimeMillis3 == 0L ? 0 : 1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText221 = ((String) result[0]).intern();
        charCode = (char) (android.os.Process.getGidForName("") + 14611);
        offset = (int) (5116 + (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        key = 57 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText222 = ((String) result[0]).intern();
        charCode = (char) Color.argb(0, 0, 0, 0);
        offset = 5173 - TextUtils.indexOf("", "", 0);
        // Process ids are below 4194304, so the shift by 22 gives 0 and key stays 235.
        key = 235 - (android.os.Process.myPid() >> 22);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText080 = ((String) result[0]).intern();
        charCode = (char) TextUtils.indexOf("", "");
        offset = 5408 + (ViewConfiguration.getPressedStateDuration() >> 16);
        key = 24 - TextUtils.getOffsetAfter("", 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText223 = ((String) result[0]).intern();
        charCode = (char) TextUtils.getCapsMode("", 0, 0);
        offset = (int) (5432 + Color.blue(0));
        // The (byte) cast keeps only the low eight bits of the modifier mask. The added term
        // therefore lies in -128..127, whatever the full mask is.
        key = (byte) KeyEvent.getModifierMetaStateMask() + 142;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText048 = ((String) result[0]).intern();
        charCode = (char) (36490 + Gravity.getAbsoluteGravity(0, 0));
        offset = 5572 - ExpandableListView.getPackedPositionChild(0L);
        key = 86 - KeyEvent.normalizeMetaState(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText065 = ((String) result[0]).intern();
        charCode = (char) TextUtils.indexOf("", "", 0);
        // Offset 4949 is also used by the decodes for decodedText221 and decodedText118. Calls
        // that share an offset read the same buffer chars, and only a different start char or
        // length changes the result.
        offset = (int) (4949 + (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        key = 167 + View.getDefaultSize(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText036 = ((String) result[0]).intern();
        long uptime = SystemClock.uptimeMillis();
        charCode = (char) ((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) - 1);
        offset = 5659 + TextUtils.getTrimmedLength("");
        float complexToFloat2 = TypedValue.complexToFloat(0);
        key = 44 + (int) (complexToFloat2 > 0.0f ? 1 : (complexToFloat2 == 0.0f ? 0 : -1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText141 = ((String) result[0]).intern();
        charCode = (char) (33775 + View.MeasureSpec.getSize(0));
        offset = 5703 - (android.os.Process.myTid() >> 22);
        key = 45 - TextUtils.getOffsetBefore("", 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText111 = ((String) result[0]).intern();
        decodedText071 = sharedText1;
        decodedText068 = sharedText2;
        charCode = (char) (47740 - TextUtils.indexOf("", '0', 0, 0));
        offset = 5748 + TextUtils.getOffsetBefore("", 0);
        key = 74 + TextUtils.getCapsMode("", 0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText013 = ((String) result[0]).intern();
        decodedText028 = sharedText;
        charCode = (char) (54184 + (ViewConfiguration.getWindowTouchSlop() >> 8));
        offset = (int) (5822 + (android.os.Process.myTid() >> 22));
        float complexToFloat3 = TypedValue.complexToFloat(0);
        key = 64 + (int) (complexToFloat3 > 0.0f ? 1 : (complexToFloat3 == 0.0f ? 0 : -1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText019 = ((String) result[0]).intern();
        float minVolume3 = AudioTrack.getMinVolume();
        charCode = (char) (minVolume3 > 0.0f ? 1 : (minVolume3 == 0.0f ? 0 : -1));
        offset = 5886 + KeyEvent.normalizeMetaState(0);
        // indexOf for '0' in empty text is -1, so key is 170 + 1 = 171.
        key = 170 - TextUtils.indexOf("", '0', 0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText183 = ((String) result[0]).intern();
        charCode = (char) (android.os.Process.myTid() >> 22);
        offset = 6057 + View.getDefaultSize(0, 0);
        double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (int) (41 - (convertQuartSecToDecDegrees2 > 0.0d ? 1 : (convertQuartSecToDecDegrees2 == 0.0d ? 0 : -1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText090 = ((String) result[0]).intern();
        charCode = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // getElapsedCpuTime reports the process CPU time in milliseconds. Once it is positive, the
        // comparison yields 1 and offset is 6098.
        offset = (int) (6099 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)));
        double convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (int) (216 - (convertQuartSecToDecDegrees3 > 0.0d ? 1 : (convertQuartSecToDecDegrees3 == 0.0d ? 0 : -1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText043 = ((String) result[0]).intern();
        long elapsedRealtime3 = SystemClock.elapsedRealtimeNanos();
        charCode = (char) (1 - (elapsedRealtime3 < 0L ? -1 : (elapsedRealtime3 == 0L ? 0 : 1)));
        offset = (int) (6314 - View.resolveSizeAndState(0, 0, 0));
        key = 41 + android.os.Process.getGidForName("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText172 = ((String) result[0]).intern();
        float maxVolume2 = AudioTrack.getMaxVolume();
        charCode = (char) (45046 + (maxVolume2 > 0.0f ? 1 : (maxVolume2 == 0.0f ? 0 : -1)));
        offset = 6354 - TextUtils.getOffsetAfter("", 0);
        float complexToFloat4 = TypedValue.complexToFloat(0);
        key = (int) (80 - (complexToFloat4 > 0.0f ? 1 : (complexToFloat4 == 0.0f ? 0 : -1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText224 = ((String) result[0]).intern();
        charCode = (char) (47950 - ExpandableListView.getPackedPositionGroup(0L));
        offset = 6434 - Color.green(0);
        key = TextUtils.indexOf("", '0', 0) + 89;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText164 = ((String) result[0]).intern();
        charCode = (char) Color.green(0);
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        offset = (int) (6523 - (elapsedCpuTime2 < 0L ? -1 : (elapsedCpuTime2 == 0L ? 0 : 1)));
        key = 136 - ExpandableListView.getPackedPositionType(0L);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText117 = ((String) result[0]).intern();
        charCode = (char) (49874 - TextUtils.indexOf("", "", 0));
        offset = 6658 - (ViewConfiguration.getEdgeSlop() >> 16);
        key = 74 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText159 = ((String) result[0]).intern();
        charCode = (char) (21637 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        offset = (int) (6733 - (elapsedCpuTime3 < 0L ? -1 : (elapsedCpuTime3 == 0L ? 0 : 1)));
        // As with the other mask terms, the byte cast bounds the added value to -128..127 before
        // it is added to 40.
        key = (byte) KeyEvent.getModifierMetaStateMask() + 40;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText087 = ((String) result[0]).intern();
        charCode = (char) (59462 + ExpandableListView.getPackedPositionGroup(0L));
        offset = 4530 - (byte) KeyEvent.getModifierMetaStateMask();
        key = 51 + Drawable.resolveOpacity(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText010 = ((String) result[0]).intern();
        long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
        charCode = (char) (4974 + (int) (elapsedCpuTime4 < 0L ? -1 : (elapsedCpuTime4 == 0L ? 0 : 1)));
        offset = 6771 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float length7 = PointF.length(0.0f, 0.0f);
        key = (int) (180 - (length7 > 0.0f ? 1 : (length7 == 0.0f ? 0 : -1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText102 = ((String) result[0]).intern();
        long aLong9 = ViewConfiguration.getZoomControlsTimeout();
        charCode = (char) (43541 + (int) (aLong9 < 0L ? -1 : (aLong9 == 0L ? 0 : 1)));
        offset = 6951 + TextUtils.indexOf("", "", 0);
        key = 81 - KeyEvent.normalizeMetaState(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText180 = ((String) result[0]).intern();
        decodedText162 = sharedText;
        charCode = (char) (2759 + (KeyEvent.getMaxKeyCode() >> 16));
        offset = 7033 + TextUtils.lastIndexOf("", '0', 0, 0);
        key = 90 + (ViewConfiguration.getTouchSlop() >> 8);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText114 = ((String) result[0]).intern();
        charCode = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 43820);
        long aLong10 = ViewConfiguration.getZoomControlsTimeout();
        offset = 7123 - (int) (aLong10 < 0L ? -1 : (aLong10 == 0L ? 0 : 1));
        float maxVolume3 = AudioTrack.getMaxVolume();
        key = (int) (74 + (maxVolume3 > 0.0f ? 1 : (maxVolume3 == 0.0f ? 0 : -1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText042 = ((String) result[0]).intern();
        charCode = (char) View.MeasureSpec.getSize(0);
        offset = (int) (7197 + Color.blue(0));
        // With rgb(0, 0, 0) equal to -16777216, key is -16777083 + 16777216 = 133.
        key = -16777083 - Color.rgb(0, 0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText225 = ((String) result[0]).intern();
        charCode = (char) (18423 - TextUtils.getOffsetAfter("", 0));
        offset = 7330 - TextUtils.getOffsetBefore("", 0);
        key = 170 + Color.blue(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText226 = ((String) result[0]).intern();
        charCode = (char) TextUtils.getOffsetAfter("", 0);
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 7501;
        key = 73 + TextUtils.indexOf("", "");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText165 = ((String) result[0]).intern();
        decodedText160 = sharedText;
        charCode = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (int) (7572 - (packedPositionForChild3 < 0L ? -1 : (packedPositionForChild3 == 0L ? 0 : 1)));
        // AndroidCharacter.getMirror returns its argument when the char has no mirrored form.
        // Digits have none, so this is '0', code 48, and key is 80.
        key = 32 + AndroidCharacter.getMirror('0');
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText049 = ((String) result[0]).intern();
        long aLong11 = ViewConfiguration.getZoomControlsTimeout();
        charCode = (char) (38551 + (int) (aLong11 < 0L ? -1 : (aLong11 == 0L ? 0 : 1)));
        long aLong12 = android.os.Process.getElapsedCpuTime();
        offset = (int) (7652 + (aLong12 < 0L ? -1 : (aLong12 == 0L ? 0 : 1)));
        key = 65 - Color.blue(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText103 = ((String) result[0]).intern();
        long uptimeMillis5 = SystemClock.uptimeMillis();
        charCode = (char) (10682 - (uptimeMillis5 < 0L ? -1 : (uptimeMillis5 == 0L ? 0 : 1)));
        offset = 7717 - TextUtils.lastIndexOf("", '0', 0);
        long uptimeMillis6 = SystemClock.uptimeMillis();
        key = 69 + (uptimeMillis6 < 0L ? -1 : (uptimeMillis6 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText099 = ((String) result[0]).intern();
        charCode = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        offset = 7788 - View.getDefaultSize(0, 0);
        key = 47 + TextUtils.lastIndexOf("", '0');
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText227 = ((String) result[0]).intern();
        charCode = (char) (12042 - TextUtils.indexOf("", ""));
        long aLong13 = ViewConfiguration.getZoomControlsTimeout();
        offset = 7835 - (int) (aLong13 < 0L ? -1 : (aLong13 == 0L ? 0 : 1));
        key = 45 + (android.os.Process.myTid() >> 22);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText051 = ((String) result[0]).intern();
        charCode = (char) (KeyEvent.getMaxKeyCode() >> 16);
        offset = 7879 - (ViewConfiguration.getLongPressTimeout() >> 16);
        key = 58 - ExpandableListView.getPackedPositionChild(0L);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText143 = ((String) result[0]).intern();
        float maxVolume4 = AudioTrack.getMaxVolume();
        charCode = (char) ((maxVolume4 > 0.0f ? 1 : (maxVolume4 == 0.0f ? 0 : -1)) - 1);
        offset = (int) (7938 + (long) View.MeasureSpec.getSize(0));
        key = 43 + MotionEvent.axisFromString("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText017 = ((String) result[0]).intern();
        long currentTime = SystemClock.elapsedRealtime();
        charCode = (char) ((currentTime < 0L ? -1 : (currentTime == 0L ? 0 : 1)) - 1);
        offset = (int) (7980 - Color.argb(0, 0, 0, 0));
        key = 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText121 = ((String) result[0]).intern();
        decodedText182 = sharedText;
        charCode = (char) (ExpandableListView.getPackedPositionType(0L) + 20549);
        offset = (int) (7998 - MotionEvent.axisFromString(""));
        key = 27 - (ViewConfiguration.getTouchSlop() >> 8);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText228 = ((String) result[0]).intern();
        charCode = (char) (4857 - ExpandableListView.getPackedPositionChild(0L));
        offset = (int) (8026 - TextUtils.indexOf("", "", 0, 0));
        key = 172 + ExpandableListView.getPackedPositionChild(0L);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText119 = ((String) result[0]).intern();
        decodedText229 = sharedText;
        charCode = (char) Color.green(0);
        float complexToFraction3 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        offset = (int) (8197 + (complexToFraction3 > 0.0f ? 1 : (complexToFraction3 == 0.0f ? 0 : -1)));
        long aLong14 = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (int) (289 + (aLong14 < 0L ? -1 : (aLong14 == 0L ? 0 : 1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText181 = ((String) result[0]).intern();
        charCode = (char) (18078 + TextUtils.getOffsetBefore("", 0));
        offset = (int) (8487 + (ViewConfiguration.getEdgeSlop() >> 16));
        key = 55 + android.os.Process.getGidForName("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText127 = ((String) result[0]).intern();
        charCode = (char) (47228 + TextUtils.indexOf("", '0'));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        offset = 8540 + (int) (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
        key = 51 + android.os.Process.getGidForName("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText085 = ((String) result[0]).intern();
        decodedText196 = sharedText;
        charCode = (char) (25401 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        offset = (int) (8592 + TextUtils.indexOf("", '0'));
        // With axisFromString returning -1 for the empty name, key is 256 + 1 = 257, one of the
        // longest single decodes in this block.
        key = 256 - MotionEvent.axisFromString("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText150 = ((String) result[0]).intern();
        charCode = (char) (26851 + (ViewConfiguration.getDoubleTapTimeout() >> 16));
        offset = 8848 + KeyEvent.keyCodeFromString("");
        key = 118 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText169 = ((String) result[0]).intern();
        charCode = (char) View.resolveSize(0, 0);
        offset = (int) (4949 + KeyEvent.normalizeMetaState(0));
        key = 166 - TextUtils.indexOf("", '0', 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText118 = ((String) result[0]).intern();
        decodedText123 = sharedText1;
        decodedText124 = sharedText2;
        // Like the other reuse lines, this adds no decode. The counters decodeChars steps
        // therefore advance only once per real decode, not once per field.
        decodedText230 = sharedText;
        charCode = (char) (47740 - MotionEvent.axisFromString(""));
        offset = 5748 - KeyEvent.normalizeMetaState(0);
        key = KeyEvent.getDeadChar(0, 0) + 74;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText038 = ((String) result[0]).intern();
        float complexToFraction4 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        charCode = (char) (complexToFraction4 > 0.0f ? 1 : (complexToFraction4 == 0.0f ? 0 : -1));
        offset = 8966 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        key = 148 + ExpandableListView.getPackedPositionGroup(0L);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText231 = ((String) result[0]).intern();
        charCode = (char) (38604 - TextUtils.getTrimmedLength(""));
        offset = 9114 - ExpandableListView.getPackedPositionType(0L);
        key = 37 + ImageFormat.getBitsPerPixel(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText104 = ((String) result[0]).intern();
        charCode = (char) (21020 + ImageFormat.getBitsPerPixel(0));
        offset = 9150 + Color.argb(0, 0, 0, 0);
        key = 55 + TextUtils.lastIndexOf("", '0', 0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText232 = ((String) result[0]).intern();
        charCode = (char) (13615 - KeyEvent.keyCodeFromString(""));
        long aLong15 = ViewConfiguration.getGlobalActionKeyTimeout();
        offset = 9205 - (int) (aLong15 < 0L ? -1 : (aLong15 == 0L ? 0 : 1));
        key = 95 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText233 = ((String) result[0]).intern();
        charCode = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        offset = 9299 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long aLong16 = SystemClock.elapsedRealtime();
        key = (int) (101 - (aLong16 < 0L ? -1 : (aLong16 == 0L ? 0 : 1)));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText096 = ((String) result[0]).intern();
        float complexToFraction5 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        charCode = (char) (complexToFraction5 > 0.0f ? 1 : (complexToFraction5 == 0.0f ? 0 : -1));
        offset = 6521 - TextUtils.indexOf("", '0', 0, 0);
        key = 136 + KeyEvent.keyCodeFromString("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText234 = ((String) result[0]).intern();
        charCode = (char) (37967 + TextUtils.getTrimmedLength(""));
        offset = 4431 - Color.red(0);
        key = (byte) KeyEvent.getModifierMetaStateMask() + 72;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText235 = ((String) result[0]).intern();
        charCode = (char) (56648 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (int) (4111 - (packedPositionForChild4 < 0L ? -1 : (packedPositionForChild4 == 0L ? 0 : 1)));
        long elapsedRealtime4 = SystemClock.elapsedRealtime();
        key = 98 - (int) (elapsedRealtime4 < 0L ? -1 : (elapsedRealtime4 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // These arguments resolve to 56648, 4112 and 97 once elapsed time is positive and the
        // child packed position is negative. Those are the same values as the decodedText097 call,
        // so the two fields share one interned string.
        decodedText005 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        long aLong17 = ViewConfiguration.getGlobalActionKeyTimeout();
        offset = 4948 + (int) (aLong17 < 0L ? -1 : (aLong17 == 0L ? 0 : 1));
        key = 167 - KeyEvent.keyCodeFromString("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText236 = ((String) result[0]).intern();
        decodedText142 = sharedText1;
        decodedText237 = sharedText2;
        charCode = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 47741);
        float length8 = PointF.length(0.0f, 0.0f);
        offset = 5748 - (length8 > 0.0f ? 1 : (length8 == 0.0f ? 0 : -1));
        long currThreadTime2 = SystemClock.currentThreadTimeMillis();
        key = 75 - (currThreadTime2 < -1L ? -1 : (currThreadTime2 == -1L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText077 = ((String) result[0]).intern();
        charCode = (char) (22063 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long packedPositionForChild5 = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (int) (174 + (packedPositionForChild5 < 0L ? -1 : (packedPositionForChild5 == 0L ? 0 : 1)));
        long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
        key = 166 + (int) (elapsedCpuTime5 < 0L ? -1 : (elapsedCpuTime5 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText166 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long packedPositionForChild6 = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = 9398 - (packedPositionForChild6 < 0L ? -1 : (packedPositionForChild6 == 0L ? 0 : 1));
        long packedPositionForChild7 = ExpandableListView.getPackedPositionForChild(0, 0);
        key = (packedPositionForChild7 < 0L ? -1 : (packedPositionForChild7 == 0L ? 0 : 1)) + 176;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText238 = ((String) result[0]).intern();
        long aLong18 = ViewConfiguration.getGlobalActionKeyTimeout();
        charCode = (char) ((aLong18 < 0L ? -1 : (aLong18 == 0L ? 0 : 1)) + 38603);
        offset = 9114 - Gravity.getAbsoluteGravity(0, 0);
        key = TextUtils.indexOf("", "", 0, 0) + 36;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText239 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        offset = ExpandableListView.getPackedPositionGroup(0L) + 9574;
        key = 58 - TextUtils.getTrimmedLength("");
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText240 = ((String) result[0]).intern();
        decodedText241 = sharedText;
        charCode = (char) (33170 - KeyEvent.normalizeMetaState(0));
        offset = (ViewConfiguration.getEdgeSlop() >> 16) + 9632;
        key = KeyEvent.normalizeMetaState(0) + 99;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText242 = ((String) result[0]).intern();
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        charCode = (char) ((elapsedRealtimeNanos2 < 0L ? -1 : (elapsedRealtimeNanos2 == 0L ? 0 : 1)) + 22062);
        offset = ExpandableListView.getPackedPositionType(0L) + 173;
        key = ExpandableListView.getPackedPositionGroup(0L) + 167;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // When elapsed real time is positive, the arguments come out as 22063, 173 and 167, the
        // same as for decodedText176. Intern then makes the two fields one instance, and the
        // decodedText166 and decodedText267 calls resolve to the same triple too.
        decodedText243 = ((String) result[0]).intern();
        charCode = (char) (58875 - View.MeasureSpec.getMode(0));
        offset = (android.os.Process.myTid() >> 22) + 9731;
        long elapsedRealtime5 = SystemClock.elapsedRealtime();
        key = (elapsedRealtime5 < 0L ? -1 : (elapsedRealtime5 == 0L ? 0 : 1)) + 73;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText244 = ((String) result[0]).intern();
        decodedText245 = sharedText;
        charCode = (char) (View.combineMeasuredStates(0, 0) + 59812);
        offset = 9805 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float length9 = PointF.length(0.0f, 0.0f);
        key = 55 - (length9 > 0.0f ? 1 : (length9 == 0.0f ? 0 : -1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText246 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        offset = 9860 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        key = TextUtils.indexOf("", "", 0, 0) + 41;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText247 = ((String) result[0]).intern();
        // A (char) cast of a negative int wraps modulo 65536, so a result of -1 - (-1) would be 0,
        // while any other negative value maps to the top of the char range.
        charCode = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        offset = 9901 - Color.argb(0, 0, 0, 0);
        key = (android.os.Process.myTid() >> 22) + 41;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText248 = ((String) result[0]).intern();
        charCode = (char) (61360 - (android.os.Process.myTid() >> 22));
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        offset = (scrollFriction3 > 0.0f ? 1 : (scrollFriction3 == 0.0f ? 0 : -1)) + 9941;
        key = 39 - (ViewConfiguration.getPressedStateDuration() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText249 = ((String) result[0]).intern();
        charCode = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9981;
        key = 66 - (android.os.Process.myPid() >> 22);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText250 = ((String) result[0]).intern();
        charCode = (char) (ExpandableListView.getPackedPositionGroup(0L) + 44975);
        float complexToFloat5 = TypedValue.complexToFloat(0);
        offset = 10047 - (complexToFloat5 > 0.0f ? 1 : (complexToFloat5 == 0.0f ? 0 : -1));
        float maxVolume5 = AudioTrack.getMaxVolume();
        key = (maxVolume5 > 0.0f ? 1 : (maxVolume5 == 0.0f ? 0 : -1)) + 62;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText251 = ((String) result[0]).intern();
        charCode = (char) (39817 - Color.green(0));
        long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
        offset = 10111 - (elapsedCpuTime6 < 0L ? -1 : (elapsedCpuTime6 == 0L ? 0 : 1));
        key = KeyEvent.keyCodeFromString("") + 62;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText252 = ((String) result[0]).intern();
        long currThreadTime3 = SystemClock.currentThreadTimeMillis();
        charCode = (char) ((currThreadTime3 < -1L ? -1 : (currThreadTime3 == -1L ? 0 : 1)) + 25075);
        offset = 10172 - (ViewConfiguration.getTapTimeout() >> 16);
        key = 44 - View.resolveSize(0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText253 = ((String) result[0]).intern();
        charCode = (char) (43198 - View.combineMeasuredStates(0, 0));
        offset = 10216 - Color.argb(0, 0, 0, 0);
        key = 177 - ImageFormat.getBitsPerPixel(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText254 = ((String) result[0]).intern();
        charCode = (char) (android.os.Process.getGidForName("") + 29781);
        offset = 10394 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        key = 48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText255 = ((String) result[0]).intern();
        charCode = (char) (18101 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        offset = (ViewConfiguration.getTouchSlop() >> 8) + 10442;
        key = (ViewConfiguration.getWindowTouchSlop() >> 8) + 98;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText256 = ((String) result[0]).intern();
        charCode = (char) Drawable.resolveOpacity(0, 0);
        float complexToFraction6 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        offset = 10540 - (complexToFraction6 > 0.0f ? 1 : (complexToFraction6 == 0.0f ? 0 : -1));
        key = TextUtils.indexOf("", "") + 69;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText257 = ((String) result[0]).intern();
        float maxVolume6 = AudioTrack.getMaxVolume();
        charCode = (char) (18543 - (maxVolume6 > 0.0f ? 1 : (maxVolume6 == 0.0f ? 0 : -1)));
        offset = android.os.Process.getGidForName("") + 10610;
        key = ExpandableListView.getPackedPositionChild(0L) + 57;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText258 = ((String) result[0]).intern();
        decodedText259 = sharedText1;
        decodedText260 = sharedText2;
        charCode = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        offset = TextUtils.indexOf("", "", 0, 0) + 10665;
        key = (ViewConfiguration.getEdgeSlop() >> 16) + 53;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText261 = ((String) result[0]).intern();
        decodedText262 = sharedText1;
        decodedText263 = sharedText2;
        charCode = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 64467);
        offset = View.getDefaultSize(0, 0) + 10718;
        key = 59 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText264 = ((String) result[0]).intern();
        charCode = (char) (TextUtils.lastIndexOf("", '0') + 1);
        offset = TextUtils.indexOf("", '0') + 10778;
        key = 137 - (byte) KeyEvent.getModifierMetaStateMask();
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText265 = ((String) result[0]).intern();
        charCode = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        offset = (KeyEvent.getMaxKeyCode() >> 16) + 10915;
        key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 35;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText266 = ((String) result[0]).intern();
        charCode = (char) (22063 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        offset = android.os.Process.getGidForName("") + 174;
        long packedPositionForChild8 = ExpandableListView.getPackedPositionForChild(0, 0);
        key = 166 - (packedPositionForChild8 < 0L ? -1 : (packedPositionForChild8 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText267 = ((String) result[0]).intern();
        charCode = (char) (47741 - ExpandableListView.getPackedPositionType(0L));
        long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
        offset = 5749 - (elapsedRealtimeNanos3 < 0L ? -1 : (elapsedRealtimeNanos3 == 0L ? 0 : 1));
        key = 74 - View.MeasureSpec.getSize(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText268 = ((String) result[0]).intern();
        decodedText269 = sharedText2;
        decodedText270 = sharedText1;
        // decodedText271 exposes the same instance that later formats formattedLabelZero and
        // formattedLabelOne to formattedLabelFour.
        decodedText271 = valueFormat;
        decodedText272 = sharedText;
        charCode = (char) TextUtils.indexOf("", "", 0, 0);
        offset = (ViewConfiguration.getTouchSlop() >> 8) + 901;
        key = Color.blue(0) + 166;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText273 = ((String) result[0]).intern();
        long aLong19 = ViewConfiguration.getGlobalActionKeyTimeout();
        // The global-action key timeout is positive, so the comparison is 1 and charCode is 0.
        charCode = (char) (1 - (aLong19 < 0L ? -1 : (aLong19 == 0L ? 0 : 1)));
        offset = 11112 - MotionEvent.axisFromString("");
        key = TextUtils.indexOf("", '0', 0, 0) + 98;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText274 = ((String) result[0]).intern();
        long packedPositionForChild9 = ExpandableListView.getPackedPositionForChild(0, 0);
        charCode = (char) (34477 - (packedPositionForChild9 < 0L ? -1 : (packedPositionForChild9 == 0L ? 0 : 1)));
        // With getBitsPerPixel(0) at -1, offset is 11210.
        offset = ImageFormat.getBitsPerPixel(0) + 11211;
        key = ExpandableListView.getPackedPositionGroup(0L) + 27;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText275 = ((String) result[0]).intern();
        float minVolume4 = AudioTrack.getMinVolume();
        charCode = (char) (minVolume4 > 0.0f ? 1 : (minVolume4 == 0.0f ? 0 : -1));
        offset = 11237 - Color.argb(0, 0, 0, 0);
        key = TextUtils.lastIndexOf("", '0', 0, 0) + 36;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText276 = ((String) result[0]).intern();
        charCode = (char) (4152 - (ViewConfiguration.getTapTimeout() >> 16));
        offset = View.MeasureSpec.getSize(0) + 11272;
        key = TextUtils.indexOf("", "", 0, 0) + 36;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText277 = ((String) result[0]).intern();
        charCode = (char) (ImageFormat.getBitsPerPixel(0) + 13820);
        offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11308;
        key = TextUtils.indexOf("", '0', 0, 0) + 31;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText278 = ((String) result[0]).intern();
        long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
        charCode = (char) ((packedPositionForGroup4 < 0L ? -1 : (packedPositionForGroup4 == 0L ? 0 : 1)) + 20770);
        offset = 11338 - View.MeasureSpec.getSize(0);
        key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 82;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText279 = ((String) result[0]).intern();
        // decodedText280 exposes the same instance that formats the formatSimpleName fields below.
        decodedText280 = classNameFormat;
        long elapsedCpuTime7 = android.os.Process.getElapsedCpuTime();
        charCode = (char) ((elapsedCpuTime7 < 0L ? -1 : (elapsedCpuTime7 == 0L ? 0 : 1)) + 39732);
        offset = KeyEvent.normalizeMetaState(0) + 11481;
        long elapsedRealtimeNanos4 = SystemClock.elapsedRealtimeNanos();
        key = 95 - (elapsedRealtimeNanos4 < 0L ? -1 : (elapsedRealtimeNanos4 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText281 = ((String) result[0]).intern();
        charCode = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 57090);
        offset = 11575 - Color.alpha(0);
        key = 94 - (ViewConfiguration.getLongPressTimeout() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText282 = ((String) result[0]).intern();
        charCode = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11669;
        key = 41 - ImageFormat.getBitsPerPixel(0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        decodedText283 = ((String) result[0]).intern();
        // INSTANCE is created after every decodedText field is set but before the formatSimpleName
        // labels, formattedLabelZero, formattedLabelOne to formattedLabelFour and qualifiedNameFirst and qualifiedNameSecond
        // are assigned, so those are still null while the constructor runs.
        INSTANCE = new StringConstants();
        // The formatSimpleName assignments can only run after classNameFormat has been decoded,
        // because each one uses it as the format. Arrays.copyOf with length 1 passes a one-element
        // argument array. If the format referred to a second argument, String.format would throw
        // MissingFormatArgumentException and class initialization would fail.
        formatSimpleNameB = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerB.class.getSimpleName()}, 1));
        formatSimpleNameC = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerC.class.getSimpleName()}, 1));
        formatSimpleNameJ = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerJ.class.getSimpleName()}, 1));
        // Uses the fully qualified v3.TypeMarkerA rather than an import. getSimpleName drops the
        // package either way, so the formatted result uses only the bare class name.
        formatSimpleNameA = String.format(classNameFormat, Arrays.copyOf(new Object[]{v3.TypeMarkerA.class.getSimpleName()}, 1));
        formatSimpleNameD = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerD.class.getSimpleName()}, 1));
        formatSimpleNameI = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerI.class.getSimpleName()}, 1));
        formatSimpleNameH = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerH.class.getSimpleName()}, 1));
        formatSimpleNameF = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerF.class.getSimpleName()}, 1));
        formatSimpleNameG = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerG.class.getSimpleName()}, 1));
        formatSimpleNameE = String.format(classNameFormat, Arrays.copyOf(new Object[]{TypeMarkerE.class.getSimpleName()}, 1));
        charCode = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17031);
        float length10 = PointF.length(0.0f, 0.0f);
        offset = (length10 > 0.0f ? 1 : (length10 == 0.0f ? 0 : -1)) + 11711;
        long aLong20 = ViewConfiguration.getZoomControlsTimeout();
        key = 13 - (aLong20 < 0L ? -1 : (aLong20 == 0L ? 0 : 1));
        // The argument array is filled only after its decode finishes. That keeps a failed decode
        // from reaching String.format with a null argument.
        Object[] formatArgs = new Object[1];
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        formatArgs[0] = ((String) result[0]).intern();
        // formattedLabelZero and formattedLabelOne to formattedLabelFour all share valueFormat and differ
        // only in the one decoded argument.
        formattedLabelZero = String.format(valueFormat, Arrays.copyOf(formatArgs, 1));
        // Both simple names are read before the builder is created. Their order in the appends
        // decides the layout, which is decoded piece, first name, decoded piece, second name, then
        // the trailing piece.
        String markerDName = u3.MarkerD.class.getSimpleName();
        String markerEName = u3.MarkerE.class.getSimpleName();
        // 163 is only the initial capacity. StringBuilder grows past it if the appended pieces are
        // longer, so it sets no limit on the result.
        StringBuilder builder = new StringBuilder(163);
        // getMirror('0') is 48, so charCode is 64334. The pid shift gives 0, making offset 11723.
        charCode = (char) (AndroidCharacter.getMirror('0') + 64286);
        offset = 11723 - (android.os.Process.myPid() >> 22);
        key = 101 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        builder.append(((String) result[0]).intern()).append(markerDName);
        charCode = (char) (View.getDefaultSize(0, 0) + 53844);
        offset = ExpandableListView.getPackedPositionGroup(0L) + 11824;
        long packedPositionForChild10 = ExpandableListView.getPackedPositionForChild(0, 0);
        key = 15 - (packedPositionForChild10 < 0L ? -1 : (packedPositionForChild10 == 0L ? 0 : 1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        builder.append(((String) result[0]).intern()).append(markerEName);
        float minVolume5 = AudioTrack.getMinVolume();
        charCode = (char) ((minVolume5 > 0.0f ? 1 : (minVolume5 == 0.0f ? 0 : -1)) + 27283);
        offset = 11840 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        key = 14 - TextUtils.getCapsMode("", 0, 0);
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        // The trailing decoded piece is not interned here. It is passed, together with the builder
        // holding the first four pieces, to M_2.o, and qualifiedNameFirst holds whatever that call
        // returns.
        qualifiedNameFirst = M_2.o(builder, (String) result[0]);
        String markerEName2 = u3.MarkerE.class.getSimpleName();
        String markerDName2 = u3.MarkerD.class.getSimpleName();
        // This uses the same layout as qualifiedNameFirst with the two class names in the opposite
        // order, and each decoded piece comes from its own offset.
        StringBuilder builder2 = new StringBuilder(163);
        charCode = (char) ExpandableListView.getPackedPositionGroup(0L);
        long packedPositionForChild11 = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = 11853 - (packedPositionForChild11 < 0L ? -1 : (packedPositionForChild11 == 0L ? 0 : 1));
        float maxVolume7 = AudioTrack.getMaxVolume();
        key = 102 - (maxVolume7 > 0.0f ? 1 : (maxVolume7 == 0.0f ? 0 : -1));
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        builder2.append(((String) result[0]).intern()).append(markerEName2);
        charCode = (char) (1379 - KeyEvent.keyCodeFromString(""));
        float minVolume6 = AudioTrack.getMinVolume();
        offset = 11955 - (minVolume6 > 0.0f ? 1 : (minVolume6 == 0.0f ? 0 : -1));
        key = Gravity.getAbsoluteGravity(0, 0) + 16;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        builder2.append(((String) result[0]).intern()).append(markerDName2);
        long elapsedRealtimeNanos5 = SystemClock.elapsedRealtimeNanos();
        charCode = (char) ((elapsedRealtimeNanos5 < 0L ? -1 : (elapsedRealtimeNanos5 == 0L ? 0 : 1)) + 27282);
        // With getBitsPerPixel(0) at -1, offset is 11840. A positive nanosecond clock makes
        // charCode 27283, and the shifted cache size makes key 14. These are the same three values
        // as the trailing decode for qualifiedNameFirst, so both names end with the same piece.
        offset = 11839 - ImageFormat.getBitsPerPixel(0);
        key = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        qualifiedNameSecond = M_2.o(builder2, (String) result[0]);
        charCode = (char) (TextUtils.getTrimmedLength("") + 42925);
        offset = Color.alpha(0) + 11971;
        key = View.MeasureSpec.getMode(0) + 10;
        formatArgs = new Object[1];
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        formatArgs[0] = ((String) result[0]).intern();
        // formattedLabelOne, formattedLabelTwo, formattedLabelThree and formattedLabelFour are
        // each formatted right after their own argument is decoded. Each uses a fresh formatArgs
        // array, so no label can pick up a previous label's argument.
        formattedLabelOne = String.format(valueFormat, Arrays.copyOf(formatArgs, 1));
        float scrollFriction4 = ViewConfiguration.getScrollFriction();
        charCode = (char) (1 - (scrollFriction4 > 0.0f ? 1 : (scrollFriction4 == 0.0f ? 0 : -1)));
        offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 11981;
        key = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
        formatArgs = new Object[1];
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        formatArgs[0] = ((String) result[0]).intern();
        formattedLabelTwo = String.format(valueFormat, Arrays.copyOf(formatArgs, 1));
        // opaque black minus opaque black is 0, so charCode is 0 here.
        charCode = (char) (-16777216 - Color.rgb(0, 0, 0));
        offset = 11994 - TextUtils.indexOf("", '0');
        key = 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        formatArgs = new Object[1];
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        formatArgs[0] = ((String) result[0]).intern();
        formattedLabelThree = String.format(valueFormat, Arrays.copyOf(formatArgs, 1));
        charCode = (char) (Color.red(0) + 4376);
        // Offset 12021 with key 21, once the shifted cache size is 0, reads up to index 12041.
        // That is the last slot of the 12042-char buffer, so this is the highest read in the
        // class.
        offset = 12021 - ExpandableListView.getPackedPositionGroup(0L);
        key = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        formatArgs = new Object[1];
        result = new Object[1];
        decodeChars(charCode, offset, key, result);
        formatArgs[0] = ((String) result[0]).intern();
        formattedLabelFour = String.format(valueFormat, Arrays.copyOf(formatArgs, 1));
        // Java's % keeps the sign of the dividend, so the result stays in 0..127 only while
        // flagZero + 79 is non-negative. With flagZero still 0 it is 79.
        flagOne = (flagZero + 79) % 128;
    }

    /**
     * Public and static, so a second call would replace both the buffer and the seed. Strings
     * already decoded keep their values, but any later decode would use the new contents.
     */
    public static void initCharBuffer() {
        // The size of 12042 matches the furthest read, made by the formattedLabelFour decode at
        // offset 12021 with length 21. A larger offset or length in any block would throw
        // ArrayIndexOutOfBoundsException inside decodeChars.
        char[] buffer = new char[12042];
        // The empty string, the charset name, the buffer and the range 0..12042 are handed to
        // M_2.r. Its effect on the buffer is what the decodes read.
        M_2.r("",
                "ISO-8859-1", buffer, 0, 12042);
        $$CHARBUFFER = buffer;
        // Stored after the buffer. The static initializer runs this method before its first
        // decodeChars call, and every per-char decode reads this value.
        $$SEED = -795997992292439998L;
    }

    /**
     * Returns formattedLabelTwo and steps branchSeed. For example, branchState 0 gives step 77,
     * which is odd, so branchSeed becomes 77 and the method returns normally.
     */
    public final String getStringNine() {
        int step = branchState + 77;
        branchSeed = step % 128;
        // On an even step, 88 / 0 throws ArithmeticException before the return is reached. Only an
        // odd step, which comes from an even branchState, returns a value.
        if (step % 2 == 0) {
            String str = formattedLabelTwo;
            int trap = 88 / 0;
            return str;
        }
        return formattedLabelTwo;
    }

    /**
     * Starting from branchSeed 77, step is 102 and even, so the else branch runs. branchState
     * becomes 102, next becomes 221 and branchSeed is left at 93.
     */
    public final String getStringTen() {
        int step = branchSeed + 25;
        int next = step % 128;
        branchState = next;
        String str;
        // On an odd step, 91 / 0 throws ArithmeticException, so the later counter update and
        // return are reached only on an even step.
        if (step % 2 != 0) {
            str = formattedLabelThree;
            int trap = 91 / 0;
        } else {
            str = formattedLabelThree;
        }
        next += 119;
        branchSeed = next % 128;
        return str;
    }

    /**
     * The field is read before the counter update. From branchSeed 93, step is 202 and even, so
     * branchState becomes 74 and qualifiedNameSecond is returned.
     */
    public final String getStringSeven() {
        int current = branchSeed;
        String str = qualifiedNameSecond;
        int step = current + 109;
        branchState = step % 128;
        // On an odd step, throw null raises a NullPointerException. That happens after branchState
        // has already been updated, so the counter moves even when no value is returned.
        if (step % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Returns formattedLabelOne. branchSeed 0 gives step 107, which is odd, so branchState becomes
     * 107 and the odd path evaluates 96 / 0.
     */
    public final String getStringEight() {
        int step = branchSeed + 107;
        branchState = step % 128;
        if (step % 2 != 0) {
            String str = formattedLabelOne;
            int trap = 96 / 0;
            return str;
        }
        return formattedLabelOne;
    }

    /**
     * No branch depends on the step here, so this getter returns qualifiedNameFirst on every call.
     * For example, branchSeed 0 gives branchState 45 and branchSeed 56.
     */
    public final String getStringSix() {
        int step = branchState = (branchSeed + 45) % 128;
        String str = StringConstants.qualifiedNameFirst;
        branchSeed = (step + 11) % 128;
        return str;
    }

    // Decodes `length` chars of $$CHARBUFFER starting at `offset` through reflectively resolved
    // helpers and stores the resulting string in result[0].
    private static void decodeChars(char keyChar, int offset, int length, Object[] result) {
        try {
            // The same Counter object serves as the loop index and as both arguments of the
            // reflected advance call. Both loops stop only when counter.count reaches length, so
            // their progress depends on that call changing count.
            Counter counter = new Counter();
            // A length of 0 skips the first pass, and the second pass then yields an empty string.
            // A negative length throws NegativeArraySizeException here, which is passed on through
            // rethrow.
            long[] values = new long[length];
            counter.count = 0;
            Throwable failure;
            while (true) {
                int index = counter.count;
                // Entered once every slot of values has been filled. count is reset to 0 so that
                // the second pass, and the same advance method, start again from the first slot.
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.count = 0;
                    while (true) {
                        int position = counter.count;
                        if (position >= length) {
                            String text = new String(chars);
                            // Each finished string updates branchSeed from branchState. This is
                            // why the counters' state after initialization depends on the number
                            // of decodes.
                            branchSeed = (branchState + 63) % 128;
                            result[0] = text;
                            return;
                        }
                        // The long is narrowed to int and then to char, keeping only the low 16
                        // bits. Any higher bits a decode call returns are dropped.
                        chars[position] = (char) (int) values[position];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = counter;
                            advanceArgs[0] = counter;
                            // The id selects a cached reflective Method. When cachedMethod gives
                            // null, the same method is resolved through lookupMethod from a name
                            // built by decodeBytes and the two Object parameters.
                            Object advanceMethod = ReflectionCache.cachedMethod(1686636647);
                            if (advanceMethod == null) {
                                int lookupId = TextUtils.indexOf("", '0') + 2812;
                                int lookupLength = (ViewConfiguration.getScrollBarSize() >> 8) + 46;
                                char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                // This is the length of $$BYTEMAP cut to a byte. decodeBytes
                                // receives it as base, and the same value minus 4 as offset.
                                byte dataLength = (byte) $$BYTEMAP.length;
                                advanceMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, 1239113194, false,
                                        decodeBytes((byte) 0, dataLength, (byte) (dataLength - 4)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // This break is reached only after the inner loop has broken on a failure. It
                    // leaves the outer loop with failure set for the unwrapping at the end.
                    break;
                }
                // Runs once per character, before the buffer read. A 147-char decode therefore
                // updates branchState 147 times before branchSeed is set.
                branchState = (branchSeed + 47) % 128;
                // This read is outside the inner try blocks. An out-of-range index goes straight
                // to the outer catch instead of through failure.
                char sourceChar = $$CHARBUFFER[offset + index];
                Object[] charArgs;
                Object charMethod;
                try {
                    charArgs = new Object[]{(int) sourceChar};
                    charMethod = ReflectionCache.cachedMethod(-387986345);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (charMethod == null) {
                        int lookupId = Gravity.getAbsoluteGravity(0, 0) + 969;
                        int lookupLength = View.resolveSize(0, 0) + 47;
                        char lookupChar = (char) (android.os.Process.myPid() >> 22);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        charMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, -980641318, false,
                                decodeBytes(first, second, (byte) second), new Class[]{intType});
                    }
                    // The int argument is boxed as an Integer and unboxed by Method.invoke. A
                    // result that is not a Long throws ClassCastException, which the catch records
                    // as failure.
                    charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    charValue.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The index is widened to long because the decode method declares long parameters
                // for its first three arguments.
                long indexValue = index;
                long seedValue = StringConstants.$$SEED;
                long decodedValue;
                try {
                    // The argument order charValue, index, $$SEED, keyChar must match
                    // parameterTypes long, long, long, int. Method.invoke unboxes each wrapper
                    // into the declared primitive and rejects a mismatch with
                    // IllegalArgumentException.
                    Object[] decodeArgs = new Object[4];
                    decodeArgs[3] = (int) keyChar;
                    decodeArgs[2] = seedValue;
                    decodeArgs[1] = indexValue;
                    decodeArgs[0] = charValue;
                    Object decodeMethod = ReflectionCache.cachedMethod(-1017937084);
                    if (decodeMethod == null) {
                        int lookupId = TextUtils.lastIndexOf("", '0') + 1571;
                        int lookupLength = 56 - TextUtils.getOffsetBefore("", 0);
                        char lookupChar = (char) (ImageFormat.getBitsPerPixel(0) + 13698);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        String methodName = decodeBytes(first, second, (byte) (second - 1));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        decodeMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, -301934903, false,
                                methodName, parameterTypes);
                    }
                    decodedValue = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Assigned before the advance call, so a failing advance still leaves this slot
                // filled. The partial array is discarded, because the method then throws.
                values[index] = decodedValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = counter;
                    advanceArgs[0] = counter;
                    Object advanceMethod = ReflectionCache.cachedMethod(1686636647);
                    if (advanceMethod == null) {
                        int lookupId = TextUtils.indexOf("", "", 0) + 2811;
                        int lookupLength = (android.os.Process.myPid() >> 22) + 46;
                        char lookupChar = (char) View.resolveSize(0, 0);
                        byte dataLength = (byte) $$BYTEMAP.length;
                        advanceMethod = ReflectionCache.lookupMethod(lookupId, lookupLength, lookupChar, 1239113194, false,
                                decodeBytes((byte) 0, dataLength, (byte) (dataLength - 4)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // This is the only way to start the next character. Every other route out of
                    // the loop body ends at the break with failure set.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException,
            // and getCause returns the original. A failure with no cause, such as one raised by
            // the lookup itself, is thrown unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Everything thrown in the body, including the cause thrown above, passes through
            // rethrow. It therefore reaches the static initializer unchecked and unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from running sums over the byte map, one byte per character.
    private static String decodeBytes(short length, short base, short offset) {
        // When length is 0, last is 0, so the loop writes one byte and returns before reading the
        // table. This is the case for every call in decodeChars while $$BYTEMAP is empty.
        int last = length * 3;
        int value = 101 - base;
        byte[] table = $$BYTEMAP;
        // For any length above 0, the loop reads table entries offset * 2 + 4 through offset * 2 +
        // 3 + last. The table must therefore hold at least offset * 2 + 4 + length * 3 bytes.
        int position = offset * 2 + 4;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
            int start = position;
            index = 0;
            position++;
            value = last + start;
        } else {
            index = 0;
        }
        while (true) {
            // The running value is cut to a byte on each write, so sums wrap modulo 256 and the
            // deltas only need to be correct modulo 256.
            out[index] = (byte) value;
            if (index == last) {
                // This constructor sets each char to (hibyte << 8) | (b & 0xff). With hibyte 0,
                // every char of the result lies in 0..255.
                return new String(out, 0);
            }
            byte delta = table[position];
            index++;
            position++;
            value += delta;
        }
    }

    /**
     * Private, so INSTANCE, created in the static initializer, is the only instance.
     */
    private StringConstants() {}

    /**
     * Gives $$BYTEMAP a zero-length array, so every length read in decodeChars sees 0 and
     * decodeBytes is called with length 0. Calling this again later sets the same values.
     */
    public static void initByteTable() {
        $$BYTEMAP = new byte[]{};
        $$BYTEOFFSET = 254;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged, checked or not,
     * without a throws clause. The RuntimeException return type is never produced, and it lets
     * callers write throw rethrow(x) so the compiler knows control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
