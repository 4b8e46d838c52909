// Stand-in for a support-library change callback under a renamed name: told of a changed range.
package callbacks;

public interface ChangeCallback {
    void onRangeChanged(int start, int end, int value, boolean notify);
}
