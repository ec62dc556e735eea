/*
 * Lists the settings rows from MineDataManager and acts on a tap by the row's name: 密码, 缓存 and 退出
 * are checked in that order and the first match decides, so a name holding none does nothing.
 * Cache clearing is split across threads, with the memory cache cleared on the main thread, the
 * disk cache and cache directory on a worker, and the toast posted back to the UI thread. Logging
 * out drops the push binding, local data, static ad ids and preferences before the login screen
 * opens.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.SettingAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.PushBinder;

import java.io.File;
import java.util.List;

/**
 * The settings sub-menu of the Mine menu: the password row opens InputPwdActivity, the cache row
 * clears the image and file caches, the log-out row clears the account's local state and opens
 * the login screen in a new task.
 */
public class SettingActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;

    /**
     * The same list the adapter shows; tapped positions index it directly.
     */
    private List<DbMineMenu> menus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        menus = MineDataManager.getInstance().getSettingsMenus();
        SettingAdapter adapter = new SettingAdapter(menus);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String menuName = menus.get(position).getMenuName();
        if (menuName.contains("密码")) {
            startActivityWithAnim(new Intent(this, InputPwdActivity.class), Animal_right);
        } else if (menuName.contains("缓存")) {
            clearCache();
        } else if (menuName.contains("退出")) {
            logout();
        }
    }

    /** Glide's memory and disk caches, then the rest of the cache directory; Glide's disk cache is cleared off the main thread. */
    private void clearCache() {
        // Glide requires clearMemory on the main thread, so it runs here before the worker starts.
        Glide.get(this).clearMemory();
        new Thread(() -> {
            // Glide refuses clearDiskCache on the main thread, so the disk work runs on this
            // thread.
            Glide.get(this).clearDiskCache();
            deleteContents(getCacheDir());
            // Toasts need the UI thread, so the message is posted back once both deletions finish.
            runOnUiThread(() -> showToast("清除成功"));
        }).start();
    }

    /**
     * Empties dir without removing it: each entry's own contents go first, because File.delete
     * fails on a non-empty directory. listFiles returns null for a non-directory or an I/O error,
     * which ends that branch.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }

    private void logout() {
        PushBinder.getInstance().unbindAccount();
        MineDataManager.getInstance().clearAllLocalData();
        // The static ad ids are nulled so a later login in the same process starts without them.
        AppPrefs.groupAdId = null;
        AppPrefs.provinceAdId = null;
        AppPrefs.clearPrefs();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the old task, this one included, so
        // back cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnim(intent, Animal_alpha);
    }
}
