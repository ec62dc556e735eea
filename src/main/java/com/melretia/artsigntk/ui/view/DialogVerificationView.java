/*
 * A dialog that asks the user to type in a random four-digit code it displays, then calls the OK
 * listener. The constructor creates the AlertDialog and the first code. show inflates the view,
 * displays the code and wires the close area, the code text and the check button. Tapping the
 * code, or the timer started by setTimer, replaces the code through changeImgCode; a correct entry
 * dismisses the dialog, stops the timer and calls onOkClick.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.ToastUtil;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DialogVerificationView {
    private OkListener mOkListener;

    private AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;
    private Context ctx;
    private StringBuilder codeBuilder;
    private Timer timer;
    private TextView tvYanzheng;

    public DialogVerificationView(Context ctx) {
        this.ctx = ctx;
        // mBuilder is always null in a new instance, so this block runs once per object.
        if (mBuilder == null) {
            mDialog = null;
            mBuilder = new AlertDialog.Builder(this.ctx);
            mDialog = mBuilder.create();
            createCode();
        }
    }

    private void createCode() {
        codeBuilder = new StringBuilder();
        //随机生成4位数字
        Random random = new Random();
        // Each digit is drawn from 0 to 9 on its own, so codes with leading zeros such as 0042
        // occur. codeBuilder is replaced each time, not appended to.
        for (int i = 0; i < 4; i++) {
            int digit = random.nextInt(10);
            codeBuilder.append(digit);
        }
    }


    public void setOkListener(OkListener mOkListener) {
        this.mOkListener = mOkListener;
    }


    /**
     * Each call inflates a new view and points tvYanzheng at it. show must run before
     * changeImgCode or setTimer.
     */
    public void show() {

        View view = View.inflate(ctx, R.layout.item_dialog_yanzheng, null);

        mDialog.setView(view, 0, 0, 0, 0);
        LinearLayout layout = view.findViewById(R.id.close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText etYanZheng = view.findViewById(R.id.et_yanzheng);
        etYanZheng.setHint(ToastUtil.buildSizedText("请输入图中数字", 18));
        tvYanzheng = view.findViewById(R.id.tv_yanzheng);
        tvTitle.setVisibility(View.INVISIBLE);
        tvYanzheng.setText(codeBuilder.toString());
        Button button = view.findViewById(R.id.check);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvYanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeImgCode();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed and the shown code has its spaces removed before comparing.
                // On a mismatch tvTitle is revealed and the dialog stays open. A match with no
                // listener set also leaves the dialog open.
                String codeStr = etYanZheng.getText().toString().trim();
                String trueCode = tvYanzheng.getText().toString().replace(" ", "");
                if (!trueCode.equals(codeStr)) {
                    tvTitle.setVisibility(View.VISIBLE);
                    return;
                }
                if (mOkListener != null) {
                    dismiss();
                    destroyTimer();
                    mOkListener.onOkClick();
                }
            }
        });
        mDialog.show();
    }


    public boolean isShow() {
        return mDialog.isShowing();
    }


    public void dismiss() {
        destroyTimer();
        mDialog.dismiss();
    }

    public void destroyTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    final long gapTime = 60000;

    public void setTimer() {

        // The task runs on the Timer's own thread, so it posts to the handler instead of touching
        // the TextView. Once the dialog is no longer showing, it cancels the timer.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isShow()) {
                    Message message = new Message();
                    handler.sendMessage(message);
                } else {
                    destroyTimer();
                }
            }
        };

        timer = new Timer();
        // The first run comes after 60 s, then one every 60 s.
        timer.schedule(timerTask, gapTime, gapTime);
    }

    /**
     * Built with the no-argument constructor, it delivers messages on the looper of the thread
     * that created this object, where changeImgCode updates the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            changeImgCode();
        }
    };

    public void changeImgCode() {
        createCode();
        tvYanzheng.setText(codeBuilder);
    }

    public interface OkListener {
        void onOkClick();
    }

}
