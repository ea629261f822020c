/*
 * Searches courses by name and opens the chosen one. The search button and the keyboard's search
 * action both call search(), which posts the trimmed text. A successful reply replaces the
 * contents of the courses list that the adapter also holds. Tapping a row opens the live details
 * screen for LIVE courses and the course details screen for all others.
 */
package com.talrivel.handa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.adapter.CourseListAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.live2.activity.JLLiveDetailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    private EditText searchEdit;
    private ListView searchListView;
    private List<EntityCourse> courses = new ArrayList<>();
    private CourseListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initComponent() {
        searchEdit = findViewById(R.id.search_edit);
        searchListView = findViewById(R.id.search_list_view);
        // The empty view shows whenever the adapter has no rows, so the screen starts on it before
        // any search.
        searchListView.setEmptyView(findViewById(R.id.search_empty));
        adapter = new CourseListAdapter(this, courses);
        searchListView.setAdapter(adapter);
        // Row taps arrive at this activity's onItemClick.
        searchListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action lets
                // the editor handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 按输入的文字搜索课程，没有输入时不搜索
     */
    private void search() {
        String words = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            IToast.show(this, "请输入搜索内容");
            return;
        }
        OkHttpUtils.post().url(Address.COURSE_SEARCH).addParams("queryCourse.courseName", words)
                .build().execute(new PublicEntityCallback() {
            // A failed request changes nothing, and the previous results stay on screen.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!response.isSuccess()) {
                    IToast.show(SearchActivity.this, response.getMessage());
                    return;
                }
                // The list is cleared and refilled in place because the adapter holds this same
                // list object; assigning a new list to the field would leave the adapter showing
                // the old rows.
                courses.clear();
                courses.addAll(response.getEntity().getCourseDtoList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntityCourse course = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", course.getId());
        // Only a sellType of exactly "LIVE" opens the live screen; any other value, including
        // null, opens the regular course details. Both screens receive the id under courseId.
        openActivity("LIVE".equals(course.getSellType()) ? JLLiveDetailsActivity.class : CourseDetails96kActivity.class, bundle);
    }
}
