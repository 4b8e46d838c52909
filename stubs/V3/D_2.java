// Stands in for the Flutter embedding's RenderSurface under its shrunk name: l attaches to a renderer,
// f detaches from it and g pauses.
package V3;

import io.flutter.embedding.engine.renderer.i_2;

public interface D_2 {
    void l(i_2 renderer);

    void f();

    void g();
}
