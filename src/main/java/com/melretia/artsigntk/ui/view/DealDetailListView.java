/*
 * One row of a deal detail list, showing school, major, price, quantity and an optional action
 * label. setTxt fills the texts and stores the item type. The action label appears only when
 * isTerminate is not 3 and isPerson is 1, and it then reads 准考证 for type 1 or 使用说明 for type 2.
 * setHandleClick reports taps on that label using the stored type.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;

public class DealDetailListView extends LinearLayout {

    private int itemType;
    private TextView tvCount, tvHandle, tvSchoolName, tvMoney, tvMajorName;

    public DealDetailListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_deal_detail_list, this, true);
        tvSchoolName = findViewById(R.id.tv_deal_schoolName);
        tvMoney = findViewById(R.id.tv_deal_money);
        tvMajorName = findViewById(R.id.tv_deal_majorName);
        tvCount = findViewById(R.id.tv_deal_count);
        tvHandle = findViewById(R.id.tv_deal_handle);
    }

    /**
     * A null school or major becomes empty text, while money and count are joined to their
     * prefixes as given: money "120" and count "2" show "¥ 120" and "x2". The isTerminate check
     * runs first, so a value of 3 hides the label whatever isPerson and type are.
     */
    public void setTxt(String schoolName, String money, String major, String count, int type, int isPerson, int isTerminate) {
        itemType = type;
        if (schoolName == null) {
            tvSchoolName.setText("");
        } else {
            tvSchoolName.setText(schoolName);
        }
        tvMoney.setText("¥ " + money);
        if (major == null) {
            tvMajorName.setText("");
        } else {
            tvMajorName.setText("" + major);
        }
        tvCount.setText("x" + count);
        if (isTerminate == 3) {
            tvHandle.setVisibility(GONE);
        } else {
            if (isPerson == 1) {
                tvHandle.setVisibility(VISIBLE);
                if (type == 1) {
                    tvHandle.setText("准考证");
                } else if (type == 2) {
                    tvHandle.setText("使用说明");
                } else {
                    tvHandle.setVisibility(GONE);
                }
            } else {
                tvHandle.setVisibility(GONE);
            }
        }
    }


    public interface IClickListener {
        void onHandleClick(boolean isZKZ);
    }


    /**
     * The listener is told true only when the type from the most recent setTxt was 1. itemType is
     * read at click time, not when the listener is set.
     */
    public void setHandleClick(IClickListener iClickListener) {
        tvHandle.setOnClickListener(view -> {
            if (itemType == 1) {
                iClickListener.onHandleClick(true);
            } else {
                iClickListener.onHandleClick(false);
            }
        });
    }

}
