/*
 * Base for screens showing a user's avatar above a list of personal binding fields. onCreate
 * inflates the subclass layout, binds views with ButterKnife and uses a white status bar with dark
 * icons. It then runs the subclass's initData and initListeners, and only afterwards builds the
 * adapter and loads the avatar. buildBindInfos turns a MineInfoEntry into titled rows, ending in
 * an optional footer that lists the exam subjects.
 */
package com.melretia.artsigntk.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melretia.artsigntk.GlideRequestManagers;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.BindInfoListEntry;
import com.melretia.artsigntk.entry.MineInfoEntry;
import com.melretia.artsigntk.ui.adapter.BindInfoListAdapter;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseUserInfoActivity extends BaseStatusActivity {
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract String getAvatarUrl();

    protected abstract void initListeners();

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.img_tx)
    ImageView imgTx;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    private String avatarUrl;
    protected BindInfoListAdapter bindInfoAdapter;
    protected List<BindInfoListEntry> bindInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, because the bound views only exist after the layout is
        // inflated into the frame.
        setContentView(getLayoutId());
        setStatusBarStyle(true,getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        // The list exists before initData runs, but bindInfoAdapter is only created in
        // initRecyclerView afterwards, so initData and initListeners cannot use the adapter.
        bindInfoList = new ArrayList<>();

        initData();
        initListeners();
        initRecyclerView();
        loadAvatar();//加载头像
    }

    private void initRecyclerView() {
        swipe.setEnablePureScrollMode(true);
        bindInfoAdapter = new BindInfoListAdapter(bindInfoList);
        // Vertical scrolling and nested scrolling are disabled, so the list lays out all rows and
        // the enclosing swipe view does the scrolling.
        rvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);
        bindInfoAdapter.bindToRecyclerView(rvList);
    }

    protected void loadAvatar() {
        avatarUrl = getAvatarUrl();
        //加载头像
        GlideRequestManagers.get(this).load(avatarUrl).placeholder(R.drawable.shape_place_holder).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgTx);
    }

    /**
     * The two arrays are index-aligned: the first six become plain list rows, and the last becomes
     * a footer only when non-empty. A sex code of 0 maps to male and any other code to female. The
     * region is the province and region names joined by a space. For example, subjects "A,B" give
     * a footer with majors [A, B].
     */
    public List<BindInfoListEntry> buildBindInfos(MineInfoEntry dataBean) {
        //标题与内容按下标一一对应，最后一项为统考科目
        List<BindInfoListEntry> bindInfos = new ArrayList<>();
        final String[] KeyName = {"姓名", "考生号", "身份证号", "性别", "高考地区", "文理科", "统考科目"};
        String region=dataBean.getProvinceName()+" "+dataBean.getRegionName();
        final String[] KeyContent = {dataBean.getXM(), dataBean.getKSH(),
                dataBean.getSFZH(), dataBean.getXBDM()==0?"男":"女", region,
                dataBean.getKSKLName(), dataBean.getYSTKKM_STR()};
        for (int i = 0; i < KeyName.length; i++) {
            BindInfoListEntry bindInfo = new BindInfoListEntry();
            if (i == KeyName.length - 1) {
                if (KeyContent[i] == null||KeyContent[i].isEmpty()) {
                    continue;
                }
                bindInfo.setItemType(BindInfoListEntry.Type_footer);
                bindInfo.setTitle("统考科目");
                bindInfo.setMajors(Arrays.asList(KeyContent[i].split(",")));
                bindInfos.add(bindInfo);
                continue;
            }
            bindInfo.setItemType(BindInfoListEntry.Type_list);
            bindInfo.setTitle(KeyName[i]);
            bindInfo.setContent(KeyContent[i]);
            bindInfos.add(bindInfo);
        }
        return bindInfos;
    }

}
