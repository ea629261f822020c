/*
 * Lets the user change one profile item and posts it to the server. initComponent picks the title
 * and which pane shows from the type, and initData fills that pane from the passed value. The save
 * button sends the item under the type as its parameter name and closes the screen on success.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Edits one item of the user's profile, named by the extra "type": a text pane (showname, realname,
 * userInfo) or the sex choice (gender); the extra "value" is what it now holds. Its views are bound
 * by the checked-in AmendUserMessageActivity_ViewBinding.
 */
public class AmendUserMessageActivity extends BaseActivity {

    LinearLayout backLayout;
    LinearLayout manLayout;
    LinearLayout womanLayout;
    LinearLayout sexLinearLayout;
    RelativeLayout messageLayout;
    TextView title_text;
    TextView save_message;
    ImageView manImage;
    ImageView womanImage;
    EditText changeEditText;

    /**
     * Item being edited; also the name of the request parameter that carries the new value.
     */
    private String type;
    /**
     * 0 is man, 1 is woman; sent only when type is gender.
     */
    private int gender;

    @Override
    protected int initContentView() {
        return R.layout.activity_amend_user_message;
    }

    @Override
    protected void initComponent() {
        type = getIntent().getStringExtra("type");
        // Without a type, the screen edits the nickname.
        if (type == null) {
            type = "showname";
        }
        switch (type) {
            case "gender":
                title_text.setText("修改性别");
                break;
            case "realname":
                title_text.setText("修改真实姓名");
                break;
            case "userInfo":
                title_text.setText("修改个人简介");
                break;
            default:
                title_text.setText("修改昵称");
                break;
        }
        // Gender shows the two sex choices; every other type shows the text field.
        boolean sex = "gender".equals(type);
        sexLinearLayout.setVisibility(sex ? View.VISIBLE : View.GONE);
        messageLayout.setVisibility(sex ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        String value = getIntent().getStringExtra("value");
        if ("gender".equals(type)) {
            // Only the value 女 selects woman; anything else, null included, selects man.
            selectGender("女".equals(value) ? 1 : 0);
        } else if (value != null) {
            changeEditText.setText(value);
            // Puts the cursor at the end of the existing text.
            changeEditText.setSelection(value.length());
        }
    }

    @Override
    protected void addListener() {

    }

    private void selectGender(int gender) {
        this.gender = gender;
        // The chosen option gets color_main, the other color_c8.
        manImage.setBackgroundResource(gender == 0 ? R.color.color_main : R.color.color_c8);
        womanImage.setBackgroundResource(gender == 1 ? R.color.color_main : R.color.color_c8);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.manLayout:
                selectGender(0);
                break;
            case R.id.womanLayout:
                selectGender(1);
                break;
            case R.id.save_message:
                save();
                break;
        }
    }

    private void save() {
        // Gender is sent as 0 or 1; text is trimmed, so a value of only spaces counts as empty.
        String value = "gender".equals(type) ? String.valueOf(gender) : changeEditText.getText().toString().trim();
        // Only the nickname must be non-empty; the other text items may be saved blank.
        if ("showname".equals(type) && TextUtils.isEmpty(value)) {
            IToast.show(this, "昵称不能为空");
            return;
        }
        // The item goes under its type as parameter name, e.g. realname=value; the user id is read
        // from preferences and is -1 when absent.
        OkHttpUtils.post().url(Address.UPDATE_USER_MESSAGE)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .addParams(type, value).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(AmendUserMessageActivity.this, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // A null reply counts as a failure and keeps the screen open.
                if (response != null && response.isSuccess()) {
                    IToast.show(AmendUserMessageActivity.this, "保存成功");
                    finish();
                } else {
                    IToast.show(AmendUserMessageActivity.this, response == null ? "保存失败" : response.getMessage());
                }
            }
        });
    }
}
