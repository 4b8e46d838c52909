// Stand-in for androidx.core's FileProvider under a shrunk name: getUriForFile gives a content uri
// of the given authority whose path is the file's path under the app's cache directory ("cache/")
// or else its absolute path ("root/"), and the provider (in the manifest under the share
// authority) opens such a uri's file for reading.
package fileprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public final class FileUris extends ContentProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        String cache = context.getCacheDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        String relative = path.startsWith(cache + "/") ? "cache" + path.substring(cache.length()) : "root" + path;
        return new Uri.Builder().scheme("content").authority(authority).path(relative).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath();
        File file = path.startsWith("/cache/")
                ? new File(getContext().getCacheDir(), path.substring("/cache/".length()))
                : new File(path.substring("/root".length()));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
