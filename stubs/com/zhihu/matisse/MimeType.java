/*
 * Stand-in for Matisse's MIME types.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp");

    public final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofImage() {
        // Matisse's ofImage also includes BMP.
        return EnumSet.allOf(MimeType.class);
    }
}
