/*
 * Runs the preview screen. It reads the image list and options from the launching intent, gives
 * each image its own BasePhotoFragment page in a ViewPager, and keeps a "current/total" counter in
 * step with the selected page. The order in onCreate matters: images is settled before the adapter
 * reads it, and the start page is chosen before the counter is first filled.
 */
package com.obraren.xmaili.business.photo.previewlibrary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.photo.previewlibrary.enitity.IThumbViewInfo;
import com.obraren.xmaili.business.photo.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;

/**
 * 图片预览页：左右翻看 GPreviewBuilder 给的图片，数字指示器显示 "当前/总数"。
 */
public class GPreviewActivity extends AppCompatActivity {

    private ArrayList<IThumbViewInfo> images;
    private TextView indexView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_activity_image);
        images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        // A missing extra becomes an empty list. Then getCount and showIndex never touch null, and
        // the pager simply has no pages.
        if (images == null) {
            images = new ArrayList<>();
        }
        final boolean drag = getIntent().getBooleanExtra(GPreviewBuilder.KEY_DRAG, false);
        // Falls back to 0.5 when the intent has no sensitivity extra.
        final float sensitivity = getIntent().getFloatExtra(GPreviewBuilder.KEY_SENSITIVITY, 0.5f);
        ViewPager viewPager = findViewById(R.id.vp_preview);
        indexView = findViewById(R.id.tv_preview_index);
        // The state adapter keeps only nearby fragments and rebuilds the others later from the
        // arguments that newInstance packs, so each page receives its data only through those
        // arguments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.newInstance(images.get(position), drag, sensitivity);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps the index into range: asking for 7 with 3 images opens the third.
        viewPager.setCurrentItem(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0));
        // One image needs no indicator.
        boolean numbered = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE) == GPreviewBuilder.IndicatorType.Number;
        // Enum constants are single instances, so == is enough here. A missing extra gives null,
        // which hides the counter.
        indexView.setVisibility(numbered && images.size() > 1 ? View.VISIBLE : View.GONE);
        // Selecting page 0 at start fires no onPageSelected, so this call fills the counter once.
        // A start position of 2 with 5 images reads "3/5".
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Pages count from 0 but the text counts from 1: page 0 of 4 shows "1/4".
        indexView.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Closing runs with no animation, the same as opening does in the builder's start().
        overridePendingTransition(0, 0);
    }
}
