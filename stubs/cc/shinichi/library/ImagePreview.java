/*
 * Stand-in for the image preview library: start() opens the image in the system's viewer.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();

    public Activity context;
    public String image;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Activity context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * The library shows its own preview screen; this stub asks another app.
     */
    public void start() {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image), "image/*"));
    }
}
