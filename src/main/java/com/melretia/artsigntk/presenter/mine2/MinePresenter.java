/*
 * Drives the "mine" page. loadMenus fetches the menu list, stores it through MineDataManager and
 * hands the reply to the view, while loadUserInfo passes bind info to showBindInfo.
 * handleMenuClick maps a tapped menu's name to an activity by substring. A print, admission or
 * order entry tapped without stored user info goes to BindInfoActivity first. Activities start
 * through MainActivity.startActivityWithAnim, so the view's context must be a MainActivity.
 */
package com.melretia.artsigntk.presenter.mine2;

import android.content.Context;
import android.content.Intent;

import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.entry.BindInfoEntry;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.entry.MineItemEntry;
import com.melretia.artsigntk.entry.dbentry.DbMineMenu;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.mine.MineView;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.ui.activity.BindInfoActivity;
import com.melretia.artsigntk.ui.activity.DealActivity;
import com.melretia.artsigntk.ui.activity.ExamTicketActivity;
import com.melretia.artsigntk.ui.activity.GradeActivity;
import com.melretia.artsigntk.ui.activity.HelperActivity;
import com.melretia.artsigntk.ui.activity.OtherServiceActivity;
import com.melretia.artsigntk.ui.activity.SettingActivity;
import com.melretia.artsigntk.ui.activity.TicketBarcodeActivity;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.List;

public class MinePresenter  extends BasePresenter<MineView> {

    /**
     * Holds the name of the last tapped menu; handleMenuClick sets it before any menuNameMatches
     * call reads it.
     */
    private String menuName;

    public void loadMenus() {
        requestPost("appuser/menu", null, MineItemEntry.class, new ResultCallback<MineItemEntry>() {
            @Override
            public void onSuccess(MineItemEntry response) {
                // Only a code-1 reply with at least one menu clears and refills the stored menus.
                // Otherwise the stored ones stay, and the view only hears that loading ended.
                if (response.getCode() == 1 && response.getMenus() != null && response.getMenus().size() > 0) {
                    MineDataManager.getInstance().clearMenus();
                    saveMenus(response.getMenus());
                    getView().showMineItem(response);
                } else {
                    getView().onDataLoaded();

                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().onDataLoaded();
            }

        });
    }
    public void loadUserInfo(){
        requestPost("appuser/getUserinfo", null, BindInfoEntry.class, new ResultCallback<BindInfoEntry>() {
            @Override
            public void onSuccess(BindInfoEntry response) {
                getView().showBindInfo(response);
            }

            // A failed user info request is dropped, and the view gets no callback.
            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }

        });
    }

    /**
     * Copies the id, name, order number and parent id of each menu into a DbMineMenu and inserts
     * them one at a time, in list order.
     */
    private void saveMenus(List<MineItemEntry.MenusBean> menusBeans) {
        for (int i = 0; i < menusBeans.size(); i++) {
            DbMineMenu dbMineMenu = new DbMineMenu();
            dbMineMenu.setMenuId(menusBeans.get(i).getMenuId());
            dbMineMenu.setMenuName(menusBeans.get(i).getMenuName());
            dbMineMenu.setOrderNo(menusBeans.get(i).getOrderNo());
            dbMineMenu.setParentId(menusBeans.get(i).getParentId());
            MineDataManager.getInstance().insertMenu(dbMineMenu);
        }

    }

    /**
     * position must be a valid index into menu, or get throws. A menu whose name is null does
     * nothing.
     */
    public void handleMenuClick(int position, List<DbMineMenu> menu, int requestCode) {
        Context context = getView().getContext();
        boolean hasUserInfo = MineDataManager.getInstance().hasUserInfo();
        menuName = menu.get(position).getMenuName();
        if (menuName == null) {
            return;
        }
        // The checks run in this order and the first substring match wins, so a name with two
        // keywords opens the earlier one's screen. A name that matches none does nothing.
        if (menuNameMatches("打印")) {
            if (hasUserInfo) {
                launchIntent(new Intent(context, TicketBarcodeActivity.class), requestCode);
            } else {
                startBindInfo(requestCode);
            }
        } else if (menuNameMatches("准考")) {
            if (hasUserInfo) {
                launchIntent(new Intent(context, ExamTicketActivity.class), requestCode);
            } else {
                startBindInfo(requestCode);
            }

        } else if (menuNameMatches("订单")) {
            if (hasUserInfo) {
                launchIntent(new Intent(context, DealActivity.class), requestCode);
            } else {
                startBindInfo(requestCode);
            }

        } else if (menuNameMatches("成绩")) {
                // Grades, service, settings and help open without checking for stored user info.
                launchIntent(new Intent(context, GradeActivity.class), requestCode);

        } else if (menuNameMatches("服务")) {
            launchIntent(new Intent(context, OtherServiceActivity.class), requestCode);

        } else if (menuNameMatches("设置")) {
            launchIntent(new Intent(context, SettingActivity.class), requestCode);

        } else if (menuNameMatches("帮助")) {
            launchIntent(new Intent(context, HelperActivity.class), requestCode);
        }
    }
    private boolean menuNameMatches(String content){
        return menuName.contains(content);
    }
    /**
     * null and "" both give "未绑定"; any other text comes back as is.
     */
    public String textOrUnbound(String text) {
        return (text == null || text.isEmpty()) ? "未绑定" : text;
    }

    /**
     * The number comes from SignUtils.getPhoneNum() and follows the fixed prefix.
     */
    public String phoneLabel(MineInfoEntry entry) {
        return "手机号：" + SignUtils.getPhoneNum();
    }




    /**
     * Opens BindInfoActivity with an empty "data" extra and passes requestCode through to
     * startActivityWithAnim.
     */
    public void startBindInfo(int requestCode) {
        Intent intent = new Intent(getView().getContext(), BindInfoActivity.class);
        intent.putExtra("data", "");
        // The cast throws ClassCastException if the view's context is not a MainActivity. The null
        // check only skips a null context.
        MainActivity activity = (MainActivity) getView().getContext();
        if (activity != null) {
            activity.startActivityWithAnim(intent, requestCode);
        }
    }

    public void launchIntent(Intent intent, int requestCode) {
        MainActivity activity = (MainActivity) getView().getContext();
        if (activity != null) {
            activity.startActivityWithAnim(intent, requestCode);
        }
    }
}
