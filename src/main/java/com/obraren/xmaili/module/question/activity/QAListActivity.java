/*
 * Runs the question list screen, which has a category view and a keyword search. A
 * QuestionPresenter loads data and calls back into showGroups and showQuestions, which this class
 * implements for QuestionListView. The screen switches between three panes: a scroll view of
 * category blocks, a list of matching questions, and an "empty search" layout. SearchTextWatcher
 * and QAItemClickListener sit in the same package and read the presenter, the adapter and the
 * views directly, so those fields must stay package-visible and be set before either helper is
 * triggered.
 */
package com.obraren.xmaili.module.question.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.question.adapter.QAQuestionAdapter;
import com.obraren.xmaili.module.question.model.QAGroupBean;
import com.obraren.xmaili.module.question.model.QAQuestionBean;
import com.obraren.xmaili.module.question.presenter.QuestionPresenter;
import com.obraren.xmaili.module.question.view.QuestionClassifyView;
import com.obraren.xmaili.module.question.view.QuestionListView;

import java.util.List;

/**
 * 问答列表页面
 */
@Route(path = "/question/QuestionListPage")
public class QAListActivity extends BaseActivity implements QuestionListView {


    @BindView(R.id.bar_status)
    View mStatusBar;
    @BindView(R.id.edittext_search)
    EditText mSearchEditTv;
    @BindView(R.id.scrollview_qa)
    ScrollView mScrollviewQa;
    @BindView(R.id.list_qa)
    LinearLayout mListQa;
    @BindView(R.id.list_question_relevance)
    ListView mListQuestionRelevance;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;
    @BindView(R.id.layout_search_empty)
    FrameLayout mSearchEmptyLayout;

    /**
     * These are created in initViews and accessed directly by SearchTextWatcher and
     * QAItemClickListener.
     */
    QuestionPresenter presenter;
    QAQuestionAdapter questionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_list;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(this, mStatusBar);
        // The activity is passed twice, once as context and once as the QuestionListView that
        // receives results.
        presenter = new QuestionPresenter(this, this);

        // The adapter and both listeners are attached before any load starts, so results or typing
        // can never find a null adapter.
        questionAdapter = new QAQuestionAdapter();
        mListQuestionRelevance.setAdapter(questionAdapter);
        mSearchEditTv.addTextChangedListener(new SearchTextWatcher(this));
        mListQuestionRelevance.setOnItemClickListener(new QAItemClickListener(this));

        // The loading state is shown before the first request; a retry from the error state reruns
        // the same group load.
        mMultiStatusView.showLoading();
        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                presenter.loadGroups();
            }
        });

        presenter.loadGroups();

    }

    @OnClick({R.id.btn_back, R.id.search_btn_clear, R.id.btn_custom_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.search_btn_clear:
                // Clearing the text also fires SearchTextWatcher, which cancels the search and
                // resets the panes; the next two lines then set the same visibility again.
                mSearchEditTv.setText("");
                mListQuestionRelevance.setVisibility(View.INVISIBLE);
                mScrollviewQa.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_custom_service:
                // Opens the customer service route, then closes this list so going back does not
                // return here.
                NavigationUtils.navigateToPath("/udesksdkui/ClientServicePage");
                finish();
                break;
        }
    }

    @Override
    public void showGroups(List<QAGroupBean> groups) {
        // Old category blocks are removed first, so a retry or a repeated load replaces the blocks
        // instead of adding a second set.
        mListQa.removeAllViews();
        // A null or empty list shows the empty state, and the scroll view's visibility is left as
        // it was.
        if(groups != null && groups.size() > 0) {
            mMultiStatusView.showContent();
            for (int i = 0; i < groups.size(); i++) {
                QuestionClassifyView line = new QuestionClassifyView(this);
                line.bind(groups.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each block after the first gets a 10dp top gap; for example with three groups
                // the margins are 0, 10dp and 10dp.
                if (i > 0) {
                    params.topMargin = ScreenUtils.dp2px(10.0F);
                }
                mListQa.addView(line, params);
            }
            mScrollviewQa.setVisibility(View.VISIBLE);
        }else {
            mMultiStatusView.showEmpty();
        }

    }

    @Override
    public void showQuestions(List<QAQuestionBean> questions) {
        // Non-empty results show the list and hide the other two panes. The adapter receives the
        // new list, replacing the previous one.
        if(questions != null && questions.size() > 0) {
            mListQuestionRelevance.setVisibility(View.VISIBLE);
            mScrollviewQa.setVisibility(View.INVISIBLE);
            mSearchEmptyLayout.setVisibility(View.INVISIBLE);
            questionAdapter.setQuestions(questions);
        }else {
            mListQuestionRelevance.setVisibility(View.INVISIBLE);
            mScrollviewQa.setVisibility(View.INVISIBLE);
            mSearchEmptyLayout.setVisibility(View.VISIBLE);
        }

    }
}
