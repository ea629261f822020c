/*
 * ListView adapter for settlement records, built on the project's BaseAdapter and holding its own
 * reference to the same list. Each row shows a count-down ordinal, the add time, a status tab, the
 * amount, the withdrawal account and a payout channel label. Views are inflated once and cached in
 * a tagged ViewHolder for reuse.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.base.BaseAdapter;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;

import java.util.List;

public class MeJiesuanAdapter extends BaseAdapter {
    private Context context;
    private List<EntityPublic> list;

    public MeJiesuanAdapter(Context context, List<EntityPublic> mList) {
        super(context, mList);
        this.context = context;
        this.list = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On first use the row is inflated and its views are looked up once, then kept as the
        // view's tag; recycled rows fetch the holder from the tag and skip the lookups.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_me_jiesuan, null);
            holder.num = convertView.findViewById(R.id.jiesuan_item_num_title);  //第几次
            holder.tab = convertView.findViewById(R.id.tab);
            holder.time = convertView.findViewById(R.id.time);
            holder.price = convertView.findViewById(R.id.price);
            holder.nameNum = convertView.findViewById(R.id.nameNum);
            holder.type = convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //显示数据
        int numText = list.size() - position;
        // Numbers count down from the list size: with 5 records, position 0 shows 5 and position 4
        // shows 1.
        holder.num.setText("第" + numText + "次");  //5 4 3 2 1
        holder.time.setText(list.get(position).getAddTime());

        // Status 2 gets the paid label with the jiesuan_no_tab background; every other status gets
        // the under-review label with jiesuan_yes_tab. Both branches set both text and background,
        // so recycled rows never keep old values.
        if (list.get(position).getStatus() == 2) {
            holder.tab.setText("已打款");
            holder.tab.setBackgroundResource(R.drawable.jiesuan_no_tab);

        } else {
            holder.tab.setText("审核中");
            holder.tab.setBackgroundResource(R.drawable.jiesuan_yes_tab);
        }


        // The amount is prefixed with the currency sign exactly as returned, with no rounding.
        holder.price.setText("¥" + list.get(position).getBalanceMoney());
        holder.nameNum.setText(list.get(position).getCashWithdrawalAccountNum());

        // Type codes 1, 2 and 3 pick one of three fixed payout channel labels; any other code
        // shows a dash.
        if (list.get(position).getCashWithdrawalType() == 1) {
            holder.type.setText("支付宝");

        } else if (list.get(position).getCashWithdrawalType() == 2) {
            holder.type.setText("微信");

        } else if (list.get(position).getCashWithdrawalType() == 3) {
            holder.type.setText("银行卡");
        } else {
            holder.type.setText("-");
        }

        return convertView;
    }

    /**
     * Caches the six row views, so getView looks them up only when a row is first inflated.
     */
    class ViewHolder {
        private TextView num; //次数
        private TextView tab;
        private TextView time;
        private TextView price;
        private TextView nameNum;
        private TextView type;
    }
}
