/*
 * View callbacks for a message list: one delivers loaded messages with an unread count, one says
 * whether more exist, and one reports an error code.
 */
package com.melretia.artsigntk.presenter.mine;

import com.melretia.artsigntk.entry.MsgEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

public interface MessageView extends BaseView {

    /**
     * 加载了数据后展示数据到界面
     */
    void showMessages(List<MsgEntry.MsgDataBean> dataBeanList, int unreadCount);

    /**
     * 展示还有更多没
     */
    void showHasMore(boolean hasMore);

    void showMessagesError(int errorCode);

}
