/*
 * Shows teachers in a four-column grid, page by page, narrowed by the three filter rows. Each
 * request is sent by getList with currentPage and the choices in chosen. Its answer either
 * replaces or extends the grid and replaces subjects, which supplies the project tags.
 * Pull-to-refresh and any tag choice restart at page 1, while load-more asks for the next page.
 * openHead records which row's tags are showing, so a second tap on that row closes them.
 */
package com.talrivel.handa;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.adapter.HomeTeacherAdapter;
import com.talrivel.adapter.TextTagAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.SubjectBean;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.ItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Teacher list page with three filter rows (seniority, project, sort). Its checked-in binding has
 * only the (target, View) constructor, as ButterKnife makes for fragments: the home page opens it
 * in the main screen's content area.
 * A tapped filter row shows its choices as tags; a tag narrows the list, tapping it again clears it.
 */
public class TeacherHomeFragment extends BaseFragment {
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TagFlowLayout tagFlowLayout;
    LinearLayout linSeniority;
    LinearLayout linProject;
    LinearLayout linSort;
    /**
     * Seniority, project, sort: the same order in both lists.
     */
    List<TextView> textViewList;
    List<ImageView> imageViewList;

    /**
     * The labels a row returns to when its choice is cleared.
     */
    private static final String[] HEADS = {"资历", "科目", "排序"};
    /** isStar 1 to 5 */
    private static final List<String> LEVELS = Arrays.asList("幼儿", "小学", "初中", "高中", "大学");
    /**
     * Parallel to ORDERS: index 0 shows "最新" and sends "NEW", and index 1 shows "课程最多" and sends
     * "COURSE".
     */
    private static final List<String> ORDER_NAMES = Arrays.asList("最新", "课程最多");
    private static final List<String> ORDERS = Arrays.asList("NEW", "COURSE");

    private HomeTeacherAdapter adapter;
    /**
     * Replaced on each successful answer. options(1) and getList both index it by chosen[1], so
     * project positions refer to the latest answer.
     */
    private List<SubjectBean.EntityBean> subjects = new ArrayList<>();
    private int currentPage = 1;
    /**
     * -1 while no row's tags are showing.
     */
    private int openHead = -1;
    /** chosen option of each filter row, -1 for none */
    private final int[] chosen = {-1, -1, -1};

    @Override
    protected int initContentView() {
        return R.layout.fragment_teacher_home;
    }

    @Override
    protected void initComponent() {
        adapter = new HomeTeacherAdapter(getActivity(), new ArrayList<EntityPublic>());
        swipeTarget.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        swipeTarget.setAdapter(adapter);
        // Single choice, so getSelectedList holds at most one position.
        tagFlowLayout.setMaxSelectCount(1);
    }

    @Override
    protected void initData() {
        getList();
    }

    @Override
    protected void addListener() {
        new ItemClickListener(swipeTarget, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The grid position indexes the adapter's data, and that teacher's id goes out as
                // "teacherId".
                bundle.putInt("teacherId", adapter.getDatas().get(position).getId());
                openActivity(TeacherDeatailsActivity.class, bundle);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the answer clear the grid before filling it.
                currentPage = 1;
                getList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The answer to this page is appended to the grid.
                currentPage++;
                getList();
            }
        });
    }

    /**
     * Marks the tapped filter row: its text in the main colour, the other two in the plain one.
     */
    public void onViewClicked(View view) {
        int selected;
        switch (view.getId()) {
            case R.id.lin_seniority:
                selected = 0;
                break;
            case R.id.lin_project:
                selected = 1;
                break;
            case R.id.lin_sort:
                selected = 2;
                break;
            default:
                return;
        }
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setTextColor(getResources().getColor(i == selected ? R.color.color_main : R.color.color_33));
        }
        // Tapping the open row again passes -1 and closes it. For example, with seniority open
        // (openHead 0), a second tap on seniority hides the tags.
        showTags(selected == openHead ? -1 : selected);
    }

    /**
     * Shows the choices of a filter row as tags (-1 hides them).
     */
    private void showTags(final int head) {
        // Set first, so the showTags(-1) inside the tag click records that the panel is closed.
        openHead = head;
        for (int i = 0; i < imageViewList.size(); i++) {
            // Only the open row's arrow is turned by 180 degrees; all the others are reset to 0.
            imageViewList.get(i).setRotation(i == head ? 180 : 0);
        }
        if (head < 0) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        }
        tagFlowLayout.setAdapter(new TextTagAdapter(getActivity(), options(head), chosen[head]));
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // After the tap, the selection holds position if the tag is now chosen and is
                // empty if the chosen tag was tapped again. For example, with seniority on 2,
                // tapping tag 2 again gives -1 and the label goes back to "资历".
                chosen[head] = tagFlowLayout.getSelectedList().contains(position) ? position : -1;
                textViewList.get(head).setText(chosen[head] < 0 ? HEADS[head] : options(head).get(chosen[head]));
                // Closes the tags and reloads from page 1 with the new filters.
                showTags(-1);
                currentPage = 1;
                getList();
                return true;
            }
        });
        tagFlowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Row 0 gives LEVELS and row 2 gives ORDER_NAMES. Otherwise names are built from subjects in
     * order, so a tag position is also an index into subjects.
     */
    private List<String> options(int head) {
        if (head == 0) {
            return LEVELS;
        }
        if (head == 2) {
            return ORDER_NAMES;
        }
        List<String> names = new ArrayList<>();
        for (SubjectBean.EntityBean subject : subjects) {
            names.add(subject.getSubjectName());
        }
        return names;
    }

    /**
     * 讲师列表：按资历、科目筛选，按排序方式排列，分页
     */
    private void getList() {
        // With no choice, a row sends isStar 0, subjectId 0 or an empty order. For chosen {1, -1,
        // 0}, the request sends isStar 2, subjectId 0 and order "NEW".
        OkHttpUtils.post().url(Address.TEACHER_LIST)
                .addParams("page.currentPage", String.valueOf(currentPage))
                .addParams("isStar", String.valueOf(chosen[0] + 1))
                .addParams("subjectId", String.valueOf(chosen[1] < 0 ? 0 : subjects.get(chosen[1]).getId()))
                .addParams("order", chosen[2] < 0 ? "" : ORDERS.get(chosen[2]))
                .build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are stopped, because the request may have come from either
                // refresh or load-more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failure shows the server's message and leaves the grid as it is.
                if (!response.isSuccess()) {
                    IToast.show(getActivity(), response.getMessage());
                    return;
                }
                subjects = response.getEntity().getSubjectList();
                // Page 1 replaces the grid's data; later pages are appended.
                if (currentPage == 1) {
                    adapter.getDatas().clear();
                }
                adapter.getDatas().addAll(response.getEntity().getTeacherList());
                adapter.notifyDataSetChanged();
                // Load-more stays on only below the last page. With 3 pages in total, it turns off
                // once page 3 has loaded.
                swipeToLoadLayout.setLoadMoreEnabled(currentPage < response.getEntity().getPage().getTotalPageSize());
            }
        });
    }
}
