/*
 * A Glide bitmap transformation that converts a dp radius to pixels once and rounds corners with
 * Glide's helper; the cache key, equality and hash all derive from the pixel radius, so Glide can
 * cache and reuse results per radius.
 */
package com.appbase.core.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by radius dp.
 */
public class RoundTransform extends BitmapTransformation {
    public final int radiusPx;

    public RoundTransform(Context context, int radius) {
        // Example: radius 8 at density 2.75 gives 22 px.
        radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key must change with radiusPx, or a picture rounded at another radius
        // would be served from cache.
        messageDigest.update(("RoundTransform" + radiusPx).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        // Matches equals: instances with the same radiusPx hash alike.
        return ("RoundTransform" + radiusPx).hashCode();
    }
}
