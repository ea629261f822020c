/*
 * Shows the stored user's addresses page by page and lets them add, edit, delete or pick one.
 * Pages are requested by currentPage. showContent appends rows while the adapter is loading more
 * and replaces the list otherwise, and an empty page ends paging. Add and edit open
 * AddressActivity; its RESULT_OK, like a successful delete, reloads the list from page one.
 * Tapping a row returns that address under "addressBean" and asks the server to make it the
 * default, and the screen closes once the server agrees.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.adapter.AddressAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.BaseBean;
import com.talrivel.entity.ExchangeGiftCallback;
import com.talrivel.entity.ListAddressBean;
import com.talrivel.entity.ListAddressCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.CommonSureDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressListActivity extends BaseActivity {

    /**
     * The page number is 1-based. Load-more increments it before requesting, and any RESULT_OK
     * from the edit screen or a delete resets it to 1.
     */
    private int currentPage = 1;

    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    private AddressAdapter mAdapter;
    private int userId;
    /**
     * Created on the first delete tap and reused after that. onDestroy dismisses it.
     */
    private CommonSureDialog commonSureDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initComponent() {
        // Falls back to -1 when no user id is stored. Every list request and default-address
        // request carries this value.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText(getString(R.string.address));
        mAdapter = new AddressAdapter();
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        viewMain.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    default:
                        break;
                    // Passes the row's bean so that AddressActivity opens in edit mode.
                    case R.id.btn_edit:
                        Intent starter = new Intent(AddressListActivity.this, AddressActivity.class);
                        starter.putExtra("address", mAdapter.getItem(position));
                        startActivityForResult(starter, 0);
                        break;
                    case R.id.btn_delete:
                        // The title is set only once, when the dialog is created. The confirm
                        // listener is replaced on every tap so that it captures the position of
                        // the row just tapped.
                        if (commonSureDialog == null) {
                            commonSureDialog = new CommonSureDialog(AddressListActivity.this);
                            commonSureDialog.getTvTitle().setText("确认删除当前地址？");
                        }
                        commonSureDialog.getBtnSure().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is looked up when the user confirms, at the position
                                // captured when the delete button was tapped.
                                ListAddressBean.EntityBean.UserAddressListBean item = mAdapter.getItem(position);
                                long id = item.getId();
                                deleteAddress(id);
                                // Dismissed as soon as the request is sent, without waiting for
                                // the response.
                                commonSureDialog.dismiss();
                            }
                        });
                        commonSureDialog.show();
                        break;
                }
            }
        });
        // The result is set before the request, so it is already in place when showSetResult
        // finishes the screen. If the server refuses, only a toast appears and the screen stays
        // open.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListAddressBean.EntityBean.UserAddressListBean addressBean = mAdapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("addressBean", addressBean);
                setResult(RESULT_OK, data);
                setDefaultAddress(mAdapter.getItem(position).getId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so the first load-more after page 1
                // asks for page 2.
                currentPage++;
                getAddressList();
            }
        }, viewMain);
        // First load, with currentPage still 1.
        getAddressList();
    }

    private void getAddressList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("currentPage", String.valueOf(currentPage));
        // Posts the user id and current page. A failed request leaves the list and the paging
        // state unchanged.
        OkHttpUtils.post().params(map).url(Address.getAddressList).build().execute(new ListAddressCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ListAddressBean response, int id) {
                try {
                    if (response.isSuccess()) {
                        // isEnd is true only when the page has no rows. For example, with full
                        // pages 1 and 2, paging ends only after the request for page 3 comes back
                        // empty.
                        showContent(response.getEntity().getUserAddressList(), response.getEntity().getUserAddressList().size() == 0);
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Marks the tapped address as the default. Success closes the screen through showSetResult,
     * and a refusal shows the server's message.
     */
    private void setDefaultAddress(long addressId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("addressId", String.valueOf(addressId));
        OkHttpUtils.post().params(map).url(Address.setDefaultAddress).build().execute(new ExchangeGiftCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseBean response, int id) {
                try {
                    if (response.isSuccess()) {
                        showSetResult();
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Deletes by address id alone. On success it returns to page 1, turns load-more back on
     * (showContent may have turned it off) and reloads, so the deleted row disappears when the
     * list is replaced.
     */
    private void deleteAddress(long addressId) {
        Map<String, String> map = new HashMap<>();
        map.put("addressId", String.valueOf(addressId));
        OkHttpUtils.post().params(map).url(Address.deleteAddress).build().execute(new ExchangeGiftCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseBean response, int id) {
                try {
                    if (response.isSuccess()) {
                        currentPage = 1;
                        mAdapter.setEnableLoadMore(true);
                        getAddressList();
                    } else {
                        IToast.show(response.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        Intent starter = new Intent(this, AddressActivity.class);
        startActivityForResult(starter, 0);
    }

    public void showContent(List<ListAddressBean.EntityBean.UserAddressListBean> userAddressList, boolean isEnd) {
        // A null list is treated as an empty page, which also ends paging when isEnd is true.
        if (userAddressList == null) {
            userAddressList = new ArrayList<>();
        }
        // During a load-more the adapter reports loading, so the new page is appended. The initial
        // load and the reloads after an edit or delete replace the list.
        if (mAdapter.isLoading()) {
            mAdapter.addData(userAddressList);
        } else {
            mAdapter.replaceData(userAddressList);
        }
        // After an empty page, load-more is marked finished and disabled until the list reloads
        // from the first page.
        if (isEnd) {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Only closes the screen, because the item click handler already set the result.
     */
    public void showSetResult() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful add or edit reloads from the first page, with paging on again.
        if (resultCode == RESULT_OK) {
            currentPage = 1;
            mAdapter.setEnableLoadMore(true);
            getAddressList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so that the dialog does not outlive the activity's window.
        if (commonSureDialog != null) {
            commonSureDialog.dismiss();
        }
    }
}
