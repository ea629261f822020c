package com.talrivel.handa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Third-party account bindings (QQ, Sina, WeChat). Its views are bound by the checked-in
 * RemoveBindingActivity_ViewBinding.
 */
public class RemoveBindingActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    ImageView QQImage;
    TextView QQText;
    TextView QQBinding;
    LinearLayout QQBindingLinear;
    ImageView sinaImage;
    TextView sinaText;
    TextView sinaBinding;
    LinearLayout sinaBindingLinear;
    ImageView weixinImage;
    TextView weixinText;
    TextView weixinBinding;
    LinearLayout weixinTextLinear;
    RelativeLayout qqRelat;
    RelativeLayout sinaRelat;
    RelativeLayout weixinRelat;

    @Override
    protected int initContentView() {
        return R.layout.activity_remove_binding;
    }

    @Override
    protected void initComponent() {
        titleText.setText("账号绑定");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onclick(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq_relat:
            case R.id.sina_relat:
            case R.id.weixin_relat:
                break;
        }
    }
}
