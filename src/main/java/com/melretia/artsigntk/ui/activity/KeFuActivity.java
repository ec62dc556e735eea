/*
 * Customer-service contact screen. onCreate picks the slide-in animation by whether a "flag" extra
 * exists, builds an empty list backed by cssItems, then shows loading and asks KeFuCssPresenter
 * for data. showKeFu appends the returned contact rows, then one row per service phone with state
 * 1 and the number in its wechat field, and adds a footer with the service description. showError
 * empties the list and sets an empty view. Row buttons either copy the wechat field or, depending
 * on the state, open a phone dialog or the QR code screen.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.KeFuEntry;
import com.melretia.artsigntk.entry.ServicePhoneEntry;
import com.melretia.artsigntk.presenter.api.KeFuCssPresenter;
import com.melretia.artsigntk.presenter.view.KeFuView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.adapter.KeFuAdapter;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.EmptyListView;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.AppUtils;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class KeFuActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemChildClickListener, KeFuView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    private KeFuAdapter adapter;
    private EnrollDialog enrollDialog;
    /**
     * The adapter shares this list, so rows are changed here and then shown through
     * notifyDataSetChanged.
     */
    private List<KeFuEntry.CssBean> cssItems;
    private KeFuCssPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu);
        ButterKnife.bind(this);
        setStatusBarStyle(true, Color.WHITE);
        // Only the presence of the extra matters: with no "flag" the screen slides in from the
        // right, and with any value it slides in from the bottom.
        if (getIntent().getStringExtra("flag") == null) {
            setAnimalType(Animal_right);
        } else {
            setAnimalType(Animal_bottom);
        }
        // initViews runs before loading starts, so the adapter and cssItems exist when showKeFu or
        // showError is called.
        initViews();
        presenter = new KeFuCssPresenter();
        presenter.attachView(this);
        showLoading();
        presenter.loadKeFu();

    }

    private void initViews() {
        toolbar.setCloseListener(this);
        cssItems = new ArrayList<>();
        adapter = new KeFuAdapter(cssItems);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        OverScrollDecoratorHelper.setUpOverScroll(rvList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // For the phone rows added in showKeFu the wechat field holds the number, so this
                // copies the number.
                AppUtil.copyToClipboard(this, cssItems.get(position).getWechat());
                break;
            case R.id.tv_fun:
                // State 1 marks the rows built from servicePhoneList; any other state opens
                // WxQRActivity with the row's QR code url.
                if (cssItems.get(position).getState() == 1) {//客服电话
                    AppUtils.getInstance().showServiceDialog(this, enrollDialog, cssItems.get(position).getWechat());
                } else {
                    Intent intent = new Intent(this, WxQRActivity.class);
                    intent.putExtra("url", cssItems.get(position).getWecharQRcode());
                    startActivityWithAnim(intent, Animal_bottom);
                }
                break;
        }
    }

    @Override
    public void showKeFu(KeFuEntry entry) {
        List<KeFuEntry.CssBean> css = entry.getCss();
        if (css != null) {
            // Rows are appended and not replaced, so the list keeps whatever it already held.
            cssItems.addAll(css);

        }
        List<ServicePhoneEntry> servicePhoneList = entry.getServicePhoneList();
        if (servicePhoneList != null && servicePhoneList.size() > 0) {
            for (ServicePhoneEntry phone : servicePhoneList) {
                // Each phone becomes a CssBean so that one adapter can render both kinds of row;
                // two numbers, for example, add two rows after the contact rows.
                KeFuEntry.CssBean cssBean = new KeFuEntry.CssBean();
                cssBean.setState(1);
                cssBean.setWechat(phone.getPhoneNum());
                cssItems.add(cssBean);
            }
        }
        // Inflated with no parent and then set as the adapter's footer; a null description shows
        // as empty text.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_kefu_footer, null);
        TextView tvtitle = footerView.findViewById(R.id.tvTitle);
        String desc = entry.getCustomerServiceDesc();
        tvtitle.setText(desc == null ? "" : desc);
        adapter.setFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int code) {
        // Emptying the list lets the empty view show. STATE_FETCH_FAILED and STATE_NO_DATA share one message
        // and STATE_NO_NETWORK shows the no-network text. Any other code keeps EmptyListView's own text.
        cssItems.clear();
        // A new EmptyListView is built on each call and replaces the adapter's previous empty
        // view.
        EmptyListView emptyListView = new EmptyListView(this);
        if (code == SignUtils.STATE_NO_DATA) {
            emptyListView.setTxt("信息获取失败");
        } else if (code == SignUtils.STATE_FETCH_FAILED) {
            emptyListView.setTxt("信息获取失败");
        } else if (code == SignUtils.STATE_NO_NETWORK) {
            emptyListView.setTxt(getResources().getString(R.string.xk_no_net));
        }
        adapter.setEmptyView(emptyListView);
        adapter.notifyDataSetChanged();
    }

}
