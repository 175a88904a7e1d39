/*
 * Builds a three-page tabbed pager for one user. The user id from the arguments is passed to each
 * child fragment's newInstance, a SlidingTabLayout is linked to a NoScrollViewPager, and the view
 * opens on the second tab. Visibility changes that reach this fragment are passed on to the child
 * under the current tab. Selecting the first page calls setScroll(false) on the pager, and any
 * other page calls setScroll(true).
 */
package com.ixdelix.tangba.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.adapter.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.widget.NoScrollViewPager;

import java.util.ArrayList;

public class BloodDataFragment extends BaseFragment {
    @BindView(R2.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R2.id.view_pager)
    NoScrollViewPager mViewPager;
    private String[] tabTitles;
    Unbinder unbinder;
    private int userId;
    /**
     * The list lives as long as the fragment, not its view, so when the view is recreated the
     * isEmpty check below reuses the same three children instead of adding them again.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onVisibilityChanged(boolean isVisible)
    {
        super.onVisibilityChanged(isVisible);
        // The current tab index is also the index into fragments, and the cast requires every
        // child in that list to be a BaseFragment.
        BaseFragment baseFragment = (BaseFragment) fragments.get(mSlidingTabLayout.getCurrentTab());
        baseFragment.onVisibilityChanged(isVisible);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_blood_data, null);
        unbinder = ButterKnife.bind(this,view);
        // Bundle.getInt yields 0 when the "userId" key is missing.
        userId = getArguments().getInt("userId");
        tabTitles = getResources().getStringArray(R.array.blood_tab_list);
        if (fragments.isEmpty()) {
            //  添加 血糖数据列表Fragment
            fragments.add(CoachBloodListFragment.newInstance(userId));
            //  添加 血糖数据整理Fragment
            fragments.add(CoachBloodFormFragment.newInstance(userId));
            //  添加 血糖数据曲线Fragment
            fragments.add(CoachBloodCurveFragment.newInstance(userId));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),fragments,tabTitles);
        mViewPager.setAdapter(adapter);
        // A limit of 3 is at least the page count minus one, so with three pages none of them is
        // destroyed when swiping between them.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        mViewPager.setScroll(false);
                        break;
                    default:
                        mViewPager.setScroll(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSlidingTabLayout.setCurrentTab(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
