/*
 * ListView adapter for earnings records, built on the project's BaseAdapter. Each row reads the
 * nested profit object for a label, time and amount, and the record itself for the mobile number
 * and real name. Row views are cached in a tagged ViewHolder, so every field of a recycled row is
 * overwritten on bind.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

import java.util.List;

public class MeShouyiAdapter extends BaseAdapter {
    private Context context;
    private List<EntityPublic> list;

    public MeShouyiAdapter(Context context, List<EntityPublic> mList) {
        super(context, mList);
        this.context = context;
        this.list = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and looks up views once per new row; reused rows take the holder from the tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_me_shouyi, null);
            holder.num = convertView.findViewById(R.id.jiesuan_item_num_title);  //第几次
            holder.time = convertView.findViewById(R.id.time);
            holder.price = convertView.findViewById(R.id.price);
            holder.nameNum = convertView.findViewById(R.id.nameNum);
            holder.type = convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //显示数据

        if (list.get(position).getProfit().getDataName() != null) {
            // A null data name writes an empty string rather than skipping the view, so a reused
            // row drops the previous label.
            holder.num.setText(list.get(position).getProfit().getDataName());
        } else {
            holder.num.setText("");
        }
        holder.time.setText(list.get(position).getProfit().getAddTime());
        // The amount is prefixed with the currency sign as given.
        holder.price.setText("¥" + list.get(position).getProfit().getProfitMoney());
        holder.nameNum.setText(list.get(position).getMobile());
        //用户名字
        if (!TextUtils.isEmpty(list.get(position).getRealName())) {
            // A null or empty real name shows a placeholder that reads as not yet filled in.
            holder.type.setText(list.get(position).getRealName());
        } else {
            holder.type.setText("暂未完善");
        }
        return convertView;
    }

    /**
     * Holds the five row views; here num carries the data name, not a count.
     */
    class ViewHolder {
        private TextView num; //次数
        private TextView time;
        private TextView price;
        private TextView nameNum;
        private TextView type;
    }
}
