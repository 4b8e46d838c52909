package textures;

import android.util.SparseArray;

import io.flutter.view.TextureRegistry;

import messages.UpdateTextureRequest;

import pdfx.plugin.PdfPlugin;

/**
 * A registered texture's callback: when its surface is made anew, the page of the last
 * updateTexture for key is drawn again, with no one to report to.
 */
public final class TextureCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final PdfPlugin plugin;
    public final TextureRegistry.SurfaceProducer producer;
    public final int key;

    public TextureCallback(PdfPlugin plugin, TextureRegistry.SurfaceProducer producer, int key) {
        this.plugin = plugin;
        this.producer = producer;
        this.key = key;
    }

    @Override
    public void onSurfaceAvailable() {
        UpdateTextureRequest request = (UpdateTextureRequest) ((SparseArray) plugin.extra).get(key);
        if (request != null) {
            plugin.renderToSurface(producer.getSurface(), request, null);
        }
    }

    @Override
    public void onSurfaceCleanup() {
    }
}
