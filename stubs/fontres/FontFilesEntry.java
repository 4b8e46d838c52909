// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry under a
// renamed name: a family of font files.
package fontres;

public final class FontFilesEntry implements FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFilesEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
