/*
 * A button bar inflated from view_exam_state that shows either one audit button or a left/right
 * pair. setAuditState chooses the visible group. For states 0 and 1 it also sets the single
 * button's label and enabled flag. Click handlers are attached separately and forward to
 * IClickListener.click.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melretia.artsigntk.R;

public class ExamStateButton extends RelativeLayout {

    private Button btnLeft;
    private Button btnRight;
    private Button btnOne;

    public ExamStateButton(Context context) {
        this(context, null);
    }

    public ExamStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_exam_state, this);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        btnOne = findViewById(R.id.btn_one);

    }

    /**
     * State 1 disables the single button and state 0 enables it again. States outside 0 to 2
     * change nothing.
     */
    public void setAuditState(int state) {
        // State 2 shows the pair without touching btnOne's enabled flag or text. Those are only
        // set again when state 0 or 1 is applied.
        switch (state) {
            case 0://可申请审核
                setBtnOneVisible();
                btnOne.setEnabled(true);
                btnOne.setText("申请审核");
                break;
            case 1://审核中
                setBtnOneVisible();
                btnOne.setEnabled(false);
                btnOne.setText("审核中");
                break;
            case 2:
                setBtnTwoVisible();
                break;
        }
    }


    /**
     * Both listeners must be non-null. A null one is only read when its button is clicked, and the
     * click then throws.
     */
    public void setBtnTwoClickListener(IClickListener leftClickListener, IClickListener rightClickListener) {
        btnLeft.setOnClickListener(v -> leftClickListener.click());
        btnRight.setOnClickListener(v -> rightClickListener.click());
    }

    public void setBtnOneClickListener(IClickListener clickListener) {
        btnOne.setOnClickListener(v -> clickListener.click());
    }

    private void setBtnOneVisible() {
        btnOne.setVisibility(VISIBLE);
        btnLeft.setVisibility(GONE);
        btnRight.setVisibility(GONE);
    }

    private void setBtnTwoVisible() {
        btnOne.setVisibility(GONE);
        btnLeft.setVisibility(VISIBLE);
        btnRight.setVisibility(VISIBLE);
    }

    /**
     * A callback with no arguments, so callers do not receive the clicked View.
     */
    public interface IClickListener {
        void click();
    }

}
