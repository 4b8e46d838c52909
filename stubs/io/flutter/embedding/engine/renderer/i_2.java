// Stand-in for the Flutter engine's FlutterRenderer under its shrunk name, as a TextureRegistry:
// d makes a SurfaceProducer whose surface is backed by a SurfaceTexture of the asked size; a adds and g removes
// a listener for whether Flutter UI is shown.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public final class i_2 implements TextureRegistry {
    private final AtomicLong nextId = new AtomicLong();
    private final Set<Object> uiListeners = new CopyOnWriteArraySet<>();

    public void a(Object listener) {
        uiListeners.add(listener);
    }

    public void g(Object listener) {
        uiListeners.remove(listener);
    }

    /** A new producer; the lifecycle argument is not used here. */
    public TextureRegistry.SurfaceProducer d(int lifecycle) {
        return new Producer(nextId.getAndIncrement());
    }

    private static final class Producer implements TextureRegistry.SurfaceProducer {
        private final long id;
        private final SurfaceTexture texture = new SurfaceTexture(0);
        private Callback callback;
        private boolean released;

        Producer(long id) {
            this.id = id;
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public void setSize(int width, int height) {
            texture.setDefaultBufferSize(width, height);
        }

        @Override
        public Surface getSurface() {
            if (released) {
                throw new IllegalStateException("released");
            }
            return new Surface(texture);
        }

        @Override
        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void release() {
            released = true;
            texture.release();
        }
    }
}
