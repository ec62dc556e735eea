/*
 * Shows the grade screen: it sets the right-slide animation type and a white status bar, inflates
 * activity_grade and binds the toolbar; nothing else is loaded here.
 */
package com.melretia.artsigntk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

/**
 * The Mine menu's 成绩单 entry: the titled screen alone.
 */
public class GradeActivity extends BaseStatusActivity {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_grade);
        // Binding must follow setContentView, because the toolbar is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
    }
}
