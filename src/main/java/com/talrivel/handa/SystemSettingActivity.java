/*
 * Runs the settings screen. It stores the "wifi" switch, shows and empties the app's cache
 * folders, checks the server for a newer version and logs the user out by resetting the stored
 * user preferences. initData fills the switch and the cache size and starts checkVersion. The
 * answer to checkVersion sets newVersion and the version row, and the row's click listener reads
 * newVersion to either offer the update or check again. onViewClicked handles the other rows by
 * view id.
 */
package com.talrivel.handa;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.fragment.UpdateDialogFragment;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Settings screen. Its views are bound by the checked-in SystemSettingActivity_ViewBinding.
 */
public class SystemSettingActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView systemWifiText;
    CheckBox systemWifiImg;
    TextView systemEliminateText1;
    TextView systemEliminateText;
    LinearLayout systemEliminate;
    TextView systemTestingText;
    /**
     * Visible only after checkVersion finds a newer version; hidden again when a later check does
     * not.
     */
    ImageView versionPoint;
    RelativeLayout systemTesting;
    TextView systemAboutText;
    ImageView systemAboutImg;
    LinearLayout systemAbout;
    TextView systemExit;

    /** The server's latest version when it is newer than this app, else null. */
    private EntityPublic newVersion;

    @Override
    protected int initContentView() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initComponent() {
        titleText.setText("设置");
    }

    @Override
    protected void initData() {
        // The same "wifi" preference the course details screen reads (default true).
        systemWifiImg.setChecked((boolean) SharedPreferencesUtils.getParam(this, "wifi", true));
        // Counts the internal and external cache folders together and shows the total as a
        // readable size.
        systemEliminateText.setText(Formatter.formatFileSize(this, cacheSize()));
        // Runs on every open. Until the answer arrives, newVersion stays null, so a tap on the
        // version row starts another check instead of opening the dialog.
        checkVersion();
    }

    @Override
    protected void addListener() {
        // The binding gives the version row no click of its own.
        systemTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newVersion is set only by a successful check that found a newer version, so any
                // other state re-queries the server.
                if (newVersion != null) {
                    UpdateDialogFragment.newInstance(newVersion.getDownloadUrl(), newVersion.getContent())
                            .show(getSupportFragmentManager(), "update");
                } else {
                    checkVersion();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.system_wifi_img:
                // The CheckBox has already toggled when the click arrives, so the stored value is
                // its new state.
                SharedPreferencesUtils.setParam(this, "wifi", systemWifiImg.isChecked());
                break;
            case R.id.system_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.system_exit:
                // -1 is the "logged out" value every screen checks.
                SharedPreferencesUtils.setParam(this, "userId", -1);
                // The other user fields are cleared to empty or false alongside the id.
                SharedPreferencesUtils.setParam(this, "memTime", "");
                SharedPreferencesUtils.setParam(this, "isSaler", false);
                SharedPreferencesUtils.setParam(this, "userName", "");
                finish();
                break;
            case R.id.system_eliminate:
                // delete accepts null, which covers a missing external cache folder. The size is
                // then measured again, not set to zero, so any file that could not be removed
                // still counts.
                delete(getCacheDir());
                delete(getExternalCacheDir());
                systemEliminateText.setText(Formatter.formatFileSize(this, cacheSize()));
                IToast.show(this, "缓存已清除");
                break;
            case R.id.tv_privacy_agreement:
                Agreement.show(this, "privacy");
                break;
            case R.id.tv_user_agreement:
                Agreement.show(this, "user");
                break;
        }
    }

    /**
     * A null or missing external folder adds 0.
     */
    private long cacheSize() {
        return size(getCacheDir()) + size(getExternalCacheDir());
    }

    /**
     * Recursive. A file gives its length and a folder gives the sum of its children; for example,
     * files of 100 and 200 bytes plus a subfolder holding 50 bytes add up to 350. A folder that
     * cannot be listed counts 0.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds, keeping the folder. */
    private static void delete(File dir) {
        // Depth first: delete(child) empties a subfolder before child.delete() removes it, because
        // deleting a non-empty folder fails. For a plain file listFiles gives null, so only
        // child.delete() acts. dir itself is never deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    private void checkVersion() {
        // Network errors are ignored and leave the row as it was.
        OkHttpUtils.get().url(Address.CHECK_VERSION).addParams("mobileType", "Android").build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // A failed answer changes neither newVersion nor the row.
                if (response == null || !response.isSuccess()) {
                    return;
                }
                EntityPublic latest = response.getEntity();
                boolean newer = isNewer(latest.getVersionName(), versionName());
                // Cleared when not newer, so a version found earlier is not offered after a later
                // check finds none.
                newVersion = newer ? latest : null;
                versionPoint.setVisibility(newer ? View.VISIBLE : View.GONE);
                systemTestingText.setText(newer ? "检查更新（新版本 " + latest.getVersionName() + "）" : "检查更新（已是最新版本）");
            }
        });
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name splits into no parts in isNewer, so any latest version with a non-zero
            // part counts as newer.
            return "";
        }
    }

    /** Compares dotted version numbers part by part. */
    private static boolean isNewer(String latest, String current) {
        if (TextUtils.isEmpty(latest)) {
            return false;
        }
        String[] a = latest.split("\\.");
        String[] b = TextUtils.isEmpty(current) ? new String[0] : current.split("\\.");
        // Walks to the longer length, a missing part counts 0, and the first differing part
        // decides. For "1.2.10" against "1.2.9": 1=1, 2=2, then 10>9 gives true. "1.2" against
        // "1.2.0" never differs, so the result is false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * A part that is not a whole number counts 0, so "3-beta" compares as 0.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
