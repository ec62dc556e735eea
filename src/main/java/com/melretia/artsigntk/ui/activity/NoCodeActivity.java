/*
 * Screen that offers help by phone. onCreate attaches a ServicePhonePresenter and asks it for
 * service numbers; they arrive in showServicePhones and are kept in servicePhones. The call button
 * opens the service dialog with the first number, or shows the fetch-failed message when no
 * numbers are held. The close and finish buttons both go back, and the presenter is detached in
 * onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ServicePhoneEntry;
import com.melretia.artsigntk.presenter.api.ServicePhonePresenter;
import com.melretia.artsigntk.presenter.view.ServicePhoneView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.AppUtils;

import java.util.List;

public class NoCodeActivity extends BaseStatusActivity implements ServicePhoneView {
    /**
     * This stays null until showServicePhones runs, and only its first entry is used.
     */
    private List<ServicePhoneEntry> servicePhones;
    private ServicePhonePresenter presenter;
    private EnrollDialog enrollDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_no_code);
        setAnimalType(Animal_bottom);
        presenter=new ServicePhonePresenter();
        presenter.attachView(this);
        showLoading();
        presenter.loadServicePhones();
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_close, R.id.btn_call, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.btn_finish:
                onBackPressed();
                break;
            case R.id.btn_call:
                // Covers both a list that has not arrived yet (null) and one that arrived empty.
                if (servicePhones!=null&&servicePhones.size()>0) {
                    AppUtils.getInstance().showServiceDialog(this, enrollDialog, servicePhones.get(0).getPhoneNum());
                }else{
                    showPopupWindow(AppPrefs.PHONE_FETCH_FAILED_MSG);
                }
                break;
        }
    }

    @Override
    public void showServicePhones(List<ServicePhoneEntry> entryList) {
        servicePhones=entryList;
    }

    @Override
    public void showServicePhoneError(String msg) {
        // This callback always shows the fetch-failed message, and msg is not used.
        showPopupWindow(AppPrefs.PHONE_FETCH_FAILED_MSG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
