/*
 * Tests the exam screens: the subject drawer of ExamActivity, the practice records, the practice
 * report, the wrong-answer book and the single-question analysis with its note. Each test starts
 * after Screens.server and Screens.login(1), opens a screen directly or through a click, and
 * compares view texts. click and writeNote settle after acting so queued work has run before the
 * checks. Report and analysis screens are opened through open with recordId and questionId extras.
 * The note test also reads AppServer's examNotes array to check what was stored.
 */
package com.talrivel.exam;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.handa.R;
import com.talrivel.server.AppServer;
import com.talrivel.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;


@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Before
    public void server() throws Exception {
        Screens.server();
        Screens.login(1);
    }

    /**
     * Settling after the click lets callers read the results of the click right away.
     */
    static void click(android.app.Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens a screen with int extras recordId and questionId; callers pass questionId 0 when only
     * the record matters.
     */
    static <T extends android.app.Activity> T open(Class<T> type, int recordId, int questionId) throws Exception {
        return Screens.open(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("recordId", recordId).putExtra("questionId", questionId));
    }

    @Test
    public void theDrawerPicksASubjectWhoseLastPracticeOpensItsReport() throws Exception {
        ExamActivity exam = Screens.open(ExamActivity.class);
        // Before a subject is picked, the last-practice line shows 经济法, and the assessment entry
        // is refused with a toast asking for a subject.
        assertEquals("上次练习：经济法 章节练习  2025-03-12 19:00:00", text(exam, R.id.last_time_text));
        click(exam, R.id.assessment_layout);
        assertEquals("请先选择科目", ShadowToast.getTextOfLatestToast());

        assertEquals(2, exam.classification.getAdapter().getCount());
        // Picking the first of the two subjects shows 会计基础, stores 851 under examSubjectId and
        // switches the last-practice line to that subject; clicking the line opens its report.
        exam.classification.performItemClick(null, 0, 0);
        Screens.settle();
        assertEquals("会计基础", text(exam, R.id.exam_subject_text));
        assertEquals(851, SharedPreferencesUtils.getParam(exam, "examSubjectId", 0));
        assertEquals("上次练习：会计基础 随机练习  2025-03-10 20:30:00", text(exam, R.id.last_time_text));
        click(exam, R.id.last_time_text);
        assertEquals("会计基础 随机练习", text(Screens.next(PracticeReportActivityTwo.class), R.id.reportType));
    }

    @Test
    public void recordsListThePracticesNewestFirstAndOneOpensItsReport() throws Exception {
        ExamActivity exam = Screens.open(ExamActivity.class);
        click(exam, R.id.record_layout);
        StudyRecordActivity records = Screens.next(StudyRecordActivity.class);
        // Two records are listed and the empty-state layout is hidden; the entry at position 1
        // opens the report of record 871.
        assertEquals(2, records.studyRecordList.getCount());
        assertEquals(View.GONE, records.nullLayout.getVisibility());
        records.studyRecordList.performItemClick(null, 1, 0);
        Screens.settle();
        PracticeReportActivityTwo report = Screens.next(PracticeReportActivityTwo.class);
        assertEquals(871, report.getIntent().getIntExtra("recordId", 0));
        // The error entry on the records screen leads to the wrong-answer book.
        click(records, R.id.error_layout);
        Screens.next(WrongRecordActivity.class);
    }

    @Test
    public void theReportsFiguresAreComputedFromTheAnswers() throws Exception {
        PracticeReportActivityTwo report = open(PracticeReportActivityTwo.class, 871, 0);
        // Record 871 has 4 answers with 2 right, so the rate is 2/4 = 50%, and 5 minutes over 4
        // questions gives 300 / 4 = 75 seconds each.
        assertEquals("交卷时间：2025-03-10 20:30:00", text(report, R.id.submitTime));
        assertEquals("2", text(report, R.id.right_number));
        assertEquals("/4题", text(report, R.id.zongNumber));
        assertEquals("用时：5分00秒", text(report, R.id.answer_time));
        assertEquals("平均每题：75秒", text(report, R.id.average_time));
        assertEquals("正确率：50%", text(report, R.id.correct_rate));
        // The answer sheet has three groups, the first holding two questions, and the parse button
        // opens the analysis at question 861.
        assertEquals(3, report.reportListView.getExpandableListAdapter().getGroupCount());
        assertEquals(2, report.reportListView.getExpandableListAdapter().getChildrenCount(0));
        click(report, R.id.lookParser);
        SingleLookParserActivity parser = Screens.next(SingleLookParserActivity.class);
        assertEquals(861, parser.getIntent().getIntExtra("questionId", 0));
    }

    @Test
    public void anotherUsersRecordGivesNoReport() throws Exception {
        // Record 873 belongs to another user, so a toast reports it missing and the figures stay
        // empty.
        PracticeReportActivityTwo report = open(PracticeReportActivityTwo.class, 873, 0);
        assertEquals("练习记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(report, R.id.right_number));
    }

    @Test
    public void theWrongBookListsTheLatestWrongAnswersAndOpensTheirAnalysis() throws Exception {
        WrongRecordActivity wrong = Screens.open(WrongRecordActivity.class);
        // The book counts 3 wrong questions, and its first entry opens the analysis with the given
        // answer A and the right answer B.
        assertEquals("共3道错题", text(wrong, R.id.total_number));
        wrong.wrongRecordList.performItemClick(null, 0, 0);
        Screens.settle();
        SingleLookParserActivity parser = Screens.next(SingleLookParserActivity.class);
        assertEquals("[判断题] 限制民事行为能力人订立的合同一律无效。", text(parser, R.id.question_name));
        assertEquals("A", text(parser, R.id.my_answer));
        assertEquals("B", text(parser, R.id.right_answer));
    }

    @Test
    public void theAnalysisShowsTheAnswersAndSavesANoteButNotAnEmptyOne() throws Exception {
        // Record 871 with question 861 shows the question with its type prefix, four options, the
        // chosen A and the current note.
        SingleLookParserActivity parser = open(SingleLookParserActivity.class, 871, 861);
        assertEquals("[单选题] 会计的基本职能是？", text(parser, R.id.question_name));
        assertEquals(4, parser.questionList.getCount());
        assertEquals("A", text(parser, R.id.my_answer));
        assertEquals("职能是核算和监督，目标是提供信息。", text(parser, R.id.question_note));

        // A one-space note is refused; a real note replaces the shown one, and exactly one stored
        // entry for user 1 and question 861 holds it afterwards.
        writeNote(parser, " ");
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        writeNote(parser, "核算是基础");
        assertEquals("核算是基础", text(parser, R.id.question_note));
        int notes = 0;
        for (JsonElement e : AppServer.start().db().getAsJsonArray("examNotes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("userId").getAsInt() == 1 && n.get("questionId").getAsInt() == 861) {
                notes++;
                assertEquals("核算是基础", n.get("content").getAsString());
            }
        }
        assertEquals(1, notes);
    }

    private static void writeNote(SingleLookParserActivity parser, String note) throws Exception {
        // Opens the note dialog, types into its field and presses the positive button; the latest
        // dialog must be an AlertDialog or the cast throws.
        click(parser, R.id.recordNote);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.question_note_edit)).setText(note);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }
}
