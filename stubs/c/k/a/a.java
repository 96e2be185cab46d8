// Stand-in for Matisse's MimeType under its shrunk name c.k.a.a: the picker lists the images of the
// chosen types.
package c.k.a;

public enum a {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/x-ms-bmp", "image/bmp"),
    WEBP("image/webp");

    public final String[] mimeTypes;

    a(String... mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
