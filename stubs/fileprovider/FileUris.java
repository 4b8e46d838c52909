// Stand-in for androidx.core's FileProvider.getUriForFile under a shrunk name: a content uri of the
// given authority whose path is the file's path under the app's cache directory.
package fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUris {
    private FileUris() {
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        String cache = context.getCacheDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        String relative = path.startsWith(cache + "/") ? "cache" + path.substring(cache.length()) : "root" + path;
        return new Uri.Builder().scheme("content").authority(authority).path(relative).build();
    }
}
