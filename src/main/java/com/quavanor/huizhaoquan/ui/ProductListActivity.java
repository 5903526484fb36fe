/*
 * Hosts one product-list style fragment, chosen from intent extras, beneath a toolbar with an up
 * arrow and swipe-back. The start helpers set the extras for three ways of entry: a shop, a title
 * with a category and keyword, or the rank view. onCreate reads those extras, sets the title,
 * picks the fragment and places it in the container.
 */
package com.quavanor.huizhaoquan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.Shop;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.base.fragment.BaseFragment;
import com.quavanor.huizhaoquan.ui.home.GoodsFragment;
import com.quavanor.huizhaoquan.ui.home.GoodsListFragment;
import com.quavanor.huizhaoquan.ui.home.NineFragment;

public class ProductListActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);
        BaseFragment fragment;
        String categoryId = getIntent().getStringExtra("EXTRA_CATEGORY_ID");
        String keyword = getIntent().getStringExtra("EXTRA_KEYWORD");
        boolean showRank = getIntent().getBooleanExtra("EXTRA_RANK", false);
        Shop shop = getIntent().getParcelableExtra("EXTRA_SHOP");
        // In rank mode the title comes from a resource id. Otherwise it uses the title extra,
        // which is null when a caller did not set one.
        if (showRank) {
            setTitle(R.drawable.rank_title);
        } else {
            setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        }
        boolean big = getIntent().getBooleanExtra("EXTRA_BIG", false);
        // A keyword takes priority over everything else. For example, keyword "shoes" with
        // category "48" still gives a GoodsListFragment, with big forced to false.
        if (!TextUtils.isEmpty(keyword)) {
            fragment = GoodsListFragment.newInstance(categoryId, false, keyword, false, 0, 0, shop);
        } else if ("48".equals(categoryId) || "49".equals(categoryId)) {
            // Categories 48 and 49 show NineFragment without the toolbar
            mToolbar.setVisibility(View.GONE);
            fragment = NineFragment.newInstance(false);
        } else {
            // Rank mode is reached only when there is no keyword and the category is not 48 or 49.
            if (showRank) {
                fragment = GoodsFragment.newInstance(true);
            } else {
                // This is the default branch, and the shop start lands here too: it has a null
                // category, big is false and the shop is passed through.
                fragment = GoodsListFragment.newInstance(categoryId, big, null, false, 0, 0, shop);
            }
        }
        // replace swaps out any fragment already in the container rather than stacking a second
        // one on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Sets only a title and the shop, so onCreate takes the default GoodsListFragment branch with
     * that shop.
     */
    public static void start(Activity activity, Shop shop) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("EXTRA_TITLE", "商家店铺");
        intent.putExtra("EXTRA_SHOP", shop);
        activity.startActivity(intent);
    }

    /**
     * A non-empty keyword sends onCreate to the keyword branch; otherwise the category id decides
     * which fragment is shown.
     */
    public static void start(Activity activity, String title, String categoryId, String keyword) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_CATEGORY_ID", categoryId);
        intent.putExtra("EXTRA_KEYWORD", keyword);
        activity.startActivity(intent);
    }

    /**
     * Sets only the rank flag, so the title comes from the rank resource and GoodsFragment is
     * shown in rank mode.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("EXTRA_RANK", true);
        activity.startActivity(intent);
    }
}
