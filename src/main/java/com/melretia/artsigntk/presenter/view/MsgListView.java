package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.MsgListEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a message list, and the end of its refresh.
 */
public interface MsgListView extends BaseView {
    void showMsgList(MsgListEntry msgListEntry);

    void finishMsgListRefresh(boolean success) ;
}
