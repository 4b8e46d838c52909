// Stand-in for androidx.core's font styleables under a renamed name: the attributes of a font
// family XML, declared in src/main/res/values/attrs.xml.
package styleable;

public final class FontStyleables {
    public static final int[] fontFamily = androidx.appcompat.R.styleable.FontFamily;
    public static final int[] fontFamilyFallback = androidx.appcompat.R.styleable.FontFamilyFallback;
    public static final int[] fontFamilyFont = androidx.appcompat.R.styleable.FontFamilyFont;

    private FontStyleables() {
    }
}
