/*
 * Binds settings-menu entries to item_setting_list rows. The menu name decides whether the row is
 * clickable, whether its text is grey, and whether it shows the forward arrow.
 */
package com.melretia.artsigntk.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;

import java.util.List;

/**
 * 功能描述：设置中心适配器
 */
public class SettingAdapter extends BaseQuickAdapter<DbMineMenu, BaseViewHolder> {
    public SettingAdapter(@Nullable List<DbMineMenu> data) {
        super(R.layout.item_setting_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbMineMenu item) {
        View view=helper.itemView;
        TextView tv_title=helper.getView(R.id.tv_title);
        ImageView img_go=helper.getView(R.id.img_go);
        String menuName = item.getMenuName();
        // A name containing 版本号 gets a fixed version suffix, grey text and no arrow, and the row
        // stops taking clicks.
        if(menuName.contains("版本号")){
            tv_title.setText(item.getMenuName() + "(V1.0.1)");
            view.setClickable(false);
            tv_title.setTextColor(Color.parseColor("#b8b8b8"));
            img_go.setVisibility(View.GONE);
        }else {
            // Names containing 缓存 or 退出 stay clickable but hide the arrow; every other name shows
            // it. Clickability and colour are reset here because a recycled row may come from the
            // version branch.
            if(menuName.contains("缓存")||menuName.contains("退出")){
                img_go.setVisibility(View.GONE);
            }else {
                img_go.setVisibility(View.VISIBLE);
            }
            tv_title.setText(item.getMenuName());
            view.setClickable(true);
            tv_title.setTextColor(Color.parseColor("#474747"));
        }
    }
}
