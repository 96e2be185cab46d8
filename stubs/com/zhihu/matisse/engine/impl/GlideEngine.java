// Stand-in for Matisse's GlideEngine: loads through Glide.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    private static void load(Context context, int w, int h, Drawable placeholder, ImageView view, Uri uri, boolean crop) {
        RequestBuilder request = Glide.with(context).asBitmap().load(uri);
        request.override(w, h);
        request.placeholder(placeholder);
        if (crop) request.centerCrop(); else request.fitCenter();
        request.into(view);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        load(context, resize, resize, placeholder, imageView, uri, true);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        load(context, resize, resize, placeholder, imageView, uri, true);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        load(context, resizeX, resizeY, null, imageView, uri, false);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // A GIF is loaded here as a still bitmap. Matisse's GlideEngine loads it animated through
        // asGif.
        load(context, resizeX, resizeY, null, imageView, uri, false);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
