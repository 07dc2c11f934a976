/*
 * Feeds a ViewPager from a replaceable list of BaseFragment pages and removes pages that have left
 * that list instead of reusing them. getItemPosition reports POSITION_NONE for any fragment no
 * longer in the list. destroyItem then queues its removal on a transaction kept in a field, and
 * finishUpdate commits that transaction after the base class's own work. setPrimaryItem records
 * the page on show. Page state is neither saved nor restored, and release tears down the list and
 * the transaction.
 */
package com.obraren.xmaili.module.main.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.obraren.xmaili.business.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 这个类主要是解决在调用 notifyDataSetChanges 后，Fragment Recycle 的问题
 */
public class DetachablePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Updated on each setPrimaryItem call; null when the current page object is not a
     * BaseFragment.
     */
    public BaseFragment primaryFragment;
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Set by setFragments; while it is null, getCount reports zero pages.
     */
    private ArrayList<BaseFragment> fragments;

    public DetachablePagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
        // destroyItem queues its removals on this transaction; finishUpdate commits them.
        transaction = fm.beginTransaction();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list keeps its page after notifyDataSetChanged; any other
        // counts as gone (POSITION_NONE), so destroyItem removes it.
        int index = fragments != null ? fragments.indexOf(object) : -1;
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryFragment = object instanceof BaseFragment ? (BaseFragment) object : null;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Exceptions from the base update or from this commit are swallowed; when the commit does
        // not run, the queued removals stay and are committed by a later finishUpdate.
        try {
            super.finishUpdate(container);
            if (transaction != null && !transaction.isEmpty()) {
                transaction.commitNowAllowingStateLoss();
                // A committed transaction cannot be reused, so later destroyItem calls get a fresh
                // one.
                transaction = fragmentManager.beginTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public Parcelable saveState() {
        // With null here and an empty restoreState, no fragment state survives recreation; pages
        // come only from the list.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Super is not called: the fragment is queued for removal on the shared transaction, which the
     * next finishUpdate commits.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Every page must be a BaseFragment, and release must not have run yet, because release
        // sets the transaction to null.
        transaction.remove((BaseFragment) object);
    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    /**
     * Calls onDestroy on each fragment directly. The first exception ends that loop, but the list
     * is still cleared. clear empties the caller's list too, since setFragments keeps that same
     * reference.
     */
    public void release() {
        if (fragments != null) {
            try {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception ignored) {
            }
            fragments.clear();
            fragments = null;
            transaction = null;
        }
    }
}
