/*
 * Lets a user rate a teacher's session by picking one of five preset comments or typing free text,
 * then sends the rating to the server. The five choice views, the submit view and the back view go
 * through onViewClicked, and the text box has its own listener. Both paths first reset every
 * choice to its unselected look through getSelectBtn. The field isSelectConten carries the current
 * mode between clicks, and on submit it decides whether addTeacherComment gets the typed text or
 * the preset string for the chosen choice.
 */
package com.talrivel.handa;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

//教师评价页面
public class TeacherCommentAct extends BaseActivity {
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_one)
    TextView btnOne;
    @BindView(R.id.btn_two)
    TextView btnTwo;
    @BindView(R.id.btn_three)
    TextView btnThree;
    @BindView(R.id.btn_four)
    TextView btnFour;
    @BindView(R.id.btn_five)
    TextView btnFive;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btn_comment)
    TextView btnComment;
    private int teacherId;//固定的老师ID
    private int releasetimeId;//固定的老师的日程ID
    private int userId;//用户ID
    private String isSelectConten = "btn1";//标记正在选择的btn
    /**
     * Holds the preset text looked up on submit; it is written only in the preset branch, never
     * from the text box.
     */
    private String selectStr = "";
    @Override
    protected int initContentView() {
        return R.layout.act_teacher_comment;
    }

    @Override
    protected void initComponent() {
        // Reads the stored user id, or 0 when none is saved; addTeacherComment sends this value
        // under two keys.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", 0);
        // Both intent values default to 0 when the caller leaves them out, and are sent to the
        // server as they are.
        releasetimeId = getIntent().getIntExtra("releasetimeId",0);
        teacherId = getIntent().getIntExtra("teacherId",0);
        titleText.setText("评价讲师");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        // Tapping the box switches to free-text mode and clears the highlight from all five
        // choices, so a preset and typed text never look chosen together.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectConten = "str";
                getSelectBtn();

            }
        });
    }

    @OnClick({R.id.back_layout, R.id.btn_comment, R.id.btn_five, R.id.btn_four, R.id.btn_three, R.id.btn_two, R.id.btn_one})
    public void onViewClicked(View view) {
        // Runs before the switch on every click, back and submit included, so each choice case
        // only has to highlight its own view; after a submit no choice stays highlighted, though
        // isSelectConten keeps its value.
        getSelectBtn();
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            // Choosing a preset empties the box so the submit check falls through to the preset
            // branch; e.g. typing text and then tapping the second choice clears the text and sets
            // the mode to btn2, so the second preset string is sent.
            case R.id.btn_one:
                isSelectConten = "btn1";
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
            case R.id.btn_five:
                isSelectConten = "btn5";
                content.setText("");
                btnFive.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnFive.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_comment:
                // Free-text mode, or text typed after a first tap that only focused the box. Text
                // is trimmed first, so whitespace-only input shows the toast and sends nothing.
                if(isSelectConten.contains("str") || content.length() > 0){
                    String contentStr = content.getText().toString().trim();
                    if (!TextUtils.isEmpty(contentStr)) {
                        addTeacherComment(teacherId,releasetimeId,contentStr);
                    } else {
                        Toast.makeText(TeacherCommentAct.this, "需选择或填写您的评价", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Reached only when the mode is one of btn1 to btn5 and the box is empty, so
                    // exactly one branch sets selectStr; because the mode starts as btn1,
                    // submitting without touching anything sends the first preset.
                    if(isSelectConten.equals("btn1")){
                        selectStr = getResources().getString(R.string.teacher_comment_one_tv);
                    } else if (isSelectConten.equals("btn2")){
                        selectStr = getResources().getString(R.string.teacher_comment_two_tv);
                    } else if (isSelectConten.equals("btn3")){
                        selectStr = getResources().getString(R.string.teacher_comment_three_tv);
                    } else if (isSelectConten.equals("btn4")){
                        selectStr = getResources().getString(R.string.teacher_comment_four_tv);
                    } else if (isSelectConten.equals("btn5")){
                        selectStr = getResources().getString(R.string.teacher_comment_five_tv);
                    }
                    addTeacherComment(teacherId,releasetimeId,selectStr);
                }
                break;
        }
    }
    /**
     * Puts all five choices back to the unselected drawable and the color_c8 text color; callers
     * then highlight the one that was picked.
     */
    private void getSelectBtn(){
        btnOne.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnTwo.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnThree.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnFour.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnFive.setBackground(getResources().getDrawable(R.drawable.teacher_cancel_btn_no));

        btnOne.setTextColor(getResources().getColor(R.color.color_c8));
        btnTwo.setTextColor(getResources().getColor(R.color.color_c8));
        btnThree.setTextColor(getResources().getColor(R.color.color_c8));
        btnFour.setTextColor(getResources().getColor(R.color.color_c8));
        btnFive.setTextColor(getResources().getColor(R.color.color_c8));
    }
    /**
     * 添加讲师评价
     *
     * @param teacherId 讲师id
     * @param releasetimeId 发布ID
     * @param content   评价内容
     */
    public void addTeacherComment(int teacherId, int releasetimeId, String content) {
        // The rating fields use the teacherEvaluate. prefix, and userId is also sent as a plain
        // key; the numbers are turned into strings to fit the string map.
        Map<String, String> map = new HashMap<>();
        map.put("teacherEvaluate.teacherId", String.valueOf(teacherId));
        map.put("teacherEvaluate.releasetimeId", String.valueOf(releasetimeId));
        map.put("teacherEvaluate.userId", String.valueOf(userId));
        map.put("teacherEvaluate.content", content);
        map.put("userId", String.valueOf(userId));
        // Logs the address followed by the map's toString form, e.g. {userId=5, ...}, not an
        // encoded query string.
        Log.i("ceshi", Address.ADDTEACHER_EVALUATE+"?"+map);
        // Sends all five values as query parameters of a GET request.
        OkHttpUtils.get().params(map).url(Address.ADDTEACHER_EVALUATE).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        String message = response.getMessage();
                        boolean success = response.isSuccess();
                        // The server's message is shown whether the request succeeded or not.
                        Toast.makeText(TeacherCommentAct.this, message, Toast.LENGTH_SHORT).show();
                        // The page closes only on success. On failure the server message is shown
                        // and the user can submit again. Transport errors reach onError, which
                        // says so and leaves the page open.
                        if (success) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(TeacherCommentAct.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
