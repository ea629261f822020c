/*
 * Shows the user's wrong answers for the subject id stored in shared preferences and opens the
 * analysis of a tapped question. getWrongs posts userId and subjectId in one unpaged request. Each
 * successful reply replaces the answer list and the display rows, then updates the count text and
 * the empty view. Only pull-to-refresh reloads, because load-more is switched off. wrongs and rows
 * are filled together, so a list position maps straight to its answer.
 */
package com.talrivel.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 错题本: the questions of the picked subject whose latest answer was wrong; one opens its analysis.
 */
public class WrongRecordActivity extends BaseActivity implements OnRefreshListener {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    TextView totalNumber;
    NoScrollListView wrongRecordList;
    LinearLayout assessmentLayout;
    LinearLayout recordLayout;
    ImageView errorImage;
    TextView errorText;
    LinearLayout collectionLayout;
    SwipeToLoadLayout refreshScrollView;
    TextView nullText;
    LinearLayout nullLayout;

    /**
     * wrongs keeps the answers and rows keeps their display maps. Entry i of each describes list
     * row i.
     */
    private final List<ExamReply.Answer> wrongs = new ArrayList<>();
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_wrong_record;
    }

    @Override
    protected void initComponent() {
        title.setText("错题本");
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "info"}, new int[]{android.R.id.text1, android.R.id.text2});
        wrongRecordList.setAdapter(adapter);
        // The whole list arrives in one reply, so there is never a next page to load.
        refreshScrollView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData() {
        getWrongs();
    }

    @Override
    protected void addListener() {
        refreshScrollView.setOnRefreshListener(this);
        // this acts as the item listener through the overriding onItemClick below, which the
        // BaseActivity type must support because this class does not declare that interface.
        wrongRecordList.setOnItemClickListener(this);
    }

    private void getWrongs() {
        OkHttpUtils.post().url(Address.EXAM_WRONG_LIST)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .addParams("subjectId", String.valueOf(SharedPreferencesUtils.getParam(this, "examSubjectId", 0)))
                .build()
                .execute(new ExamReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the spinner stops; the list already shown stays.
                        refreshScrollView.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(ExamReply response, int id) {
                        refreshScrollView.setRefreshing(false);
                        if (!response.isSuccess()) {
                            IToast.show(WrongRecordActivity.this, response.getMessage());
                            return;
                        }
                        // Every successful reply replaces the full list, since the request carries
                        // no page.
                        wrongs.clear();
                        rows.clear();
                        for (ExamReply.Answer wrong : response.getEntity().getWrongList()) {
                            wrongs.add(wrong);
                            Map<String, String> row = new HashMap<>();
                            // ExamReply.typeName supplies a label for the question type, which is
                            // placed in brackets before the question content.
                            row.put("name", "[" + ExamReply.typeName(wrong.getQstType()) + "] " + wrong.getContent());
                            // The user's answer is shown next to the value of getIsAsr, which is
                            // labelled as the correct answer.
                            row.put("info", "我的答案：" + wrong.getUserAnswer() + "  正确答案：" + wrong.getIsAsr());
                            rows.add(row);
                        }
                        adapter.notifyDataSetChanged();
                        // The count is taken from the held list, so it always matches the rows
                        // shown. For example, 7 answers show 共7道错题.
                        totalNumber.setText("共" + wrongs.size() + "道错题");
                        nullLayout.setVisibility(wrongs.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Both ids come from the same Answer: the record it belongs to and the question itself.
        bundle.putInt("recordId", wrongs.get(position).getRecordId());
        bundle.putInt("questionId", wrongs.get(position).getQuestionId());
        openActivity(SingleLookParserActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the same full request.
        getWrongs();
    }

    /** collection_layout (favourites) leads to a screen no file names. */
    public void onViewClicked(View view) {
        // Back finishes this screen. The assessment and record tabs open their screen and then
        // finish this one. Any other id does nothing here.
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.assessment_layout:
                openActivity(ExamActivity.class);
                finish();
                break;
            case R.id.record_layout:
                openActivity(StudyRecordActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
