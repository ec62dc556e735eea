/*
 * View that receives one message's detail bean from MsgInfoEntry, or an int error code instead.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.MsgInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface MsgDetailView extends BaseView {
    void showMsgDetail(MsgInfoEntry.MsgDetailBean msgDetail);

    void showError(int errorCode);
}
