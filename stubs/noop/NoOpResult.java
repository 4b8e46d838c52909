// Stand-in for the support library's empty lookup result under a renamed name.
package noop;

import result.Result;

public final class NoOpResult implements Result {
    public static final NoOpResult INSTANCE = new NoOpResult();
}
