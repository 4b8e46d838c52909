// Stand-in for Firebase datatransport's backend registry under a renamed name.
package backend;

public final class Backends {
}
