/*
 * Shows the user's settlement summary and withdrawal history, and lets the user start a settlement
 * request. On each resume it posts the stored user id to the balance endpoint. A successful reply
 * fills the count, balance and pending-revenue labels, caches the pending revenue in notOkRevenue,
 * and either rebuilds the list or shows the empty image. The go control first posts to a check
 * endpoint, and only if that reply succeeds does it open WeJiesuanApplyAct with the cached amount
 * as the "price" extra. Replies that are not successful show the server message in a toast, and
 * network errors only dismiss the loading indicator.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.MeJiesuanAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.PublicIntEntity;
import com.talrivel.entity.PublicIntEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MeJieSuanAct extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.jiesuan_num)
    TextView jiesuanNum;
    @BindView(R.id.jiesuan_balence)
    TextView jiesuanBalence;
    @BindView(R.id.jiesuan_zonge)
    TextView jiesuanZonge;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.jiesuan_goto)
    TextView jiesuanGoto;
    /**
     * Set in initData from SharedPreferences, with -1 passed as the default, and sent as the "id"
     * parameter in both requests.
     */
    private int userId;

    private MeJiesuanAdapter adapter;
    /**
     * Backing list for the adapter; it is cleared on each successful balance reply, so repeated
     * resumes replace the rows instead of adding to them.
     */
    private List<EntityPublic> listData = new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.act_me_jiesuan;
    }

    @Override
    protected void initComponent() {


    }

    @Override
    protected void initData() {
        // The cast requires the stored value to be an Integer.
        userId = (Integer) SharedPreferencesUtils.getParam(this, "userId", -1);

    }

    @Override
    protected void onResume() {
        super.onResume();
       
        // Fetching in onResume rather than in initData refreshes the figures each time the screen
        // comes back to the front, for example after returning from WeJiesuanApplyAct.
        getData(); 
    }

    private void getData() {
        // The indicator is dismissed in onError and at the start of onResponse's try block.
        showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(userId));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.BALANCEAPPLY)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                    }

                    @Override
                    public void onResponse(PublicEntity entity, int id) {
                        if (!TextUtils.isEmpty(entity.toString())) {
                            try {
                                cancelLoading();
                                String message = entity.getMessage();
                                if(entity.isSuccess()){
                                    EntityPublic entityData = entity.getEntity();
                                    jiesuanNum.setText(entityData.getUser().getCashWithdrawalCount()+"");
                                    jiesuanBalence.setText("¥"+entityData.getUser().getTotalRevenue());
                                    // Cached for getCheckOk, which forwards it as the price; until
                                    // a successful reply arrives the field is still null.
                                    notOkRevenue = entityData.getUser().getNotOkRevenue();
                                    jiesuanZonge.setText("¥"+notOkRevenue);
                                    List<EntityPublic> cashWithdrawalListPage = entityData.getCashWithdrawalListPage();
                                    listData.clear();
                                    // With zero withdrawals the list is hidden and the nodata
                                    // image is shown; listData was cleared just above, so no old
                                    // rows remain behind it.
                                    if(cashWithdrawalListPage.size()!=0){

                                        listView.setVisibility(View.VISIBLE);
                                        nodata.setVisibility(View.GONE);
                                        listData.addAll(cashWithdrawalListPage);

                                        // A fresh adapter is built over listData and set on every
                                        // successful reply.
                                        adapter = new MeJiesuanAdapter(MeJieSuanAct.this, listData);
                                        listView.setAdapter(adapter);

                                    }else{
                                        listView.setVisibility(View.GONE);
                                        nodata.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    Toast.makeText(MeJieSuanAct.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server whether a settlement may start; only isSuccess and getMessage of the reply
     * are used.
     */
    private void getCheckOk() {
        showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(userId));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.CHECK_ISOK)
                .build()
                .execute(new PublicIntEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                    }

                    @Override
                    public void onResponse(PublicIntEntity entity, int id) {
                        if (!TextUtils.isEmpty(entity.toString())) {
                            try {
                                cancelLoading();
                                String message = entity.getMessage();
                                if(entity.isSuccess()){
                                    Intent intent = new Intent();
                                    // Sends the pending revenue from the last balance reply, not a
                                    // value fetched by this check.
                                    intent.putExtra("price",notOkRevenue);
                                    intent.setClass(MeJieSuanAct.this,WeJiesuanApplyAct.class);
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(MeJieSuanAct.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }


    @Override
    protected void addListener() {

    }
    /**
     * Pending revenue as text, written by getData and read by getCheckOk.
     */
    private String notOkRevenue;
    /**
     * The back icon and the go control both reach this handler through the binding class, and the
     * clicked view's id selects the action.
     */
    @OnClick({R.id.back,R.id.jiesuan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jiesuan_goto:
                getCheckOk();

                break;
        }
    }
}
