package com.talrivel.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;
import com.talrivel.utils.ILog;
import com.talrivel.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The user's code card, shown inside MeCodeAct. type 1 is the user's own code, 2 the counselor
 * invitation. The card is a plain generated picture of the user's name and code (the user id),
 * saved to a file whose path MeCodeAct shares.
 */
public class MyCodeFragment extends BaseFragment {

    /**
     * Path of the saved code picture; MeCodeAct shares it. Stays null until a picture is saved.
     */
    public String imagePath;

    public static MyCodeFragment newInstance(String userName, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putInt("type", type);
        MyCodeFragment fragment = new MyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_code;
    }

    @Override
    protected void initComponent() {
        TextView nameText = (TextView) findViewById(R.id.my_code_name);
        nameText.setText(getArguments().getString("userName"));
    }

    @Override
    protected void initData() {
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        int type = getArguments().getInt("type", 1);
        String title = type == 1 ? "我的推广码" : "邀请咨询师";
        Bitmap card = drawCard(title, getArguments().getString("userName"), "推广码：" + userId);
        ((ImageView) findViewById(R.id.my_code_image)).setImageBitmap(card);
        File file = new File(getActivity().getCacheDir(), "code_" + userId + "_" + type + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
            imagePath = file.getAbsolutePath();
        } catch (IOException e) {
            ILog.i(e.getMessage());
        }
    }

    private static Bitmap drawCard(String title, String userName, String code) {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
        canvas.drawText(title, 200, 120, paint);
        canvas.drawText(userName == null ? "" : userName, 200, 200, paint);
        paint.setTextSize(28);
        canvas.drawText(code, 200, 280, paint);
        return bitmap;
    }

    @Override
    protected void addListener() {

    }
}
