/*
 * Static Android helpers kept in one class: permission checks, date text formatting, dp/px
 * conversion, screen size, keyboard hiding, clipboard copy and ROM detection. The date helpers
 * chain together: formatRelativeDate parses the date part, asks getDayOffset whether it is today
 * or yesterday, and for today passes the full string to formatTime. isWithinOneDay relies on
 * parseDateToSeconds, which expects dot-separated dates. isMiui reads a system property by running
 * the getprop command through getSystemProperty. No state is kept between calls.
 */
package com.melretia.artsigntk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 通用app工具类
 */
public class AppUtil
{
    /**
     * Stops at the first permission that is not granted; with no permissions passed, the loop is
     * skipped and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions)
    {
        for (String permission : permissions)
        {
            boolean result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!result)
            {
                return false;
            }
        }
        return true;
    }

    // 相对日期文本：今天显示时间，昨天显示“昨天”，否则显示日期
    public static String formatRelativeDate(String datestr)
    {
        // Expects text such as yyyy.MM.dd HH:mm:ss or yyyy-MM-dd HH:mm:ss. A null gives an empty
        // string, input shorter than 10 characters comes back unchanged, and a date part that
        // fails to parse gives null.
        if (datestr == null)
        {
            return "";
        }
        if (datestr.length() < 10)
        {
            return datestr;
        }
        if (datestr.split("\\s+").length == 0)
        {
            return datestr;
        }
        String datePart = datestr.split("\\s+")[0];
        // Dots become dashes so the yyyy-MM-dd pattern parses both separators; everything after
        // the first whitespace is ignored at this step.
        datePart = datePart.replace(".", "-");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Date date = sdf.parse(datePart);

            // For today the whole string goes to formatTime, so it must carry a time with seconds,
            // or the ParseException leads to null. Yesterday gives the fixed text, and any other
            // day returns the date part dot-separated, even when the input used dashes.
            if (getDayOffset(date) == 1)
            {
                return formatTime(datestr);
            }
            else if (getDayOffset(date) == 2)
            {
                return "昨天";
            }
            return datePart.replace("-", ".");
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    public static String getWeekdayName(Date date) {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
        // indexes this Sunday-first array.
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return weekdays[calendar.get(Calendar.DAY_OF_WEEK)-1];
    }
    private static String formatTime(String datestr) throws ParseException
    {
        // Dotted input is switched to dashes before parsing. A time of 09:05:00 yields 9:05,
        // because the hour is not padded but the minute is padded to two digits.
        datestr = datestr.replace(".", "-");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(datestr);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        String fenzhong = "";
        if (min < 10)
        {
            fenzhong = "0" + min + "";
        }
        else
        {
            fenzhong = min + "";
        }
        return hour + ":" + fenzhong;
    }

    /**
     * Returns 1 when the date falls on the current local day and 2 when it is the previous day of
     * the same calendar year; otherwise it returns -1. Only the year and day-of-year of the
     * default calendar are compared, so the time of day does not matter.
     */
    public static int getDayOffset(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        //传入日期所在年
        int year = cal.get(Calendar.YEAR);
        //传入日期所在年的第几天
        int day = cal.get(Calendar.DAY_OF_YEAR);

        cal.setTime(new Date());
        //当前时间所在年
        int curYear = cal.get(Calendar.YEAR);
        //当前时间所在年的第几天
        int curDay = cal.get(Calendar.DAY_OF_YEAR);
        if (year == curYear && curDay - day == 0)
        {
            return 1;
        }
        else if (year == curYear && curDay - day == 1)
        {
            return 2;
        }
        return -1;
    }

    public static long parseDateToSeconds(String dateString)
    {
        // Null, empty or blank input returns 0, as does a failed parse. A parsed date means
        // midnight in the default time zone, given in whole seconds since the epoch.
        if (dateString == null || dateString.trim().equals(""))
            return 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try
        {
            Date date = sdf.parse(dateString); // 解析日期字符串
            return date.getTime() / 1000; // 转换为秒
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return 0; // 默认返回0，如果解析失败
    }

    public static boolean isWithinOneDay(String date)
    {
        long now = System.currentTimeMillis() / 1000;
        // Adding one day and then subtracting now puts delta in (0, 86400] exactly when now lies
        // between that date's midnight and the next midnight. One hour after that midnight, delta
        // is 82800 and the result is true. An unparsable date gives 0, a large negative delta and
        // false.
        long delta = parseDateToSeconds(date) + 24 * 60 * 60 - now;
        return delta <= 24 * 60 * 60 && delta > 0;
    }

    public static int dpToPx(Context context, float dp)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5, which truncates to 28px.
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToDp(Context context, float px)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 28px at density 2.75 gives 10.18 + 0.5, which truncates to
        // 10dp.
        return (int) (px / scale + 0.5f);
    }

    public static Point getScreenSize(Context context)
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        // Without a WindowManager the returned point stays at (0, 0).
        if (windowManager != null)
        {
            windowManager.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint;
    }

    public static void hideKeyboard(View view)
    {
        // A null view or a view with no context returns without doing anything.
        if (view == null)
        {
            return;
        }
        if (view.getContext() == null)
        {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 复制内容到剪切板
     *
     * @param copyStr
     */
    public static void copyToClipboard(Context context, String copyStr)
    {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null)
        {
            // The clip label is empty. The success toast appears only when the clipboard service
            // was obtained.
            cm.setPrimaryClip(ClipData.newPlainText("", copyStr));
            ToastUtil.show(context, "复制成功");
        }

    }


    public static boolean isMiui()
    {
        // True only when the getprop lookup for this property returns text; a null from a failed
        // read counts as empty and gives false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean hasSmartBar()
    {
        // getMethod throws NoSuchMethodException when Build declares no public hasSmartBar method,
        // and the catch turns that into false; when the method is found, the result is true.
        try
        {
            // 通过反射检查 Build 是否有 hasSmartBar 方法
            return Build.class.getMethod("hasSmartBar") != null;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    private static String getSystemProperty(String propName)
    {
        String line;
        BufferedReader input = null;
        try
        {
            // Runs the getprop shell command and keeps only the first output line. An IOException
            // yields null, and the reader is closed again in finally.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        }
        catch (IOException ex)
        {
            return null;
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }


}
