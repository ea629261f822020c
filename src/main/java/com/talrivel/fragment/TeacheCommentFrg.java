/*
 * Lists the evaluations of one teacher and has a button that moves the host's pager to its second
 * page. The teacher id is read from the host activity's intent, not from fragment arguments;
 * initData sets the layout manager, then requests the list. A successful response clears and
 * refills the shared listComment and sets a new adapter, a failed one shows the server message,
 * and network errors change nothing. The button casts the host to TeacherDeatailsActivity, so the
 * fragment must live in that activity.
 */
package com.talrivel.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.talrivel.adapter.TeacherCommentAdapter;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.handa.TeacherDeatailsActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.ItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TeacheCommentFrg extends BaseFragment implements ItemClickListener.OnItemClickListener {
    @BindView(R.id.rec_list)
    RecyclerView recList;
    @BindView(R.id.to_yuyue)
    TextView to_yuyue;
    private TeacherCommentAdapter adapter;
    /**
     * Backing list handed to every new adapter; it is cleared on each successful response.
     */
    private List<EntityPublic> listComment = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.frg_teacher_comment;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, and the request is still sent with that id.
        int techerId = getActivity().getIntent().getIntExtra("teacherId", 0);
        recList.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaluateByTeacherid(techerId);
    }

    @Override
    protected void addListener() {
        // Index 1 is the pager's second page.
        to_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TeacherDeatailsActivity) getActivity()).viewPager.setCurrentItem(1);
            }
        });
    }

    public void evaluateByTeacherid(int tid) {
        OkHttpUtils.get().addParams("teacherId", String.valueOf(tid))
                .url(Address.EVALUATE_BY_TEACHERID)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onResponse(PublicEntity publicEntity, int i) {
                        if (!TextUtils.isEmpty(publicEntity.toString())) {
                            String message = publicEntity.getMessage();
                            if (publicEntity.isSuccess()) {
                                // The list is cleared on every success, but a new adapter is set
                                // only when the server sends at least one evaluation.
                                listComment.clear();
                                if (publicEntity.getEntity().getTeacherEvaluateList() != null) {
                                    List<EntityPublic> teacherEvaluateList = publicEntity.getEntity().getTeacherEvaluateList();
                                    if (teacherEvaluateList.size() != 0) {
                                        listComment.addAll(teacherEvaluateList);
                                        // A new adapter is built on each filled response instead
                                        // of notifying the old one of the change.
                                        adapter = new TeacherCommentAdapter(listComment, getActivity());
                                        recList.setAdapter(adapter);
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // Network failures show nothing and leave the list as it was.
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
