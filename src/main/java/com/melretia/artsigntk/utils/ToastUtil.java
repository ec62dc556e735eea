/*
 * Shows short messages in one shared Toast with a custom layout, and offers two small text
 * helpers. The Toast is created on the first show call with that call's context and reused
 * afterwards. lastMessage and lastShownTime decide whether a later call just shows the toast again
 * or puts new text into it.
 */
package com.melretia.artsigntk.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melretia.artsigntk.R;

public class ToastUtil
{
    private static String lastMessage;
    private static Toast toast;
    private static long lastShownTime;
    private static long currentTime;

    public static void show(Context context, String msg)
    {
        // A fresh view is inflated on every call, but for a repeated message it is never attached,
        // and the existing toast is shown as it is.
        View toastView = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView textView = toastView.findViewById(R.id.tvToastContent);
        if (toast == null)
        {
            toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, AppUtil.dpToPx(context, 40));
            textView.setText("" + msg);
            toast.setView(toastView);
            toast.show();

            lastShownTime = System.currentTimeMillis();
        }
        else
        {
            currentTime = System.currentTimeMillis();
            if (msg.equals(lastMessage))
            {
                // The same text is shown again only if the clock has moved forward since the last
                // show.
                if (currentTime - lastShownTime > 0)
                {
                    toast.show();
                }
            }
            else
            {
                lastMessage = msg;
                textView.setText(msg);
                toast.setView(toastView);
                toast.show();
            }
            lastShownTime = currentTime;
        }
    }

    public static SpannedString buildSizedText(String src, int textSize)
    {
        SpannableString msp = new SpannableString(src);
        // The true flag makes the span read textSize as dp, and the span covers the whole string.
        msp.setSpan(new AbsoluteSizeSpan(textSize, true), 0, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannedString(msp);
    }

    public static boolean isValidLength(String nick)
    {
        // Accepts lengths from 1 to 18 characters; a null nick throws a NullPointerException.
        return nick.length() > 0 && nick.length() <= 18;
    }
}
