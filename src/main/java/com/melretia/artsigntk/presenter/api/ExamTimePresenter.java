/*
 * Requests the exam time slots for one major on one day and shows them on a SelectTimeView. It
 * also builds display labels for exam dates: formatExamDate chooses between a day with its weekday
 * and a batch name with the bare day in brackets, and formatDateText produces the day text.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.SelectDateEntry;
import com.melretia.artsigntk.entry.SelectTimeEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.SelectTimeView;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.utils.AppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 考试时间Presenter
 * 封装加载考试时间数据的网络请求逻辑
 */
public class ExamTimePresenter extends BasePresenter<SelectTimeView> {

    /**
     * 加载考试时间
     *
     * @param url     地址
     * @param majorId 专业id
     * @param examDay 考试日期
     */
    public void loadExamTimes(String url, String majorId, String examDay) {
        Map<String, String> params = new HashMap<>();
        params.put("majorId", majorId);
        params.put("examDay", examDay);
        requestPost(url, params, SelectTimeEntry.class, new ResultCallback<SelectTimeEntry>() {
            @Override
            public void onSuccess(SelectTimeEntry selectTimeEntry) {
                getView().showSelectTime(selectTimeEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showRequestFailed();
            }
        });
    }

    /**
     * A null or empty batch gives the day followed by its weekday name. Otherwise the label is the
     * batch, a space and the bracketed raw day, with no weekday; for example batch B and day D
     * give "B ( D )".
     */
    public String formatExamDate(SelectDateEntry.ExamDatesBean date) {
        String examBatch = date.getExamBatch();
        String examDay = date.getExamDay();
        if (examBatch == null || examBatch.isEmpty()) {
            return formatDateText(examDay, true);
        }
        return examBatch + " ( " + formatDateText(examDay, false) + " )";
    }

    /**
     * dateText must not be null, because the replace runs before the try block. Dots become
     * slashes only for parsing, so dotted and slashed days both fit the yyyy/MM/dd pattern. Every
     * return value keeps the caller's original text.
     */
    private String formatDateText(String dateText, boolean appendWeekday) {
        String normalized = dateText.replace(".", "/");
        // When no weekday is wanted, the original input is returned, not the normalized form.
        if (!appendWeekday) {
            return dateText;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

        try {
            Date date = format.parse(normalized);
            String weekday = AppUtil.getWeekdayName(date);
            // If AppUtil cannot name the weekday, the day is shown alone and no trailing null is
            // appended.
            if (weekday == null) {
                return dateText;
            }
            return dateText + " " + weekday;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            return dateText;
        }
        return dateText;
    }
}
