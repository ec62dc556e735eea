/*
 * Checks the two phone fields and the chosen relation, then asks EmergentPresenter to save them;
 * the answer arrives in showSosPhone. A code of 1 opens the main screen in a cleared task and
 * finishes this one; any other code shows the returned message in a popup. Only the emergency
 * field has a listener here, so it alone drives the save button.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.SosPhoneEntry;
import com.melretia.artsigntk.presenter.api.EmergentPresenter;
import com.melretia.artsigntk.presenter.view.SosPhoneView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppUtil;

/**
 * The emergency contact, asked once the candidate info is bound: the contact's relation (its
 * 1-based position is sent as emergentType), the contact's phone and, if given, the candidate's
 * own phone. Saved, it opens the main screen in a new task.
 */
public class SosPhoneActivity extends BaseStatusActivity implements SosPhoneView {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_sos_phone)
    DeleteEditText etSosPhone;
    @BindView(R.id.et_self_phone)
    DeleteEditText etSelfPhone;
    @BindView(R.id.btn_save)
    Button btnSave;

    private EmergentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_sos_phone);
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        presenter = new EmergentPresenter();
        presenter.attachView(this);
        btnSave.setEnabled(false);
        // Disabled until the emergency field's listener passes true to setEnabled.
        etSosPhone.setListener(btnSave::setEnabled);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        AppUtil.hideKeyboard(etSosPhone);
        // Spaces are stripped from both fields before they are checked and sent.
        String sosPhone = etSosPhone.getTxt().replace(" ", "");
        String selfPhone = etSelfPhone.getTxt().replace(" ", "");
        // The emergency number must pass isPhone, while the own number may be empty or must pass
        // too: an empty own number with a valid contact is accepted, but a 10-character own number
        // blocks the save.
        if (!isPhone(sosPhone) || !(selfPhone.isEmpty() || isPhone(selfPhone))) {
            showPopupWindow("请输入正确的手机号").show();
            return;
        }
        // The checked button's position among rgType's children plus one, so the third child gives
        // "3". With nothing checked the id is -1, findViewById returns null, indexOfChild gives -1
        // and the type is "0".
        String type = String.valueOf(rgType.indexOfChild(findViewById(rgType.getCheckedRadioButtonId())) + 1);
        showLoading();
        // An empty own phone is sent as null, not as an empty string.
        presenter.saveEmergentPerson(type, sosPhone, selfPhone.isEmpty() ? null : selfPhone);
    }

    /**
     * Checks only the leading 1 and a length of 11.
     */
    private boolean isPhone(String phone) {
        return phone.startsWith("1") && phone.length() == 11;
    }

    @Override
    public void showSosPhone(SosPhoneEntry sosPhoneEntry) {
        if (sosPhoneEntry.getCode() == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityWithAnim(intent, Animal_alpha);
            finish();
        } else {
            showPopupWindow(sosPhoneEntry.getMsg()).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter attached in onCreate.
        presenter.detachView();
    }
}
