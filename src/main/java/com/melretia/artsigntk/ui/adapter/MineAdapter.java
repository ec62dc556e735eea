/*
 * Lists menu entries in item_mine_list rows through bindMenuItem. Each row shows the menu name
 * and, when AppPrefs maps an icon to that name, uses that icon as the image background.
 */
package com.melretia.artsigntk.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;
import com.melretia.artsigntk.utils.AppPrefs;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<DbMineMenu, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, DbMineMenu item) {
        bindMenuItem(helper,item);
    }

    public MineAdapter(List<DbMineMenu> data) {
        super(R.layout.item_mine_list,data);

    }
    /**
     * 绑定菜单列表
     */
    protected void bindMenuItem(BaseViewHolder helper, DbMineMenu item) {
        helper.setText(R.id.content,item.getMenuName());
        ImageView img = helper.getView(R.id.img);
        // A name with no mapped icon leaves the image untouched, so a recycled row keeps the icon
        // of the entry it showed last.
        if (AppPrefs.getMineMenuIcons().get(item.getMenuName()) != null) {
            img.setBackgroundResource(AppPrefs.getMineMenuIcons().get(item.getMenuName()));
        }

    }
}
