// Stand-in for androidx.core's FontResourcesParserCompat.FamilyResourceEntry under a renamed name.
package fontres;

public interface FontFamilyEntry {
}
