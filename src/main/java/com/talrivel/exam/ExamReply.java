/*
 * Gson model for every exam address: one Entity class holds the fields of all reply shapes, and
 * any field a reply does not send stays null or 0. List getters replace null with a new empty
 * list, so callers can iterate or test isEmpty without a null check. Callback ties the shared
 * Reply parser to this class so each request gets an ExamReply back. typeName turns the numeric
 * question type into the label used by the report and analysis screens.
 */
package com.talrivel.exam;

import com.talrivel.entity.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply of the exam addresses: {success, message, entity}, parsed with Gson. The entity holds a
 * list (subjects, records, wrong questions), a report (a record with its answers) or a question
 * with its analysis.
 */
public class ExamReply extends Reply<ExamReply.Entity> {

    /**
     * One shape for the lists, the report and the single question; which fields are filled depends
     * on the address that was called.
     */
    public static class Entity {
        private List<Subject> subjectList;
        private List<Record> recordList;
        private List<Answer> wrongList;
        /**
         * Stays 0 when the reply has no paging.
         */
        private int totalPageSize;
        // a report
        private int id;
        private String paperName;
        private String submitTime;
        private int answerTime;
        private List<Answer> answerList;
        // a question
        private int qstType;
        private String content;
        /**
         * The right answer as text; Answer.isRight and the analysis screen compare it to
         * userAnswer character for character.
         */
        private String isAsr;
        private String analysis;
        private List<Option> options;
        private String userAnswer;
        private String note;

        public List<Subject> getSubjectList() {
            // Returns a new empty list on null, so anything added to it is not kept on the entity.
            return subjectList == null ? new ArrayList<Subject>() : subjectList;
        }

        public List<Record> getRecordList() {
            return recordList == null ? new ArrayList<Record>() : recordList;
        }

        public List<Answer> getWrongList() {
            return wrongList == null ? new ArrayList<Answer>() : wrongList;
        }

        public int getTotalPageSize() {
            return totalPageSize;
        }

        public int getId() {
            return id;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        /** Seconds spent on the whole practice. */
        public int getAnswerTime() {
            return answerTime;
        }

        public List<Answer> getAnswerList() {
            return answerList == null ? new ArrayList<Answer>() : answerList;
        }

        public int getQstType() {
            return qstType;
        }

        public String getContent() {
            return content;
        }

        public String getIsAsr() {
            return isAsr;
        }

        public String getAnalysis() {
            return analysis;
        }

        public List<Option> getOptions() {
            return options == null ? new ArrayList<Option>() : options;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public String getNote() {
            return note;
        }
    }

    public static class Subject {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Record {
        private int id;
        private String paperName;
        private String submitTime;
        private int qstCount;

        public int getId() {
            return id;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public int getQstCount() {
            return qstCount;
        }
    }

    /** A question as answered in a record: its right answer (isAsr) and the answer given. */
    public static class Answer {
        private int questionId;
        private int recordId;
        private int qstType;
        private String content;
        private String isAsr;
        private String userAnswer;

        public int getQuestionId() {
            return questionId;
        }

        public int getRecordId() {
            return recordId;
        }

        public int getQstType() {
            return qstType;
        }

        public String getContent() {
            return content;
        }

        public String getIsAsr() {
            return isAsr;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        /**
         * Exact text match: for example "AB" against "BA" is wrong, and a null isAsr always counts
         * as wrong, even if userAnswer is null too.
         */
        public boolean isRight() {
            return isAsr != null && isAsr.equals(userAnswer);
        }
    }

    public static class Option {
        private String optOrder;
        private String optContent;

        public String getOptOrder() {
            return optOrder;
        }

        public String getOptContent() {
            return optContent;
        }
    }

    /** The name of a question type: 1 single choice, 2 multiple choice, 3 true or false. */
    public static String typeName(int qstType) {
        // Any other value, such as 0 or 4, returns "其他" rather than failing.
        switch (qstType) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            default:
                return "其他";
        }
    }

    /**
     * Passes ExamReply.class to Reply.Callback, because the generic type is erased at run time and
     * Gson needs the concrete class to build the reply.
     */
    public abstract static class Callback extends Reply.Callback<ExamReply> {

        public Callback() {
            super(ExamReply.class);
        }
    }
}
