// Stand-in for Glide's Priority under its shrunk name app.glide2.h_2.
package app.glide2;

public enum h_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
