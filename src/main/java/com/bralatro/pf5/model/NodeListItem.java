/*
 * Holds one list entry's two text lines and image path, with Gson names matching the field names.
 * The two texts can be changed through setters after construction, but the image path is fixed
 * once set and cannot be null.
 */
package com.bralatro.pf5.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NodeListItem {

    @SerializedName("text")
    public String text;

    @SerializedName("text2")
    public String text2;

    @SerializedName("imagePath")
    public final String imagePath;

    public NodeListItem(String text, String text2, String imagePath) {
        // A null imagePath makes the Kotlin check throw, so no instance exists without one. The
        // text and text2 values are not checked and may be null.
        if (imagePath == null) {
            Intrinsics.checkNotNullParameter(imagePath, "imagePath");
            throw null;
        }
        this.text = text;
        this.text2 = text2;
        this.imagePath = imagePath;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getText() {
        return this.text;
    }

    public final String getText2() {
        return this.text2;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setText2(String text2) {
        this.text2 = text2;
    }
}
