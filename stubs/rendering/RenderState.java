// Stand-in for the Flutter engine's surface texture entry under a renamed name: the listener told
// of frames.
package rendering;

public final class RenderState {
    public volatile io.flutter.embedding.engine.renderer.i_2 listener;
}
