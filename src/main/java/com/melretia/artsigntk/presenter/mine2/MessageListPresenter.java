/*
 * Fetches the message list with one POST and routes the result to the MessageView. A code-1 reply
 * with a non-empty list goes to showMessages with its count. Any other reply, or a failed request,
 * ends in showMessagesError. Every path first calls showHasMore(false), so each outcome tells the
 * view there is nothing more to load.
 */
package com.melretia.artsigntk.presenter.mine2;

import com.melretia.artsigntk.entry.MsgEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.mine.MessageView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageView> {

    public void loadMessages() {
        // Clears both base-presenter flags before posting, so this view handles loading and
        // messages itself through showHasMore and showMessagesError.
        hideLoadingOnFinish = false;
        showToastEnabled = false;
        requestPost("appmessage/getMsgList", null, MsgEntry.class, new ResultCallback<MsgEntry>() {
            @Override
            public void onSuccess(MsgEntry response) {
                getView().showHasMore(false);
                if (response.getCode() == 1) {
                    List<MsgEntry.MsgDataBean> list = response.getMsg_data();
                    if (list != null && list.size() > 0) {
                        getView().showMessages(list, response.getMsg_count());
                    } else {
                        // A null or empty list under code 1 is reported with getErrorCode(true,
                        // true), the same code a non-1 reply gets.
                        getView().showMessagesError(getErrorCode(true, true));


                    }
                } else {
                    getView().showMessagesError(getErrorCode(true, true));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showHasMore(false);
                getView().showMessagesError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }

}
