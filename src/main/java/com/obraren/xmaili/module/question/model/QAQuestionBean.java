/*
 * Carries a question, its answer and a logo as strings, and writes and reads them through a Parcel
 * so the object can be put in an Intent.
 */
package com.obraren.xmaili.module.question.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question with its answer. Parcelable, since the detail page receives it as the extra
 * "intent_question".
 */
public class QAQuestionBean implements Parcelable {

    private String question;
    private String answer;
    /**
     * Group icon; the first question's logo stands for its group.
     */
    private String logo;

    /**
     * Parcel uses CREATOR to rebuild instances through the Parcel constructor below and to make
     * typed arrays.
     */
    public static final Parcelable.Creator<QAQuestionBean> CREATOR = new Parcelable.Creator<QAQuestionBean>() {
        @Override
        public QAQuestionBean createFromParcel(Parcel in) {
            return new QAQuestionBean(in);
        }

        @Override
        public QAQuestionBean[] newArray(int size) {
            return new QAQuestionBean[size];
        }
    };

    public QAQuestionBean() {
    }

    protected QAQuestionBean(Parcel in) {
        // Reads in the order writeToParcel writes: question, answer, logo. Changing one order
        // without the other swaps the fields.
        question = in.readString();
        answer = in.readString();
        logo = in.readString();
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        // Returns 0, since the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(logo);
    }
}
