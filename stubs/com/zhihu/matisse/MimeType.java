// Stand-in for Matisse's MimeType: the picker lists the images of the chosen types.
package com.zhihu.matisse;

/**
 * Matisse also has GIF and video types.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/x-ms-bmp", "image/bmp"),
    WEBP("image/webp");

    public final String[] mimeTypes;

    MimeType(String... mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
