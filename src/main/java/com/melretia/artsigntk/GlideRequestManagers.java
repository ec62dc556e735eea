package com.melretia.artsigntk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.e_2;

/**
 * Both overloads cast the result to AppRequestManager. A ClassCastException follows if e_2 returns
 * any other type.
 */
public final class GlideRequestManagers {
    @NonNull
    public static AppRequestManager get(@NonNull Context context) {
        return (AppRequestManager) e_2.b(context);
    }

    @NonNull
    public static AppRequestManager get(@NonNull FragmentActivity activity) {
        return (AppRequestManager) e_2.a(activity);
    }
}
