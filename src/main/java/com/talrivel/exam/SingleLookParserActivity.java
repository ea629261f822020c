/*
 * Analysis screen that loads one question as answered in a record and shows its type icon and
 * label, the options, the right answer and the given answer with a right or wrong mark. It also
 * shows the analysis as HTML in a WebView and the user's note. The note is held in a field so the
 * edit dialog can open with the current text. A saved note is sent to the server and shown only
 * after the server reports success.
 */
package com.talrivel.exam;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 查看解析 (extras "questionId", "recordId"): one question with its options, the right answer, the
 * answer given in the record, the analysis and the user's note, which record_note edits.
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

    private int questionId;
    /**
     * Never null: showNote maps a null note to "", and editNote fills the dialog with this text.
     */
    private String note = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_single_look_parser;
    }

    @Override
    protected void initComponent() {
        title.setText("查看解析");
        // 0 when the extra is missing; the request and any note save still send it.
        questionId = getIntent().getIntExtra("questionId", 0);
        // the questions carry no audio or video analysis
        findViewById(R.id.audio_start_image).setVisibility(View.GONE);
        findViewById(R.id.start_video).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // recordId is read straight from the intent rather than stored, because only this request
        // uses it.
        OkHttpUtils.post().url(Address.EXAM_QUESTION_PARSER)
                .addParams("questionId", String.valueOf(questionId))
                .addParams("recordId", String.valueOf(getIntent().getIntExtra("recordId", 0)))
                .addParams("userId", String.valueOf(userId()))
                .build()
                .execute(new ExamReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ExamReply response, int id) {
                        if (!response.isSuccess()) {
                            IToast.show(SingleLookParserActivity.this, response.getMessage());
                            return;
                        }
                        showQuestion(response.getEntity());
                    }
                });
    }

    @Override
    protected void addListener() {

    }

    private int userId() {
        // -1 when no user is stored. The cast needs an Integer in preferences, or it throws
        // ClassCastException.
        return (int) SharedPreferencesUtils.getParam(this, "userId", -1);
    }

    private void showQuestion(ExamReply.Entity question) {
        // Type 3 and any unknown type share the true-or-false icon, while typeName labels unknown
        // types "其他", so the icon and the label can disagree.
        switch (question.getQstType()) {
            case 1:
                typeImage.setImageResource(R.drawable.exam_type_single);
                break;
            case 2:
                typeImage.setImageResource(R.drawable.exam_type_multiple);
                break;
            default:
                typeImage.setImageResource(R.drawable.exam_type_judge);
                break;
        }
        questionName.setText("[" + ExamReply.typeName(question.getQstType()) + "] " + question.getContent());
        List<String> options = new ArrayList<>();
        for (ExamReply.Option option : question.getOptions()) {
            options.add(option.getOptOrder() + ". " + option.getOptContent());
        }
        questionList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        rightAnswer.setText(question.getIsAsr());
        // An empty or missing given answer hides the whole answer row, including the right or
        // wrong mark.
        if (TextUtils.isEmpty(question.getUserAnswer())) {
            myAnswerLayout.setVisibility(View.GONE);
        } else {
            myAnswer.setText(question.getUserAnswer());
            // Unlike Answer.isRight, a null right answer here still shows the wrong mark, because
            // the given answer is known to be non-empty at this point.
            rightImage.setImageResource(question.getUserAnswer().equals(question.getIsAsr())
                    ? R.drawable.exam_answer_right : R.drawable.exam_answer_wrong);
        }
        // Loaded as HTML with a null base URL, so any relative link or image path in the analysis
        // has nothing to resolve against.
        analysisName.loadDataWithBaseURL(null, question.getAnalysis(), "text/html", "utf-8", null);
        showNote(question.getNote());
    }

    private void showNote(String text) {
        // A null note becomes "", so later string calls and the dialog's pre-fill never meet null.
        note = text == null ? "" : text;
        questionNote.setText(note.isEmpty() ? "暂无笔记" : note);
    }

    private void editNote() {
        View form = getLayoutInflater().inflate(R.layout.dialog_exam_note, null);
        final EditText input = form.findViewById(R.id.question_note_edit);
        input.setText(note);
        new AlertDialog.Builder(this)
                .setTitle("记笔记")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, so input made only of spaces counts as empty. The
                        // dialog closes on any button press, so a rejected note has to be typed
                        // again.
                        String content = input.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            IToast.show(SingleLookParserActivity.this, "请输入笔记内容");
                            return;
                        }
                        saveNote(content);
                    }
                })
                .show();
    }

    /**
     * The field and the label change only in the success reply. A failed request or an
     * unsuccessful reply leaves the old note showing.
     */
    private void saveNote(final String content) {
        OkHttpUtils.post().url(Address.EXAM_SAVE_NOTE)
                .addParams("questionId", String.valueOf(questionId))
                .addParams("userId", String.valueOf(userId()))
                .addParams("content", content)
                .build()
                .execute(new ExamReply.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ExamReply response, int id) {
                        if (!response.isSuccess()) {
                            IToast.show(SingleLookParserActivity.this, response.getMessage());
                            return;
                        }
                        // content is the trimmed text that was sent, so the screen matches what
                        // the server was asked to store.
                        showNote(content);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.recordNote:
                editNote();
                break;
            default:
                break;
        }
    }
}
