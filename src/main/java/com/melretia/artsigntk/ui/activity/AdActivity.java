/*
 * Shows a full-screen ad image for about three seconds and then opens MainActivity as the root of
 * a new task. onCreate requests full screen before setting the layout, binds the views, reads the
 * image and link from the launching Intent, and starts a countdown that updates the seconds label.
 * The user can skip to the main screen or tap the image to open the link in OtherWebView. The
 * timer is cancelled when the activity is destroyed.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.GlideRequestManagers;
import com.melretia.artsigntk.ui.BaseActivity;

public class AdActivity extends BaseActivity {
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.jump)
    LinearLayout jump;
    private CountDownTimer countDownTimer;    // 广告倒计时
    /**
     * Whole seconds left, as last set by onTick; jump() reads it to decide whether to skip.
     */
    private int secondsLeft;   // 剩余秒数
    private String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects requestWindowFeature once
        // content has been added.
        enableFullScreen();
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        initViews();
        setupCountdown();
    }

    private void initViews() {
        loadAdImage();
    }

    private void loadAdImage() {
        String imageUrl = getIntent().getStringExtra("imgUrl");
        linkUrl = getIntent().getStringExtra("linkUrl");
        GlideRequestManagers.get(this)
                .load(imageUrl)
                .dontAnimate()
                .into(imgAd);
    }

    private void setupCountdown() {
        // 3200 ms in total with 1000 ms ticks: ticks at roughly 3200, 2200 and 1200 ms left show
        // 3, 2 and 1.
        countDownTimer = new CountDownTimer(3200L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer is only cancelled in onDestroy, so a tick can still arrive after
                // finish() has been called.
                if (isFinishing()) {
                    return;
                }
                
                secondsLeft = (int) (millisUntilFinished / 1000);
                // Integer division turns anything under 1000 ms into 0, which is skipped so the
                // label never shows 0.
                if (secondsLeft != 0) {
                    tvSecond.setText(String.valueOf(secondsLeft));
                }
            }

            @Override
            public void onFinish() {
                // After a skip or a link jump, finish() has already run, so this stops
                // MainActivity from being started a second time.
                if (!isFinishing()) {
                    goToMain();
                }
            }
        };
        countDownTimer.start();
    }

    private void enableFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Skips only when more than one second remains; at 1 or 0 the views are disabled and onFinish
     * opens the main screen instead.
     */
    public void jump(View view) {
        // 更新UI
        imgAd.setEnabled(false);
        jump.setEnabled(false);

        // 根据剩余时间决定是否跳转到主页
        if (secondsLeft > 1) {
            goToMain();
        }
    }

    public void jumpToAd(View view) {
        // 更新UI
        imgAd.setEnabled(false);
        jump.setEnabled(false);

        openAdLink();
    }
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot return to the ad.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnim(intent, Animal_alpha);
        finish();
    }
    
    private void openAdLink() {
        // With no link nothing opens, the views disabled by jumpToAd stay disabled, and the
        // countdown still ends the screen.
        if (linkUrl == null || linkUrl.isEmpty()){
            return;
        }
        Intent intent = new Intent(this, OtherWebView.class);
        intent.putExtra("url", linkUrl);
        intent.putExtra("type", "adActivity");
        startActivityWithAnim(intent, Animal_alpha);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
