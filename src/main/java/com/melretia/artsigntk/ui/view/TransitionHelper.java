/*
 * Collects the views and transition names for a shared-element activity transition. It takes the
 * window's status bar background when requested and the navigation bar background, then adds any
 * pairs the caller passes. A bar that is not found in the decor view is skipped.
 */
package com.melretia.artsigntk.ui.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionHelper {

    /**
     * 创建将在跨活动过渡中使用的视图名称对的安全方式。
     * null视图将从此方法返回的结果中滤除，以避免断言崩溃！
     * @param includesStatusBar true: 包含状态栏
     * @param otherPairs Other transition participants.
     * @return 视图名称列表对
     */
    public static Pair<View, String>[] createSafeTransitionParticipants(@NonNull Activity activity, boolean includesStatusBar, @Nullable Pair... otherPairs) {
        View decor = activity.getWindow().getDecorView();
        View statusBar = null;
        if (includesStatusBar) {
            statusBar = decor.findViewById(android.R.id.statusBarBackground);
        }
        View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);

        List<Pair> participants = new ArrayList<>(3);
        addNonNullViewToTransitionParticipants(statusBar, participants);
        addNonNullViewToTransitionParticipants(navigationBar, participants);
        // A lone null vararg arrives as a one-element array holding null, and that case adds
        // nothing.
        if (otherPairs != null && !(otherPairs.length == 1 && otherPairs[0] == null)) {
            participants.addAll(Arrays.asList(otherPairs));
        }

        return (Pair<View, String>[]) participants.toArray(new Pair[participants.size()]);
    }

    private static void addNonNullViewToTransitionParticipants(View view, List<Pair> participants) {

        if (view == null) {
            return;
        }
        // Each bar is paired with its own transition name.
        participants.add(new Pair<>(view, view.getTransitionName()));
    }
}
