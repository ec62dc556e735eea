/*
 * Fetches an enrollment detail for one major and turns one enrollment entry into titled rows for
 * display. loadEnrollDetail picks one of three endpoints from a type code and hands the parsed
 * response to the view. buildItemsByCategory is called separately with a category code, a major
 * code and a TdzEnrollEntry. The category picks one of three lookup tables, the major code picks a
 * label array from that table, and buildItems fills each label from the entry. Rows follow the
 * order of the label array, and a row is kept only when its content is non-null.
 */
package com.melretia.artsigntk.presenter.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melretia.artsigntk.entry.CommonListEntry;
import com.melretia.artsigntk.entry.PropEntry;
import com.melretia.artsigntk.entry.TdzEnrollDetailEntry;
import com.melretia.artsigntk.entry.TdzEnrollDetailEntry.TdzEnrollEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.TdzEnrollDetailView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnrollDetailPresenter extends BasePresenter<TdzEnrollDetailView> {

    /**
     * Each label array lists row titles in display order, and every one of them ends with "考试时间"
     * and "考点". A label yields content only if it matches a case in buildItems exactly, character
     * for character.
     */
    private String[] timeAndPointLabels = {"考试时间", "考点"};
    private String[] instrumentalLabels = {"演奏曲目", "视唱等级", "考试时间", "考点"};
    private String[] vocalLabels = {"演唱曲目", "曲目原调", "考生演唱调", "视唱等级", "钢琴伴奏", "考试时间", "考点"};
    private String[] danceLabels = {"舞蹈曲目", "舞蹈体裁", "考试时间", "考点"};
    private String[] danceGenreLabels = {"舞蹈种类", "考试时间", "考点"};
    private String[] danceCategoryLabels = {"舞蹈种类", "考试时间", "考点"};
    private String[] musicLabels = {"演奏曲目", "考试时间", "考点"};
    private String[] pianoMusicLabels = {"演唱曲目", "钢琴伴奏", "考试时间", "考点"};
    private String[] danceShowLabels = {"舞蹈曲目", "舞蹈体裁", "考试时间", "考点"};
    private String[] operaLabels = {"戏曲曲目", "考试时间", "考点"};
    private String[] performanceLabels = {"演奏曲目", "考试时间", "考点"};
    private String[] vocalPianoLabels = {"演唱曲目", "钢琴伴奏", "考试时间", "考点"};
    private String[] dancePerformLabels = {"舞蹈曲目", "舞蹈体裁", "考试时间", "考点"};

    /**
     * urlType must not be null, since equals is called on it. "9" and "3" choose their own
     * endpoints, and any other value, not only "1", falls back to the tk endpoint.
     */
    public void loadEnrollDetail(String majorId, String urlType) {
        String url;
        if (urlType.equals("9")) {
            url = "/dk/enroll/enrollDetail";
        } else if (urlType.equals("3")) {
            url = "/zsb/enroll/enrollDetail";
        } else {
            url = "/tk/enroll/enrollDetail";
        }

        Map<String, String> body = new HashMap<>();
        body.put("majorId", majorId);
        // The response goes to showTdzEnrollDetail as parsed, without a code check here.
        requestPost(url, body, TdzEnrollDetailEntry.class, new ResultCallback<TdzEnrollDetailEntry>() {
            @Override
            public void onSuccess(TdzEnrollDetailEntry data) {
                getView().showTdzEnrollDetail(data);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }
        });
    }

    public List<CommonListEntry> buildItemsByCategory(String categoryCode, String majorCode, TdzEnrollEntry entry) {
        List<CommonListEntry> items = new ArrayList<>();
        // An unknown category code hits no case, so an empty list is returned. The same major code
        // means different things per category: "3" gives timeAndPointLabels under "1",
        // pianoMusicLabels under "9" and vocalPianoLabels under "3".
        switch (categoryCode) {
            case "1":
                items.addAll(buildTkItems(majorCode, entry));
                break;
            case "9":
                items.addAll(buildDkItems(majorCode, entry));
                break;
            case "3":
                items.addAll(buildZsbItems(majorCode, entry));
                break;
        }
        return items;
    }

    private List<CommonListEntry> buildTkItems(String majorCode, TdzEnrollEntry entry) {
        // The map is rebuilt on every call, and a major code missing from it yields an empty list.
        // For example, "11" selects instrumentalLabels, which gives up to four rows.
        Map<String, String[]> labelMap = new HashMap<>();
        labelMap.put("3", timeAndPointLabels);
        labelMap.put("5", timeAndPointLabels);
        labelMap.put("11", instrumentalLabels);
        labelMap.put("12", vocalLabels);
        labelMap.put("13", danceLabels);
        labelMap.put("14", danceGenreLabels);
        labelMap.put("10", danceCategoryLabels);

        String[] labels = labelMap.get(majorCode);
        if (labels == null) return new ArrayList<>();
        return buildItems(labels, entry);
    }

    private List<CommonListEntry> buildDkItems(String majorCode, TdzEnrollEntry entry) {
        Map<String, String[]> labelMap = new HashMap<>();
        // Here "6" maps to the same danceCategoryLabels that the tk table uses for "10" and the
        // zsb table uses for "5".
        labelMap.put("2", musicLabels);
        labelMap.put("3", pianoMusicLabels);
        labelMap.put("7", danceShowLabels);
        labelMap.put("5", operaLabels);
        labelMap.put("6", danceCategoryLabels);

        String[] labels = labelMap.get(majorCode);
        if (labels == null) return new ArrayList<>();
        return buildItems(labels, entry);
    }

    private List<CommonListEntry> buildZsbItems(String majorCode, TdzEnrollEntry entry) {
        Map<String, String[]> labelMap = new HashMap<>();
        labelMap.put("2", performanceLabels);
        labelMap.put("3", vocalPianoLabels);
        labelMap.put("6", dancePerformLabels);
        labelMap.put("5", danceCategoryLabels);

        String[] labels = labelMap.get(majorCode);
        if (labels == null) return new ArrayList<>();
        return buildItems(labels, entry);
    }

    private List<CommonListEntry> buildItems(String[] labels, TdzEnrollEntry entry) {
        List<CommonListEntry> items = new ArrayList<>();
        // Labels are handled one at a time and appended in order. With pianoMusicLabels, at most
        // four rows come back in the array's order, and fewer if some content is null.
        for (String label : labels) {
            CommonListEntry item = new CommonListEntry();
            item.setTitle(label);
            switch (label) {
                case "考试时间":
                    String examTime = entry.getExamTime();
                    // The time is joined to the day with one space only when it is present. For
                    // example, examDay "D" with examTime "T" gives "D T", while a null or empty
                    // examTime gives just "D". Because the result is a concatenation, this row's
                    // content is never null.
                    String timePart = (examTime == null || examTime.isEmpty()) ? "" : (" " + examTime);
                    item.setContent(entry.getExamDay() + timePart);
                    break;
                case "考点":
                    item.setContent(entry.getPointName());
                    break;
                case "演奏曲目":
                    item.setContent(entry.getSong());
                    break;
                case "视唱等级":
                    item.setContent(entry.getSolfeggioLevel());
                    break;
                case "演唱曲目":
                    item.setContent(entry.getSong());
                    break;
                case "考生演唱调":
                    item.setContent(entry.getStudentTone());
                    break;
                case "曲目原调":
                    item.setContent(entry.getOriginalTone());
                    break;
                case "钢琴伴奏":
                    // A non-null pianoNeed wins: 2 maps to "不需要" and any other value maps to "需要".
                    // Only when pianoNeed is null is extraProp read as a JSON array of PropEntry,
                    // and then the first element's propValue is used.
                    if (entry.getPianoNeed() != null) {
                        item.setContent(entry.getPianoNeed() == 2 ? "不需要" : "需要");
                    } else {
                        String propStr = entry.getExtraProp();
                        if (propStr != null && !propStr.isEmpty()) {
                            List<PropEntry> props = new Gson().fromJson(propStr, new TypeToken<List<PropEntry>>() {}.getType());
                            // If extraProp is null, is empty, or parses to an empty list, no
                            // content is set here.
                            if (props != null && props.size() > 0) {
                                item.setContent(props.get(0).getPropValue());
                            }
                        }
                    }
                    break;
                case "舞蹈曲目":
                    item.setContent(entry.getSong());
                    break;
                case "舞蹈体裁":
                    item.setContent(entry.getDanceGenre());
                    break;
                case "舞蹈种类":
                    item.setContent(entry.getDanceName());
                    break;
                case "加试科目":
                    item.setContent(entry.getExtraMajorName());
                    break;
                case "戏曲曲目":
                    item.setContent(entry.getSong());
                    break;
                // A label with no case here, such as one added to an array but not to this switch,
                // gets no content.
                default:
                    break;
            }
            // Rows whose content is null are dropped, so the list can be shorter than the label
            // array.
            if (item.getContent() != null) {
                items.add(item);
            }
        }
        return items;
    }
}
