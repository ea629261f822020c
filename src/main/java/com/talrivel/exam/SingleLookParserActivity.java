package com.talrivel.exam;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

/**
 * 查看解析: one question with its answers, analysis and note.
 */
public class SingleLookParserActivity extends BaseActivity {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    TextView questionName;
    NoScrollListView questionList;
    TextView rightAnswer;
    TextView myAnswer;
    ImageView rightImage;
    LinearLayout myAnswerLayout;
    TextView questionParser;
    TextView questionNote;
    LinearLayout answerLayout;
    TextView discussMyAnswer;
    LinearLayout discussLayout;
    TextView completionNull;
    NoScrollListView completionListView;
    LinearLayout completionLayout;
    NoScrollListView completionParserList;
    WebView analysisName;
    ImageView typeImage;
    TextView recordNote;

    @Override
    protected int initContentView() {
        return R.layout.activity_single_look_parser;
    }

    @Override
    protected void initComponent() {
        title.setText("查看解析");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
