/*
 * Shows and changes which third-party sign-in accounts are linked to the user. Each onResume
 * reloads the user's binding list from the server and labels the three rows as bound or not.
 * Tapping a row either asks the server to unbind that platform and then reloads the list, or, if
 * the platform is not bound, starts SignIn.authorize, whose error callback shows an unavailable
 * toast. The bindings list is the shared state: change() picks its path from whatever the last
 * successful load left there.
 */
package com.talrivel.handa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.signin.SignIn;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Third-party account bindings (QQ, Sina, WeChat) as the server holds them: a bound row is unbound
 * on the server; binding a new one needs the platform's sign-in, which is not available here. Its
 * views are bound by the checked-in RemoveBindingActivity_ViewBinding.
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

    /**
     * Platform keys the server reports as bound. It starts empty, so before the first load every
     * row counts as unbound and a tap goes to authorize.
     */
    private List<String> bindings = new ArrayList<>();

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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the labels every time the screen comes
        // back to the front.
        getBindings();
    }

    private String userId() {
        // With no stored userId the default -1 is sent as the string "-1".
        return String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1));
    }

    private void getBindings() {
        OkHttpUtils.post().url(Address.MY_MESSAGE).addParams("userId", userId()).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(RemoveBindingActivity.this, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response == null || !response.isSuccess()) {
                    IToast.show(RemoveBindingActivity.this, response == null ? "加载失败" : response.getMessage());
                    return;
                }
                List<String> list = response.getEntity().getUserExpandDto().getBindings();
                // A missing list is treated as no bindings, so later contains() calls work on an
                // empty list instead of null.
                bindings = list == null ? new ArrayList<String>() : list;
                QQBinding.setText(bindings.contains(SignIn.QQ) ? "已绑定" : "未绑定");
                sinaBinding.setText(bindings.contains(SignIn.SINA) ? "已绑定" : "未绑定");
                weixinBinding.setText(bindings.contains(SignIn.WEIXIN) ? "已绑定" : "未绑定");
            }
        });
    }

    /**
     * platform is the key compared against the server's list and sent as type; name is only the
     * readable label used in toasts.
     */
    private void change(String platform, final String name) {
        if (bindings.contains(platform)) {
            OkHttpUtils.post().url(Address.REMOVE_BINDING).addParams("userId", userId()).addParams("type", platform)
                    .build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    IToast.show(RemoveBindingActivity.this, "网络错误，请稍后再试");
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    IToast.show(RemoveBindingActivity.this, response != null && response.isSuccess()
                            ? "已解除" + name + "绑定" : response == null ? "解除失败" : response.getMessage());
                    // The list is reloaded whatever the outcome, so the labels follow the server's
                    // state rather than a local guess.
                    getBindings();
                }
            });
        } else {
            SignIn.authorize(this, platform, new SignIn.Callback() {
                @Override
                public void onComplete(String openId) {
                }

                @Override
                public void onError(String message) {
                    IToast.show(RemoveBindingActivity.this, name + "绑定暂不可用");
                }
            });
        }
    }

    /**
     * Handles only the back button; the three rows go through onViewClicked.
     */
    public void onclick(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq_relat:
                change(SignIn.QQ, "QQ");
                break;
            case R.id.sina_relat:
                change(SignIn.SINA, "微博");
                break;
            case R.id.weixin_relat:
                change(SignIn.WEIXIN, "微信");
                break;
        }
    }
}
