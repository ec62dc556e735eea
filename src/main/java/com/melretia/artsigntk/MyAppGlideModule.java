/*
 * Gives Glide app-wide default request options, which every load starts from before its own
 * options are applied.
 */
package com.melretia.artsigntk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Defaults are ARGB_8888 decoding, a placeholder from R.color.line, centre crop, memory
        // cache on and no hardware bitmaps; a request's own settings replace these one by one.
        RequestOptions defaultOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.color.line)
                .centerCrop().skipMemoryCache(false)
                .disallowHardwareConfig();

        builder.setDefaultRequestOptions(defaultOptions);


    }
}
