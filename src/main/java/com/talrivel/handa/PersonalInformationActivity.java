/*
 * Shows the user's avatar, names, gender, signature, and bound phone and email, reloaded from
 * MY_MESSAGE, and lets each row open the screen that changes it. getUserMessage fills the views
 * and keeps the reply's user in user, which openBinding reads. changeUserHead starts the picture
 * picker, and onActivityResult passes the chosen picture to uploadHead. uploadHead reads the
 * picture fully, sends it Base64-encoded to UPLOAD_AVATAR and reloads the data on success. userId
 * is read in initData and used by both requests.
 */
package com.talrivel.handa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

/**
 * Personal information screen: the stored user's data from MY_MESSAGE, each row leading to where it
 * is changed. Its views are bound by the checked-in PersonalInformationActivity_ViewBinding.
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_PICTURE = 1;

    ImageView userHeadImage;
    TextView userNickname;
    TextView userName;
    TextView userSex;
    TextView userQianMing;
    LinearLayout nickNameLayout;
    LinearLayout nameLayout;
    LinearLayout sexLayout;
    LinearLayout jianjieLayout;
    LinearLayout backLayout;
    LinearLayout changePassword;
    TextView titleText;
    LinearLayout removeBindingLayout;
    TextView bindingPhoneText;
    LinearLayout bindingPhoneLayout;
    TextView bindingEmailText;
    LinearLayout bindingEmailLayout;

    /**
     * Read in initData; -1 when no id is stored.
     */
    private int userId;
    /**
     * Null until the first successful MY_MESSAGE reply.
     */
    private EntityPublic user;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人资料");
    }

    @Override
    protected void initData() {
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so that a change made in another screen shows.
        getUserMessage();
    }

    private void getUserMessage() {
        OkHttpUtils.post().url(Address.MY_MESSAGE).addParams("userId", String.valueOf(userId)).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IToast.show(PersonalInformationActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        // A null or failed reply leaves the views and user as they were.
                        if (response == null || !response.isSuccess()) {
                            IToast.show(PersonalInformationActivity.this, response == null ? "加载失败" : response.getMessage());
                            return;
                        }
                        user = response.getEntity().getUserExpandDto();
                        // The avatar URL is IMAGE_NET with the user's avatar path appended, drawn
                        // as a circle.
                        GlideUtil.loadCircleHeadImage(PersonalInformationActivity.this, Address.IMAGE_NET + user.getAvatar(), userHeadImage);
                        userNickname.setText(user.getShowname());
                        userName.setText(user.getRealname());
                        // Gender 1 shows 女; any other value, 0 included, shows 男.
                        userSex.setText(user.getGender() == 1 ? "女" : "男");
                        userQianMing.setText(user.getUserInfo());
                        // A null or empty phone or email shows 未绑定.
                        bindingPhoneText.setText(TextUtils.isEmpty(user.getMobile()) ? "未绑定" : user.getMobile());
                        bindingEmailText.setText(TextUtils.isEmpty(user.getEmail()) ? "未绑定" : user.getEmail());
                    }
                });
    }

    /** Asks the system's picture picker for the new avatar. */
    public void changeUserHead() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or a result without a URI uploads nothing.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadHead(data.getData());
        }
    }

    private void uploadHead(Uri picture) {
        byte[] bytes;
        // try-with-resources closes the stream on every path out of the block.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop stops when read returns -1 at the end of the stream, and each pass copies
            // only the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            IToast.show(this, "无法读取图片");
            return;
        }
        showLoading(this);
        // NO_WRAP keeps the Base64 text on a single line, with no line breaks inserted.
        OkHttpUtils.post().url(Address.UPLOAD_AVATAR).addParams("userId", String.valueOf(userId))
                .addParams("image", Base64.encodeToString(bytes, Base64.NO_WRAP)).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                        IToast.show(PersonalInformationActivity.this, "上传失败");
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        cancelLoading();
                        if (response != null && response.isSuccess()) {
                            IToast.show(PersonalInformationActivity.this, "头像已更新");
                            // Reloading after success fetches the user's data again, so the avatar
                            // view is drawn from the new reply.
                            getUserMessage();
                        } else {
                            IToast.show(PersonalInformationActivity.this, response == null ? "上传失败" : response.getMessage());
                        }
                    }
                });
    }

    /**
     * Click handler for the rows. Each row either opens a screen of its own or goes through
     * openAmend or openBinding with the key of the field it edits.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.remove_binding_layout:
                openActivity(RemoveBindingActivity.class);
                break;
            case R.id.binding_phone_layout:
                openBinding("mobile");
                break;
            case R.id.binding_email_layout:
                openBinding("email");
                break;
            case R.id.nickNameLayout:
                openAmend("showname", userNickname);
                break;
            case R.id.name_layout:
                openAmend("realname", userName);
                break;
            case R.id.sex_layout:
                openAmend("gender", userSex);
                break;
            case R.id.jianjie_layout:
                openAmend("userInfo", userQianMing);
                break;
            case R.id.change_password:
                openActivity(ForgetPwdActivity.class);
                break;
        }
    }

    /** AmendUserMessageActivity edits the item named by "type", starting from what this row shows. */
    private void openAmend(String type, TextView shown) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // The value is the row's shown text, so the gender row passes 男 or 女 rather than the
        // stored number.
        bundle.putString("value", shown.getText().toString());
        openActivity(AmendUserMessageActivity.class, bundle);
    }

    /** PhoneOrEmailActivity binds a phone ("mobile") or an email ("email"). */
    private void openBinding(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Before the first reply user is null and no value is passed. After it, the phone or email
        // is passed, which may itself be null.
        if (user != null) {
            bundle.putString("value", "mobile".equals(type) ? user.getMobile() : user.getEmail());
        }
        openActivity(PhoneOrEmailActivity.class, bundle);
    }
}
