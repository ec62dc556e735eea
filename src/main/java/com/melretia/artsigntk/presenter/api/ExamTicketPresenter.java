/*
 * Fetches the URL of one exam ticket and builds two styled strings for the ticket page from string
 * resources. The URL request posts enrollId and ticketType. It either passes the reply to the view
 * or turns the failure flags into an error code with getErrorCode. The two builders read their
 * text through the view's Context, so they need an attached view, and each colours one span
 * located by searching for marker characters in the resource text.
 */
package com.melretia.artsigntk.presenter.api;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.ExamTicketUrlEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.ExamTicketUrlView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 单张准考证详情页Presenter。
 * <p>
 * 负责两类能力：
 * 1. 拉取准考证地址；
 * 2. 构建准考证页固定样式文案。
 * </p>
 */
public class ExamTicketPresenter extends BasePresenter<ExamTicketUrlView> {

    /**
     * 拉取准考证地址。
     */
    public void loadExamTicketUrl(String enrollId, String ticketType) {
        Map<String, String> map = new HashMap<>();
        map.put("enrollId", enrollId);
        map.put("ticketType", ticketType);
        requestPost("ticket/genTicketUrl", map, ExamTicketUrlEntry.class, new ResultCallback<ExamTicketUrlEntry>() {
            @Override
            public void onSuccess(ExamTicketUrlEntry examTicketUrlEntry) {
                getView().showExamTicketUrl(examTicketUrlEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // getErrorCode turns the two flags into the code the view shows; errMsg is not
                // passed on.
                getView().showTicketError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }

    /**
     * 构建二维码标题样式，高亮“自”到“效”之间的内容。
     */
    public SpannableStringBuilder buildBarcodeTitle() {
        String title = getView().getContext().getResources().getString(R.string.examTicket_barCode_title);
        int position = title.indexOf("自");
        int position_max = title.indexOf("效");
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        // The span runs from "自" through "效" inclusive, hence position_max + 1. Both characters
        // have to be present in the resource string, because indexOf returns -1 for a missing
        // character.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE5157")), position, position_max + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 构建顶部提示语样式，高亮“请”和“，”之间的内容。
     */
    public SpannableStringBuilder buildTicketTitleHint() {
        String title = getView().getContext().getResources().getString(R.string.examTicket_title);
        int position = title.indexOf("请");
        int position_max = title.indexOf("，");
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        // Here both markers are left out: the span starts after "请" and ends before the full-width
        // comma "，".
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE5157")), position + 1, position_max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

}
