// Stand-in for the Flutter embedding's TextureRegistry: a texture that Dart shows is a
// SurfaceProducer whose Surface the plug-in draws into.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        long id();

        void setSize(int width, int height);

        Surface getSurface();

        void setCallback(Callback callback);

        void release();

        interface Callback {
            /** The surface was made anew (after the app came back); the texture must be drawn again. */
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }
    }
}
