// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a list picker shown as a
// dialog; picking an option calls the listener with its index.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final Builder builder;
    private List<T> options = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        List<String> labels = new ArrayList<>();
        for (T option : options) {
            labels.add(String.valueOf(option));
        }
        ListView listView = new ListView(builder.context);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(builder.context,
                android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                android.widget.TextView text = (android.widget.TextView) view;
                text.setTextColor(builder.textColorCenter);
                if (builder.contentTextSize > 0) {
                    text.setTextSize(builder.contentTextSize);
                }
                return view;
            }
        });
        // textColorCenter colours every row here; the library uses it only for the item in the
        // centre of its wheel.
        listView.setDivider(new android.graphics.drawable.ColorDrawable(builder.dividerColor));
        listView.setDividerHeight(1);
        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setView(listView)
                .setNegativeButton("取消", null)
                .create();
        // Unlike the library, which shows wheels with cancel and confirm buttons and reports the
        // wheel position on confirm, tapping a row here dismisses the dialog and reports that row
        // at once.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(builder.cancelColor));
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int cancelColor = 0xFF000000;
        private int dividerColor = 0xFFCCCCCC;
        private int textColorCenter = 0xFF000000;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            // No submit button here: tapping an option submits it.
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
