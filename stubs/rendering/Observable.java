// Stand-in for the Flutter engine's texture-entry listener registration under a renamed name.
package rendering;

public interface Observable {
    void setListener(io.flutter.embedding.engine.renderer.i_2 listener);

    void clearListener();

    void onStart();
}
