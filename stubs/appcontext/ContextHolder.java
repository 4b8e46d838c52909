// Stand-in for Firebase datatransport's creation context under a renamed name: holds a context.
package appcontext;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
