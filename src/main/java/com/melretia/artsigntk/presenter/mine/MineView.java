/*
 * View callbacks for the personal page: binding info and menu item data arrive separately, and a
 * third callback signals that loading finished.
 */
package com.melretia.artsigntk.presenter.mine;

import com.melretia.artsigntk.entry.BindInfoEntry;
import com.melretia.artsigntk.entry.MineItemEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface MineView extends BaseView {

    void showBindInfo(BindInfoEntry data);
    
    void showMineItem(MineItemEntry data);

    void onDataLoaded();
}
