/*
 * Lists menu entries as single-line settings rows in item_setting_list, with each row's title
 * taken from the entry's menu name through bindMenu.
 */
package com.melretia.artsigntk.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;

import java.util.List;

public class HelperAdapter extends BaseQuickAdapter<DbMineMenu, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, DbMineMenu item) {
        bindMenu(helper, item);
    }

    public HelperAdapter(@Nullable List<DbMineMenu> data) {
        super(R.layout.item_setting_list, data);
    }

    /**
     * 绑定数据
     */
    protected void bindMenu(BaseViewHolder helper, DbMineMenu item) {
        helper.setText(R.id.tv_title, item.getMenuName());
    }
}
