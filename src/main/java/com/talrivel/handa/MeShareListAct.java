/*
 * Lists the people the user has shared with. initData reads the stored user id and sends it once
 * as a GET to the share-people endpoint. A successful reply supplies the
 * getUser1().getOneTwoLevels() list, which sets the count label and then either feeds a new
 * adapter or, when empty, replaces the list with the nodata image. A reply that is not successful
 * shows the server message, and a network error shows a generic load-failure toast.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.MeShareListAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MeShareListAct extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share_num)
    TextView share_num;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Read once in initData, with -1 passed as the default, and sent as the "id" query parameter.
     */
    private int userId;

    private MeShareListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.act_me_sharelist;
    }

    @Override
    protected void initComponent() {


    }

    @Override
    protected void initData() {
        userId = (Integer) SharedPreferencesUtils.getParam(this, "userId", -1);
        // Loads only when the activity is created; returning to the screen does not refresh it.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(userId));
        OkHttpUtils
                .get()
                .params(map)
                .url(Address.SHAREPELPLE)
                .build()
                .execute(new PublicEntityCallback() {
                    // No loading indicator was shown, so there is nothing to dismiss.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IToast.show("加载失败");
                    }

                    @Override
                    public void onResponse(PublicEntity entity, int id) {
                        if (!TextUtils.isEmpty(entity.toString())) {
                            try {
                                String message = entity.getMessage();
                                if(entity.isSuccess()){
                                    List oneTwoLevels = entity.getEntity().getUser1().getOneTwoLevels();
                                    // The label is the caption plus the list size; for example,
                                    // three entries show the caption followed by 3.
                                    share_num.setText("分享人员总数："+oneTwoLevels.size());
                                    // An empty list hides the ListView and shows the nodata image
                                    // instead.
                                    if(oneTwoLevels.size() !=0){
                                        listView.setVisibility(View.VISIBLE);
                                        nodata.setVisibility(View.GONE);

                                        // The raw list from the reply is passed straight to the
                                        // adapter, without a separate backing field on the
                                        // activity.
                                        adapter = new MeShareListAdapter(MeShareListAct.this, oneTwoLevels);
                                        listView.setAdapter(adapter);

                                    }else{
                                        listView.setVisibility(View.GONE);
                                        nodata.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    Toast.makeText(MeShareListAct.this, message, Toast.LENGTH_SHORT).show();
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
     * Only the back id is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
