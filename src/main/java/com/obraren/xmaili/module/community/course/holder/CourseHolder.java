/*
 * Shows one course in a row and keeps that row's share count current. create inflates the item
 * layout, and the constructor binds the annotated fields, looks up the three grid images and
 * registers the attach listener. bind fills the texts, avatar and images and sets the share click.
 * That click posts SHARE_CLICKED, requests replies and records the click. bind stores the course
 * and its share count, and onEvent reads both to add one to the count.
 */
package com.obraren.xmaili.module.community.course.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.base.utils.AttachedSubscriber;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.c.CommunityEvent;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.photo.PreviewLauncher;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.module.community.a.CommunityApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One course row with author, text, relative time, share count and up to three preview images.
 * Each holder receives CommunityEvents on the main thread through onEvent while its row is attached.
 */
public class CourseHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fl_share)
    FrameLayout mFlShare;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mIvName;
    @BindView(R.id.tv_content)
    TextView mIvContent;
    @BindView(R.id.tv_time)
    TextView mIvTime;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.iv_share_img)
    ImageView mIvShareImg;
    @BindView(R.id.ll_share_img_list)
    LinearLayout mLlShareImg;
    /**
     * The three views of the multi-image row, found by id in the constructor; the array length
     * caps a row at three images.
     */
    private ImageView[] shareImages = new ImageView[3];
    private CourseInfoBean course;
    /**
     * A local counter, reset from the bean on each bind and raised by onEvent; the bean's own
     * count is left unchanged.
     */
    private int shareNum;
    Activity activity;

    public CourseHolder(View itemView, Activity activity) {
        super(itemView);
        // The @BindView fields are null until this call, so it must run before anything reads
        // them.
        ButterKnife.bind(this, itemView);
        itemView.addOnAttachStateChangeListener(new AttachedSubscriber(this));
        this.activity=activity;
        shareImages[0] = itemView.findViewById(R.id.iv_img_1);
        shareImages[1] = itemView.findViewById(R.id.iv_img_2);
        shareImages[2] = itemView.findViewById(R.id.iv_img_3);
    }

    public static CourseHolder create(@NonNull Activity activity, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_course_info, parent, false);
        return new CourseHolder(view,activity);
    }

    /**
     * A null course is skipped entirely, so the views and the stored course keep whatever the
     * previous bind set. The position argument is not read.
     */
    public void bind(CourseInfoBean course, int position) {
        if (course != null) {
            this.course = course;
            bindShareImages(course.getImgList());
            ImageLoader.loadImage(mIvIcon.getContext(),mIvIcon, course.getAvatar());
            mIvName.setText(course.getAuthor());
            mIvContent.setText(course.getContent());
            mIvTime.setText(CommunityApi.formatRelativeTime(course.getReleaseTime()));
            shareNum = course.getShareNum();
            mTvShare.setText(String.valueOf(shareNum));
            // Each bind sets a new listener, which replaces the earlier one and captures this
            // bind's course.
            mFlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CommunityEvent(CommunityEvent.SHARE_CLICKED, course));
                    CommunityApi.requestReplies(course.getId(),v.getContext());
                    SensorsTracker.trackAllClick("麦讲堂", "麦讲堂分享", "专题", "麦讲堂分享入口", null, null);

                }
            });
        }
    }

    /**
     * All three image areas are hidden first, so a reused row never keeps images from its previous
     * course. One URL shows the single large view. Two or more show the row, for example five URLs
     * show the first three, and tapping the third opens the preview at index 2 over all five.
     */
    private void bindShareImages(ArrayList<String> imgList) {
        mIvShareImg.setVisibility(View.GONE);
        mLlShareImg.setVisibility(View.GONE);
        for (ImageView imageView : shareImages) {
            imageView.setVisibility(View.GONE);
        }
        if (imgList != null && imgList.size() != 0) {
            if (imgList.size() == 1) {
                mIvShareImg.setVisibility(View.VISIBLE);
                String imageUrl = imgList.get(0);
                ImageLoader.loadImage(mIvShareImg.getContext(),mIvShareImg, imageUrl);
                mIvShareImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreviewLauncher.showImage(activity, imageUrl);
                    }
                });
            } else {
                mLlShareImg.setVisibility(View.VISIBLE);
                for (int imageIndex = 0; imageIndex < imgList.size() && imageIndex < 3; imageIndex++) {
                    // A final copy of the loop index, for the click listener to capture.
                    final int index = imageIndex;
                    ImageView imageView = shareImages[imageIndex];
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(imageView.getContext(), imageView, imgList.get(imageIndex));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreviewLauncher.showImages(activity, imgList, index);
                        }
                    });
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityEvent wrapper) {
        if (wrapper != null) {
            if (wrapper.getCode() == CommunityEvent.COURSE_SHARED && wrapper.getPayload() instanceof CourseInfoBean) {
                CourseInfoBean courseInfoBean = (CourseInfoBean) wrapper.getPayload();
                // Every attached holder receives each event, so the id check limits the increment
                // to rows showing the shared course; a count of 4 becomes 5.
                if (courseInfoBean.getId() == course.getId() && mTvShare != null) {
                    shareNum = shareNum + 1;
                    mTvShare.setText(String.valueOf(shareNum));
                }
            }
        }

    }

}
