// Stand-in for a support-library view-bounds callback under a renamed name.
package bounds;

public interface BoundsCallback {
    void onBoundsChanged(int left, int top, int right, int bottom);
}
