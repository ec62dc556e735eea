/*
 * Loads the message list for one school and role and passes it to a MsgListView. The refresh
 * indicator is closed first on both success and failure.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.MsgListEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.MsgListView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<MsgListView> {

    /**
     * 加载消息列表
     */
    public void loadMessageList(int schoolId,String roleType) {
        String url = "appmessage/getMsgInfo";
        Map<String, String> params = new HashMap<>();
        // schoolId is sent as its decimal text, so 42 becomes "42".
        params.put("schoolId", ""+schoolId);
        params.put("roleType", roleType);
        requestPost(url, params, MsgListEntry.class, new ResultCallback<MsgListEntry>() {
            @Override
            public void onSuccess(MsgListEntry msgListEntry) {
                // The refresh ends before the list is shown, and false is passed in both branches.
                // On failure nothing else reaches the view.
                getView().finishMsgListRefresh(false);
                getView().showMsgList(msgListEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().finishMsgListRefresh(false);
            }
        });

    }
}
