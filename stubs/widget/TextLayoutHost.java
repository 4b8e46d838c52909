// Stand-in for AppCompat's AppCompatTextView under a renamed name.
package widget;

import android.content.Context;
import android.widget.TextView;

public class TextLayoutHost extends TextView {
    public TextLayoutHost(Context context) {
        super(context);
    }
}
