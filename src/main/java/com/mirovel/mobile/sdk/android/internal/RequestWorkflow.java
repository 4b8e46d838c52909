/*
 * Stores and queries rows that pair a step name with a profile id, using a ContentResolver and one
 * data URI taken from a UriProvider at construction. Each public interface method does no resolver
 * work itself: it wraps an action object in a deferred wrapper scheduled with O4.e_2.c. The
 * private operations do the inserts, updates, deletes and queries, and the public static run
 * methods let other classes call them. Column names, selections and error messages are decoded at
 * the moment of use by decodeXor or decodeTea. Both decoders read static key fields set in the
 * class initializer and call helper methods looked up through ReflectionCache.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import C4.c_2;
import C4.h_2;

import E4.c0_2;

import F4.d_2;
import F4.i_2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import r4.D_2;
import r4.E_2;
import r4.b_2;
import r4.k_2;
import r4.l_2;
import r4.r_2;
import r4.t_2;

public class RequestWorkflow implements UriStorage {

    /**
     * Table of byte deltas that decodeName adds up to build helper method names. It is assigned
     * only in initNameTable, which the static initializer runs before any decoding.
     */
    private static byte[] nameTable = null;

    private static int nameTableSeed;

    /**
     * The seven key fields below are assigned only by initKeys. decodeXor reads keyLong, keyInt
     * and keyCharA, each XORed with one fixed mask. decodeTea reads keyCharHigh, keyCharLow,
     * keyCharB and keyCharC.
     */
    private static char keyCharLow;

    private static char keyCharB;

    private static int keyInt;

    private static long keyLong;

    private static char keyCharC;

    private static char keyCharHigh;

    private static char keyCharA;

    /**
     * Single-column projection that queryExists passes to every existence query. It is built once
     * at class load, and queryExists reads its first column as an int.
     */
    private static final String[] columnNames;

    private final ContentResolver contentResolver;

    /**
     * Resolved once from the UriProvider, so every insert, update, delete and query in this object
     * targets the same URI, including clearAllInternal's delete of everything under it.
     */
    private final Uri uri;

    static {
        // These two calls must come before the decode call below, because decodeXor and decodeName
        // read the table and the key fields they set.
        initNameTable();
        initKeys();
        // The projection used for existence checks is stored encrypted and decoded once at class load
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The shift and mask passed to decodeXor are computed from platform calls rather than
        // written as literals. The decoded text depends on them, so they must stay exactly as
        // written.
        final int shift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        final char mask = (char) (54407 - ExpandableListView.getPackedPositionChild(0L));
        final String[] names = new String[1];
        // Interning makes the projection entry the same String instance as any equal literal, and
        // the same array is reused for every query.
        names[0] = decodeXor("", "", shift, "", mask).intern();
        columnNames = names;
    }

    /**
     * Stores the resolver and asks the provider for its URI only once. A provider whose URI
     * changes later is not followed.
     */
    public RequestWorkflow(final ContentResolver contentResolver, final UriProvider contentSource) {
        this.contentResolver = contentResolver;
        this.uri = contentSource.getDataUri();
    }

    /**
     * Like every other write method, this only builds a g_2 around an action holding this object
     * and the arguments, then applies l with O4.e_2.c. Validation and the resolver call happen
     * only when the action runs, so errors surface there and not at this call.
     */
    @Override
    public b_2 activateRecord(final WorkflowStep workflowStep, final ProfileId profileId) {
        final A4.c_2 completable = new g_2(new ActivateRecordAction(this, workflowStep, profileId), 2).l(O4.e_2.c);
        return completable;
    }

    @Override
    public b_2 deletePair(final Pair2<String, String> pair) {
        final A4.c_2 completable = new g_2(new TaskRunnable(this, pair), 2).l(O4.e_2.c);
        return completable;
    }

    @Override
    public b_2 insertRecord(final WorkflowStep workflowStep, final ProfileId profileId) {
        final A4.c_2 completable = new g_2(new InsertRecordAction(this, workflowStep, profileId), 2).l(O4.e_2.c);
        return completable;
    }

    @Override
    public b_2 deleteRecord(final ProfileId profileId) {
        final A4.c_2 completable = new g_2(new DeleteRecordAction(this, profileId), 2).l(O4.e_2.c);
        return completable;
    }

    /**
     * Builds an r_2 from a ProviderSubscriber over this object, subscribed on O4.e_2.c. The
     * row-streaming logic that emits each stored pair is in readAll.
     */
    @Override
    public r_2 observeChanges() {
        return r_2.create(new ProviderSubscriber(this)).subscribeOn(O4.e_2.c);
    }

    /**
     * Returns a Boolean-typed D_2 built from a StatusSubscriber. The boolean comes from
     * queryExists, with the profile id in the first-value role and the step name in the second.
     */
    @Override
    public D_2<Boolean> checkAccess(final WorkflowStep workflowStep, final ProfileId profileId) {
        final i_2 single = new d_2(new StatusSubscriber(this, workflowStep, profileId), 0).q(O4.e_2.c);
        return single;
    }

    /**
     * Wraps an EntityObservable in c_2 and applies f. The single-value lookup with an empty or
     * error outcome is in loadProfileInternal.
     */
    @Override
    public k_2 loadProfile(final ProfileId profileId) {
        final h_2 maybe = new c_2(new EntityObservable(this, profileId), 0).f(O4.e_2.c);
        return maybe;
    }

    @Override
    public b_2 removeRecord(final WorkflowStep workflowStep, final ProfileId profileId) {
        final A4.c_2 completable = new g_2(new DeleteRecordTask(this, workflowStep, profileId), 2).l(O4.e_2.c);
        return completable;
    }

    /**
     * Same wrapping as checkAccess, but the pair's two strings go to queryExists directly, first
     * as the first value and second as the second value.
     */
    @Override
    public D_2<Boolean> checkPair(final Pair2<String, String> pair) {
        final i_2 single = new d_2(new SubscriptionAdapter(this, pair), 0).q(O4.e_2.c);
        return single;
    }

    @Override
    public b_2 deleteProfile(final ProfileId profileId) {
        final A4.c_2 completable = new g_2(new DeleteProfileAction(this, profileId), 2).l(O4.e_2.c);
        return completable;
    }

    /**
     * Deferred form of clearAllInternal. The action runs the unconditional delete only when the
     * wrapper runs.
     */
    @Override
    public b_2 clearAll() {
        final A4.c_2 completable = new g_2(new ClearAllAction(this), 2).l(O4.e_2.c);
        return completable;
    }

    /**
     * Writes the row built with the flag column set to 1, matched by the step name and profile id.
     * Both arguments are checked first, so a null step, null name or null id throws
     * IllegalArgumentException before any resolver call.
     */
    private void updateRecord(final WorkflowStep workflowStep, final ProfileId profileId) {
        requireUser(workflowStep);
        requireIdentity(profileId);

        // Argument order is step name then profile id. It must match the placeholder order of the
        // decoded selection, and it is the same order queryExists and deleteEntry use.
        final String[] selectionArgs = new String[]{workflowStep.getName(), profileId.getProfileId()};

        final ContentValues values = buildValues(workflowStep, profileId, true);
        // The selection is decoded on every call. The second argument to decodeTea is how many
        // decoded characters are kept, so changing the arithmetic truncates or extends the
        // selection text.
        final String selection = decodeTea("", 39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        contentResolver.update(uri, values, selection, selectionArgs);
    }

    /**
     * Deletes rows that match both the step name and the profile id, with the same argument order
     * as updateRecord. The kept length of the selection is derived from the sign of a platform
     * value.
     */
    private void deleteEntry(final WorkflowStep workflowStep, final ProfileId profileId) {
        requireUser(workflowStep);
        requireIdentity(profileId);

        final String[] selectionArgs = new String[]{workflowStep.getName(), profileId.getProfileId()};
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final String selection = decodeTea("",
                39 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
        contentResolver.delete(uri, selection, selectionArgs);
    }

    /**
     * Inserts a new row whose flag column is 0. There is no existence check, so repeated calls
     * with the same pair go straight to the provider, which decides whether duplicates are kept.
     */
    private void insertRecordInternal(final WorkflowStep workflowStep, final ProfileId profileId) {
        requireUser(workflowStep);
        requireIdentity(profileId);

        final ContentValues values = buildValues(workflowStep, profileId, false);
        contentResolver.insert(uri, values);
    }

    /**
     * Updates only one column, setting it to integer 0, for every row matching the profile id
     * alone. Other columns and the step name are left untouched.
     */
    private void markDeleted(final ProfileId profileId) {
        requireIdentity(profileId);

        final String[] selectionArgs = new String[]{profileId.getProfileId()};
        final ContentValues values = new ContentValues(1);
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final int shift = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        final char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
        // The column name is decoded here from the sign of one platform value and a mask taken
        // from another.
        values.put(decodeXor("", "", shift, "", mask).intern(), Integer.valueOf(0));
        final String selection = decodeTea("", 35 - View.resolveSize(0, 0)).intern();
        contentResolver.update(uri, values, selection, selectionArgs);
    }

    /**
     * Streams every row under the URI to the callback as a Pair2. Each row goes through c, then a
     * single a once the cursor is exhausted. A null cursor is reported through b as an
     * SQLException, and no a follows it.
     */
    private void readAll(final t_2 returnCallback) {
        try {
            // Two-column projection with no selection or sort order, so every row is read. The two
            // names are decoded separately, one by each decoder.
            final String[] projection = new String[2];
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final char mask = (char) (18289 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            projection[0] = decodeXor("", "", View.resolveSizeAndState(0, 0, 0), "", mask).intern();
            projection[1] = decodeTea("", 9 - MotionEvent.axisFromString("")).intern();

            // try-with-resources closes the cursor on every path, including when a callback throws
            // partway through the rows.
            try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Column indexes are looked up by name for each row, and
                        // getColumnIndexOrThrow raises IllegalArgumentException if the provider
                        // lacks the column. The outer catch turns that into a b call, possibly
                        // after some rows were already sent with c.
                        final String userId = cursor.getString(cursor.getColumnIndexOrThrow(
                                decodeTea("", 10 - Gravity.getAbsoluteGravity(0, 0)).intern()));
                        final char nameMask = (char) (18288 - (android.os.Process.myTid() >> 22));
                        final String stepName = cursor.getString(cursor.getColumnIndexOrThrow(
                                decodeXor("", "", KeyEvent.normalizeMetaState(0), "", nameMask).intern()));
                        // Pair order is the first decoded column, then the second. checkPair and
                        // deletePairInternal rely on this order when a pair read here is passed
                        // back in.
                        final Pair2<String, String> record = new Pair2<>(userId, stepName);
                        ((c0_2) returnCallback).c(record);
                    }
                    ((c0_2) returnCallback).a();
                } else {
                    // Only reached for a null cursor. The message is decoded and sent to the
                    // callback instead of being thrown.
                    final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    final SQLException e = new SQLException(decodeTea("",
                            49 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern());
                    ((c0_2) returnCallback).b(e);
                }
            }
        } catch (final Exception e) {
            ((c0_2) returnCallback).b(e);
        }
    }

    /**
     * Emits the first column of the first matching row as a string, a if nothing matches, or b on
     * a null cursor or any exception. Rows after the first are ignored.
     */
    private void loadProfileInternal(final ProfileId profileId, final l_2 emitter) {
        // This check runs outside the try, so a null id throws straight to the caller instead of
        // reaching the emitter through b.
        requireIdentity(profileId);

        final String[] args = {profileId.getProfileId()};

        try {
            final String[] projection = {decodeXor("", "", View.combineMeasuredStates(0, 0), "",
                    (char) (18288 - Drawable.resolveOpacity(0, 0))).intern()};
            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            final String selection = decodeTea("",
                    35 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();

            // The selection binds only the profile id. If several rows match, which one is emitted
            // depends on the provider's row order, because no sort order is passed.
            try (Cursor cursor = contentResolver.query(uri, projection, selection, args, null)) {
                if (cursor == null) {
                    final SQLException e = new SQLException(
                            decodeTea("", 49 - View.combineMeasuredStates(0, 0)).intern());
                    ((C4.b_2) emitter).b(e);
                } else if (!cursor.moveToNext()) {
                    ((C4.b_2) emitter).a();
                } else {
                    ((C4.b_2) emitter).c(cursor.getString(0));
                }
            }
        } catch (final Exception e) {
            ((C4.b_2) emitter).b(e);
        }
    }

    /**
     * requirePair runs before the query, so a null pair or a null element throws
     * IllegalArgumentException to the caller. Only query failures reach the emitter.
     */
    private void checkPairInternal(final Pair2<String, String> pair, final E_2 e_2) {
        requirePair(pair);
        queryExists(pair.getFirst(), pair.getSecond(), e_2);
    }

    /**
     * Checks both inputs, then asks queryExists with the profile id in the first role and the step
     * name in the second, matching how updateRecord binds them.
     */
    private void checkAccessInternal(final WorkflowStep workflowStep, final ProfileId profileId, final E_2 e_2) {
        requireUser(workflowStep);
        requireIdentity(profileId);
        queryExists(profileId.getProfileId(), workflowStep.getName(), e_2);
    }

    /**
     * Deletes rows matching both strings of the pair. Arguments are bound as second then first,
     * the same order queryExists uses for checkPair, so a pair that checkPair reports as present
     * is the one removed here.
     */
    private void deletePairInternal(final Pair2<String, String> pair) {
        requirePair(pair);

        final String[] selectionArgs = new String[]{pair.getSecond(), pair.getFirst()};
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        final String selection = decodeTea("",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 38).intern();
        contentResolver.delete(uri, selection, selectionArgs);
    }

    /**
     * Deletes every row for the profile id, whatever its step name. It differs from markDeleted,
     * which keeps the rows and only changes one column.
     */
    private void deleteProfileInternal(final ProfileId profileId) {
        requireIdentity(profileId);

        final String[] selectionArgs = new String[]{profileId.getProfileId()};
        final String selection = decodeTea("", TextUtils.indexOf("", "", 0, 0) + 14).intern();
        contentResolver.delete(uri, selection, selectionArgs);
    }

    /**
     * A null selection and null arguments delete every row under the URI.
     */
    private void clearAllInternal() {
        contentResolver.delete(uri, null, null);
    }

    // Emits whether a row matching both values exists and its first column is positive
    private void queryExists(final String userId, final String stepName, final E_2 e) {
        // Bound as step name then user id. Both checkAccessInternal and checkPairInternal depend
        // on this order.
        final String[] selectionArgs = new String[]{stepName, userId};

        try (Cursor cursor = contentResolver.query(uri, columnNames,
                decodeTea("", 38 - TextUtils.indexOf("", '0', 0)).intern(), selectionArgs, null)) {
            if (cursor != null) {
                if (!cursor.moveToNext()) {
                    ((F4.c_2) e).b(Boolean.FALSE);
                } else {
                    // Reads the first projected column as an int, and any value above zero counts
                    // as present. For example, 3 gives true, while 0 or a negative gives false.
                    // Having no row at all also gives false rather than an error.
                    final int count = cursor.getInt(0);
                    ((F4.c_2) e).b(count > 0);
                }
            } else {
                // A null cursor is the only case that reports an error through a instead of a
                // boolean through b.
                final SQLException e1 = new SQLException(
                        decodeTea("", 49 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
                ((F4.c_2) e).a(e1);
            }
        } catch (final Exception e1) {
            ((F4.c_2) e).a(e1);
        }
    }

    /**
     * Builds the three values written by insert and update: the step name, the profile id, and a
     * flag column holding 1 when active is true and 0 otherwise. Callers validate the inputs
     * first, so neither getter returns null here.
     */
    private static ContentValues buildValues(final WorkflowStep workflowStep, final ProfileId profileId, final boolean active) {
        final ContentValues values = new ContentValues();
        final float length = PointF.length(0.0F, 0.0F);
        final int shift = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        values.put(decodeXor("", "", shift, "", (char) (18288 - Color.red(0))).intern(), workflowStep.getName());
        values.put(decodeTea("", 10 - TextUtils.getTrimmedLength("")).intern(), profileId.getProfileId());
        final String activeColumn = decodeXor("", "", Color.blue(0), "",
                (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        values.put(activeColumn, Integer.valueOf(active ? 1 : 0));
        return values;
    }

    /**
     * Rejects a null profile id with an IllegalArgumentException carrying a decoded message. Every
     * operation that takes a ProfileId calls this before touching the resolver.
     */
    private static void requireIdentity(final ProfileId profileId) {
        if (profileId == null) {
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            final int shift = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            final char mask = (char) (-1 - TextUtils.indexOf("", '0'));
            throw new IllegalArgumentException(decodeXor("", "", shift, "", mask).intern());
        }
    }

    /**
     * Checks the pair itself, then its first and then its second element, so the first null found
     * decides which decoded message is thrown.
     */
    private static void requirePair(final Pair2<String, String> pair) {
        if (pair == null) {
            final int shift = TextUtils.indexOf("", '0', 0, 0) - 2127078239;
            final char mask = (char) (TextUtils.indexOf("", "", 0, 0) + 54242);
            throw new IllegalArgumentException(decodeXor("", "", shift, "", mask).intern());
        }

        if (pair.getFirst() == null) {
            throw new IllegalArgumentException(decodeTea("", 35 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        }

        if (pair.getSecond() == null) {
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final char mask = (char) (4049 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            throw new IllegalArgumentException(decodeXor("", "", KeyEvent.getMaxKeyCode() >> 16, "", mask).intern());
        }
    }

    /**
     * Rejects a null step and a step whose name is null, because the name is used as a selection
     * argument and a column value.
     */
    private static void requireUser(final WorkflowStep workflowStep) {
        if (workflowStep == null) {
            throw new IllegalArgumentException(decodeTea("", 45 - Gravity.getAbsoluteGravity(0, 0)).intern());
        }

        if (workflowStep.getName() == null) {
            final char mask = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4048);
            throw new IllegalArgumentException(decodeXor("", "", KeyEvent.getDeadChar(0, 0), "", mask).intern());
        }
    }

    /**
     * Fills the static key fields the decoders read. It must run before any decode; the static
     * initializer calls it after initNameTable.
     */
    public static void initKeys() {
        keyLong = -8493280004303120648L;
        keyInt = -32760478;
        keyCharA = '\u96f8';
        keyCharB = '\u9453';
        keyCharC = '\u25cf';
        keyCharHigh = '\ue1b7';
        keyCharLow = '\u567e';
    }

    /**
     * Sets the name table decodeName reads and the seed. Calling it again replaces the table that
     * all later helper name lookups use.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 240;
    }

    /**
     * The public static run methods each forward to one private operation, so code outside this
     * class can run it on a given instance without the private method being visible.
     */
    public static void runDeleteEntry(final RequestWorkflow workflow, final WorkflowStep workflowStep,
            final ProfileId profileId) {
        workflow.deleteEntry(workflowStep, profileId);
    }

    public static void runCheckPair(final RequestWorkflow workflow, final Pair2<String, String> pair, final E_2 e) {
        workflow.checkPairInternal(pair, e);
    }

    public static void runLoadProfile(final RequestWorkflow workflow, final ProfileId profileId, final l_2 e) {
        workflow.loadProfileInternal(profileId, e);
    }

    public static void runDeletePair(final RequestWorkflow workflow, final Pair2<String, String> pair) {
        workflow.deletePairInternal(pair);
    }

    public static void runDeleteProfile(final RequestWorkflow workflow, final ProfileId profileId) {
        workflow.deleteProfileInternal(profileId);
    }

    public static void runCheckAccess(final RequestWorkflow workflow, final WorkflowStep workflowStep,
            final ProfileId profileId, final E_2 e) {
        workflow.checkAccessInternal(workflowStep, profileId, e);
    }

    public static void runReadAll(final RequestWorkflow workflow, final t_2 e) {
        workflow.readAll(e);
    }

    public static void runInsertRecord(final RequestWorkflow workflow, final WorkflowStep workflowStep,
            final ProfileId profileId) {
        workflow.insertRecordInternal(workflowStep, profileId);
    }

    public static void runMarkDeleted(final RequestWorkflow workflow, final ProfileId profileId) {
        workflow.markDeleted(profileId);
    }

    public static void runClearAll(final RequestWorkflow workflow) {
        workflow.clearAllInternal();
    }

    public static void runUpdateRecord(final RequestWorkflow workflow, final WorkflowStep workflowStep,
            final ProfileId profileId) {
        workflow.updateRecord(workflowStep, profileId);
    }

    // Decodes an encrypted string with a key stream driven by reflectively resolved helpers
    private static String decodeXor(final String key, final String data, final int shift, final String seed,
            final char mask) {
        // Every failure inside, including one from a reflected helper, comes out through rethrow
        // unchanged, so callers can get checked exceptions that the signature doesn't declare.
        try {
            final char[] seedChars = seed == null ? null : seed.toCharArray();
            final char[] dataChars = data == null ? null : data.toCharArray();
            final char[] keyChars = key == null ? null : key.toCharArray();
            final DecodeCursor state = new DecodeCursor();
            // The seed and key are copied so the in-place edits below don't touch the caller's
            // arrays. The code reads seed index 0 and key index 2, so those strings need at least
            // one and three characters.
            final char[] seedCopy = new char[seedChars.length];
            final char[] keyCopy = new char[keyChars.length];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.length);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            seedCopy[0] ^= mask;
            keyCopy[2] += (char) shift;
            final char[] result = new char[dataChars.length];
            state.position = 0;
            // One output character per input character. The helpers get the shared DecodeCursor
            // state, and the position is advanced by hand at the end of each step.
            while (state.position < dataChars.length) {
                try {
                    // Each helper Method is looked up in ReflectionCache by a fixed key. Only when
                    // that lookup is empty is ReflectionCache.resolve called with arguments
                    // computed from platform calls and a name from decodeName.
                    Object firstIndexMethod = ReflectionCache.get(1578291187);
                    if (firstIndexMethod == null) {
                        final int id = (KeyEvent.getMaxKeyCode() >> 16) + 96;
                        final int size = (ViewConfiguration.getTouchSlop() >> 8) + 48;
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        firstIndexMethod = ReflectionCache.resolve(id, size,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                1933679230, false, "", new Class[]{Object.class});
                    }
                    final int first = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{state});

                    Object secondIndexMethod = ReflectionCache.get(-1072945908);
                    if (secondIndexMethod == null) {
                        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        final int id = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2340;
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        final int size = 46 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        final char salt = (char) View.resolveSizeAndState(0, 0, 0);
                        final byte b = (byte) -1;
                        secondIndexMethod = ReflectionCache.resolve(id, size, salt, -312512383, false,
                                decodeName((byte) 49, b, (byte) (b + 1)), new Class[]{Object.class});
                    }
                    final int second = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{state});

                    // The seed character is picked by position modulo 4, so seed characters cycle
                    // every four output characters. The product is passed with a key character to
                    // the mix helper, which works on the shared state.
                    final int seedProduct = seedCopy[state.position % 4] * 32718;
                    final char keyChar = keyCopy[first];
                    Object mixMethod = ReflectionCache.get(1824875214);
                    if (mixMethod == null) {
                        final int id = 923 - TextUtils.indexOf("", "", 0, 0);
                        final int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 46;
                        final char salt = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14416);
                        final byte b = (byte) -1;
                        mixMethod = ReflectionCache.resolve(id, size, salt, 1100363587, false,
                                decodeName((byte) 47, b, (byte) (b + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) mixMethod).invoke(null, new Object[]{state, seedProduct, (int) keyChar});

                    final int seedProduct2 = seedCopy[second] * 32718;
                    final char keyChar2 = keyCopy[first];
                    Object stepMethod = ReflectionCache.get(-518940062);
                    if (stepMethod == null) {
                        final int id = 923 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        final int size = TextUtils.indexOf("", "", 0, 0) + 46;
                        final char salt = (char) (Color.blue(0) + 14416);
                        final byte b = (byte) -1;
                        stepMethod = ReflectionCache.resolve(id, size, salt, -868036625, false,
                                decodeName((byte) 43, b, (byte) (b + 1)), new Class[]{int.class, int.class});
                    }
                    final char stepped = (Character) ((Method) stepMethod).invoke(null,
                            new Object[]{seedProduct2, (int) keyChar2});

                    // The stepped character replaces a key slot, and the state's value replaces a
                    // seed slot, so each output position changes the key stream for the ones after
                    // it.
                    keyCopy[second] = stepped;
                    final char streamChar = seedCopy[second] = state.value;
                    final int position = state.position;
                    // Each output character is the stream character XOR the data character XOR
                    // three key-field terms. The result is narrowed to a char, so only the low 16
                    // bits of the long and int terms matter.
                    result[position] = (char) (int) (streamChar ^ dataChars[position] ^ (keyLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (keyInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (keyCharA ^ 0x8a21ced5dd9596f8L));
                    state.position = position + 1;
                } catch (final Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the helper's own exception.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return new String(result);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an encrypted string in two-character blocks over 16 rounds
    private static String decodeTea(final String data, final int length) {
        // Decodes in place over two-character blocks, running 16 rounds per block in which each
        // half is updated from the other half through a reflected round helper. The data is read
        // two characters at a time, so its length is taken in pairs.
        try {
            final char[] chars = data == null ? null : data.toCharArray();
            final DecodeCursor state = new DecodeCursor();
            final char[] result = new char[chars.length];
            state.position = 0;
            final char[] block = new char[2];
            // Only the advance helper receives the state, so that call is the only thing moving
            // the position forward, and the loop ends only because of it.
            while (state.position < chars.length) {
                final int position = state.position;
                block[0] = chars[position];
                block[1] = chars[position + 1];
                int round = 0;
                // The round sum starts at a fixed value and drops by a fixed step after each
                // round. The same start and step must hold for every block for the output to
                // match.
                int sum = 58224;
                try {
                    while (round < 16) {
                        final char right = block[1];
                        final char left = block[0];
                        // The right half is updated from the left half mixed with the sum, the
                        // left half shifted by 4, a key constant, and the left half shifted right
                        // by 5.
                        final int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharHigh ^ 0x2c1db0caaa87282L);
                        final int shifted = left >>> 5;
                        final char roundKey = keyCharLow;
                        Object roundMethod = ReflectionCache.get(2056997180);
                        if (roundMethod == null) {
                            final int id = ExpandableListView.getPackedPositionType(0L) + 1299;
                            final int size = 48 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            final char salt = (char) (-1 - MotionEvent.axisFromString(""));
                            final byte b = (byte) 1;
                            final byte b1 = (byte) -b;
                            roundMethod = ReflectionCache.resolve(id, size, salt, 1472732337, false,
                                    decodeName(b, b1, (byte) (b1 + 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        final char newRight = (Character) ((Method) roundMethod).invoke(null,
                                new Object[]{(int) right, mixed, shifted, (int) roundKey});
                        block[1] = newRight;

                        final char left2 = block[0];
                        final int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (keyCharB ^ 0x2c1db0caaa87282L);
                        final int shifted2 = newRight >>> 5;
                        final char roundKey2 = keyCharC;
                        // This reuses the cache key of the first round lookup, so after one
                        // resolve both halves share the same helper.
                        Object roundMethod2 = ReflectionCache.get(2056997180);
                        if (roundMethod2 == null) {
                            final int id = 1299 - KeyEvent.keyCodeFromString("");
                            final int size = 48 - View.MeasureSpec.getSize(0);
                            final float maxVolume = AudioTrack.getMaxVolume();
                            final char salt = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            final byte b = (byte) 1;
                            final byte b1 = (byte) -b;
                            roundMethod2 = ReflectionCache.resolve(id, size, salt, 1472732337, false,
                                    decodeName(b, b1, (byte) (b1 + 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        final char newLeft = (Character) ((Method) roundMethod2).invoke(null,
                                new Object[]{(int) left2, mixed2, shifted2, (int) roundKey2});
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                    }
                    // The block is written back at the position it came from, before the advance
                    // helper moves the state on.
                    final int blockStart = state.position;
                    result[blockStart] = block[0];
                    result[blockStart + 1] = block[1];

                    Object advanceMethod = ReflectionCache.get(-1154817160);
                    if (advanceMethod == null) {
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        final int id = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2810;
                        final int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 46;
                        final char salt = (char) Color.alpha(0);
                        final byte b = (byte) 0;
                        final byte b1 = (byte) (b - 1);
                        advanceMethod = ReflectionCache.resolve(id, size, salt, -1770408203, false,
                                decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length characters are returned, which drops trailing block padding.
            // For example, 12 decoded characters with length 10 keep 10.
            return new String(result, 0, length);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved helper from the name table
    private static String decodeName(final byte base, final byte start, final int count) {
        // Builds a byte string of count times 2 plus 1 bytes. The first byte is 114 minus base,
        // and each later byte adds the next table delta. For example, count 1 and start -1 read
        // table entries 4 and 5 and produce three bytes.
        final int length = count * 2;
        int value = 114 - base;
        int index = start + 4;
        final byte[] table = nameTable;
        final byte[] bytes = new byte[length + 1];
        int position = 0;
        // With no table, the starting value is shifted by length instead.
        if (table == null) {
            value += length;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            final int next = position + 1;
            // The check comes after the write and before reading the table, so the last byte is
            // stored without reading a delta past it.
            if (position == length) {
                // The hibyte-0 String constructor turns each byte into one character with a zero
                // high byte.
                return new String(bytes, 0);
            }
            value += table[index];
            position = next;
        }
    }

    /**
     * T is inferred as RuntimeException at call sites, so any Throwable can be thrown without
     * being declared. The cast is erased, so the original object propagates, and the return type
     * lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
