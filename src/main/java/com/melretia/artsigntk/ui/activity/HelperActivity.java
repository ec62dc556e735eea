/*
 * Lists the help rows from MineDataManager and, on a tap, maps the row's name to a static page
 * path by substring and opens OtherWebView with the name as title and the html base plus that path
 * as url. A name that matches none of the five keys does nothing.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.HelperAdapter;
import com.melretia.artsigntk.ui.view.CustomLinearManager;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.List;

/**
 * The help sub-menu of the Mine menu. A row opens the static page of its name in OtherWebView.
 */
public class HelperActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;

    /**
     * The same list the adapter shows, so a tapped position indexes it directly.
     */
    private List<DbMineMenu> menus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_helper);
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        menus = MineDataManager.getInstance().getHelpMenus();
        HelperAdapter adapter = new HelperAdapter(menus);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String menuName = menus.get(position).getMenuName();
        String page = staticPage(menuName);
        // An unmatched name leaves the user on this screen with no message.
        if (page == null) {
            return;
        }
        Intent intent = new Intent(this, OtherWebView.class);
        intent.putExtra("title", menuName);
        // The url is the plain concatenation of the html base and the page path.
        intent.putExtra("url", SignUtils.getHtmlUrl() + page);
        startActivityWithAnim(intent, Animal_right);
    }

    /**
     * "体育" comes before "报名须知", which both of the notice rows hold.
     */
    private String staticPage(String menuName) {
        // Checks run top to bottom and the first match wins; for example "体育报名须知" hits the 体育
        // check and gets the TYBMXZ page, while a name holding only "报名须知" falls through to BMXZ.
        if (menuName.contains("使用说明")) {
            return AppPrefs.STATIC_PAGE_SYSM_URL;
        } else if (menuName.contains("服务条款")) {
            return AppPrefs.STATIC_PAGE_FWTK_URL;
        } else if (menuName.contains("常见问题")) {
            return AppPrefs.STATIC_PAGE_CJWT_URL;
        } else if (menuName.contains("体育")) {
            return AppPrefs.STATIC_PAGE_TYBMXZ_URL;
        } else if (menuName.contains("报名须知")) {
            return AppPrefs.STATIC_PAGE_BMXZ_URL;
        }
        return null;
    }
}
