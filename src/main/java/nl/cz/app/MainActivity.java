package nl.cz.app;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The launcher: its engine carries every plug-in of the app, registered here as the generated
 * plug-in registrant would.
 */
public class MainActivity extends FlutterActivity {
    /** The flags of the intent that launched the activity. */
    public static int launchFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        launchFlags = getIntent().getFlags();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new app.flutter.FlutterBridgePlugin());
        flutterEngine.getPlugins().add(new app.flutter.bridge.DynatracePlugin());
        flutterEngine.getPlugins().add(new pdfx.plugin.PdfPlugin());
    }
}
