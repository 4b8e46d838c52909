package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.UriProvider;

/**
 * The SDK's content provider. ClientStore reads its authority from the manifest entry of this
 * class, and ProviderFieldInitializer stores the authority, the consumer id and the UriProvider on
 * it. The first commit holds its callers but not this class. No file shows the rows that it
 * serves, so query, insert, update and delete are not part of this build. Its name table
 * decodeTable and the names that decodeInto and decodeStringInto decode from it are hidden and
 * not part of this build either, so both decoders throw, naming the entry they were asked for.
 */
public class MirovelContentProvider extends ContentProvider {

  public static short[] decodeTable;
  public static int decodeBase;
  public static int checkCounter;
  public static int flowCounter;
  public static ProviderState providerState;

  public static String authority;
  public static String consumerId;
  public static UriProvider uriProvider;

  private static MirovelContentProvider instance;

  public static MirovelContentProvider getInstance() {
    return instance;
  }

  public static void decodeInto(byte first, byte second, short third, Object[] out) {
    throw new IllegalStateException("MirovelContentProvider.decodeInto: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
  }

  public static void decodeStringInto(short first, short second, byte third, Object[] out) {
    throw new IllegalStateException("MirovelContentProvider.decodeStringInto: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
  }

  @Override
  public boolean onCreate() {
    instance = this;
    return true;
  }

  @Override
  public String getType(Uri uri) {
    return uriProvider.getType(uri);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    throw new UnsupportedOperationException("query " + uri + " is not part of this build");
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("insert " + uri + " is not part of this build");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("delete " + uri + " is not part of this build");
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("update " + uri + " is not part of this build");
  }

  /** The provider's state marker; its two counters drive the branch checks of its callers. */
  public static final class ProviderState {
    public static int entryCounter;
    public static int exitCounter;
  }
}
