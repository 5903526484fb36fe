/*
 * Shows one guide page. The image comes from a Guide passed through the fragment's arguments, and
 * its top margin is adjusted for the status bar. newInstance stores the Guide, onCreate reads it
 * back, onViewCreated applies it, and onActivityCreated caches the host so the next button can
 * call back into GuideActivity.
 */
package com.quavanor.huizhaoquan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.Guide;
import com.quavanor.huizhaoquan.ui.base.fragment.BaseFragment;
import com.quavanor.huizhaoquan.util.ScreenUtils;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.iv)
    ImageView iv;

    /**
     * This is set in onActivityCreated, and next() relies on it. The host must be a GuideActivity
     * or the cast throws.
     */
    private GuideActivity activity;

    @BindDimen(R.dimen.guide_top_margin)
    int mGuideTopMargin;

    private Guide guide;

    @OnClick(R.id.tv_next)
    public void next() {
        activity.nextPage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (GuideActivity) getActivity();
    }

    /**
     * The Guide is passed as a Parcelable argument so it survives the fragment being recreated.
     */
    public static GuideFragment newInstance(Guide guide) {
        Bundle args = new Bundle();
        args.putParcelable("guide", guide);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads back the Guide that newInstance stored under the same "guide" key.
        guide = getArguments().getParcelable("guide");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subtracts the status bar height from the dimension. For example, 120px minus a 72px
        // status bar gives a 48px top margin, and the result goes negative if the status bar is
        // taller.
        int topMargin = mGuideTopMargin - ScreenUtils.getStatusBarHeight(getActivity());
        ((ViewGroup.MarginLayoutParams) iv.getLayoutParams()).setMargins(0, topMargin, 0, 0);
        iv.setImageResource(guide.getImageRes());
    }
}
