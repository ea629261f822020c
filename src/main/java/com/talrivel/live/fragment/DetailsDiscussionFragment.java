/*
 * Lists a course's comments and lets a logged-in user post a new one. initComponent takes courseId
 * from the hosting activity's intent, and initData creates the list and loads page 1 from
 * COURSE_COMMENT_LIST. The send button reads userId from SharedPreferences and either posts
 * non-empty text to ADD_COURSE_COMMENT or opens LoginActivity when no user is saved. A successful
 * post reloads page 1 and hides the keyboard.
 */
package com.talrivel.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.LoginActivity;
import com.talrivel.handa.R;
import com.talrivel.live.adapter.LiveDiscussionAdapter;
import com.talrivel.utils.Address;
import com.talrivel.utils.ILog;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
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
    @BindView(R.id.discuss_setEdit)
    EditText discussSetEdit;
    @BindView(R.id.send_message)
    TextView sendMessage;
    /**
     * Data shared with the adapter, emptied and refilled on each load response.
     */
    private List<EntityPublic> entityPublics;
    private LiveDiscussionAdapter adapter;
    /**
     * Sent as courseAssess.kpointId; nothing here changes it from 0.
     */
    private int kpointId = 0;
    /**
     * Only page 1 is requested: it starts at 1 and is reset to 1 after a post.
     */
    private int page = 1;
    private int courseId;
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.fra_livedetails_discussion;
    }

    @Override
    protected void initComponent() {
        getMessageIentent();
    }

    private void getMessageIentent() {
        Intent intent = getActivity().getIntent();
        // Defaults to 0 when the activity's intent has no "courseId".
        courseId = intent.getIntExtra("courseId", 0);
    }

    @Override
    protected void initData() {

        // Must exist before the first load, because onResponse clears and fills it.
        entityPublics = new ArrayList<>();
        getCourse_Comment_List(courseId, page);
    }

    @Override
    protected void addListener() {

    }

    private void getCourse_Comment_List(int courseId, int page) {
        showLoading(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("page.currentPage", String.valueOf(page));
        // Logs the address followed by the map's text form, e.g. "?{courseId=5,
        // page.currentPage=1}", not a real query string.
        ILog.i(Address.COURSE_COMMENT_LIST + "?" + params + "-------------直播评论");

        OkHttpUtils.post().params(params).url(Address.COURSE_COMMENT_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity entity, int id) {
                //先判断在做解析，不然会报错
                if (!TextUtils.isEmpty(entity.toString())) {
                    try {
                        cancelLoading();
                        String message = entity.getMessage();
                        // The list is emptied before success is checked, so it only ever holds the
                        // latest response's entries.
                        if (entityPublics.size() != 0) {
                            entityPublics.clear();
                        }
                        if (entity.isSuccess()) {
                            // A null or empty assess list leaves the displayed list empty.
                            List<EntityPublic> lstEntityPublic = entity.getEntity().getAssessList();
                            if (lstEntityPublic != null && lstEntityPublic.size() > 0) {
                                for (int i = 0; i < lstEntityPublic.size(); i++) {
                                    entityPublics.add(lstEntityPublic.get(i));
                                }
                            }
                            // Each successful load builds and sets a new adapter over the refilled
                            // list.
                            adapter = new LiveDiscussionAdapter(getActivity(), entityPublics);
                            liveList.setAdapter(adapter);
                        } else {
                            IToast.show(getActivity(), message);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the response, such as a null getEntity(),
                        // ends in the load-failed toast.
                        IToast.show(getActivity(), "加载失败");
                    }
                }
            }

        });
    }

    @OnClick(R.id.send_message)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send_message) {
            // -1 is the default when no userId is saved and marks a user who is not logged in.
            userId = (Integer) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
            String content = discussSetEdit.getText().toString();
            // The field is cleared before the checks, so empty input and the login redirect both
            // leave it empty; onError puts the text back.
            discussSetEdit.setText("");
            if (!TextUtils.isEmpty(content)) {
                if (userId != -1) {
                    getAdd_Course_Comment(userId, courseId, kpointId, content);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
            } else {
                IToast.show(getActivity(), "请输入内容");
            }
        }
    }

    private void getAdd_Course_Comment(int userId, final int courseId, int kpointId, final String content) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("courseAssess.courseId", String.valueOf(courseId));
        params.put("courseAssess.kpointId", String.valueOf(kpointId));
        params.put("courseAssess.content", content);

        showLoading(getActivity());
        OkHttpUtils.post().params(params).url(Address.ADD_COURSE_COMMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                // Restores the unsent text so the user can send it again.
                discussSetEdit.setText(content);
                IToast.show(getActivity(), "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity entity, int id) {
                //先判断在做解析，不然会报错
                if (!TextUtils.isEmpty(entity.toString())) {
                    try {
                        cancelLoading();
                        String message = entity.getMessage();
                        if (entity.isSuccess()) {
                            // The list and page are reset before reloading, so the view shows page
                            // 1 again after the post.
                            entityPublics.clear();
                            page = 1;
                            getCourse_Comment_List(courseId, page);
                            HideKeyboard(discussSetEdit);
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

    /**
     * Hides the soft keyboard for v's window, but only while the input method manager reports
     * itself active.
     */
    public static void HideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
