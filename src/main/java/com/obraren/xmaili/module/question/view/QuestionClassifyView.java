/*
 * A card for one question group. It shows the group's name and the logo of its first question,
 * then one row per question, in order. Only the first two rows are visible at first. When a group
 * holds more than two questions, tapping the expand area toggles every row from the third on and
 * swaps the arrow icon; expanded tracks which state is showing. Tapping a row opens the question
 * detail page through ARouter, carrying that row's question.
 */
package com.obraren.xmaili.module.question.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.module.question.model.QAGroupBean;
import com.obraren.xmaili.module.question.model.QAQuestionBean;

public class QuestionClassifyView extends RelativeLayout {

    private ImageView icon;
    private TextView name;
    LinearLayout questionList;
    ImageView arrow;
    private LinearLayout expandLayout;

    /**
     * True while rows beyond the second are shown. Only the expand click handler reads and flips
     * it.
     */
    boolean expanded;

    public QuestionClassifyView(Context context) {
        super(context);
        initViews(context);
    }

    public QuestionClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuestionClassifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_qa_list, this);
        icon = root.findViewById(R.id.iv_img);
        name = root.findViewById(R.id.tv_name);
        arrow = root.findViewById(R.id.iv_arrow);
        expandLayout = root.findViewById(R.id.layout_expand);
        questionList = root.findViewById(R.id.list_question);
        expanded = false;
    }

    public void bind(QAGroupBean group) {
        name.setText(group.getTypeName());
        // Reads the first question, so the group must hold at least one; an empty list throws
        // here.
        ImageLoader.loadImage(getContext(), icon, group.getModelList().get(0).getLogo());

        // With two questions or fewer nothing is ever hidden, so the arrow is made invisible and
        // the expand area stops taking taps.
        if (group.getModelList().size() <= 2) {
            arrow.setVisibility(View.INVISIBLE);
            expandLayout.setClickable(false);
        } else {
            arrow.setImageResource(R.drawable.question_classify_arrow_down);
            expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon shows the state after this tap: down when collapsing, up when
                    // expanding. expanded is flipped only after the loop, so both the icon and the
                    // loop read the old state.
                    arrow.setImageResource(expanded ? R.drawable.question_classify_arrow_down :
                            R.drawable.question_classify_arrow_up);
                    int count = questionList.getChildCount();
                    // Starts at 2 so the first two rows always stay visible. Example: five rows,
                    // collapsed; one tap shows indices 2, 3 and 4.
                    for (int index = 2; index < count; ++index) {
                        View temp = questionList.getChildAt(index);
                        temp.setVisibility(expanded ? GONE : VISIBLE);
                    }
                    expanded = !expanded;
                }
            });
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows are added without removing earlier ones, so each view should be bound once.
        for (int i = 0; i < group.getModelList().size(); ++i) {
            View child = inflater.inflate(R.layout.item_qa_list_question, null);
            if (i == 0) {
                // Only the first row hides its iv_line view.
                child.findViewById(R.id.iv_line).setVisibility(View.INVISIBLE);
            }
            QAQuestionBean bean = group.getModelList().get(i);
            TextView question = child.findViewById(R.id.tv_question);
            question.setText(bean.getQuestion());
            // The tag carries the bean to the click handler, which reads it back from the tapped
            // view.
            child.setTag(bean);
            // Rows from the third on start hidden, matching expanded being false.
            if (i > 1) {
                child.setVisibility(View.GONE);
            }
            questionList.addView(child, params);
            child.setOnClickListener(new DelayClickListener() {
                @Override
                public void onDelayClick(View v) {
                    ARouter.getInstance().build("/question/QuestionDetailPage")
                            .withParcelable("intent_question", (QAQuestionBean) v.getTag())
                            .navigation();
                }
            });
        }
    }
}
