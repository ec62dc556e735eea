package com.melretia.artsigntk.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.api.EnrollCheckPresenter;
import com.melretia.artsigntk.presenter.view.CheckEnrollOptionView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CircleProgressBar;
import com.melretia.artsigntk.utils.AppUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提交报名后在当前页面倒计时并定期查询预约结果,
 * 成功跳转到YuYueSuccessActivity, 失败或超时跳转到YuYueFailActivity
 */
public class YuYueActivity extends BaseStatusActivity implements CheckEnrollOptionView {
    @BindView(R.id.progress)
    CircleProgressBar progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    private int majorId;

    private EnrollCheckPresenter enrollPresenter;

    /**
     * Countdown length in seconds. It is also the progress bar's maximum, so the bar starts full
     * and drains to zero.
     */
    private int countdownSeconds = 60;
    /**
     * True while no check request is in flight. It is cleared when a request is sent and set again
     * on a response or on showRequestFailed, so at most one request is outstanding.
     */
    private boolean readyToCheck;
    private Timer timer;
    private TimerTask countdownTask;
    private String examType;
    private String checkUrl;
    @BindView(R.id.line_process)
    View lineProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue);
        setStatusBarStyle(true, 0xFFFFFF);
        // Binding must happen before progress and tvProgress are used below.
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        enrollPresenter = new EnrollCheckPresenter();
        enrollPresenter.attachView(this);
        readyToCheck = true;
        progress.setMax(countdownSeconds);
        startProgressAnimation();
        // Must run before the countdown starts, so that checkUrl is set before the first check
        // request.
        readIntentExtras();
        startCountdown();
    }

    private void startCountdown() {
        progress.setProgress(countdownSeconds);
        tvProgress.setText(countdownSeconds + "″");
        timer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                onCountdownTick();
            }
        };
        // The first tick comes after one second, then one per second, on the timer's background
        // thread.
        timer.schedule(countdownTask, 1000, 1000);
    }

    private void sendCheckRequest() {
        readyToCheck = false;
        enrollPresenter.loadEnrollCheck(checkUrl, "" + majorId);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        majorId = intent.getIntExtra("majorId", 0);
        examType = intent.getStringExtra("examType");
        resolveCheckUrl();
    }

    private void startProgressAnimation() {
        // Grows line_process from 0 to 240 dp over one second.
        ValueAnimator animator = ValueAnimator.ofInt(0, AppUtil.dpToPx(this, 240.0F));
        animator.addUpdateListener(this::updateProgressWidth);
        animator.setDuration(1000);
        animator.start();
    }

    private void updateProgressWidth(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // The cast assumes line_process sits in a LinearLayout. Any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineProcess.getLayoutParams();
        params.width = value;
        lineProcess.setLayoutParams(params);
    }

    @Override
    public void showOptionEnroll(TkCheckEnroll tkCheckEnroll) {
        readyToCheck = true;
        // Code 1 opens the success screen with examType and majorId, and code 3 opens the failure
        // screen. Any other code only re-arms readyToCheck, so the next multiple-of-five tick asks
        // again, or once the countdown is over the next tick opens the failure screen.
        if (tkCheckEnroll.getCode() == 1) {
            stopTimers();
            // Drops tick and timeout messages already queued, so a pending timeout cannot open the
            // failure screen after this one has navigated.
            handler.removeCallbacksAndMessages(null);
            Intent intent = new Intent(this, YuYueSuccessActivity.class);
            intent.putExtra("examType", examType);
            intent.putExtra("majorId", majorId);
            startActivityWithAnim(intent, Animal_right);
            finish();
        } else if (tkCheckEnroll.getCode() == 3) {
            stopTimers();
            handler.removeCallbacksAndMessages(null);
            startActivityWithAnim(new Intent(this, YuYueFailActivity.class), Animal_right);
            finish();
        } else if (tkCheckEnroll.getCode() == 0) {
        }
    }

    private void resolveCheckUrl() {
        // examType must be present in the intent, or this throws. Anything other than the two
        // named types falls back to the zsb path.
        if (examType.equals("统考")) {
            checkUrl = "tk/enroll/checkReserve";
        } else if (examType.equals("对口")) {
            checkUrl = "dk/enroll/checkReserve";
        } else {
            checkUrl = "zsb/enroll/checkReserve";
        }
    }

    @Override
    public void showRequestFailed() {
        readyToCheck = true;
    }

    /**
     * Runs on the timer thread and only posts to the handler. With 60 seconds, checks go out at
     * 55, 50, ..., 5 and 0, each only if the previous one has answered. Each tick after reaching 0
     * posts the timeout.
     */
    private void onCountdownTick() {
        if (countdownSeconds == 0) {
            handler.sendEmptyMessage(0);
        } else {
            countdownSeconds--;
            handler.sendEmptyMessage(1);
            if (countdownSeconds % 5 == 0 && readyToCheck) {
                sendCheckRequest();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // While a check is still in flight the timer runs on, and a later tick tries again.
                if (readyToCheck) {
                    stopTimers();
                    removeCallbacksAndMessages(null);
                    Intent intent = new Intent(YuYueActivity.this, YuYueFailActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                progress.setProgress(countdownSeconds);
                tvProgress.setText(countdownSeconds + "″");
            }
        }
    };

    /**
     * Back is ignored so the countdown cannot be left early.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        enrollPresenter.detachView();
        // Stops the timer thread so ticks do not continue after the activity is gone.
        stopTimers();
    }

    /**
     * The null checks make repeated calls no-ops.
     */
    private void stopTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }
}
