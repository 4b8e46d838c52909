// Stand-in for kotlin.Result.Companion under a renamed name.
package results;

public final class ResultCompanion {
}
