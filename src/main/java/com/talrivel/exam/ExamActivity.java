/*
 * Exam home screen that keeps the chosen subject in shared preferences under "examSubjectId" and
 * uses it both to mark the drawer choice and to ask for the last practice. On start it sends two
 * requests at once, the subject list and the first page of records. Picking a subject in the
 * drawer stores its id, shows its name and asks for the records again. The id of the newest record
 * is held so that tapping the last-practice text can open its report.
 */
package com.talrivel.exam;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 考试首页: the drawer of subjects (the one picked is kept as "examSubjectId" for the record
 * screens), the last practice of that subject (opens its report), records and wrong questions.
 */
public class ExamActivity extends BaseActivity {

    ImageView sideMenu;
    ListView classification;
    LinearLayout assessment;
    LinearLayout record;
    LinearLayout leftLayout;
    TextView leftText;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;
    TextView lastTimeText;
    DrawerLayout exam_DrawerLayout;
    RelativeLayout title_course_btn;

    /**
     * Kept in the same order as the names in the drawer adapter, so a click position indexes
     * straight into this list.
     */
    private final List<ExamReply.Subject> subjects = new ArrayList<>();
    private TextView subjectText;
    /** The last practice's record, 0 when there is none. */
    private int lastRecordId;

    @Override
    protected int initContentView() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initComponent() {
        subjectText = findViewById(R.id.exam_subject_text);
    }

    @Override
    protected void initData() {
        // The two requests are not chained: getLastRecord uses the stored subject id and does not
        // wait for the subject list to arrive.
        getSubjects();
        getLastRecord();
    }

    @Override
    protected void addListener() {
        classification.setOnItemClickListener(this);
    }

    /**
     * 0 means no subject picked yet. The cast needs the stored value to be an Integer, which
     * setParam in onItemClick provides.
     */
    private int subjectId() {
        return (int) SharedPreferencesUtils.getParam(this, "examSubjectId", 0);
    }

    private void getSubjects() {
        OkHttpUtils.post().url(Address.EXAM_SUBJECT_LIST).build().execute(new ExamReply.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(ExamReply response, int id) {
                if (!response.isSuccess()) {
                    IToast.show(ExamActivity.this, response.getMessage());
                    return;
                }
                // Cleared first so a second load does not append duplicates and shift click
                // positions away from the adapter rows.
                subjects.clear();
                subjects.addAll(response.getEntity().getSubjectList());
                List<String> names = new ArrayList<>();
                for (ExamReply.Subject subject : subjects) {
                    names.add(subject.getName());
                    // Shows the stored subject's name; when no id matches, for example the default
                    // 0, the text keeps whatever the layout gives it.
                    if (subject.getId() == subjectId()) {
                        subjectText.setText(subject.getName());
                    }
                }
                // Built from names in the same order as subjects, which keeps onItemClick
                // positions aligned.
                classification.setAdapter(new ArrayAdapter<>(ExamActivity.this, android.R.layout.simple_list_item_1, names));
            }
        });
    }

    private void getLastRecord() {
        // userId falls back to -1 and subjectId to 0 when nothing is stored; both are still sent,
        // and only the first page is asked for.
        OkHttpUtils.post().url(Address.EXAM_STUDY_RECORD)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .addParams("subjectId", String.valueOf(subjectId()))
                .addParams("currentPage", "1")
                .build()
                .execute(new ExamReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ExamReply response, int id) {
                        // Reset before the check, so a failed reply or an empty list leaves "暂无"
                        // and makes a tap on the text do nothing.
                        lastRecordId = 0;
                        lastTimeText.setText("上次练习：暂无");
                        if (response.isSuccess() && !response.getEntity().getRecordList().isEmpty()) {
                            // Element 0 of the first page is taken as the last practice, and its
                            // id is what last_time_text opens.
                            ExamReply.Record last = response.getEntity().getRecordList().get(0);
                            lastRecordId = last.getId();
                            lastTimeText.setText("上次练习：" + last.getPaperName() + "  " + last.getSubmitTime());
                        }
                    }
                });
    }

    /** A subject of the drawer picked: kept, shown, and the last practice is that subject's. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes subjects directly, which works because the adapter rows were built
        // in the same order.
        ExamReply.Subject subject = subjects.get(position);
        // Stored before getLastRecord, which reads the id back from preferences instead of taking
        // it as an argument.
        SharedPreferencesUtils.setParam(this, "examSubjectId", subject.getId());
        subjectText.setText(subject.getName());
        exam_DrawerLayout.closeDrawer(GravityCompat.START);
        getLastRecord();
    }

    /**
     * assessment_layout (taking a test) and collection_layout (favourites) lead to screens no file
     * names: the test asks for a subject first and goes no further.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.title_course_btn:
                exam_DrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.assessment_layout:
                // Only stops when no subject is stored (0): it shows a hint and opens the drawer
                // so the user can pick one.
                if (subjectId() == 0) {
                    IToast.show(this, "请先选择科目");
                    exam_DrawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.last_time_text:
                // A record id of 0 means no practice was found, so the tap is ignored.
                if (lastRecordId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("recordId", lastRecordId);
                    openActivity(PracticeReportActivityTwo.class, bundle);
                }
                break;
            case R.id.record_layout:
                openActivity(StudyRecordActivity.class);
                break;
            case R.id.error_layout:
                openActivity(WrongRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
