/*
 * Binds each appointment record into a list row that shows the session time, the consultation
 * topic, the other party's name and picture, a status label and up to two action buttons. The
 * button labels and actions depend on the role passed to the constructor (1 or any other value),
 * the order state and whether the session has started. The first button asks the server for
 * permission through getToLive or getToBackPlay, and on success launches WatchActivity with fixed
 * stream settings. The second button may open the evaluation or payment screen, or call
 * showDialog, which collects a cancel reason and sends it through getCancelLive. The dialog, its
 * four preset buttons and the current choice live in fields shared by all rows, and a successful
 * cancel notifies the listener given to setCancelTeacherListener, which must be set before any
 * cancel succeeds.
 */
package com.talrivel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.watch.WatchActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.handa.R;
import com.talrivel.handa.TeacherCommentAct;
import com.talrivel.handa.TeacherPayAct;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Rows use item_area-style single-layout binding with EntityPublic items; the adapter is created
 * with no data (null is passed to super) and convert fills each row as it is bound.
 */
public class AppointmentHistoryAdapter extends BaseQuickAdapter<EntityPublic,BaseViewHolder> {

    /**
     * Remembers the cancel dialog's choice across clicks: "btn1" to "btn4" for a preset reason,
     * "str" once the text box is tapped. Each dialog starts at "btn1", so confirming without
     * touching anything submits the first preset reason.
     */
    private String isSelectConten = "btn1";
    /**
     * Preset reason text looked up from string resources when the confirm button is pressed with a
     * preset chosen; it is only read inside that same click.
     */
    private String selectStr = "";
    /**
     * Read from SharedPreferences with a default of 0 each time showDialog opens, then sent as the
     * userId parameter by getCancelLive.
     */
    private int userId;
    /**
     * Fixed at construction. A value of 1 takes the branch that shows the teacher's name and
     * picture and offers evaluation and payment; any other value shows the booking user's name and
     * avatar.
     */
    private int userType;
    /**
     * The four preset-reason buttons of the dialog most recently opened by showDialog;
     * getSelectBtn restyles these fields, so it must only run after showDialog has assigned them.
     */
    private TextView btnOne,btnTwo,btnThree,btnFour;

    /**
     * The type becomes userType, which picks the display branch in convert and is sent as userType
     * with a cancel request.
     */
    public AppointmentHistoryAdapter(int type) {
        super(R.layout.item_appointment_history, null);
        this.userType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EntityPublic item) {
        // A null start or stop time throws at the split below.
        final String startTime = item.getSectionStartTime();
        final String stopTime = item.getSectionStopTime();

        // Both times must contain a space between date and time, or startParts[1] / stopParts[1]
        // is out of bounds.
        String[] startParts = startTime.split(" ");
        String[] stopParts = stopTime.split(" ");

        // Keeps the month and day of the date part ("2025-05-10" gives "05-10") and the first five
        // of each time part, e.g. "14:30:00" gives "14:30". A date part shorter than 10 characters
        // or a time part shorter than 5 throws.
        String startString = startParts[0].substring(5, 10);
        String startHourMinute = startParts[1].substring(0, 5);
        String stopHourMinute = stopParts[1].substring(0, 5);
        // Worked example: a start time part of "14:30:00" and a stop time part of "15:30:00" give
        // "MM-dd 14:30-15:30", with MM-dd taken from the start date only, so the stop date never
        // appears. The same string is passed to the payment screen.
        final String timeString = startString+" "+startHourMinute+"-"+stopHourMinute;
        helper.setText(R.id.appintment_time,timeString);

        // An empty or null topic falls back to a fixed placeholder text after the same prefix.
        if (!TextUtils.isEmpty(item.getBespokeContent())){
            helper.setText(R.id.appintment_remarks,"事项："+item.getBespokeContent());
        }else{
            helper.setText(R.id.appintment_remarks,"事项：没有固定咨询事项");
        }

        final TextView btnYes = helper.getView(R.id.btnYes);
        final TextView btnNo = helper.getView(R.id.btnNo);
        final TextView cancel_content = helper.getView(R.id.cancel_content);
        final TextView appintment_state = helper.getView(R.id.appintment_state);
        final TextView appintment_name = helper.getView(R.id.appintment_name);
        final ImageView appintment_image = helper.getView(R.id.appintment_image);

        // Only SUCCESS, CANCEL and INIT are handled below, and INIT only when userType is 1; a
        // null state throws at the first equals call.
        final String orderState = item.getOrderState();

        // Role 1 shows the teacher. Before the session (getType 0) the buttons are the live room
        // and cancel; after it they are playback and evaluation.
        if (userType == 1){
            helper.setText(R.id.appintment_name,item.getTeacher().getName());
            GlideUtil.loadImage(mContext,Address.IMAGE_NET+item.getTeacher().getPicPath(),appintment_image);
            if (orderState.equals("SUCCESS")){ // 待上课
                helper.setGone(R.id.cancel_content,false);
                if (item.getType() == 0){ // 未开课
                    appintment_state.setText("待上课");
                    appintment_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_4f));
                    btnYes.setVisibility(View.VISIBLE);
                    btnNo.setVisibility(View.VISIBLE);
                    btnYes.setText("进入直播间");
                    btnYes.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
                    btnYes.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_red_btn));
                    btnNo.setText("取消预约");
                    btnNo.setTextColor(mContext.getResources().getColor(R.color.color_4f));
                    btnNo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_red_line));
                }else { // 已开课
                    appintment_state.setText("已完成");
                    appintment_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_166B49));
                    btnYes.setVisibility(View.VISIBLE);
                    btnNo.setVisibility(View.VISIBLE);
                    btnYes.setText("查看回放");
                    btnYes.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
                    btnYes.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_green_btn));
                    // An evaluate flag of 0 shows the evaluate label; any other value shows the
                    // already-evaluated label, and the click handler then does nothing for this
                    // row.
                    if (item.getIsEvaluate() == 0){
                        btnNo.setText("评价讲师");
                        btnNo.setTextColor(mContext.getResources().getColor(R.color.color_166B49));
                        btnNo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_green_line));
                    }else {
                        btnNo.setText("已评价");
                        btnNo.setTextColor(mContext.getResources().getColor(R.color.color_166B49));
                        btnNo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_green_line));
                    }
                }
            }else if (orderState.equals("CANCEL")){ // 已取消
                cancel_content.setVisibility(View.VISIBLE);
                cancel_content.setText("取消原因："+item.getCancelContent());
                // In this role an isCancel of 1 is labelled as cancelled by the viewer and any
                // other value as cancelled by the other side; the other role's branch maps the
                // same field the opposite way.
                if (item.getIsCancel() == 1){ // 自己主动取消
                    btnYes.setVisibility(View.GONE);
                    btnNo.setVisibility(View.GONE);
                    appintment_state.setText("自己主动取消");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_38f7cf));
                }else { // 被取消
                    btnYes.setVisibility(View.GONE);
                    btnNo.setVisibility(View.GONE);
                    appintment_state.setText("已被取消");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_38f7cf));
                }
            }else if (orderState.equals("INIT")){ // 未支付
                cancel_content.setVisibility(View.GONE);
                btnYes.setVisibility(View.GONE);
                // An unpaid order offers the continue-payment button only while the session has
                // not started; once it has, both buttons are hidden and only the unpaid label
                // remains.
                if (item.getType() == 0){ // 未开课
                    btnNo.setVisibility(View.VISIBLE);
                    appintment_state.setText("未支付");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_166B49));
                    btnNo.setText("继续支付");
                    btnNo.setTextColor(mContext.getResources().getColor(R.color.color_166B49));
                    btnNo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_green_line));
                }else { // 已开课
                    btnNo.setVisibility(View.GONE);
                    appintment_state.setText("未支付");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_166B49));
                }
            }
        }else {
            // Other roles show the booking user's real name, or a fixed anonymous label when that
            // name is empty or null.
            if (!TextUtils.isEmpty(item.getUserExpandDto().getRealname())){
                appintment_name.setText(item.getUserExpandDto().getRealname());
            }else {
                appintment_name.setText("匿名用户");
            }
            GlideUtil.loadImage(mContext,Address.IMAGE_NET+item.getUserExpandDto().getAvatar(),appintment_image);
            if (orderState.equals("SUCCESS")){ // 待上课
                cancel_content.setVisibility(View.GONE);
                if (item.getType() == 0){ // 未开课
                    appintment_state.setText("待上课");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_4f));
                    btnYes.setVisibility(View.VISIBLE);
                    btnNo.setVisibility(View.VISIBLE);
                    btnYes.setText("进入直播间");
                    btnYes.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
                    btnYes.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_red_btn));
                    btnNo.setText("取消预约");
                    btnNo.setTextColor(mContext.getResources().getColor(R.color.color_4f));
                    btnNo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_red_line));

                }else { // 已开课
                    appintment_state.setText("已完成");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_166B49));
                    btnYes.setVisibility(View.VISIBLE);
                    // After the session this role gets only the playback button, no evaluation.
                    btnNo.setVisibility(View.GONE);
                    btnYes.setText("查看回放");
                    btnYes.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
                    btnYes.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.four_history_green_btn));
                }
            }else if (orderState.equals("CANCEL")) { // 已取消
                cancel_content.setVisibility(View.VISIBLE);
                cancel_content.setText("取消原因：" + item.getCancelContent());
                // Here an isCancel of 1 is labelled as cancelled by the other side, the reverse of
                // the role-1 branch.
                if (item.getIsCancel() == 1) {
                    btnYes.setVisibility(View.GONE);
                    btnNo.setVisibility(View.GONE);
                    appintment_state.setText("已被取消");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_38f7cf));
                } else {
                    btnYes.setVisibility(View.GONE);
                    btnNo.setVisibility(View.GONE);
                    appintment_state.setText("自己主动取消");
                    appintment_state.setTextColor(mContext.getResources().getColor(R.color.color_38f7cf));
                }
            }
        }

        // The first button needs a live record on the item; without one it only shows a toast. A
        // getType of 0 goes to the live check, and any other value goes to the playback check.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getTeacherLive() != null){
                    String liveId = item.getTeacherLive().getLiveId();
                    if (item.getType() == 0){  // 0代表未开课  1代表已开课
                        getToLive(item.getId(),liveId);  // 进入直播间
                    }else {
                        getToBackPlay(item.getId(),item.getTeacherLive().getLiveId());  // 进入回放
                    }
                }else {
                    Toast.makeText(mContext,"需上传直播参加码",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // For role 1 the click repeats the decisions made when binding: SUCCESS before the session
        // opens the cancel dialog, SUCCESS after it opens evaluation only while not yet evaluated,
        // and INIT before the session opens payment. Any other role always opens the cancel
        // dialog; in that role the button is visible only for a SUCCESS order whose session has
        // not started.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (userType == 1){
                    if (orderState.equals("SUCCESS")) // 待上课
                    {
                        if (item.getType() == 0){ // 0代表未开课
                            showDialog(item.getOrderId());  // 取消预约
                        }else {
                            if (item.getIsEvaluate() == 0){
                                // The evaluation screen receives the session id under
                                // releasetimeId and the teacher's id under teacherId.
                                intent.putExtra("releasetimeId",item.getId());
                                intent.putExtra("teacherId",item.getTeacher().getId());
                                intent.setClass(mContext, TeacherCommentAct.class);
                                mContext.startActivity(intent);
                            }

                        }
                    }else if (orderState.equals("INIT")){ // 未支付   直接支付
                        if (item.getType() == 0){ // 0代表未开课  1代表已开课
                            // The payment screen is given the existing orderId together with the
                            // continuePay mode, so it works on this order rather than a fresh one.
                            intent.putExtra("payMode","continuePay"); // 继续支付
                            intent.putExtra("releasetimeId",item.getId());
                            intent.putExtra("orderId",item.getOrderId());
                            intent.putExtra("timeString",timeString);
                            intent.setClass(mContext, TeacherPayAct.class);
                            mContext.startActivity(intent);
                        }

                    }
                }else {
                    showDialog(item.getOrderId());  // 取消预约
                }

            }
        });
    }


    /**
     * Asks the check endpoint whether the live room may be entered for this session. On a success
     * response it opens WatchActivity with the live code as watchId and a type extra of 1; on a
     * failure response it toasts the server's message.
     */
    public void getToLive(int releasetimeId, final String inviteCode) {

        Map<String, String> map = new HashMap<>();
        map.put("releasetimeId",String.valueOf(releasetimeId));
        OkHttpUtils.get().params(map)
                .url(Address.CHECK_JUMP_TIME)
                .build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PublicEntity entity, int id) {
                String message = entity.getMessage();
                if (entity.isSuccess()) {
                    // The stream settings are the same fixed values as in getToBackPlay; only
                    // watchId and the type extra (1 here, 2 there) differ between the two
                    // launches.
                    Param mParam = new Param();
                    mParam.watchId = inviteCode;
                    mParam.pixel_type = 1;                      // 分辨率类型
                    mParam.videoBitrate = 500;                  // 码率
                    mParam.videoFrameRate = 15;               // 帧率
                    mParam.bufferSecond = 6;
                    Intent intent = new Intent(mContext, WatchActivity.class);
                    intent.putExtra("param",mParam);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Requests playback for this session and room. A success response alone is not enough: the
     * returned entity must also carry a non-empty jumpLive value, otherwise a no-playback toast
     * appears. The roomId argument becomes watchId.
     */
    public void getToBackPlay(int releasetimeId, final String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("releasetimeId",String.valueOf(releasetimeId));
        map.put("roomId",roomId);
        // The logged text is the URL followed by the map's toString, in the form {key=value, ...},
        // not a real query string.
        Log.i("ceshi",Address.TEACHER_PLAY_BACK+"?"+ map);
        OkHttpUtils.get().params(map).url(Address.TEACHER_PLAY_BACK).build()
        .execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PublicEntity entity, int id) {
                String message = entity.getMessage();
                if (entity.isSuccess()) {
                    if (!TextUtils.isEmpty(entity.getEntity().getJumpLive())) {
                        Param mParam = new Param();
                        mParam.watchId = roomId;
                        mParam.pixel_type = 1;                      // 分辨率类型
                        mParam.videoBitrate = 500;                  // 码率
                        mParam.videoFrameRate = 15;               // 帧率
                        mParam.bufferSecond = 6;
                        Intent intent = new Intent(mContext, WatchActivity.class);
                        intent.putExtra("param",mParam);
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "暂无直播回放", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Opens a dialog for choosing or typing a cancel reason for orderId. Each call replaces the
     * dialog field and the four button fields and resets the choice to btn1, so no selection
     * carries over from an earlier dialog. userId is re-read here so that the later request uses
     * the currently stored user.
     */
    public void showDialog(final int orderId) {
        userId = (int) SharedPreferencesUtils.getParam(mContext,"userId",0);
        isSelectConten = "btn1";
        dialog = new Dialog(mContext, R.style.custom_dialog);
        final View teacherPayView = LayoutInflater.from(mContext).inflate(R.layout.dialog_teacher_cancel, null);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();// 获取屏幕的宽度
        // Divides before multiplying: a width of 1080 gives 360 * 2 = 720, and a width of 1000
        // gives 333 * 2 = 666.
        int dialogWidth = (width / 3) * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = dialogWidth;
        teacherPayView.setLayoutParams(layoutParams);
        dialog.setContentView(teacherPayView);
        // The back key and outside touches do not close the dialog; it closes only through the no
        // button or a successful cancel request.
        dialog.setCancelable(false);
        dialog.show();

        final EditText contentTv = teacherPayView.findViewById(com.pelvador.uilibs.R.id.content);
        // Tapping the text box deselects all four presets and records typed text as the choice,
        // but keeps whatever text is already in the box.
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectConten = "str";
                getSelectBtn();
            }
        });
        btnOne = teacherPayView.findViewById(R.id.btn_one);
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All buttons are reset first and this one is highlighted afterwards; the reverse
                // order would undo the highlight at once. Clearing the box matters because the
                // confirm handler takes the typed path whenever the box holds text.
                getSelectBtn();
                isSelectConten = "btn1";
                contentTv.setText("");
                btnOne.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnOne.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
            }
        });
        btnTwo = teacherPayView.findViewById(R.id.btn_two);
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelectBtn();
                isSelectConten = "btn2";
                contentTv.setText("");
                btnTwo.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnTwo.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
            }
        });
        btnThree = teacherPayView.findViewById(R.id.btn_three);
        btnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelectBtn();
                isSelectConten = "btn3";
                contentTv.setText("");
                btnThree.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnThree.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
            }
        });
        btnFour = teacherPayView.findViewById(R.id.btn_four);
        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelectBtn();
                isSelectConten = "btn4";
                contentTv.setText("");
                btnFour.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_yes));
                btnFour.setTextColor(mContext.getResources().getColor(com.just.library.R.color.white));
            }
        });

        TextView btn_cancel_yes = teacherPayView.findViewById(R.id.btn_cancel_yes);
        btn_cancel_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed reason (also one typed after a first tap that only focused the box) must
                // be non-empty after trimming, or nothing is sent.
                if (isSelectConten.contains("str") || contentTv.length() > 0){ // 填写的取消原因

                    String contentStr = contentTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(contentStr)){
                        getCancelLive(orderId,contentStr,userType);
                    }else {
                        Toast.makeText(mContext,"需选择或填写取消预约理由",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // The choice is only ever set to btn1 through btn4 or str, and str is handled
                    // above, so one of these four branches always sets selectStr before the
                    // request.
                    if (isSelectConten.equals("btn1")){
                        selectStr = mContext.getResources().getString(R.string.teacher_cancel_one_tv);
                    }else if (isSelectConten.equals("btn2")){
                        selectStr = mContext.getResources().getString(R.string.teacher_cancel_two_tv);
                    }else if (isSelectConten.equals("btn3")){
                        selectStr = mContext.getResources().getString(R.string.teacher_cancel_three_tv);
                    }else if (isSelectConten.equals("btn4")){
                        selectStr = mContext.getResources().getString(R.string.teacher_cancel_four_tv);
                    }
                    getCancelLive(orderId,selectStr,userType);
                }
            }
        });
        TextView btn_cancel_no = teacherPayView.findViewById(R.id.btn_cancel_no);
        btn_cancel_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without sending leaves the button and dialog fields pointing at this
                // dialog's views until showDialog runs again.
                dialog.cancel();
            }
        });
    }

    /**
     * Gives all four preset buttons the unselected background and text colour; it works on the
     * buttons from the latest showDialog call.
     */
    private void getSelectBtn() {
        btnOne.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnTwo.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnThree.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnFour.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_cancel_btn_no));
        btnOne.setTextColor(mContext.getResources().getColor(R.color.color_c8));
        btnTwo.setTextColor(mContext.getResources().getColor(R.color.color_c8));
        btnThree.setTextColor(mContext.getResources().getColor(R.color.color_c8));
        btnFour.setTextColor(mContext.getResources().getColor(R.color.color_c8));
    }

    /**
     * Notified after a successful cancel request. It is called without a null check, so it must be
     * set before any cancel can succeed.
     */
    private CancelTeacherListener cancelListener;
    public void setCancelTeacherListener(CancelTeacherListener listener){

        cancelListener = listener;
    }

    /**
     * The dialog from the most recent showDialog call; getCancelLive closes whichever dialog this
     * field holds when its success response arrives.
     */
    private Dialog dialog;
    /**
     * Sends orderId, the reason, the role and the stored userId to the cancel endpoint. The
     * userType parameter hides the field, but the calls in showDialog pass the field's value. On a
     * failure response the server's message is toasted and the dialog stays open for another try;
     * on a network error a generic message is toasted.
     */
    public void getCancelLive(int orderId, final String cancelContent, final int userType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId",String.valueOf(orderId));
        map.put("cancelContent",cancelContent);
        map.put("userType",String.valueOf(userType));
        map.put("userId",String.valueOf(userId));

        Log.i("ceshi",Address.TEACHER_CANCEL_BESPOKE+"?"+map);
        OkHttpUtils.get().params(map)
                .url(Address.TEACHER_CANCEL_BESPOKE)
                .build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(PublicEntity entity, int id) {
                String message = entity.getMessage();
                if (entity.isSuccess()) {
                    String s = "";
                    // Role 1 is told that the amount went back to the account balance; other roles
                    // are told that the booking no longer counts toward earnings.
                    if (userType == 1){
                        s = "取消预约成功，金额已经退到账户余额！";
                    }else {
                        s = "取消预约成功，此次预约不在计算收益！";
                    }
                    Toast.makeText(mContext,s,Toast.LENGTH_SHORT).show();
                    // The listener runs before the dialog closes, and both happen only after a
                    // success response.
                    cancelListener.onCancel();
                    dialog.cancel();
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Single callback that getCancelLive fires once the server confirms a cancellation.
     */
    public interface CancelTeacherListener{

        void onCancel();
    }
}
