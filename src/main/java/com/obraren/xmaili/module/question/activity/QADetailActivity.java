/*
 * Shows one question-and-answer pair that is passed in through navigation. The activity is
 * registered at the route "/question/QuestionDetailPage", and its question field is marked for
 * ARouter to fill from the extra named INTENT_QUESTION. initViews fits the status bar, picks one
 * of two backgrounds at random, and copies the question and answer text into the bound views. The
 * back button closes the page.
 */
package com.obraren.xmaili.module.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.module.question.model.QAQuestionBean;

/**
 * 问答详情页面
 */
@Route(path = "/question/QuestionDetailPage")
public class QADetailActivity extends BaseActivity {


    @BindView(R.id.bar_status)
    View mStatusBar;
    @BindView(R.id.question_bg)
    ImageView mQuestionBgIv;
    @BindView(R.id.tv_question)
    TextView mQuestionTv;
    @BindView(R.id.tv_answer)
    TextView mAnswerTv;
    /**
     * The same key is used by the list page's item click listener when it attaches the chosen
     * question, so both sides must keep it identical.
     */
    public static final String INTENT_QUESTION = "intent_question";
    @Autowired(name = INTENT_QUESTION)
    protected QAQuestionBean question;
    

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_detail;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(this, mStatusBar);
        // Math.random() gives a value in [0, 1), so the product lies in [0, 100); for example 0.37
        // gives 37 and picks background 1, and 0.81 gives 81 and picks background 2, roughly half
        // each.
        mQuestionBgIv.setBackgroundResource(Math.random() * 100 < 50 ? R.drawable.question_detail_bg_1 : R.drawable.question_detail_bg_2);
        // When no question arrived, or a field is null, the text views keep whatever the layout
        // defines.
        if(question != null && question.getQuestion() != null) {
            mQuestionTv.setText(question.getQuestion());
        }

        if(question != null && question.getAnswer() != null) {
            mAnswerTv.setText(question.getAnswer());
        }

    }

    @OnClick(R.id.btn_back)
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

}
