// Stand-in for Firebase datatransport's BackendRegistry under its shrunk name (Firebase is not
// rebuilt here).
package backends;

public interface BackendLookup {
}
