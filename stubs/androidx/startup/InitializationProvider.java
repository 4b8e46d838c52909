// Stand-in for androidx.startup's InitializationProvider, which the libraries' manifests add: at
// the app's start it runs their initializers. The one here is the profile installer's, which
// writes the profile off the main thread and logs the result (the app's ProfileInstallerHelper is
// that logging callback).
package androidx.startup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.profileinstaller.ProfileInstaller;

import google.play.ProfileInstallerHelper;

import java.util.concurrent.Executors;

public final class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Executors.newSingleThreadExecutor().execute(() ->
                ProfileInstaller.writeProfile(getContext(), Runnable::run, new ProfileInstallerHelper(0)));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
