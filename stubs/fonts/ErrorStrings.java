// Stand-in for androidx.core's FontRequest under a renamed name: what to ask a font provider for.
package fonts;

import java.util.List;

public final class ErrorStrings {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<?> certificates;
    public final String systemFontName;
    public final String variant;

    public ErrorStrings(String providerAuthority, String providerPackage, String query, List<?> certificates,
            String systemFontName, String variant) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        this.systemFontName = systemFontName;
        this.variant = variant;
    }
}
