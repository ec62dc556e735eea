/*
 * Wraps Glide for image requests through one shared instance. A URL loads straight into an
 * ImageView, optionally with a placeholder or with a callback told of success or failure. With no
 * view, the URL is decoded to a Bitmap that is handed to the callback. Each request starts through
 * Glide.with(context), so it follows that context's lifecycle.
 */
package com.melretia.artsigntk.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images through Glide, into a view or, without one, as a Bitmap handed to the callback.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * onLoadSuccess gets a Drawable from the view overload and a Bitmap from the viewless one, so
     * callers cast by the overload they used.
     */
    public interface ImageLoadCallback {
        void onLoadSuccess(Object resource);

        void onLoadFailed();
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void load(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, final ImageLoadCallback callback) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onLoadFailed();
                // Returning false lets Glide finish as usual, so any error drawable or the loaded
                // image still goes into imageView after the callback.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onLoadSuccess(resource);
                return false;
            }
        }).into(imageView);
    }

    public void loadImage(Context context, String url, final ImageLoadCallback callback) {
        // A CustomTarget built without a size asks for the image at its original size.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoadSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoadFailed();
            }

            // Nothing from the bitmap is held here, so there is nothing to release when Glide
            // clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
