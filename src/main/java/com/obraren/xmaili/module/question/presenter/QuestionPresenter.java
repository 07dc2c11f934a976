/*
 * Fetches help content through HelpApi in two ways and hands the results to a QuestionListView on
 * the UI thread. loadGroups asks with an empty keyword and delivers the groups as they are.
 * loadQuestions asks with a keyword, and its listeners flatten the groups into one question list.
 * Every delivery is wrapped in a task that checks destroyed before touching the view.
 * searchKeyword is shared with the question listeners, which drop any answer whose keyword is no
 * longer the latest one.
 */
package com.obraren.xmaili.module.question.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.HelpApi;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.question.model.QAGroupBean;
import com.obraren.xmaili.module.question.model.QAQuestionBean;
import com.obraren.xmaili.module.question.view.QuestionListView;

import java.util.List;

import org.json.JSONException;

public class QuestionPresenter implements PresenterLifecycle {

    private Context context;

    QuestionListView view;
    /**
     * Set by onDestroy. Listeners and delivery tasks read it and return early once it is true.
     */
    boolean destroyed;
    private HelpApi request;
    /**
     * The keyword of the search last asked for, or null once the box is cleared. An answer to any
     * other keyword is late and is dropped.
     */
    String searchKeyword;

    public QuestionPresenter(Context context, QuestionListView view) {
        this.view = view;
        this.context = context;
        request = new HelpApi(context);
        destroyed = false;
    }

    public void loadGroups() {
        try {
            request.listQuestions("", new GroupsResponseListener(this),
                    new GroupsErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // A request that cannot be built still reaches the view, as a null list.
            deliverGroups(null);
        }
    }

    void deliverGroups(List<QAGroupBean> groups) {
        TaskRunner.runInUiThread(new GroupsDeliverTask(this, groups));
    }

    public void loadQuestions(String questionWord) {
        // Set before sending, so an answer to any earlier keyword that arrives after this point is
        // dropped.
        searchKeyword = questionWord;
        try {
            request.listQuestions(questionWord, new QuestionsResponseListener(this, questionWord),
                    new QuestionsErrorListener(this, questionWord));
        } catch (JSONException e) {
            e.printStackTrace();
            deliverQuestions(null);
        }
    }

    final void deliverQuestions(List<QAQuestionBean> questions) {
        TaskRunner.runInUiThread(new QuestionsDeliverTask(this, questions));
    }

    /**
     * The search box was cleared: answers to searches still under way are dropped.
     */
    public void cancelSearch() {
        searchKeyword = null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        context = null;
        view = null;
        // Set last, after context and view are cleared. Tasks already queued see it and skip the
        // null view.
        destroyed = true;
    }
}
