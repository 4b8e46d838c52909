// Stand-in for androidx.webkit's no-op WebSettings adapter under a renamed name: every setting call
// is dropped.
package webviewcompat;

import scrambler.IntScrambler;

public final class NoOpSettings extends IntScrambler {
    public NoOpSettings(Object target, int kind) {
        super(target, kind);
    }

    @Override
    public void setFlag(boolean flag) {
    }
}
