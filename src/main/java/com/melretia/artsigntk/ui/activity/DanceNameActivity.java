/*
 * Single-line text entry screen that hands the entered text back to its caller. The "title" extra
 * sets the heading, and the "data" extra pre-fills the field. Saving an empty field shows a toast.
 * Otherwise the text, with line breaks removed, goes back under "data" with the caller's "code"
 * extra as the result code.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppUtil;

public class DanceNameActivity extends BaseStatusActivity {
    private String title;
    private int resultCode;

    @BindView(R.id.et_singName)
    DeleteEditText etSingName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance_name);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        // The field takes focus on open, so typing can start at once.
        etSingName.requestFocus();
        etSingName.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etSingName.setTxtColor(getResources().getColor(R.color.content_color));
        initIntentData();
    }

    private void initIntentData() {
        String data = getIntent().getStringExtra("data");
        resultCode = getIntent().getIntExtra("code", -1);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Only these two titles cap input at 20 characters; other titles keep the field's own
        // limit.
        if (title.equals("曲目原调") || title.equals("考生演唱调"))//跟其余不一样，这两个只能输20个字
            etSingName.setMaxLength(20);
        // With no "data" extra the field starts empty.
        if (data != null)
            etSingName.setTxt(data);
    }

    @OnClick({R.id.close, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.save:
                String name = etSingName.getTxt();
                // Only an exactly empty string is rejected; input made of spaces alone is still
                // saved.
                if (name.equals(""))
                    showToast("信息不能为空");
                else {
                    AppUtil.hideKeyboard(etSingName);
                    Intent intent = new Intent();
                    // "\r\n" is removed first and then any lone "\n", so "ab\r\ncd\n" becomes
                    // "abcd".
                    intent.putExtra("data", name.replace("\r\n", "").replace("\n", ""));//去除换行符
                    // The result code is whatever the caller passed in "code", or -1 when it
                    // passed none.
                    setResult(resultCode, intent);
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both close and save leave through here, so the keyboard is hidden on every exit path.
        AppUtil.hideKeyboard(etSingName);
        super.onBackPressed();
    }
}
