/*
 * Lists a course's comments and lets a logged-in user post a new one with a 1–5 star rating. The
 * course id comes from the host activity's "courseId" extra, and initData loads page 1 with a POST
 * to COURSE_COMMENT_LIST, replacing the list adapter with the result. Tapping send_message checks
 * the stored user id and opens a dialog whose star bar updates staring and a description line. The
 * dialog's confirm button posts the text and rating; on success the dialog closes and page 1 is
 * reloaded. The dialog is dismissed in onDestroyView.
 */
package com.talrivel.live2.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.LiveDiscussionAdapter;
import com.talrivel.utils.Address;
import com.talrivel.utils.ILog;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.AnimRatingBar;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DetailsDiscussionFragment extends BaseFragment {


    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.send_message)
    TextView sendMessage;
    @BindView(R.id.discuss_setEdit)
    TextView discussSetEdit;
    /**
     * Points at the current dialog's input field and is set only in showCommentDialog, so
     * sendMessage needs that method to have run first.
     */
    private EditText contentTv;
    private LiveDiscussionAdapter adapter;
    private List<EntityPublic> entityPublics;
    /**
     * Never changed in this class, so every comment is posted with kpointId 0.
     */
    private int kpointId = 0;
    /**
     * Only ever 1 here: initData uses it as is, and a successful post resets it to 1.
     */
    private int page = 1;
    //课程id
    private int courseId;
    //评星
    private int staring;
    /**
     * Holds the most recently opened dialog; each tap on send_message replaces it with a new one.
     */
    private Dialog dialog;
    /**
     * Read from preferences on each send_message tap; -1 means no user is stored.
     */
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_discussion;
    }

    @Override
    protected void initComponent() {
        getMessageIentent();
    }

    //接受传递过来的Intent
    private void getMessageIentent() {
        // Falls back to 0 when the host activity's intent has no "courseId" extra.
        courseId = getActivity().getIntent().getIntExtra("courseId", 0);
    }

    @Override
    protected void initData() {
        entityPublics = new ArrayList<>();
        getCourse_Comment_List(courseId, page);
    }


    @Override
    protected void addListener() {

    }

    private void getCourse_Comment_List(int courseId, int page) {
        // The loading indicator is cancelled in the error callback and at the start of a non-empty
        // response.
        showLoading(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        // The page is sent under the key "page.currentPage"; every call in this class passes 1.
        params.put("page.currentPage", String.valueOf(page));
        ILog.i(Address.COURSE_COMMENT_LIST + "?" + params + "-------------直播评论");
        OkHttpUtils.post().params(params).url(Address.COURSE_COMMENT_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        cancelLoading();
                        String message = response.getMessage();
                        // Clears old entries so a reload shows only the fetched page instead of
                        // appending to it.
                        if (entityPublics.size() != 0) {
                            entityPublics.clear();
                        }
                        if (response.isSuccess()) {
                            List<EntityPublic> assessList = response.getEntity().getAssessList();
                            if (assessList != null && assessList.size()>0) {
                                for (int i = 0; i < assessList.size(); i++) {
                                    entityPublics.add(assessList.get(i));
                                }
                            }
                            // A fresh adapter is built on every load, so the list always shows the
                            // current entityPublics.
                            adapter = new LiveDiscussionAdapter(getActivity(), entityPublics);
                            liveList.setAdapter(adapter);
                        } else {
                            IToast.show(getActivity(), message);
                        }
                    } catch (Exception e) {
                        IToast.show(getActivity(), "加载失败");

                    }
                }
            }
        });
    }


    /**
     * 显示评论框
     */
    @OnClick(R.id.send_message)
    public void showCommentDialog() {
        // getParam yields the stored int, or -1 when none is stored, and -1 stops here with a
        // login prompt.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        if (userId == -1) {
            IToast.show(getActivity(), "请先登陆");
            return;
        }
        //初始化星星
        staring = 5;
        //登录成功才弹出dialog
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comment, null);
        dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        dialog.show();
        // The input id is taken from the uilibs R class, not from the app's own R.
        contentTv = view.findViewById(com.pelvador.uilibs.R.id.content);
        TextView tvDes = view.findViewById(R.id.tv_des);
        tvDes.setText("（课程效果非常好）");
        AnimRatingBar ratingBar = view.findViewById(R.id.rating_bar);
        // The bar and the description start at 5, matching staring, so an untouched rating is
        // posted as 5.
        ratingBar.setRating(5);
        ratingBar.setOnStarChangeListener(new AnimRatingBar.onStarChangedListener() {
            @Override
            public void onStarChange(AnimRatingBar animRatingBar, float v) {
                // The float is truncated, so 3.5 becomes 3 and shows the case-3 text; a value
                // outside 1–5 leaves the text unchanged.
                staring = (int) v;
                switch (staring) {
                    case 1:
                        tvDes.setText("（课程效果非常不好）");
                        break;
                    case 2:
                        tvDes.setText("（课程效果不太好）");
                        break;
                    case 3:
                        tvDes.setText("（课程效果一般）");
                        break;
                    case 4:
                        tvDes.setText("（课程效果还可以）");
                        break;
                    case 5:
                        tvDes.setText("（课程效果非常好）");
                        break;

                }
            }
        });

        TextView btnCancleYes = view.findViewById(R.id.btn_cancel_yes);
        btnCancleYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // btn_cancel_no submits the comment, while btn_cancel_yes only dismisses the dialog.
        TextView btnCancleNo = view.findViewById(R.id.btn_cancel_no);
        btnCancleNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

    }

    /**
     * 发送评论
     */
    public void sendMessage() {
        String content = contentTv.getText().toString();
        // TextUtils.isEmpty only checks for null or zero length, so whitespace-only text is still
        // posted.
        if (!TextUtils.isEmpty(content)) {
            getAdd_Course_Comment(userId, courseId, kpointId, content);
        } else {
            IToast.show(getActivity(), "请输入内容");
        }
    }


    //添加评论
    private void getAdd_Course_Comment(int userId, int courseId, int kpointId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("courseAssess.courseId", String.valueOf(courseId));
        params.put("courseAssess.kpointId", String.valueOf(kpointId));
        params.put("courseAssess.content", content);
        //星星的数量
        params.put("staring", String.valueOf(staring));
        OkHttpUtils.post().params(params).url(Address.ADD_COURSE_COMMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(getActivity(), "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        String message = response.getMessage();
                        // On success the dialog closes, the list is cleared and page 1 is fetched
                        // again to show the refreshed comments.
                        if (response.isSuccess()) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            entityPublics.clear();
                            page = 1;
                            getCourse_Comment_List(courseId, page);
                            IToast.show(getActivity(), "评论发表成功！");
                        } else {
                            IToast.show(getActivity(), message);
                        }

                    } catch (Exception e) {

                    }
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the most recently opened dialog so it does not outlive the fragment's view.
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
