/*
 * Runs a dialog-styled screen for cancelling an appointment. The user either taps one of four
 * preset reasons or writes one in a text box, then confirms. initData reads the user id from
 * shared preferences and the order id and user type from the launching intent. On confirmation,
 * getCancelLive sends these values with the reason as a GET request. The screen shows the server's
 * message and closes only if the server reports success. isSelectConten records which source of
 * reason is current, and getSelectBtn resets the button styles before a new choice is highlighted.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AppointmentCancelLive extends BaseActivity {

    @BindView(R.id.btn_one)
    TextView btnOne;
    @BindView(R.id.btn_two)
    TextView btnTwo;
    @BindView(R.id.btn_three)
    TextView btnThree;
    @BindView(R.id.btn_four)
    TextView btnFour;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btn_cancel_no)
    TextView btnCancelNo;
    @BindView(R.id.btn_cancel_yes)
    TextView btnCancelYes;

    //选中的理由："btn1"~"btn4" 或手动填写 "str"
    private String isSelectConten = "btn1";
    /**
     * Holds the text of the chosen preset reason. It is set only when the confirm button takes the
     * preset path.
     */
    private String selectStr = "";
    private int orderId = 0;
    private int userId;
    private int userType;

    @Override
    protected int initContentView() {
        return R.layout.dialog_teacher_cancel;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {
        // Falls back to 0 when no user id has been stored.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", 0);
        // getIntExtra gives 0 when the extra is absent, so the request would then carry orderId 0
        // and userType 0.
        orderId = getIntent().getIntExtra("orderId",0);
        userType = getIntent().getIntExtra("userType",0);
    }

    @Override
    protected void addListener() {
        // Tapping the text box switches to free-text mode and removes the highlight from every
        // preset button.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectConten = "str";
                getSelectBtn();
            }
        });
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_cancel_no, R.id.btn_cancel_yes})
    public void onViewClicked(View view) {
        // Runs for every click, including cancel and confirm, so at most one preset stays
        // highlighted. Confirming or dismissing also clears the highlight.
        getSelectBtn();
        switch (view.getId()) {
            case R.id.btn_one:
                isSelectConten = "btn1";
                // Typed text is cleared when a preset is picked. Otherwise the content.length()
                // check on confirm would send the text and ignore the preset.
                content.setText("");
                btnOne.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnOne.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_two:
                isSelectConten = "btn2";
                content.setText("");
                btnTwo.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnTwo.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_three:
                isSelectConten = "btn3";
                content.setText("");
                btnThree.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnThree.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_four:
                isSelectConten = "btn4";
                content.setText("");
                btnFour.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnFour.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_cancel_no:
                // Closes the screen without sending anything.
                finish();
                break;
            case R.id.btn_cancel_yes:
                // Free text (also text typed after a first tap that only focused the box) is sent
                // only if it is not blank after trimming. Otherwise a toast asks for a reason and
                // nothing is sent.
                if (isSelectConten.contains("str") || content.length() > 0) {
                    String strContent = content.getText().toString().trim();
                    if (!TextUtils.isEmpty(strContent)) {
                        //提交取消
                        getCancelLive(orderId,strContent,userType);
                    } else {
                        Toast.makeText(AppointmentCancelLive.this, "需选择或填写取消预约理由", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Exactly one of these branches always matches, because the only other mode,
                    // "str", goes to the first branch. For example, with "btn2" selected and an
                    // empty box, the teacher_cancel_two_tv string is sent.
                    if (isSelectConten.equals("btn1")) {
                        selectStr = getResources().getString(R.string.teacher_cancel_one_tv);
                    } else if (isSelectConten.equals("btn2")) {
                        selectStr = getResources().getString(R.string.teacher_cancel_two_tv);
                    } else if (isSelectConten.equals("btn3")) {
                        selectStr = getResources().getString(R.string.teacher_cancel_three_tv);
                    } else if (isSelectConten.equals("btn4")) {
                        selectStr = getResources().getString(R.string.teacher_cancel_four_tv);
                    }
                    //提交取消
                    getCancelLive(orderId,selectStr,userType);
                }
                break;
        }
    }

    //恢复所有按钮的未选中样式
    private void getSelectBtn() {
        // Only the look of the buttons changes here. isSelectConten is left for the caller to set.
        btnOne.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnTwo.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnThree.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnFour.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));

        btnOne.setTextColor(getResources().getColor(R.color.color_c8));
        btnTwo.setTextColor(getResources().getColor(R.color.color_c8));
        btnThree.setTextColor(getResources().getColor(R.color.color_c8));
        btnFour.setTextColor(getResources().getColor(R.color.color_c8));
    }

    /**
     * Every value is sent as a string. userId comes from the field set in initData, not from a
     * parameter.
     */
    public void getCancelLive(int orderId, String cancelContent,int userType) {

        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("cancelContent", cancelContent);
        map.put("userType", String.valueOf(userType));
        map.put("userId", String.valueOf(userId));
        // Logs the endpoint followed by the map's toString, including the reason text.
        Log.i("ceshi", Address.TEACHER_CANCEL_BESPOKE+"?"+map);

        // Sends a GET, so all four values travel as query parameters.
        OkHttpUtils.get().params(map).url(Address.TEACHER_CANCEL_BESPOKE).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                String message = response.getMessage();
                boolean success = response.isSuccess();
                Toast.makeText(AppointmentCancelLive.this, message, Toast.LENGTH_SHORT).show();
                // The server's message is shown whatever the outcome. On failure the screen stays
                // open so the user can change the reason and try again.
                if (success){
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows a fixed network-error toast and keeps the screen open.
                Toast.makeText(AppointmentCancelLive.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
