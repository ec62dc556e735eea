/*
 * A list row for one school's exam entry: school image, name, enrollment and exam times, a
 * time-title badge, and an audit state label. setRes stores the values and sets the image's
 * shared-element transition name on Lollipop and later. It then dispatches on type 0 to 4 to a
 * method that fills the text through setTextValue and sets colors and badge visibility.
 * setSchoolState sets the state label on its own. Only the two-argument constructor inflates the
 * layout and binds the fields, so the other constructors leave them null.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.glide.ImageLoader;

public class ExamListItemView extends LinearLayout {

    private ImageView imgSchool;
    private TextView tvSchoolName;
    private TextView tvEnrollTime;
    private TextView tvExamTime;
    private TextView tvTimeTitle;
    private TextView tvSchoolState;
    private String imgUrl;
    private String schoolName;
    private String enrollTime;
    private String enrollTitle;
    private String examTime;
    /**
     * Set only by the two-argument constructor. It is used for image loading and resource lookups.
     */
    private Context ctx;

    public ExamListItemView(Context context) {
        super(context);
    }

    public ExamListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        LayoutInflater.from(context).inflate(R.layout.view_exam_list, this, true);
        imgSchool = findViewById(R.id.img);
        tvSchoolName = findViewById(R.id.tv_schoolName);
        tvEnrollTime = findViewById(R.id.tv_enrollTime);
        tvTimeTitle = findViewById(R.id.tv_timeTitle);
        tvExamTime = findViewById(R.id.tv_examTime);
        tvSchoolState = findViewById(R.id.tvSchoolState);
    }

    public ExamListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * A type outside 0 to 4 stores the values and the transition name but changes no text, colors
     * or image. The transition name goes on the same ImageView that getImgView returns.
     */
    public void setRes(int type,
                       String imgUrl,
                       String transitionName,
                       String schoolName,
                       String enrollTime,
                       String enrollTitle,
                       String examTime) {
        this.imgUrl = imgUrl;
        this.schoolName = schoolName;
        this.enrollTime = enrollTime;
        this.enrollTitle = enrollTitle;
        this.examTime = examTime;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgSchool.setTransitionName(transitionName);
        }

        if (type == 0) {
            examTypeZero();
        } else if (type == 1) {
            examTypeOne();
        } else if (type == 2) {
            examTypeTwo();
        } else if (type == 3) {
            examTypeThree();
        } else if (type == 4) {
            examTypeFour();
        }
    }

    /**
     * Types 3 and 4 run the same steps: the badge shows enrollTitle, the text is light grey, and
     * the badge background is dark grey.
     */
    private void examTypeThree() {
        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setText(enrollTitle);
        setTextValue();
        setTextColor("#ffb8b8b8", "#ffb8b8b8");
        tvTimeTitle.setBackgroundColor(Color.parseColor("#ff919191"));
    }

    /**
     * Type 2 uses the dark text colors with a badge background from the jump_normal color.
     */
    private void examTypeTwo() {
        setTextValue();
        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setBackgroundColor(ctx.getResources().getColor(R.color.jump_normal));
        tvTimeTitle.setText(enrollTitle);
        setTextColor("#ff474747", "#FF5B5B5B");
    }

    /**
     * "#b8b8b8" parses with full alpha, so type 0 looks the same as types 3 and 4.
     */
    private void examTypeZero() {
        setTextValue();
        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setText(enrollTitle);
        setTextColor("#b8b8b8", "#b8b8b8");
        tvTimeTitle.setBackgroundColor(Color.parseColor("#ff919191"));
    }

    /**
     * Type 1 is the only type that hides the badge. It leaves the badge's earlier text in place.
     */
    private void examTypeOne() {
        setTextValue();
        tvTimeTitle.setVisibility(GONE);
        setTextColor("#ff474747", "#FF5B5B5B");
    }

    private void examTypeFour() {
        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setText(enrollTitle);
        setTextValue();
        setTextColor("#ffb8b8b8", "#ffb8b8b8");
        tvTimeTitle.setBackgroundColor(Color.parseColor("#ff919191"));
    }

    /**
     * The first color is for the school name, and the second is for both time lines.
     */
    private void setTextColor(String schoolNameColor, String timeColor) {
        tvSchoolName.setTextColor(Color.parseColor(schoolNameColor));
        tvEnrollTime.setTextColor(Color.parseColor(timeColor));
        tvExamTime.setTextColor(Color.parseColor(timeColor));
    }

    private void setTextValue() {
        // A null or empty time shows the label with "暂未公布"; otherwise the label is followed by the
        // given time.
        tvExamTime.setText(examTime == null || examTime.isEmpty() ? "考试时间：暂未公布" : "考试时间：" + examTime);

        tvEnrollTime.setText(enrollTime == null || enrollTime.isEmpty() ? "约考时间：暂未公布" : "约考时间：" + enrollTime);

        tvSchoolName.setText("" + schoolName);

        // school_place is passed to the loader as the default image for the row.
        ImageLoader.getInstance().load(ctx, imgUrl, R.drawable.school_place, imgSchool);
    }

    public ImageView getImgView() {
        return imgSchool;
    }


    /**
     * The label becomes visible for every state. A state outside 0 to 3 keeps the previous text
     * and color, and state 0 clears the text but keeps the color.
     */
    public void setSchoolState(int state) {
        tvSchoolState.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                tvSchoolState.setText("");
                break;
            case 1: //审核中
                tvSchoolState.setText("审核中");
                tvSchoolState.setTextColor(Color.parseColor("#ff8ACAC3"));
                break;
            case 2: //审核不通过
                tvSchoolState.setText("审核不通过");
                tvSchoolState.setTextColor(Color.parseColor("#FFFE5157"));
                break;
            case 3: //可约考
                tvSchoolState.setText("可约考");
                tvSchoolState.setTextColor(Color.parseColor("#FF00897B"));
                break;
        }
    }
}
