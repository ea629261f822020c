package com.talrivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.talrivel.handa.R;

/**
 * A confirmation dialog: a title, a confirm button the caller gives a listener, and a cancel
 * button that closes it.
 */
public class CommonSureDialog extends Dialog {

    private final TextView tvTitle;
    private final Button btnSure;

    public CommonSureDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_common_sure);
        tvTitle = findViewById(R.id.tv_title);
        btnSure = findViewById(R.id.btn_sure);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public Button getBtnSure() {
        return btnSure;
    }
}
