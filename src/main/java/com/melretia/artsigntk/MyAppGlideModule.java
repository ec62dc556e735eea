package com.melretia.artsigntk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.c.a;
import com.bumptech.glide.f;
import com.bumptech.glide.load.DecodeFormat;

public class MyAppGlideModule extends a {
    @Override
    public void a(@NonNull Context context, @NonNull f builder) {
        // PREFER_ARGB_8888 uses 4 bytes per pixel, so a 1000×1000 image takes 4,000,000 bytes.
        com.bumptech.glide.request.f defaultOptions = (com.bumptech.glide.request.f) new com.bumptech.glide.request.f()
                .a(DecodeFormat.PREFER_ARGB_8888)
                .a(R.color.line)
                .g().b(false)
                .e();

        // The options are built once here and handed to the builder at startup.
        builder.a(defaultOptions);


    }
}
