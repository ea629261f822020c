/*
 * Binds each address entry to an item_address row, joining receiver and mobile on one line and
 * province, city, town and street into another; taps on edit and delete go to the adapter's
 * child-click listener.
 */
package com.talrivel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.entity.ListAddressBean;
import com.talrivel.handa.R;

public class AddressAdapter extends BaseQuickAdapter<ListAddressBean.EntityBean.UserAddressListBean, BaseViewHolder> {
	public AddressAdapter() {
		super(R.layout.item_address, null);
	}

	@Override
	protected void convert(BaseViewHolder helper, ListAddressBean.EntityBean.UserAddressListBean item) {
		helper.setText(R.id.tv_name, item.getReceiver() + "\t\t" + item.getMobile());
		helper.setText(R.id.tv_address, item.getProvinceStr() + item.getCityStr()+ item.getTownStr() + item.getAddress());
		// The select icon is visible only when isFirst equals 1, and it is gone for every other
		// value.
		helper.setGone(R.id.iv_select, item.getIsFirst()==1);
		helper.addOnClickListener(R.id.btn_edit);
		helper.addOnClickListener(R.id.btn_delete);
	}
}
