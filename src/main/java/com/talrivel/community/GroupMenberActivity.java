/*
 * Lists every member of the group named by the "groupId" extra, loaded in one request with no
 * paging, in a vertical RecyclerView using MemberRowAdapter. On success the title is rewritten to
 * include the member count; a reply whose isSuccess is false shows its message and leaves the list
 * empty. onViewClicked closes the screen.
 */
package com.talrivel.community;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.community.adapter.MemberRowAdapter;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 小组成员 (extra "groupId"): all the members of a group, in the order they joined.
 */
public class GroupMenberActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView rvStickyExample;

    private MemberRowAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_menber;
    }

    @Override
    protected void initComponent() {
        titleText.setText("小组成员");
        adapter = new MemberRowAdapter();
        rvStickyExample.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvStickyExample);
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url(Address.COMMUNITY_GROUP_MEMBERS)
                .addParams("groupId", String.valueOf(getIntent().getIntExtra("groupId", 0)))
                .build()
                .execute(new CommunityReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommunityReply response, int id) {
                        if (!response.isSuccess()) {
                            IToast.show(GroupMenberActivity.this, response.getMessage());
                            return;
                        }
                        // The count is the size of the returned list, so 25 members shows as
                        // "小组成员(25)".
                        titleText.setText("小组成员(" + response.getEntity().getMemberList().size() + ")");
                        adapter.setNewData(response.getEntity().getMemberList());
                    }
                });
    }

    @Override
    protected void addListener() {

    }

    /**
     * Closes the screen; it is the only click handler here.
     */
    public void onViewClicked() {
        finish();
    }
}
