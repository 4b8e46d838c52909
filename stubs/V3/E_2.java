// Stands in for the Flutter embedding's surface view under its shrunk name: a is the view, b the renderer it
// is attached to (null when detached) and d its listener for whether Flutter UI is shown.
package V3;

import android.view.View;

import io.flutter.embedding.engine.renderer.i_2;

public class E_2 {
    public final View a;
    public i_2 b;
    public final Object d;

    public E_2(View a, Object d) {
        this.a = a;
        this.d = d;
    }
}
