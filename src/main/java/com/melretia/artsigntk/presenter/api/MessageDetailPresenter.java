/*
 * Fetches one message by id and shows it on a MsgDetailView. Every outcome ends in either
 * showMsgDetail or showError.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.MsgInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.MsgDetailView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载消息详情Presenter
 * 封装加载消息详情数据的网络请求逻辑
 */
public class MessageDetailPresenter extends BasePresenter<MsgDetailView> {

    /**
     * 加载消息详情
     */
    public void loadMessageDetail(String msgId) {
        String url = "appmessage/singleMsg";
        Map<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        requestPost(url, params, MsgInfoEntry.class, new ResultCallback<MsgInfoEntry>() {
            @Override
            public void onSuccess(MsgInfoEntry msgInfoEntry) {
                // A reply needs code 1 and a detail object. Anything else is reported with
                // getErrorCode(true, true), the server-side error code, because the request itself
                // got through.
                if (msgInfoEntry.getCode() == 1 && msgInfoEntry.getMsgDetail() != null) {
                    getView().showMsgDetail(msgInfoEntry.getMsgDetail());
                } else {
                    getView().showError(getErrorCode(true, true));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }
}
