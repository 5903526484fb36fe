/*
 * Shows a product pager with one tab per category. onViewCreated puts a default category at the
 * front of the tab list and attaches a pager adapter built with that list. It then loads
 * categories from the API, caching them in the local database or reading the cached top-level ones
 * when the request fails, and appends them before rebuilding the tab indicator. ViewPagerHelper
 * keeps the indicator's titles in step with the pager, and each page change is passed to a
 * category popup that opens under the indicator when the select arrow is tapped. The popupShowing
 * flag, the arrow rotation and the popup's dismiss listener together track whether that popup is
 * open.
 */
package com.quavanor.huizhaoquan.ui.home;

import timber.log.Timber;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Category;
import com.quavanor.huizhaoquan.adapter.CategoryPagerAdapter;
import com.quavanor.huizhaoquan.ui.AliSdkWebViewProxyActivity;
import com.quavanor.huizhaoquan.ui.base.fragment.BaseFragment;
import com.quavanor.huizhaoquan.ui.search.SearchActivity;
import com.quavanor.huizhaoquan.ui.widget.CategoryPopupWindow;
import com.quavanor.huizhaoquan.util.ScreenUtils;
import com.quavanor.huizhaoquan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GoodsFragment extends BaseFragment {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.et_search)
    EditText mSearchEditText;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.view)
    View mTopView;
    @BindView(R.id.ll_search)
    LinearLayout mSearchLayout;
    private CategoryPagerAdapter pagerAdapter;
    /**
     * Tab categories: the default one added in onViewCreated sits at index 0 and loaded categories
     * are appended after it. The list is null until onViewCreated, which is why getCount() checks
     * it.
     */
    private List<Category> categories;
    /**
     * Created in onViewCreated after the pager is set up; the page-change listener sends every
     * selected position to it.
     */
    private CategoryPopupWindow categoryPopup;
    /**
     * Read from the fragment arguments in onCreate; when true, onViewCreated hides the header,
     * search layout and divider, and the flag is also passed to the pager adapter.
     */
    private boolean rankMode;

    /**
     * The only place the arguments are set: onCreate reads EXTRA_RANK from getArguments() without
     * a null check, so an instance built with the plain constructor fails there.
     */
    public static GoodsFragment newInstance(boolean rankMode) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_RANK", rankMode);
        GoodsFragment goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(args);
        return goodsFragment;
    }

    /**
     * Builds a new navigator from the current categories and binds it to the pager, replacing any
     * earlier one; loadCategories calls it after each successful append so the tab row matches the
     * new count.
     */
    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returning 0 before the list exists gives an empty tab row instead of a crash.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorAccent));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#6F6B6E"));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                colorTransitionPagerTitleView.setTextSize(15);

                // index runs from 0 to getCount() - 1, so it always names an existing entry in
                // categories.
                colorTransitionPagerTitleView.setText(categories.get(index).getName());
                // Tapping a title moves the pager to the tab at the index this title view was
                // built for.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    /**
     * pos is an index into categories, where 0 is the default category.
     */
    public void selectPage(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    /**
     * Reads the stored user on an io thread and logs its notice point on the main thread.
     */
    public void loadUserPoint() {

        AppDatabase.getInstance(getActivity()).getUserDao().findUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    Timber.e("point=" + user.getNotice_point());
                }, throwable -> {

                });

    }

    /**
     * Fetches categories from the API and caches them in the database. It emits the top-level
     * list, or the cached top-level list if anything before the fallback fails, then appends it to
     * the tabs on the main thread.
     */
    public void loadCategories() {
        addDisposable(ApiClient.getService().getCategories()
                .flatMap(baseResponseModel -> {
                    List<Category> categories = baseResponseModel.getItems();
                    // Clears the cached table before writing, so the cache holds only the latest
                    // response.
                    AppDatabase.getInstance(getActivity()).getCategoryDao().deleteAll();
                    AppDatabase.getInstance(getActivity()).getCategoryDao().insert(categories);
                    // Each child category gets its parent's id before insertion, which is how the
                    // cached rows keep the hierarchy; parents with a null child list are skipped.
                    for (Category category : categories) {
                        if (category.getItem() != null) {
                            for (Category c : category.getItem()) {
                                c.setParentId(category.getId());
                            }
                            AppDatabase.getInstance(getActivity()).getCategoryDao().insert(category.getItem());
                        }
                    }
                    // Only the top-level list is emitted, the same shape the fallback below
                    // returns.
                    return Observable.<List<Category>>just(categories);
                })
                .onErrorResumeNext(throwable -> {
                    // Any failure in the request or the database writes falls back to the
                    // top-level categories cached by an earlier successful load.
                    return AppDatabase.getInstance(getActivity()).getCategoryDao().getTopCategories().toObservable();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categoryList -> {
                    // Appends after the existing entries rather than replacing them, so the
                    // default category stays at index 0.
                    categories.addAll(categoryList);
                    pagerAdapter.notifyDataSetChanged();
                    // Rebuilt here so the tab row picks up the appended categories.
                    initIndicator();
                }, throwable -> {
                    // Reached only when the database fallback also fails or the main-thread update
                    // throws.
                    ToastUtils.show(getActivity(), throwable.getMessage());
                }));

    }

    @OnClick(R.id.iv_shopping_cart)
    public void openShoppingCart(){
        Intent intent = new Intent(getActivity(), AliSdkWebViewProxyActivity.class);
        intent.putExtra("shoppingCart", true);
        startActivity(intent);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets rankMode before onViewCreated reads it.
        rankMode = getArguments().getBoolean("EXTRA_RANK");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(rankMode){
            mTopView.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
        // The list must exist before the adapter is built, because the adapter is constructed with
        // it.
        categories = new ArrayList<>();
        loadUserPoint();
        // Hidden in both modes, not only in rank mode.
        mDivider.setVisibility(View.GONE);
        // The default category is added first so it always occupies index 0.
        categories.add(Category.createDefaultCategory());

        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(),
                categories, rankMode);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 is the default category; the second divider shows on every other page.
                mDivider2.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                categoryPopup.setSelectedPosition(position);
            }
        });
        loadCategories();
        categoryPopup = new CategoryPopupWindow(getActivity(), mViewPager);
        categoryPopup.setOnDismissListener(new CategoryPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivSelect, "rotation", 180, 0);
                animator.setDuration(500);
                animator.start();
                // popupShowing stays true for 200 ms after dismissal, so a click on the arrow in
                // that window takes select()'s else branch and only rotates the arrow instead of
                // reopening the popup.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupShowing = false;
                    }
                }, 200);

            }
        });

        // Fills the search field's hint from the stored copy config.
        addDisposable(AppDatabase.getInstance(getActivity()).getCopyConfigDao()
                .getCopyConfig()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(copyConfig -> {
                    mSearchEditText.setHint(copyConfig.getSearch_word());
                }));

    }
    @OnClick(R.id.et_search)
    public void search() {

        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);

    }
/**
 * True while the popup is treated as open; select() sets it, and it is cleared either by select()
 * or 200 ms after the popup's dismiss listener runs.
 */
boolean popupShowing = false;

    @OnClick(R.id.iv_select)
    public void select(View view) {

        // The first tap rotates the arrow from 0 to 180 degrees and shows the popup.
        if(!popupShowing){
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
            animator.setDuration(500);
            animator.start();
            // From API 24 the popup is placed at absolute screen coordinates; older versions
            // anchor it under the indicator with showAsDropDown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Place the popup right below the indicator
                int[] location = new int[2];
                indicator.getLocationOnScreen(location);

                // locY is the indicator's bottom edge on screen: a top at 200 px with a height of
                // 48 px gives 248.
                int locY = location[1] + indicator.getHeight();
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    // On API 25 the popup is sized to fill the rest of the screen
                    int screenHeight = ScreenUtils.getScreenHeight();

                    // With a 1920 px screen and locY 248, the popup gets 1672 px.
                    categoryPopup.setHeight(screenHeight - locY);
                }
                categoryPopup.showAtLocation(indicator, Gravity.NO_GRAVITY, 0, locY);

            } else {
                categoryPopup.showAsDropDown(indicator);
            }
            popupShowing = true;
        }else{
            // Resets the arrow rotation and the flag without calling any method on categoryPopup.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
            animator.setDuration(500);
            animator.start();
            popupShowing = false;
        }

    }
}
