/*
 * Shows the user's order count, total revenue and a list of revenue-detail rows. initData reads
 * the stored user id and posts it once to the profit-detail endpoint, logging the request first. A
 * successful reply fills the two labels and, when the user's oneTwoLevels list is not empty,
 * appends its rows to listData and sets a new adapter; otherwise the nodata image replaces the
 * list. A reply that is not successful shows the server message in a toast, and a network error is
 * logged and only dismisses the loading indicator.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.MeShouyiAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MeShouyiAct extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.jiesuan_num)
    TextView jiesuanNum;
    @BindView(R.id.jiesuan_zonge)
    TextView jiesuanZonge;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.nodata)
    ImageView nodata;

    /**
     * Read from SharedPreferences in initData, with -1 passed as the default.
     */
    private int userId;
    private String nicename;

    private MeShouyiAdapter adapter;
    /**
     * The adapter is built over this list after the reply's rows are appended to it.
     */
    private List<EntityPublic> listData = new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.act_me_shouyi;
    }

    @Override
    protected void initComponent() {


    }

    @Override
    protected void initData() {
        userId = (Integer) SharedPreferencesUtils.getParam(this, "userId", -1);
        // The fetch runs once per activity creation, not on each resume.
        getData();
    }

    private void getData() {
        showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(userId));
        // Logs the URL and the parameter map under the tag "onError" before sending; for a user id
        // of 42 the map part prints as {id=42}.
        Log.i("onError",Address.PRIFITDETAILED+"?"+map+"--------");
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.PRIFITDETAILED)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception text goes to the log, and the user sees no message.
                        Log.i("onError",e.toString()+"--------");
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
                                    // Appending "" converts the order count into text for setText.
                                    jiesuanNum.setText(entityData.getUser().getOrderCount()+"");
                                    jiesuanZonge.setText("¥"+entityData.getUser().getTotalRevenue());

                                    // This list comes from getUser(), while MeShareListAct reads a
                                    // list of the same name from getUser1().
                                    List<EntityPublic> oneTwoLevels = entityData.getUser().getOneTwoLevels();
                                    if(oneTwoLevels.size() !=0){
                                        listView.setVisibility(View.VISIBLE);
                                        nodata.setVisibility(View.GONE);

                                        listData.addAll(oneTwoLevels);
                                        adapter = new MeShouyiAdapter(MeShouyiAct.this, listData);
                                        listView.setAdapter(adapter);
                                    }else{
                                        listView.setVisibility(View.GONE);
                                        nodata.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    Toast.makeText(MeShouyiAct.this, message, Toast.LENGTH_SHORT).show();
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
     * Takes no view argument, which matches the binding class calling onViewClicked() directly.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
