/*
 * Hosts a MyCodeFragment chosen by the launching intent's "userName" and "type" extras, sets the
 * title from the same type, and on the share icon opens a share dialog for the image path the
 * fragment exposes. The dialog is created on the first share tap and reused after that.
 */
package com.talrivel.handa;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.fragment.MyCodeFragment;
import com.talrivel.utils.ShareDialog;

/**
 * @see 个人二维码页面
 * */
public class MeCodeAct extends BaseActivity
{


    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.back_layout)
    LinearLayout backLayout;

    private ShareDialog shareDialog;

    private MyCodeFragment myCodeFragment;

    @Override
    protected int initContentView()
    {
        return R.layout.act_me_code;
    }

    @Override
    protected void initComponent()
    {
        String userName=getIntent().getStringExtra("userName");
        // A missing type extra defaults to 1, which gives the me_code title. Any other value uses
        // the fixed literal title instead.
        int type=getIntent().getIntExtra("type",1);
        if (type==1)
            this.titleText.setText(R.string.me_code);
        else
            this.titleText.setText("邀请咨询师");
        // The same type is passed to the fragment, so the title and the fragment content follow
        // one value.
        this.myCodeFragment=MyCodeFragment.newInstance(userName,type);
        FragmentManager fm = getSupportFragmentManager();  //获取Fragment管理者；
        FragmentTransaction ft = fm.beginTransaction();   //获取Fragment事物处理对象
        ft.add(R.id.rl_container, myCodeFragment).commit(); //提交Fragment事物
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void addListener() {

    }



    /**
     * @see  控件点击事件管理
     * */
    @OnClick({R.id.back_layout,R.id.iv_share})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back_layout:
                finish();
                break;
            case R.id.iv_share:
                // TextUtils.isEmpty covers both null and "", so share taps do nothing until the
                // fragment has set imagePath.
                if (TextUtils.isEmpty(myCodeFragment.imagePath))
                    return;
                if (shareDialog==null)
                {
                    // The dialog is built and given the path only on the first tap. Later taps
                    // show the same instance again.
                    shareDialog=new ShareDialog(this,R.style.custom_dialog);
                    shareDialog.setCancelable(false);
                    shareDialog.shareInfo(true,myCodeFragment.imagePath);
                    shareDialog.show();
                }else
                {
                    shareDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its activity window.
        if (shareDialog!=null)
            shareDialog.dismiss();
    }
}
