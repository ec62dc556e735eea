/*
 * Static entry points to Glide's request managers. Java picks the overload from the argument's
 * static type, so an activity held in a Context variable goes through Glide.with(Context).
 */
package com.melretia.artsigntk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Both overloads hand back the request manager that Glide gives.
 */
public final class GlideRequestManagers {
    @NonNull
    public static RequestManager get(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager get(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }
}
