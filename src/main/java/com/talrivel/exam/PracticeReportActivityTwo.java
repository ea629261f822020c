/*
 * Report screen that asks the server for one practice record and works out every figure it shows
 * from the answer list: the number right, the total, the time used, the average time per question
 * and the accuracy. Answers are grouped by question type in an expandable list, and byType keeps
 * the same grouping so a click on a child row maps back to its Answer. Opening an analysis passes
 * this record id and the question id on to SingleLookParserActivity.
 */
package com.talrivel.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollExpandableListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 练习报告 (extra "recordId"): the figures of a finished practice, computed from its answers, and
 * its questions by type; a question, or look_parser for the first one, opens the analysis.
 */
public class PracticeReportActivityTwo extends BaseActivity {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    TextView reportType;
    TextView submitTime;
    TextView rightNumber;
    TextView zongNumber;
    TextView answerTime;
    TextView averageTime;
    TextView correctRate;
    NoScrollExpandableListView reportListView;
    TextView lookParser;

    /**
     * 0 when the extra is missing; that 0 is still sent to the server and passed on to the
     * analysis screen.
     */
    private int recordId;
    /** The questions of each type, in the order the list shows them. */
    private final List<List<ExamReply.Answer>> byType = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_practice_report_two;
    }

    @Override
    protected void initComponent() {
        title.setText("练习报告");
        recordId = getIntent().getIntExtra("recordId", 0);
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url(Address.EXAM_REPORT)
                .addParams("recordId", String.valueOf(recordId))
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .build()
                .execute(new ExamReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ExamReply response, int id) {
                        if (!response.isSuccess()) {
                            IToast.show(PracticeReportActivityTwo.this, response.getMessage());
                            return;
                        }
                        showReport(response.getEntity());
                    }
                });
    }

    @Override
    protected void addListener() {
        reportListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions come from the adapter built in showReport, whose groups and rows
                // follow byType exactly.
                openParser(byType.get(groupPosition).get(childPosition));
                return true;
            }
        });
    }

    private void showReport(ExamReply.Entity report) {
        List<ExamReply.Answer> answers = report.getAnswerList();
        // Every answer counts toward the total, whether or not it has a user answer; unanswered
        // ones count as wrong in isRight.
        int total = answers.size();
        int right = 0;
        // LinkedHashMap keeps types in the order they first appear. For example, answers of types
        // 2, 1, 2 give two groups: type 2 with two questions first, then type 1.
        Map<Integer, List<ExamReply.Answer>> types = new LinkedHashMap<>();
        for (ExamReply.Answer answer : answers) {
            right += answer.isRight() ? 1 : 0;
            if (!types.containsKey(answer.getQstType())) {
                types.put(answer.getQstType(), new ArrayList<ExamReply.Answer>());
            }
            types.get(answer.getQstType()).add(answer);
        }
        int seconds = report.getAnswerTime();
        reportType.setText(report.getPaperName());
        submitTime.setText("交卷时间：" + report.getSubmitTime());
        rightNumber.setText(String.valueOf(right));
        zongNumber.setText("/" + total + "题");
        // Minutes and zero-padded seconds: for example 125 seconds shows "用时：2分05秒".
        answerTime.setText("用时：" + seconds / 60 + "分" + String.format("%02d", seconds % 60) + "秒");
        // The guard avoids dividing by zero when there are no answers. Otherwise the value is
        // rounded, for example 125 seconds over 10 questions is 12.5, which rounds to 13.
        averageTime.setText("平均每题：" + (total == 0 ? 0 : Math.round((float) seconds / total)) + "秒");
        // The percentage is computed in float and rounded, for example 7 right out of 9 is 77.8,
        // shown as 78%.
        correctRate.setText("正确率：" + (total == 0 ? 0 : Math.round(right * 100f / total)) + "%");

        // Cleared because this list indexes the new adapter, and a stale entry would send a click
        // to the wrong answer.
        byType.clear();
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // Numbering runs on across groups, so it follows the grouped order: with three
        // single-choice questions first, the first question of the next group is 第4题.
        int number = 0;
        for (Map.Entry<Integer, List<ExamReply.Answer>> type : types.entrySet()) {
            byType.add(type.getValue());
            Map<String, String> group = new HashMap<>();
            group.put("name", ExamReply.typeName(type.getKey()) + "（" + type.getValue().size() + "题）");
            groups.add(group);
            List<Map<String, String>> rows = new ArrayList<>();
            for (ExamReply.Answer answer : type.getValue()) {
                Map<String, String> row = new HashMap<>();
                row.put("name", "第" + (++number) + "题  " + (answer.isRight() ? "答对" : "答错"));
                row.put("info", answer.getContent());
                rows.add(row);
            }
            children.add(rows);
        }
        reportListView.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_2, new String[]{"name", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // Every group is opened at once, so all questions are visible without tapping a header.
        for (int i = 0; i < groups.size(); i++) {
            reportListView.expandGroup(i);
        }
    }

    private void openParser(ExamReply.Answer answer) {
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", recordId);
        bundle.putInt("questionId", answer.getQuestionId());
        openActivity(SingleLookParserActivity.class, bundle);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.lookParser:
                // Empty before the reply arrives or when the record has no answers. Once it is
                // filled, each group has at least one answer, so get(0).get(0) always finds the
                // first question shown.
                if (!byType.isEmpty()) {
                    openParser(byType.get(0).get(0));
                }
                break;
            default:
                break;
        }
    }
}
