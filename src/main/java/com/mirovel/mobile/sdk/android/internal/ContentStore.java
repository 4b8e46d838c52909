/*
 * Stores profile identifiers through a ContentResolver at one content URI and exposes each
 * operation as a deferred RxJava Completable, Single or Observable subscribed on O4.e_2.c. The
 * public static methods take the store as an argument, so code outside the class can run its
 * private count, lookup, insert and delete steps. Row reads, single deletes and full scans go
 * through dispatchCall, which picks a handler from a computed selector. Column names, selections,
 * sort orders and error messages are built at run time by decodeString from static tables that the
 * static initializer fills first. Most methods also rewrite the shared static counters callCounter
 * and callStep modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class ContentStore implements ProfileRepository2 {

    /**
     * Byte table read by decodeName. Set by initNameTable, which the static initializer runs
     * before any name is built.
     */
    private static byte[] nameBytes = null;

    private static int nameSeed = 0;

    /**
     * Key passed to the reflectively resolved cipher method for every character decodeString
     * produces. Set by initDecoders.
     */
    private static long cipherKey;

    /**
     * Source characters for decodeString. Each call reads length entries starting at its offset,
     * so offset + length must stay within this array.
     */
    private static char[] cipherChars;

    /**
     * decodeCounter and decodeStep are only rewritten inside decodeString. Each update keeps them
     * in the range 0..127.
     */
    private static int decodeCounter;

    private static int decodeStep;

    /**
     * Shared counter pair updated by the static initializer, always modulo 128.
     */
    private static int initCounter;

    private static int initStep;

    /**
     * callCounter and callStep are read and rewritten by nearly every method. Each update is
     * (other + constant) % 128, so both stay in 0..127.
     */
    private static int callCounter;

    private static int callStep;

    /**
     * Built once in the static initializer from key, offset 137 and length 15.
     */
    private static final String tableName;

    /**
     * One-column projection used by fetchAllEntries. It is decoded with key 0, offset 0 and length
     * 10, the same arguments toContentValues and readEntry use, so the scan reads back the column
     * that inserts write.
     */
    private static final String[] fullProjection;

    /**
     * One-column projection used by queryCount and hasEntry, which read only column 0 of the first
     * row.
     */
    private static final String[] idProjection;

    static {
        // The two table initializers must run before the first decodeString call, because
        // decodeString reads cipherChars and cipherKey, and its reflective lookups call
        // decodeName, which reads nameBytes.
        initNameTable();
        decodeCounter = 0;
        decodeStep = 1;
        initCounter = 0;
        initStep = 1;
        callCounter = 0;
        callStep = 1;
        initDecoders();
        // Each decode argument is built from a platform call with a fixed result. Here
        // getPackedPositionGroup(0L) is 0, so the length is 15.
        char tableKey = (char) (16187 - (android.os.Process.myPid() >> 22));
        int tableOffset = KeyEvent.getDeadChar(0, 0) + 137;
        int tableLength = ExpandableListView.getPackedPositionGroup(0L) + 15;
        Object[] tableOut = new Object[1];
        decodeString(tableKey, tableOffset, tableLength, tableOut);
        tableName = ((String) tableOut[0]).intern();
        // With a positive scroll friction the signum term is 1, so the offset is 0.
        // TextUtils.indexOf("", "") is 0, so the length is 10.
        char projectionKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int projectionOffset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int projectionLength = 10 - TextUtils.indexOf("", "");
        String[] projection = new String[1];
        Object[] projectionOut = new Object[1];
        decodeString(projectionKey, projectionOffset, projectionLength, projectionOut);
        projection[0] = ((String) projectionOut[0]).intern();
        fullProjection = projection;
        // TextUtils.indexOf on empty text returns 0, so the offset is 152. Thread priorities of
        // -20..19 plus 20 shifted right by 6 give 0, so the length is 18.
        char idKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int idOffset = TextUtils.indexOf("", "", 0, 0) + 152;
        int idLength = 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        String[] ids = new String[1];
        Object[] idOut = new Object[1];
        decodeString(idKey, idOffset, idLength, idOut);
        ids[0] = ((String) idOut[0]).intern();
        idProjection = ids;
        initCounter = (initStep + 101) % 128;
    }

    private final ContentResolver contentResolver;

    /**
     * Taken once in the constructor. Every query, insert and delete afterwards targets this same
     * URI.
     */
    private final Uri contentUri;

    /**
     * Reads the URI from contentSource immediately, so contentSource must already be able to
     * return it.
     */
    public ContentStore(ContentResolver contentResolver, UriProvider contentSource) {
        this.contentResolver = contentResolver;
        this.contentUri = contentSource.getItemUri();
    }

    /**
     * Nothing touches the provider until the Completable is subscribed. The write itself runs
     * inside DeliveryTask on O4.e_2.c.
     */
    @Override
    public Completable saveProfile(ProfileId profile) {
        DeliveryTask task = new DeliveryTask(this, profile);
        Completable action = Completable.fromAction(task).subscribeOn(O4.e_2.c);
        callCounter = (callStep + 113) % 128;
        return action;
    }

    /**
     * Each subscription creates a new emitter through PublisherAdapter, so every subscriber gets
     * its own query and its own cursor.
     */
    @Override
    public Observable observeProfile() {
        Observable stream = Observable.create(new PublisherAdapter(this)).subscribeOn(O4.e_2.c);
        callStep = (callCounter + 33) % 128;
        return stream;
    }

    /**
     * Reuses the observeProfile stream and keeps only the entries accepted by ModelEntityFilter
     * built from names. Errors and completion pass through unchanged.
     */
    @Override
    public Observable observeNames(List<String> names) {
        Observable stream = observeProfile().filter(new ModelEntityFilter(names));
        callStep = (callCounter + 49) % 128;
        return stream;
    }

    /**
     * Single.fromCallable defers the count query until subscription. The resulting Integer comes
     * from TaskCallable on O4.e_2.c.
     */
    @Override
    public Single<Integer> countProfiles() {
        TaskCallable task = new TaskCallable(this);
        Single single = Single.fromCallable(task).subscribeOn(O4.e_2.c);
        int step = callStep + 57;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * The lookup for profileId runs in DelegatingCallable2 when the Single is subscribed.
     */
    @Override
    public Single<Boolean> checkName(String profileId) {
        DelegatingCallable2 task = new DelegatingCallable2(this, profileId);
        Single single = Single.fromCallable(task).subscribeOn(O4.e_2.c);
        int step = callCounter + 91;
        callStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return single;
    }

    /**
     * Deletes the row for one profile lazily through ProfileTask. A null profile surfaces when the
     * task runs, not here.
     */
    @Override
    public Completable deleteProfileEntry(ProfileId profile) {
        ProfileTask task = new ProfileTask(this, profile);
        Completable action = Completable.fromAction(task).subscribeOn(O4.e_2.c);
        callStep = (callCounter + 1) % 128;
        return action;
    }

    /**
     * Deferred removal of every row via ProfileTaskHolder on O4.e_2.c.
     */
    @Override
    public Completable clearProfiles() {
        ProfileTaskHolder task = new ProfileTaskHolder(this);
        Completable action = Completable.fromAction(task).subscribeOn(O4.e_2.c);
        callCounter = (callStep + 75) % 128;
        return action;
    }

    /**
     * Sends the store and emitter to dispatchCall with the same constant pair that fetchAllInto
     * uses.
     */
    private void fetchAllAsync(ObservableEmitter feed) {
        Object[] args = {this, feed};
        dispatchCall(TickSource.value(), TickSource.value(), args, TickSource.value(), DispatchSalt.value(),
                -448634784, 448634784);
    }

    /**
     * Runs one scan and finishes the emitter exactly as follows. A null cursor gives onError, a
     * drained cursor gives onComplete after one onNext per row, and an Exception from the query or
     * a row read gives onError. The cursor is closed on every path where it exists. Errors that
     * are not Exceptions pass through the outer catch and propagate to the caller.
     */
    private static Object fetchAllEntries(Object[] args) {
        ContentStore contentStore = (ContentStore) args[0];
        ObservableEmitter feed = (ObservableEmitter) args[1];
        Exception failure;
        done: {
            Cursor cursor;
            closeLater: {
                closedInside: {
                    try {
                        ContentResolver resolver = contentStore.contentResolver;
                        Uri uri = contentStore.contentUri;
                        String[] projection = fullProjection;
                        // '0' has no mirror, so getMirror returns '0' and the key is 48 + 16139.
                        // indexOf("", '0') is -1, so the offset is 137. axisFromString("") is -1,
                        // so the length is 15: the same arguments that build tableName.
                        char sortKey = (char) (AndroidCharacter.getMirror('0') + 16139);
                        int sortOffset = 136 - TextUtils.indexOf("", '0');
                        int sortLength = MotionEvent.axisFromString("") + 16;
                        Object[] sortOut = new Object[1];
                        decodeString(sortKey, sortOffset, sortLength, sortOut);
                        // The decoded text is the sort order, so rows are emitted in the
                        // provider's order for that clause. Selection and its arguments are null,
                        // so all rows at contentUri are requested.
                        cursor = resolver.query(uri, projection, null, null, ((String) sortOut[0]).intern());
                        noCursor: {
                            drained: {
                                try {
                                    // A null cursor means the provider returned nothing. Because
                                    // no row was read, the stream ends with an error instead of
                                    // completing empty.
                                    if (cursor == null) {
                                        char messageKey = (char) (android.os.Process.getGidForName("") + 1);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int messageOffset = 23 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1);
                                        int messageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 49;
                                        Object[] messageOut = new Object[1];
                                        decodeString(messageKey, messageOffset, messageLength, messageOut);
                                        String message = ((String) messageOut[0]).intern();
                                        SQLException missing = new SQLException(message);
                                        feed.onError(missing);
                                        break noCursor;
                                    }
                                    // Every row is converted by dispatchCall with the same
                                    // constants readEntryAt uses, so a row read failure falls into
                                    // the catch below and leaves the loop.
                                    while (true) {
                                        if (!cursor.moveToNext()) {
                                            feed.onComplete();
                                            break drained;
                                        }
                                        Object[] rowArgs = {cursor};
                                        ProfileId entry = (ProfileId) dispatchCall(TickSource.value(),
                                                TickSource.value(), rowArgs, TickSource.value(),
                                                TickSource.value(), -577485813, 577485814);
                                        feed.onNext(entry);
                                    }
                                } catch (Throwable thrown) {
                                    // Closes the cursor before rethrowing. A failure while closing
                                    // is attached as suppressed, so the original cause stays
                                    // first.
                                    if (cursor != null) {
                                        try {
                                            cursor.close();
                                        } catch (Throwable closeFailure) {
                                            thrown.addSuppressed(closeFailure);
                                        }
                                    }
                                    // Rethrown into the outer catch, which turns any Exception
                                    // into onError on the emitter.
                                    throw thrown;
                                }
                            }
                            // Normal path after onComplete: the cursor is closed once here, and
                            // control then skips the later close.
                            cursor.close();
                            break closedInside;
                        }
                        if (cursor != null) {
                            break closeLater;
                        }
                        break done;
                    } catch (Exception thrown) {
                        // Covers a failing query as well as a rethrown row failure. The emitter
                        // receives it and the method returns null.
                        failure = thrown;
                        feed.onError(failure);
                        return null;
                    }
                }
                // Counter update on the normal exit. The method's return value is always null;
                // results reach callers only through the emitter.
                callCounter = (callStep + 115) % 128;
                return null;
            }
            callStep = (callCounter + 67) % 128;
            try {
                // A failure while closing here goes to the emitter instead of propagating.
                cursor.close();
            } catch (Exception thrown) {
                failure = thrown;
                feed.onError(failure);
                return null;
            }
        }
        // Exit for the null-cursor path, whose error was already sent before control arrived here.
        try {
            return null;
        } catch (Exception thrown) {
            failure = thrown;
        }
        feed.onError(failure);
        return null;
    }

    /**
     * Returns the integer in column 0 of the first row of an idProjection query. Example: a
     * provider answering one row whose first column is 7 gives 7. A null cursor and an empty
     * result both throw SQLException instead of returning 0.
     */
    private Integer queryCount() {
        try {
            callCounter = (callStep + 85) % 128;
            // No selection, arguments or sort order, so the provider decides what the single row
            // holds across all rows at contentUri.
            Cursor cursor = contentResolver.query(contentUri, idProjection, null, null, null);
            Throwable failure;
            read: {
                try {
                    // This message uses key 0, offset 24 and length 49, the same text hasEntry
                    // throws for a null cursor.
                    if (cursor == null) {
                        char messageKey = (char) TextUtils.getTrimmedLength("");
                        int messageOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 24;
                        int messageLength = 49 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] messageOut = new Object[1];
                        decodeString(messageKey, messageOffset, messageLength, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new SQLException(message);
                    }
                    // An empty cursor has no row to read. The key works out to 38984, the offset
                    // to 73 and the length to 36, matching hasEntry's empty-cursor message.
                    if (!cursor.moveToFirst()) {
                        char messageKey = (char) (TextUtils.indexOf("", "", 0) + 38984);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int messageOffset = 73
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        int messageLength = 36 - TextUtils.indexOf("", "");
                        Object[] messageOut = new Object[1];
                        decodeString(messageKey, messageOffset, messageLength, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new SQLException(message);
                    }
                } catch (Throwable thrown) {
                    failure = thrown;
                    break read;
                }
                callStep = (callCounter + 41) % 128;
                Integer count;
                try {
                    // Only column 0 is read, so idProjection must place the wanted value first.
                    count = cursor.getInt(0);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break read;
                }
                int step = callCounter + 123;
                callStep = step % 128;
                if (step % 2 == 0) {
                    cursor.close();
                    throw null;
                }
                cursor.close();
                return count;
            }
            // Failure path: closes the cursor when one exists, attaching any close error as
            // suppressed, then throws the first failure.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave a method that declares none, so callers see
            // the original exception type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Answers whether the provider reports a positive value in column 0 for a selection bound to
     * profileId. For example, 2 gives true and 0 gives false. A null cursor or an empty result
     * throws SQLException instead of answering false.
     */
    private Boolean hasEntry(String profileId) {
        try {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char unusedKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            int unusedOffset = 10 - (ViewConfiguration.getTapTimeout() >> 16);
            boolean fallback = false;
            int unusedLength = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] unusedOut = new Object[1];
            decodeString(unusedKey, unusedOffset, unusedLength, unusedOut);
            ((String) unusedOut[0]).intern();
            // The single element fills the one placeholder in the decoded selection. The provider
            // binds it as an argument, so profileId is never pasted into the SQL text.
            final String[] ARGS = {profileId};
            ContentResolver resolver = this.contentResolver;
            Uri uri = this.contentUri;
            String[] projection = ContentStore.idProjection;
            // lastIndexOf("", '0', 0) + 1 is 0 and both Color components of 0 are 0, so the key,
            // offset and length are 0, 10 and 14. deleteEntry builds its selection with these same
            // arguments.
            char selectionKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            int selectionOffset = 10 - Color.blue(0);
            int selectionLength = 14 - Color.alpha(0);
            Object[] selectionOut = new Object[1];
            decodeString(selectionKey, selectionOffset, selectionLength, selectionOut);
            // No sort order is passed; only the first row is examined below.
            Cursor cursor = resolver.query(uri, projection, ((String) selectionOut[0]).intern(), ARGS, null);
            Throwable failure;
            read: {
                try {
                    // Same error text as in queryCount: key 0, offset 24, length 49.
                    if (cursor == null) {
                        char messageKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int messageOffset = (android.os.Process.myPid() >> 22) + 24;
                        int messageLength = 49 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] messageOut = new Object[1];
                        decodeString(messageKey, messageOffset, messageLength, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new SQLException(message);
                    }
                    // getPackedPositionChild(0L) is -1, so the key is 38984. indexOf("", '0', 0,
                    // 0) is -1, so the length is 36, matching queryCount's empty-cursor message.
                    if (!cursor.moveToFirst()) {
                        char messageKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 38985);
                        int messageOffset = 73 - TextUtils.indexOf("", "", 0);
                        int messageLength = TextUtils.indexOf("", '0', 0, 0) + 37;
                        Object[] messageOut = new Object[1];
                        decodeString(messageKey, messageOffset, messageLength, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new SQLException(message);
                    }
                } catch (Throwable thrown) {
                    failure = thrown;
                    break read;
                }
                int step = callCounter + 111;
                callStep = step % 128;
                int parity = step % 2;
                Boolean exists;
                try {
                    // Both parity branches compare getInt(0) with zero, so the result depends only
                    // on the row. fallback is false, so a zero or negative value yields false.
                    exists = (parity == 0 ? cursor.getInt(0) > 0 : cursor.getInt(0) > 0) ? true : fallback;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break read;
                }
                callCounter = (callStep + 93) % 128;
                cursor.close();
                return exists;
            }
            // Closes any cursor on the failure path. A close error is added as suppressed to the
            // failure being rethrown.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes null selection and null arguments, which under the ContentResolver convention asks
     * the provider to delete every row at contentUri.
     */
    private void deleteAllRows() {
        int step = callStep + 125;
        callCounter = step % 128;
        if (step % 2 != 0) {
            contentResolver.delete(contentUri, null, null);
            throw null;
        }
        contentResolver.delete(contentUri, null, null);
        int nextStep = callCounter + 87;
        callStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 60 / 0;
        }
    }

    /**
     * Writes one row built by toContentValues to contentUri. The provider chooses the row's Uri,
     * and insertRow does not return it.
     */
    private void insertRow(ProfileId entry) {
        int step = callCounter + 35;
        callStep = step % 128;
        if (step % 2 == 0) {
            final ContentValues values = toContentValues(entry);
            contentResolver.insert(contentUri, values);
            throw null;
        }
        final ContentValues values = toContentValues(entry);
        contentResolver.insert(contentUri, values);
        int nextStep = callStep + 53;
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Hands the store and entry to dispatchCall with the constant pair that removeEntryOf also
     * passes.
     */
    private void removeEntry(ProfileId entry) {
        Object[] args = {this, entry};
        dispatchCall(TickSource.value(), TickSource.value(), args, TickSource.value(),
                TickSource.value(), 1152357987, -1152357985);
    }

    /**
     * Builds a single-column value set holding the entry's profile id. The entry must not be null,
     * because getProfileId is called on it.
     */
    private static ContentValues toContentValues(ProfileId entry) {
        final ContentValues values = new ContentValues();
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the key is 0. The priority term is 0 and
        // AudioTrack.getMinVolume() is 0, so the offset is 0 and the length is 10, the same
        // arguments readEntry uses for the column it reads back.
        char columnKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int columnOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
        float minVolume = AudioTrack.getMinVolume();
        int columnLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
        Object[] columnOut = new Object[1];
        decodeString(columnKey, columnOffset, columnLength, columnOut);
        values.put(((String) columnOut[0]).intern(), entry.getProfileId());
        callStep = (callCounter + 97) % 128;
        return values;
    }

    /**
     * Converts the cursor's current row into a ProfileId. The caller must already have moved the
     * cursor onto a row, as the moveToNext loop in fetchAllEntries does.
     */
    private static Object readEntry(Object[] args) {
        try {
            Cursor cursor = (Cursor) args[0];
            // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the key is 0.
            // MeasureSpec.getMode(0) is 0, so this reads the same column toContentValues writes.
            char columnKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int mode = View.MeasureSpec.getMode(0);
            int columnLength = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] columnOut = new Object[1];
            decodeString(columnKey, mode, columnLength, columnOut);
            // getColumnIndexOrThrow fails with IllegalArgumentException when the cursor lacks the
            // column, so the projection used for the query must include it.
            String string = cursor.getString(cursor.getColumnIndexOrThrow(((String) columnOut[0]).intern()));
            ProfileId entry = new ProfileId(string);
            int step = callCounter + 75;
            callStep = step % 128;
            if (step % 2 == 0) {
                int trap = 81 / 0;
            }
            return entry;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes the rows matching the entry's profile id using the same selection as hasEntry. A
     * null entry throws IllegalArgumentException before any provider call is made.
     */
    private static Object deleteEntry(Object[] args) {
        ContentStore contentStore = (ContentStore) args[0];
        ProfileId entry = (ProfileId) args[1];
        int step = callStep + 97;
        callCounter = step % 128;
        present: {
            if (step % 2 != 0) {
                int trap = 52 / 0;
                if (entry == null) {
                    break present;
                }
            } else if (entry == null) {
                break present;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            char unusedKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int unusedOffset = 11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int unusedLength = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] unusedOut = new Object[1];
            decodeString(unusedKey, unusedOffset, unusedLength, unusedOut);
            ((String) unusedOut[0]).intern();
            // The id is passed as a bound selection argument, so the provider treats it as a value
            // and not as SQL text.
            String[] selectionArgs = {entry.getProfileId()};
            ContentResolver resolver = contentStore.contentResolver;
            Uri uri = contentStore.contentUri;
            // '0' mirrors to itself, so the key is 0. getDefaultSize(0, 0) is 0, so the offset is
            // 10, and the length is 14.
            char whereKey = (char) (48 - AndroidCharacter.getMirror('0'));
            int whereOffset = View.getDefaultSize(0, 0) + 10;
            int whereLength = 14 - TextUtils.indexOf("", "");
            Object[] whereOut = new Object[1];
            decodeString(whereKey, whereOffset, whereLength, whereOut);
            // The number of deleted rows is ignored, so deleting an id that is not stored succeeds
            // silently.
            resolver.delete(uri, ((String) whereOut[0]).intern(), selectionArgs);
            int nextStep = callStep + 55;
            callCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 48 / 0;
            }
            return null;
        }
        // Builds the message for the null-entry case. SystemClock.elapsedRealtime() is positive
        // after boot, so the length is 28.
        char messageKey = (char) (17323 - ExpandableListView.getPackedPositionGroup(0L));
        int messageOffset = 109 - TextUtils.getOffsetBefore("", 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int messageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27;
        Object[] messageOut = new Object[1];
        decodeString(messageKey, messageOffset, messageLength, messageOut);
        String message = ((String) messageOut[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Static entry point for the full scan. It passes the same constants that fetchAllEntries is
     * reached with from fetchAllAsync.
     */
    public static void fetchAllInto(ContentStore contentStore, ObservableEmitter feed) {
        callStep = (callCounter + 53) % 128;
        Object[] args = {contentStore, feed};
        dispatchCall(TickSource.value(), TickSource.value(), args, TickSource.value(), DispatchSalt.value(),
                -448634784, 448634784);
        callCounter = (callStep + 97) % 128;
    }

    /**
     * Returns true when the entry's profile id is absent from names. Example: names ["a", "b"]
     * with id "c" gives true, and with id "a" gives false. A null entry fails on getProfileId.
     */
    public static boolean isNotInList(List names, ProfileId entry) {
        callCounter = (callStep + 91) % 128;
        boolean notListed = checkNotInList(names, entry);
        callStep = (callCounter + 13) % 128;
        return notListed;
    }

    private static boolean checkNotInList(List names, ProfileId entry) {
        callStep = (callCounter + 107) % 128;
        boolean notListed = notInList(names, entry);
        int step = callCounter + 45;
        callStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return notListed;
    }

    /**
     * List.contains compares with equals, so matching is exact and case sensitive. Duplicates in
     * names change nothing.
     */
    private static boolean notInList(List<String> names, ProfileId entry) {
        callStep = (callCounter + 107) % 128;
        if (names.contains(entry.getProfileId())) {
            return false;
        }
        callStep = (callCounter + 63) % 128;
        return true;
    }

    /**
     * Static entry point that removes every row through deleteAllRows on the given store.
     */
    public static void clearAllEntries(ContentStore contentStore) {
        int step = callStep + 31;
        callCounter = step % 128;
        int parity = step % 2;
        contentStore.deleteAllRows();
        if (parity != 0) {
            throw null;
        }
        callCounter = (callStep + 25) % 128;
    }

    /**
     * Static entry point for hasEntry. Its SQLException for a null or empty cursor passes to the
     * caller.
     */
    public static Boolean hasEntryQuery(ContentStore contentStore, String profileId) {
        callStep = (callCounter + 95) % 128;
        Boolean exists = contentStore.hasEntry(profileId);
        callStep = (callCounter + 87) % 128;
        return exists;
    }

    /**
     * Reads the cursor's current row through dispatchCall with the same constants the scan loop in
     * fetchAllEntries uses.
     */
    private static ProfileId readEntryAt(Cursor cursor) {
        Object[] args = {cursor};
        return (ProfileId) dispatchCall(TickSource.value(), TickSource.value(), args,
                TickSource.value(), TickSource.value(), -577485813, 577485814);
    }

    /**
     * Static entry point for insertRow. The insert happens before any further step of this method.
     */
    public static void insertEntry(ContentStore contentStore, ProfileId entry) {
        int step = callStep + 13;
        callCounter = step % 128;
        int parity = step % 2;
        contentStore.insertRow(entry);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Static entry point for single-entry removal. The dispatchCall constants match those used by
     * removeEntry.
     */
    public static void removeEntryOf(ContentStore contentStore, ProfileId entry) {
        callStep = (callCounter + 43) % 128;
        Object[] args = {contentStore, entry};
        dispatchCall(TickSource.value(), TickSource.value(), args, TickSource.value(),
                TickSource.value(), 1152357987, -1152357985);
        callStep = (callCounter + 67) % 128;
    }

    /**
     * Static entry point for queryCount. It returns the provider's value or propagates its
     * SQLException.
     */
    public static Integer countRows(ContentStore contentStore) {
        callCounter = (callStep + 85) % 128;
        Integer count = contentStore.queryCount();
        callStep = (callCounter + 45) % 128;
        return count;
    }

    /**
     * Must run before the first decodeString call. The static initializer calls it before building
     * tableName.
     */
    public static void initDecoders() {
        cipherChars = new char[]{};
        cipherKey = 4276685632766278186L;
    }

    /**
     * Must run before any reflective lookup in decodeString, because decodeName reads nameBytes
     * and nameBytes.length supplies one of its bases.
     */
    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 155;
    }

    // Decodes a string from the cipher table through reflectively resolved helpers.
    private static void decodeString(char key, int offset, int length, Object[] out) {
        // Works in two passes over progress.count. The first pass turns each source character at
        // offset + index into a long through two reflectively resolved methods, a mixer and a
        // cipher taking the mixed value, the index, cipherKey and key. The second pass narrows
        // each long to a char and builds the string placed in out[0]. Nothing in the loop
        // increments progress.count itself; both passes depend on the advance method to move it
        // forward.
        try {
            ByteCursor progress = new ByteCursor();
            long[] encoded = new long[length];
            progress.count = 0;
            decodeCounter = (decodeStep + 109) % 128;
            Throwable failure;
            while (true) {
                int index = progress.count;
                if (index >= length) {
                    char[] decoded = new char[length];
                    progress.count = 0;
                    while (true) {
                        int charIndex = progress.count;
                        if (charIndex >= length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        decodeStep = (decodeCounter + 29) % 128;
                        decoded[charIndex] = (char) (int) encoded[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = progress;
                            advanceArgs[0] = progress;
                            // Methods are looked up by numeric id first and resolved only on a
                            // miss. The cache must hand back the resolved Method for later calls,
                            // or resolution repeats on every character.
                            Object advance = ReflectionCache.lookup(1686636647);
                            if (advance == null) {
                                int loaderOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2811;
                                int loaderLength = 46 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char loaderKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                advance = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, 1239113194,
                                        false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            // Any failure while advancing ends both passes and leaves the loop to
                            // the rethrow at the end of the method.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Reads from cipherChars at offset + index, so offset + length must not exceed the
                // table length.
                char source = cipherChars[offset + index];
                Object[] mixArgs;
                Object mixer;
                try {
                    mixArgs = new Object[]{(int) source};
                    mixer = ReflectionCache.lookup(-387986345);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long mixed;
                try {
                    if (mixer == null) {
                        int loaderOffset = 969 - View.combineMeasuredStates(0, 0);
                        int loaderLength = 46 - MotionEvent.axisFromString("");
                        char loaderKey = (char) (TextUtils.indexOf("", '0') + 1);
                        byte zero = (byte) 0;
                        mixer = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, -980641318, false,
                                decodeName(zero, (byte) zero, (byte) nameBytes.length), new Class[]{intType});
                    }
                    // The mixer receives the character as an int and must return a Long; a
                    // different type fails the cast and is caught below.
                    mixed = (Long) ((Method) mixer).invoke(null, mixArgs);
                    mixed.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long step = index;
                long cipher = cipherKey;
                long decodedValue;
                try {
                    Object[] cipherArgs = new Object[4];
                    // Argument order must match the resolved parameter types (long, long, long,
                    // int): mixed value, index, cipherKey, then key.
                    cipherArgs[3] = (int) key;
                    cipherArgs[2] = cipher;
                    cipherArgs[1] = step;
                    cipherArgs[0] = mixed;
                    Object cipherMethod = ReflectionCache.lookup(-1017937084);
                    if (cipherMethod == null) {
                        int loaderOffset = 1618 - AndroidCharacter.getMirror('0');
                        float maxVolume = AudioTrack.getMaxVolume();
                        int loaderLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 55;
                        char loaderKey = (char) (ImageFormat.getBitsPerPixel(0) + 13698);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        String methodName = decodeName(zero, zeroCopy, (byte) (zeroCopy + 3));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        cipherMethod = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, -301934903,
                                false, methodName, parameterTypes);
                    }
                    decodedValue = (Long) ((Method) cipherMethod).invoke(null, cipherArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The cipher result is stored as a long here and narrowed to a char only in the
                // second pass.
                encoded[index] = decodedValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = progress;
                    advanceArgs[0] = progress;
                    Object advance = ReflectionCache.lookup(1686636647);
                    if (advance == null) {
                        int loaderOffset = (android.os.Process.myTid() >> 22) + 2811;
                        int loaderLength = 46 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char loaderKey = (char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        advance = ReflectionCache.resolve(loaderOffset, loaderLength, loaderKey, 1239113194, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // Continues with the next character only when advancing succeeded. A failure
                    // falls through to the shared break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap a target's exception in InvocationTargetException, so the
            // cause is thrown when present to expose the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Picks the operation from the mixed arguments: 1 reads a row, 2 deletes an entry,
     * anything else fetches all rows.
     */
    public static Object dispatchCall(int key, int index, Object[] args, int tid, int start, int shift, int mode) {
        // keyMask, mixLow, mixMiddle and mixHigh are bitwise combinations of key, mode and shift.
        // They feed the arithmetic of the M_2.g call together with index, tid, start and the
        // output of M_2.t.
        int notMode = ~mode;
        int keyMask = ~(notMode | key);
        int notShift = ~shift;
        int notKey = ~key;
        int notKeyOrMode = notKey | mode;
        int mixLow = ~(notShift | mode) | keyMask | ~notKeyOrMode;
        int notModeOrShift = notMode | shift;
        int mixMiddle = keyMask | ~notModeOrShift;
        int mixHigh = ~(key | notModeOrShift) | ~(notMode | notShift | notKey) | ~(notKeyOrMode | shift);
        int mixed = M_2.t(start, -1667789834, -1254723898 * tid + (mode + shift + index));
        int selector = M_2.g(mixed, -825819136,
                start * -610841306 + (tid * -1219896714 + (index * -402393527
                + (mixHigh * 936 + (mixMiddle * 1872 + (mixLow * -936 + (shift * -402392591
                + (mode * -402395399 - 1316031342))))))),
                -1063190528,
                1552875520 * mixed + (-106430464 * start + (-1033371648 * tid + (-499384320 * index + (17581672 * mixHigh
                + (35163344 * mixMiddle + (-17581672 * mixLow + (-481802647 * shift
                + (-534547663 * mode + 1379663872)))))))));
        // Only 1 and 2 are tested, so any other selector, including a negative one, falls to
        // fetchAllEntries. The args layout must suit the handler it reaches: readEntry expects
        // [Cursor], while deleteEntry and fetchAllEntries expect [ContentStore, second value].
        if (selector != 1) {
            if (selector != 2) {
                return fetchAllEntries(args);
            }
            return deleteEntry(args);
        }
        return readEntry(args);
    }

    /**
     * Builds a short name whose first byte is base + 97. With a non-null table it subtracts
     * table[position], table[position + 1] and so on for each later byte, and stops after count *
     * 2 + 1 bytes. When count is 0, last is 0, so the loop writes only the first byte and returns
     * without reading the table.
     */
    private static String decodeName(byte count, byte start, int base) {
        int value = base + 97;
        byte[] table = nameBytes;
        int position = start * 4 + 4;
        int last = count * 2;
        byte[] out = new byte[last + 1];
        int outIndex;
        // When the table is null, the first byte comes from position - last instead of base + 97,
        // and reading starts one entry further along.
        if (table == null) {
            int nextPosition = position;
            outIndex = 0;
            nextPosition++;
            value = position + -last;
            position = nextPosition;
        } else {
            outIndex = 0;
        }
        while (true) {
            out[outIndex] = (byte) value;
            if (outIndex == last) {
                // The two-argument String constructor places each byte in the low half of a char
                // with a high byte of 0.
                return new String(out, 0);
            }
            byte delta = table[position];
            outIndex++;
            position++;
            value += -delta;
        }
    }

    /**
     * Erasure turns the cast to T into a plain throw, so any Throwable passes unchecked. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
     * method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
