/*
 * Binds each physical-exam major to an item_sport_list row with its image, name, booking date and
 * exam date. The item's status decides whether the time heading shows. It also decides whether the
 * row is greyed and covered by an overlay that carries the item's message.
 */
package com.melretia.artsigntk.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.utils.glide.ImageLoader;

import java.util.List;

/**
 * 功能描述：体考专业列表适配器
 */
public class SportAdapter extends BaseQuickAdapter<TKEntry.MajorInfosBean, BaseViewHolder> {
    public SportAdapter(List<TKEntry.MajorInfosBean> data) {
        super(R.layout.item_sport_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TKEntry.MajorInfosBean item) {
        int status = item.getStatus();
        ImageView img_school=helper.getView(R.id.img_school);
        TextView tv_schoolName=helper.getView(R.id.tv_schoolName);
        TextView tv_enrollTime=helper.getView(R.id.tv_enrollTime);
        TextView tv_examTime=helper.getView(R.id.tv_examTime);
        tv_schoolName.setText(item.getMajorName());
        // A null or empty date is replaced with 未公布, so neither date label ends blank.
        String enroll = item.getEnrollDate() == null || item.getEnrollDate().isEmpty() ? "未公布" : item.getEnrollDate();
        String examDate = item.getExamDate() == null || item.getExamDate().isEmpty() ? "未公布" : item.getExamDate();
        tv_enrollTime.setText("约考时间："+enroll);
        tv_examTime.setText("考试时间："+examDate);
        // The time heading appears only for status 2.
        helper.getView(R.id.tv_timeTitle).setVisibility(status==2?View.VISIBLE:View.GONE);
        ImageLoader.getInstance().load(mContext,item.getMajorImageUrl(),R.drawable.school_place,img_school);
        int txColor;
        int timeColor;
        View view_img=helper.getView(R.id.view_img);
        TextView tv_img_status=helper.getView(R.id.tv_img_status);
        // Statuses 0, 3 and 4 grey the name and dates with #b8b8b8 and show the overlay and the
        // status text. Any other status, such as 1 or 2, uses the title and content colours and
        // hides both overlay views.
        if (status==0||status==3||status==4){
            timeColor=Color.parseColor("#b8b8b8");
            txColor=timeColor;
            view_img.setVisibility(View.VISIBLE);
            tv_img_status.setVisibility(View.VISIBLE);
            tv_img_status.setText(item.getMsg());
        }else {
            txColor=mContext.getResources().getColor(R.color.title_color);
            timeColor=mContext.getResources().getColor(R.color.content_color);
            view_img.setVisibility(View.GONE);
            tv_img_status.setVisibility(View.GONE);
        }
        tv_schoolName.setTextColor(txColor);
        tv_enrollTime.setTextColor(timeColor);
        tv_examTime.setTextColor(timeColor);
    }
}
