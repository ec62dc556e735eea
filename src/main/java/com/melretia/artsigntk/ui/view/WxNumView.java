/*
 * Vertical list of contact rows, one per MonitorWechatsBean passed to setWxNum. Each row is a
 * RelativeLayout with the text on the left and a green copy text on the right that puts the bare
 * number on the clipboard through AppUtil. Rows are appended to those already present, and a null
 * or empty list adds nothing.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.AllSchoolEntry;
import com.melretia.artsigntk.utils.AppUtil;

import java.util.List;

public class WxNumView extends LinearLayout {
    public WxNumView(Context context) {
        this(context,null);
    }

    public WxNumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, and vertical orientation stacks the rows.
     */
    public WxNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setWxNum(List<AllSchoolEntry.MonitorWechatsBean> monitorWechats) {
        if (monitorWechats != null && monitorWechats.size() > 0) {
            for (AllSchoolEntry.MonitorWechatsBean item : monitorWechats) {
                String wechatLabel = item.getWechatLabel();
                RelativeLayout rl;
                // A non-empty label is shown directly in front of the number with no separator;
                // otherwise only the number is shown.
                if (wechatLabel != null && !wechatLabel.isEmpty()){
                    rl = createRelativeLayout(wechatLabel + item.getWechat(),item.getWechat());//name
                }else {
                    rl = createRelativeLayout("" + item.getWechat(),item.getWechat());//name
                }
                addView(rl);
            }
        }
    }

    private RelativeLayout createRelativeLayout(String name, String num) {
        RelativeLayout rl = new RelativeLayout(getContext());
        LinearLayout.LayoutParams paramRl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A bottom margin from dimen y15 spaces the rows apart.
        paramRl.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.y15);
        rl.setLayoutParams(paramRl);
        TextView txtView = createTxtView();
        txtView.setText(name);
        rl.addView(txtView);
        TextView button = createButton();
        // Copies num, not the displayed text, so the label never reaches the clipboard.
        button.setOnClickListener(v -> {
            AppUtil.copyToClipboard(getContext(),num);
        });
        rl.addView(button);
        return rl;
    }

    private TextView createTxtView() {
        //示例名称
        TextView txtView = new TextView(getContext());
        txtView.setTextColor(getResources().getColor(R.color.content_color));
        //根据dp来自定义的
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        txtView.setLayoutParams(textParams);
        return txtView;
    }

    private TextView createButton() {
        TextView btn = new TextView(getContext());
        btn.setText("复制");
        btn.setTextColor(getResources().getColor(R.color.Green));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Centred vertically and pinned to the right edge, while the label is only centred
        // vertically and so sits at the left.
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btn.setLayoutParams(buttonParams);
        return btn;
    }
}
