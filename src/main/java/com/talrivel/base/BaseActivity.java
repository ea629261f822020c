/*
 * Base of the screens: onCreate sets the layout from initContentView, binds views with
 * ButterKnife, then calls initComponent, initData and addListener, so each hook can use the views
 * and whatever the previous hooks set up. It also gives subclasses a reusable loading dialog,
 * activity launching with optional extras, and a single forced sign-out dialog.
 */
package com.talrivel.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import com.talrivel.handa.LoginActivity;
import com.talrivel.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs the three set-up hooks in
 * order.
 */
public abstract class BaseActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Created on the first showLoading and reused afterwards, so later calls keep the first
     * context passed; dismissed in onDestroy.
     */
    private ProgressDialog progressDialog;
    /** The quit dialog while it is shown: the next checks add no second one. */
    private AlertDialog quitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        ButterKnife.bind(this);
        initComponent();
        initData();
        addListener();
    }

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    public void showLoading(Context context) {
        if (progressDialog == null) {
            // Built only once; later calls reshow the same dialog.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void cancelLoading() {
        // Safe to call when nothing was shown: a dialog that is absent or hidden is left alone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Told that the account was signed in elsewhere: the stored user is cleared and the user is
     * sent to log in again.
     */
    public void showQuitDialog() {
        if (quitDialog != null && quitDialog.isShowing()) {
            return;
        }
        // Not cancelable, so the only way out is the button.
        quitDialog = new AlertDialog.Builder(this)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting userId to -1 marks the stored user as signed out before
                        // LoginActivity opens; this screen itself is not finished here.
                        SharedPreferencesUtils.setParam(BaseActivity.this, "userId", -1);
                        openActivity(LoginActivity.class);
                    }
                })
                .show();
    }

    /**
     * An empty default, so a subclass can pass itself as a list's OnItemClickListener and override
     * only when it needs to.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing the loading dialog keeps it from outliving the activity's window.
        cancelLoading();
        super.onDestroy();
    }
}
