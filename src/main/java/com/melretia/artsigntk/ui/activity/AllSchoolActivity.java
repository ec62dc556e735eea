/*
 * Shows a titled screen of school information and the monitorWechats list, all fetched by
 * MonitorWechatPresenter. onCreate binds the views, attaches the presenter, shows the title from
 * the Intent, shows a loading state and asks the presenter to load data for the "type" extra. The
 * presenter reports back through the SchoolListView methods showMonitorWechats, showSchoolInfo and
 * showRequestFailed. The presenter is detached in onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.AllSchoolEntry;
import com.melretia.artsigntk.presenter.api.MonitorWechatPresenter;
import com.melretia.artsigntk.presenter.view.SchoolListView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.WxNumView;

import java.util.List;

public class AllSchoolActivity extends BaseStatusActivity implements SchoolListView {

    @BindView(R.id.wxNumView)
    WxNumView wxNumView;
    @BindView(R.id.tv_service_info)
    TextView tvServiceInfo;
    @BindView(R.id.btn_know)
    Button btnKnow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private MonitorWechatPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true,Color.WHITE);
        setContentView(R.layout.activity_all_school);
        ButterKnife.bind(this);
        setAnimalType(Animal_bottom);

        presenter = new MonitorWechatPresenter();
        presenter.attachView(this);

        String title = getIntent().getStringExtra("title");
        // A missing "title" extra becomes an empty string so setText never gets null;
        // showSchoolInfo may replace it later.
        if (title==null){
            title = "";
        }
        tvTitle.setText(title);
        // Defaults to 1 when the extra is absent and is sent as a string, e.g. 2 becomes "2".
        int type = getIntent().getIntExtra("type",1);
        showLoading();
        presenter.loadMonitorWechats(type+"");

    }

    @OnClick(R.id.btn_know)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void showMonitorWechats(List<AllSchoolEntry.MonitorWechatsBean> monitorWechats) {
        wxNumView.setWxNum(monitorWechats);
    }

    @Override
    public void showSchoolInfo(String title, String content,String serviceInfo) {
        tvTitle.setText(title);
        // Content and service text arrive as HTML and are rendered as styled text.
        tvContent.setText(Html.fromHtml(content));
        tvServiceInfo.setText(Html.fromHtml(serviceInfo));
    }

    @Override
    public void showRequestFailed() {
        showToast("数据获取失败");
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }
}
