/*
 * Shows the categories of a ViewPager's CategoryPagerAdapter in a four-column grid inside a
 * focusable popup, and turns a tap on a cell into a page change. The grid reads the pager
 * adapter's category list, so the pager must already have that adapter when the popup is built.
 * Before every show, the current page is marked selected in that list and the grid is refreshed; a
 * tap moves the pager to the tapped position and closes the popup.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.CategoryAdapterItem;
import com.quavanor.huizhaoquan.adapter.CategoryPagerAdapter;
import com.quavanor.huizhaoquan.model.Category;

import java.util.List;

import cn.soldador.pig.R;

/**
 * All categories of the pager in a grid under the tab strip; a click selects that page.
 */
public class CategoryPopupWindow extends PopupWindow {

    private final ViewPager viewPager;
    private final BaseRecyclerAdapter<Category> adapter;

    public CategoryPopupWindow(Context context, ViewPager viewPager) {
        // Width fills the parent and height wraps the grid; the last argument makes the popup
        // focusable, so the back key and outside taps reach it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_category, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.viewPager = viewPager;
        // A background drawable is set so that outside touches can dismiss the popup; the
        // translucent black also dims the screen below it.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setOutsideTouchable(true);
        adapter = new BaseRecyclerAdapter<Category>(context, categories()) {
            @Override
            public AdapterItem<Category> createAdapterItem() {
                return new CategoryAdapterItem();
            }
        };
        // The grid position is used directly as the page index, so the grid must list categories
        // in pager order; it does, because both read the same getter.
        adapter.setOnItemClickListener((view, position) -> {
            viewPager.setCurrentItem(position);
            dismiss();
        });
        RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        // A tap on the content outside the grid cells, such as the dimmed area, closes the popup.
        getContentView().setOnClickListener(v -> dismiss());
    }

    private List<Category> categories() {
        // The cast is unchecked: a pager with any other adapter, or with none, throws here.
        return ((CategoryPagerAdapter) viewPager.getAdapter()).getCategories();
    }

    /**
     * Exactly one category ends up selected, the one at position, and a position outside the list
     * clears them all. Example: with 3 categories and position 1, the flags become false, true,
     * false.
     */
    public void setSelectedPosition(int position) {
        List<Category> categories = categories();
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Both show paths first sync the selection to the current page, so the highlight follows
        // swipes made while the popup was closed.
        setSelectedPosition(viewPager.getCurrentItem());
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        setSelectedPosition(viewPager.getCurrentItem());
        super.showAsDropDown(anchor);
    }

    /** Told when the popup closes. */
    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }
}
