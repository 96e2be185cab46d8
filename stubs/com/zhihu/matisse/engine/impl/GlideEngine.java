// Stand-in for Matisse's GlideEngine: loads through the Glide stand-in.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide2.k_2;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    private static void load(Context context, int w, int h, Drawable placeholder, ImageView view, Uri uri, boolean crop) {
        k_2 request = app.glide2.c_2.b(context).a(context).d().a(uri);
        request.a(w, h);
        request.a(placeholder);
        if (crop) request.b(); else request.c();
        request.a(view);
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
        load(context, resizeX, resizeY, null, imageView, uri, false);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
