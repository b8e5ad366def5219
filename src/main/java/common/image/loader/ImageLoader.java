/*
 * Wraps Glide as a fluent loader: with, then load, then optionally applyTransform, then into. Each
 * step replaces the held request builder, so load must come before applyTransform and into.
 */
package common.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures through Glide: ImageLoader.with(context).load(url)[.applyTransform()].into(view).
 */
public class ImageLoader {
    public final RequestManager manager;
    /**
     * Stays null until load is called, so applyTransform or into before load throws a
     * NullPointerException.
     */
    public RequestBuilder<Drawable> request;

    public ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        // Glide.with(context) ties the load to the context's lifecycle.
        return new ImageLoader(Glide.with(context));
    }

    public ImageLoader load(String url) {
        request = manager.load(url);
        return this;
    }

    /**
     * The avatar crop: a circle.
     */
    public ImageLoader applyTransform() {
        // apply returns the builder to continue with, so the result is stored back in request.
        request = request.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
