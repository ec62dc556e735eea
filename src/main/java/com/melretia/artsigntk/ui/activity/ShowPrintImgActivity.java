/*
 * After binding the toolbar, hands the "imgUrl" extra and the image view to ImageLoader, which
 * loads the picture into that view.
 */
package com.melretia.artsigntk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.glide.ImageLoader;

/**
 * The picture of a print point, from the "imgUrl" extra that PrintAddressActivity passes.
 */
public class ShowPrintImgActivity extends BaseStatusActivity {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.img_print)
    ImageView imgPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_show_print_img);
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        // The extra is passed on as is; the intent must carry "imgUrl" for anything to load.
        ImageLoader.getInstance().loadImage(this, getIntent().getStringExtra("imgUrl"), imgPrint);
    }
}
