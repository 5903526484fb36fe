/*
 * Builds a horizontal bar of sort tabs followed by checkbox filters, and reports every change to
 * one listener. The TabLayout takes a layout weight equal to its tab count, and each checkbox
 * container takes weight 1, so tabs and filters share the width. Selecting a tab sets descending
 * order, reselecting it flips between ascending and descending, and toggling a checkbox updates
 * checkedStates. In each case the listener gets the selected tab's key, the current order and the
 * shared checkedStates map itself. A listener set before addTabs is also called when the TabLayout
 * selects the first tab added.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionView extends LinearLayout {

    public enum SortOrder {
        ASC, DESC
    }

    /**
     * The key is stored as the tab's tag and handed to the listener, and the label becomes the tab
     * text.
     */
    public static class ConditionTab {
        String key;
        String label;

        public ConditionTab(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The key indexes checkedStates, and the label becomes the checkbox text.
     */
    public static class ConditionItem {
        String key;
        String label;

        public ConditionItem(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }
    }

    public interface OnSortChangedListener {
        void onSortChanged(ConditionView view, String tab, SortOrder sortOrder, Map<String, Boolean> items);
    }

    private OnSortChangedListener sortChangedListener;

    public ConditionView(Context context) {
        this(context, null);
    }

    public ConditionView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    TabLayout tabLayout;
    LinearLayout.LayoutParams tabParams;

    /**
     * Stays null until a tab is selected, and checkbox changes pass along whatever value it holds.
     */
    private SortOrder sortOrder;
    /**
     * Maps each added item key to its checked state. The same map instance goes to the listener,
     * so later changes show through any reference it keeps.
     */
    public Map<String, Boolean> checkedStates = new HashMap<>();

    public ConditionView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setOrientation(HORIZONTAL);

        // Zero width, so the weight set in addTabs decides the TabLayout's share of the row.
        tabParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);

        tabLayout = new TabLayout(context);
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 从无到有，就是默认选中排序为降序
                sortOrder = ConditionView.SortOrder.DESC;
                // The custom tab layout must hold a TextView with id text1, which is also where
                // TabLayout puts the tab text.
                TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                tabTitle.setTextColor(getResources().getColor(R.color.colorAccent));
                tab.setIcon(R.drawable.radio_button_checked);


                // Moving to a different tab always restarts at descending, even if the previous
                // tab was ascending.
                if (sortChangedListener != null) {
                    sortChangedListener.onSortChanged(ConditionView.this, (String) tab.getTag(), sortOrder, checkedStates);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                tabTitle.setTextColor(getResources().getColor(R.color.tab_unselected_text_color));
                tab.setIcon(R.drawable.radio_button_normal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // For example, DESC becomes ASC with radio_button_selected, and a further reselect
                // returns to DESC with radio_button_checked.
                sortOrder = (sortOrder == SortOrder.ASC) ? SortOrder.DESC : SortOrder.ASC;
                tab.setIcon((sortOrder == SortOrder.ASC) ? R.drawable.radio_button_selected : R.drawable.radio_button_checked);

                if (sortChangedListener != null) {
                    sortChangedListener.onSortChanged(ConditionView.this, (String) tab.getTag(), sortOrder, checkedStates);
                }
            }
        });

        addView(tabLayout, tabParams);
    }

    public void addCondition(Context context, ConditionItem item) {

        // An existing key means the item was already added, so a duplicate key adds nothing.
        Boolean isChecked = checkedStates.get(item.getKey());
        if (isChecked == null) {
            FrameLayout container = new FrameLayout(context);

            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(item.getLabel());
            checkBox.setTextSize(14);
            checkBox.setButtonDrawable(R.drawable.checkbox_selector);
            checkBox.setTextColor(getResources().getColor(R.color.condition));
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.gravity = Gravity.CENTER;

            // Registered as unchecked before any click, so the listener sees every added key.
            checkedStates.put(item.getKey(), false);
            checkBox.setOnCheckedChangeListener((compoundButton, checked) -> {

                checkedStates.put(item.getKey(), checked);
                if (sortChangedListener != null) {
                    // Reports the tab currently selected in tabLayout, together with the current
                    // sort order.
                    sortChangedListener.onSortChanged(this, (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag(), sortOrder, checkedStates);
                }
            });

            container.addView(checkBox, contentParams);

            // Each checkbox gets weight 1, so with 3 tabs and 2 checkboxes the tabs take 3/5 of
            // the width and each checkbox 1/5.
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            containerParams.weight = 1;

            addView(container, containerParams);
        }
    }

    /**
     * Makes addTabs run only once; later calls are ignored, even with different tabs.
     */
    boolean tabsAdded = false;

    public void addTabs(List<ConditionTab> conditionTabs) {
        if (!tabsAdded) {
            for (ConditionTab tab : conditionTabs) {

                TabLayout.Tab newTab = tabLayout.newTab();
                newTab.setCustomView(R.layout.view_condition_tab);

                newTab.setText(tab.getLabel());
                newTab.setIcon(R.drawable.radio_button_normal);
                newTab.setTag(tab.getKey());

                tabLayout.addTab(newTab);
            }
            tabsAdded = true;
            // tabParams is the same object passed to addView, so updating its weight and
            // requesting layout resizes the TabLayout in place.
            tabParams.weight = tabLayout.getTabCount();
            tabLayout.requestLayout();
        }
    }

    public void setOnSortChangedListener(OnSortChangedListener listener) {
        this.sortChangedListener = listener;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The three touch overrides log each result and return it unchanged.
        boolean handled = super.dispatchTouchEvent(event);
        Log.e("ConditionView", "dispatchTouchEvent:" + handled);
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean handled = super.onInterceptTouchEvent(event);
        Log.e("ConditionView", "onInterceptTouchEvent:" + handled);
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        Log.e("ConditionView", "onTouchEvent:" + handled);
        return handled;
    }
}
