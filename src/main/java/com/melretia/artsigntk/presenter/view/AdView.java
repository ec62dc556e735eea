package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives an ad (image and link) and the text of the enrol count button.
 */
public interface AdView extends BaseView {
    void showAd(String imageUrl, String adLink);
    void showEnrollCountButton(String buttonText);
}
