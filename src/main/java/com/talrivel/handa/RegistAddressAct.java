/*
 * Shows the list of areas fetched from USERAREALIST and returns the one the user taps to the
 * caller. initData sets the title, registers the item click handler and starts the request; the
 * returned areas are appended to addressList, which backs the adapter. A tap puts the area id and
 * name in the result with code 1 and finishes.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.RegistAddressAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RegistAddressAct extends BaseActivity{
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.rec_address)
    ListView recAddress;
    @BindView(R.id.title_text)
    TextView title_text;
    private RegistAddressAdapter adapter;
    /**
     * The same list is given to the adapter, so a row position in onItemClick indexes straight
     * into it.
     */
    private List<EntityPublic> addressList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.act_regist_address;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData() {
        title_text.setText(R.string.hint_address);
        // Passes the activity as the listener; onItemClick below overrides the base class version
        // and calls it first.
        recAddress.setOnItemClickListener(this);
        getAddress();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //从服务器获取
    private void getAddress() {
        // The loading dialog is closed in both onError and onResponse.
        showLoading(this);
        OkHttpUtils.get().url(Address.USERAREALIST)
                .build().execute(new PublicEntityCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                Toast.makeText(RegistAddressAct.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(PublicEntity msg, int id) {
                if (!TextUtils.isEmpty(msg.toString())) {
                    try {
                        cancelLoading();
                        String message = msg.getMessage();
                        if (msg.isSuccess()) {
                            List<EntityPublic> userAreaList = msg.getEntity().getUserAreaList();
                            // Items are appended, not replaced, so each load adds to any entries
                            // already in the list.
                            for (int i = 0; i < userAreaList.size(); i++) {
                                addressList.add(userAreaList.get(i));
                            }
                            adapter = new RegistAddressAdapter(RegistAddressAct.this, addressList);
                            recAddress.setAdapter(adapter);
                        } else {
                            Toast.makeText(RegistAddressAct.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent();
        // Extra keys and result code 1 are exactly what PromoteActivity.onActivityResult reads;
        // any other code is ignored there.
        intent.putExtra("addressId", addressList.get(position).getId());
        intent.putExtra("addressName", addressList.get(position).getAreaName());
        setResult(1, intent);
        finish();
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
