// Stand-in for androidx.activity's ActivityResultCallback under a renamed name.
package activityresult;

public interface ActivityResultListener {
    void onResult(Object result);
}
