/*
 * Wraps the app's SharedPreferences. Strings and booleans go to the "Artlets" file through
 * saveString and getString, while splash flags live in a separate "splash" file, so clearPrefs
 * removes tokens and other Artlets entries but keeps splash flags. A missing string reads back as
 * an empty string, and the token checks treat that as "no token". The class also holds static page
 * paths, extra keys, fields assigned at runtime and shared across screens, and the title-to-icon
 * table for the mine menu.
 */
package com.melretia.artsigntk.utils;

import android.content.Context;

import com.melretia.artsigntk.MyApp;
import com.melretia.artsigntk.R;

import java.util.HashMap;
import java.util.Map;

public class AppPrefs {
    public static String FRAGMENT_EXTRA_FLAG_KEY="fragmentExtraFlag";
    public static String PHONE_FETCH_FAILED_MSG = "电话获取失败，返回请重试";
    /**
     * 相关静态页面
     */
    public static String STATIC_PAGE_ZXXZ_URL = "/app/static_pages/ZXXZ.html";
    public static String STATIC_PAGE_SYSM_URL = "/app/static_pages/SYSM.html";
    public static String STATIC_PAGE_FWTK_URL = "/app/static_pages/FWTK.html";
    public static String STATIC_PAGE_CJWT_URL = "/app/static_pages/CJWT.html";
    public static String STATIC_PAGE_BMXZ_URL = "/app/static_pages/BMXZ.html";
    public static String STATIC_PAGE_TYBMXZ_URL = "/app/static_pages/TYBMXZ.html";
    public static String STATIC_PAGE_PRINT_NOTE_URL = "/app/static_pages/print_note.html";
    public static String FLAG_PAY_BAR_CODE_KEY="flagPayBarCode";
    // 运行时赋值
    public static String groupAdId;
    public static String provinceAdId;
    public static boolean msgTabSelected=false;
    public static Map<String,Integer> menuIconMap = new HashMap<>();
    /**
     * Titles and icons are paired by index, so both arrays must keep the same length and order;
     * for example "设置" at index 5 maps to R.drawable.mine_shezhi.
     */
    private static String[] MINE_MENU_TITLES = new String[]{"准考证", "打印码", "我的订单", "成绩单","其他服务", "设置", "帮助与支持"};
    private static Integer[] MINE_MENU_ICONS = new Integer[]{
            R.drawable.mine_zhunkaozheng
            , R.drawable.mine_print
            , R.drawable.mine_jiaoyidan
            , R.drawable.mine_chengjidan,
            R.drawable.mine_other
            , R.drawable.mine_shezhi
            , R.drawable.mine_wenti};

    /**
     * 检查令牌状态
     */
    public static boolean hasToken() {
        // An empty saved token counts as no token, so a call to saveToken("") makes this return
        // false.
        return !getString("Save_Token").isEmpty();
    }

    /**
     * 保存令牌
     */
    public static void saveToken(String token) {
        saveString("Save_Token", token);
    }

    /**
     * 保存缓存令牌
     */
    public static void saveCacheToken(String token) {
        saveString("Save_Cache_Token", token);
    }

    /**
     * 获取缓存令牌
     */
    public static String getCacheToken() {
        return getString("Save_Cache_Token");
  }

    /**
     * 获取令牌
     */
    public static String getToken() {
        return getString("Save_Token");
    }

    /**
     * 字符串存储
     */
    public static void saveString(String key, String str) {
        // apply writes to disk in the background, but the new value is visible to getString at
        // once.
        MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE).edit().putString(key, str).apply();
    }

    /**
     * boolean值存储
     */
    public static void saveBoolean(String key, boolean b) {
        MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE).edit().putBoolean(key, b).apply();
    }

    /**
     * 字符串获取
     */
    public static String getString(String key) {
        // An absent key yields "" rather than null, so callers can call isEmpty on the result
        // directly.
        return MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * boolean值获取
     */
    public static boolean getSplashFlag(String key) {
        // Defaults to true, so a key that was never stored reads as set until setSplashFlag stores
        // false.
        return MyApp.getInstance().getSharedPreferences("splash", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    /**
     * boolean值存储
     */
    public static void setSplashFlag(String key, boolean flag) {
        MyApp.getInstance().getSharedPreferences("splash", Context.MODE_PRIVATE).edit().putBoolean(key, flag).apply();

    }

    /**
     * 清空SharedPreferences应用
     */
    public static void clearPrefs() {
        // Only the "Artlets" file is cleared; flags kept by setSplashFlag in the "splash" file
        // survive.
        MyApp.getInstance().getSharedPreferences("Artlets", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 菜单标题与图标的对应关系
     */
    public static Map<String,Integer> getMineMenuIcons(){
        // Refills the shared static map on every call, and it returns that same mutable map each
        // time. Repeat calls overwrite the same seven keys rather than adding entries.
        for (int i = 0; i < MINE_MENU_TITLES.length; i++) {
            menuIconMap.put(MINE_MENU_TITLES[i],MINE_MENU_ICONS[i]);
        }
        return menuIconMap;
    }
}
