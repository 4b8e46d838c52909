// Stand-in for androidx.core's FontResourcesParserCompat.ProviderResourceEntry under a renamed
// name: a family fetched from a font provider.
package fontres;

import java.util.List;

public final class ProviderFamilyEntry implements FontFamilyEntry {
    public final List<?> requests;
    public final int strategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public ProviderFamilyEntry(List<?> requests, int strategy, int timeoutMs, String systemFontFamilyName) {
        this.requests = requests;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
