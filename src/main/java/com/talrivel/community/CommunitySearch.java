/*
 * Searches the community for the trimmed text typed in edSearch when tv_sure is tapped, and on a
 * successful reply fills two simple lists: course names, and article titles each followed by their
 * summary. The courses field keeps the course objects in the same order as the course rows, so a
 * tapped row's position leads back to its course. onItemClick opens the live details screen when
 * the course's sell type is "LIVE" and the course details screen otherwise, passing courseId.
 * After each successful reply the results layout replaces the search layout.
 */
package com.talrivel.community;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.handa.R;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 社区搜索: the courses and articles holding the words typed; a course opens its details.
 */
public class CommunitySearch extends BaseActivity {

    EditText edSearch;
    TextView tvCancel;
    TextView tvSure;
    NoScrollListView lvKecheng;
    LinearLayout showCourseLinear;
    NoScrollListView lvWenzhang;
    LinearLayout showArticleLinear;
    LinearLayout layoutSearchIng;
    RecyclerView lvSearch;
    LinearLayout layoutSearch;

    /**
     * Courses from the last successful reply, kept index for index with the rows of lvKecheng so
     * onItemClick can look a tapped position up here; each search replaces them rather than adding
     * to them.
     */
    private final List<CommunityReply.Course> courses = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_community_search;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        // Taps on course rows go to onItemClick below; article rows have no click handling here.
        lvKecheng.setOnItemClickListener(this);
    }

    /**
     * Posts the keyword as the "keyword" parameter. A reply whose isSuccess is false shows its
     * message and returns before showResults, so the lists from the previous search stay on
     * screen.
     */
    private void search(String keyword) {
        OkHttpUtils.post().url(Address.COMMUNITY_SEARCH)
                .addParams("keyword", keyword)
                .build()
                .execute(new CommunityReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommunityReply response, int id) {
                        if (!response.isSuccess()) {
                            IToast.show(CommunitySearch.this, response.getMessage());
                            return;
                        }
                        showResults(response.getEntity());
                    }
                });
    }

    private void showResults(CommunityReply.Entity entity) {
        // Clearing first makes positions start again at 0 to match the adapter built below;
        // without it old courses would sit ahead of the new ones and a tap would open the wrong
        // course.
        courses.clear();
        courses.addAll(entity.getCourseList());
        List<String> courseNames = new ArrayList<>();
        for (CommunityReply.Course course : courses) {
            courseNames.add(course.getName());
        }
        List<String> articleTitles = new ArrayList<>();
        for (CommunityReply.Article article : entity.getArticleList()) {
            // Title and summary go into one row string split by a newline, so title "A" with
            // summary "B" shows as "A" above "B".
            articleTitles.add(article.getTitle() + "\n" + article.getSummary());
        }
        lvKecheng.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, courseNames));
        lvWenzhang.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, articleTitles));
        // Each section is hidden when its list is empty, so a search that finds only articles
        // shows no course header.
        showCourseLinear.setVisibility(courseNames.isEmpty() ? View.GONE : View.VISIBLE);
        showArticleLinear.setVisibility(articleTitles.isEmpty() ? View.GONE : View.VISIBLE);
        // Swaps the search layout for the results layout; this happens even when both lists are
        // empty.
        layoutSearch.setVisibility(View.GONE);
        layoutSearchIng.setVisibility(View.VISIBLE);
        // The "nothing found" toast appears only when both lists are empty.
        if (courseNames.isEmpty() && articleTitles.isEmpty()) {
            IToast.show(this, "没有找到相关内容");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is valid in courses because lvKecheng's adapter was built from names taken
        // from this list in the same order.
        CommunityReply.Course course = courses.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", course.getId());
        // Putting the literal first means a null sell type does not throw and goes to the course
        // details screen.
        if ("LIVE".equals(course.getSellType())) {
            openActivity(JLLiveDetailsActivity.class, bundle);
        } else {
            openActivity(CourseDetails96kActivity.class, bundle);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // Trimming makes input of only spaces count as empty, so it shows the prompt and
                // sends no request.
                String keyword = edSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    IToast.show(this, "请输入搜索内容");
                } else {
                    search(keyword);
                }
                break;
            default:
                break;
        }
    }
}
