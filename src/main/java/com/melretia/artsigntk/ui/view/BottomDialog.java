/*
 * Builds a cancelable DialogPlus sheet anchored to the screen bottom from the view_bottom_popup
 * layout, with setters for its title, error text, colors, close image and login button. The
 * constructor creates the dialog and then binds its views, so the setters work right after
 * construction, and the view setters return this for chaining. The outside area, the close image
 * and the login button all dismiss the dialog, and each dismissal is forwarded to the optional
 * PopuDismissListener.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.melretia.artsigntk.R;

public class BottomDialog{
    private DialogPlusBuilder builder;
    private DialogPlus mDialog;
    private ViewHolder holder;
    private PopuDismissListener mListener;
    private LoginListener mLoginListener;
    private Context ctx;

    private TextView tvLogin;
    private TextView tvTitle;
    private TextView tvError;
    private RelativeLayout main;
    private ImageView imgClose;


    public BottomDialog(Context ctx) {
        this.ctx = ctx;
        builder = DialogPlus.newDialog(ctx);
        holder = new ViewHolder(R.layout.view_bottom_popup);
        mDialog = builder.setCancelable(true)
                .setContentHolder(holder)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // The dismiss callback reads the mListener field at dismissal time, so a
                        // listener set later still receives it.
                        if (mListener != null) {
                            mListener.onDismiss();
                        }
                    }
                }).create();
        initView();
    }

    private void initView() {
        View
                holderView = holder.getInflatedView();
        //点击外侧关闭视图
        holderView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //点击关闭按钮
        holderView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvLogin = holderView.findViewById(R.id.tv_login);
        tvTitle = holderView.findViewById(R.id.tv_title);
        tvError = holderView.findViewById(R.id.tv_error);
        main = holderView.findViewById(R.id.main);
        imgClose = holderView.findViewById(R.id.img_close);

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no login listener a tap is ignored and the dialog stays open.
                if (mLoginListener == null) {
                    return;
                }
                // The dialog is closed before onLogin runs.
                dismiss();
                mLoginListener.onLogin();

            }
        });
    }

    public BottomDialog setError(String error) {
        // A null error keeps the text already shown.
        if (error != null)
            tvError.setText(error);
        return this;
    }

    public BottomDialog setErrorTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BottomDialog setBtnVisible(boolean visible) {
        // GONE also frees the button's space in the layout.
        tvLogin.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Stores the listener that the constructor's dismiss callback forwards to; a new call replaces
     * the old one.
     */
    public void setDismissListener(PopuDismissListener mListener) {
        this.mListener = mListener;

        builder.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                BottomDialog.this.mListener.onDismiss();
            }
        });
    }

    public void setLoginListener(LoginListener mLoginListener) {
        this.mLoginListener = mLoginListener;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // Only a showing dialog is dismissed; it is kept, so show can open it again. A second call,
        // such as the close button plus an outside tap, does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Takes a color resource id, not a color value, and applies it to the error text view.
     */
    public BottomDialog setTitleColor(int color) {
        tvError.setTextColor(ctx.getResources().getColor(color));
        return this;
    }

    /**
     * Also takes a color resource id; it colors the title text view.
     */
    public BottomDialog setContentColor(int color) {
        tvTitle.setTextColor(ctx.getResources().getColor(color));
        return this;
    }

    public BottomDialog setBgColor(int color) {
        main.setBackgroundColor(ctx.getResources().getColor(color));
        return this;
    }

    public BottomDialog setImgRes(int res) {
        // Sets the close image's background, not its source image.
        imgClose.setBackgroundResource(res);
        return this;
    }


    /**
     * Notified on each dismissal, whether it comes from a tap or from dismiss().
     */
    public interface PopuDismissListener {
        void onDismiss();
    }

    public interface LoginListener {
        void onLogin();
    }

}
