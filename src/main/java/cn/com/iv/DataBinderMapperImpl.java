/*
 * Translates between Android data binding layout tags, layout resource ids and per-layout binding
 * classes for thirty item layouts. getLayoutId turns a view tag string of the form
 * "layout/<name>_0" into its R.layout id. getDataBinder takes such an id through the layoutIds
 * table to a small local index, and that index selects which binding class to construct. The
 * single-view getDataBinder builds a binding only when the view's tag matches the expected string
 * for that layout, so tag, id and index must all agree. The three mappings are written out
 * separately, so adding or renaming a layout means editing the static table, the tag switch and
 * the binding switch together.
 */
package cn.com.iv;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.iv.databinding.ItemCarouseItemBinding;
import cn.com.iv.databinding.ItemCarouselBinding;
import cn.com.iv.databinding.ItemCategoryGridBinding;
import cn.com.iv.databinding.ItemConditionBinding;
import cn.com.iv.databinding.ItemCouponBinding;
import cn.com.iv.databinding.ItemDividerBinding;
import cn.com.iv.databinding.ItemGoods2Binding;
import cn.com.iv.databinding.ItemGoodsBinding;
import cn.com.iv.databinding.ItemGoodsDetailBinding;
import cn.com.iv.databinding.ItemGuideBinding;
import cn.com.iv.databinding.ItemHomeMenuBinding;
import cn.com.iv.databinding.ItemImageBinding;
import cn.com.iv.databinding.ItemLoadingFooterBinding;
import cn.com.iv.databinding.ItemRankBinding;
import cn.com.iv.databinding.ItemRedPacketBinding;
import cn.com.iv.databinding.ItemSearchEmptyBinding;
import cn.com.iv.databinding.ItemSearchHistoryBinding;
import cn.com.iv.databinding.ItemSectionBinding;
import cn.com.iv.databinding.ItemShopBinding;
import cn.com.iv.databinding.ItemSlideshowBinding;
import cn.com.iv.databinding.ItemSubcategoryBinding;
import cn.com.iv.databinding.ItemTopic2Binding;
import cn.com.iv.databinding.ItemTopicBinding;
import cn.com.iv.databinding.ItemTopicHeaderBinding;
import cn.com.iv.databinding.ItemUsercenterBinding;
import cn.com.iv.databinding.ItemUsercenterDividerBinding;
import cn.com.iv.databinding.ItemUsercenterHeaderBinding;
import cn.com.iv.databinding.ItemUsercenterLineBinding;
import cn.com.iv.databinding.ItemUsercenterMenuBinding;
import cn.com.iv.databinding.ItemWithdrawSelectorBinding;

/**
 * Mapper that extends the data binding library's DataBinderMapper and holds no instance state; the
 * only shared state is the static layoutIds table, which the static initializer fills once and
 * both getDataBinder overloads only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // maps a layout resource id to a local index 1..30
    private static final SparseIntArray layoutIds = new SparseIntArray(30);
    static {
        layoutIds.put(R.layout.item_usercenter_header, 1);
        layoutIds.put(R.layout.item_home_menu, 2);
        // item_goods_detail, item_goods and item_goods_2 take 3, 4 and 5; their tags differ only
        // in the name part, so each index needs its own exact tag string and binding class below.
        layoutIds.put(R.layout.item_goods_detail, 3);
        layoutIds.put(R.layout.item_goods, 4);
        layoutIds.put(R.layout.item_goods_2, 5);
        layoutIds.put(R.layout.item_usercenter_menu, 6);
        layoutIds.put(R.layout.item_condition, 7);
        layoutIds.put(R.layout.item_usercenter_divider, 8);
        layoutIds.put(R.layout.item_rank, 9);
        layoutIds.put(R.layout.item_carousel, 10);
        layoutIds.put(R.layout.item_search_empty, 11);
        layoutIds.put(R.layout.item_coupon, 12);
        layoutIds.put(R.layout.item_section, 13);
        layoutIds.put(R.layout.item_carouse_item, 14);
        layoutIds.put(R.layout.item_category_grid, 15);
        layoutIds.put(R.layout.item_loading_footer, 16);
        layoutIds.put(R.layout.item_red_packet, 17);
        layoutIds.put(R.layout.item_image, 18);
        layoutIds.put(R.layout.item_usercenter_line, 19);
        layoutIds.put(R.layout.item_withdraw_selector, 20);
        layoutIds.put(R.layout.item_shop, 21);
        layoutIds.put(R.layout.item_divider, 22);
        layoutIds.put(R.layout.item_subcategory, 23);
        layoutIds.put(R.layout.item_topic_header, 24);
        layoutIds.put(R.layout.item_usercenter, 25);
        layoutIds.put(R.layout.item_slideshow, 26);
        layoutIds.put(R.layout.item_guide, 27);
        layoutIds.put(R.layout.item_search_history, 28);
        layoutIds.put(R.layout.item_topic, 29);
        layoutIds.put(R.layout.item_topic2, 30);
    }
    /**
     * Returns the layout resource id for a tag, or 0 when the tag is null or is not one of the
     * thirty known strings, so callers can treat 0 as "unknown".
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is checked first because a switch on a null String throws a NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, and every tag ends in "_0", so a tag such as
        // "layout/item_rank_1" matches no case and falls through to the final return 0. The order
        // of the cases has no effect.
        switch(tag) {
            case "layout/item_image_0": {
                return R.layout.item_image;
            }
            case "layout/item_divider_0": {
                return R.layout.item_divider;
            }
            case "layout/item_condition_0": {
                return R.layout.item_condition;
            }
            case "layout/item_withdraw_selector_0": {
                return R.layout.item_withdraw_selector;
            }
            case "layout/item_usercenter_0": {
                return R.layout.item_usercenter;
            }
            // item_topic2 has no underscore before the 2, unlike item_goods_2, so its tag is
            // "layout/item_topic2_0"; writing either spelling in the style of the other would make
            // that lookup return 0.
            case "layout/item_topic2_0": {
                return R.layout.item_topic2;
            }
            case "layout/item_rank_0": {
                return R.layout.item_rank;
            }
            case "layout/item_shop_0": {
                return R.layout.item_shop;
            }
            case "layout/item_section_0": {
                return R.layout.item_section;
            }
            case "layout/item_usercenter_divider_0": {
                return R.layout.item_usercenter_divider;
            }
            case "layout/item_topic_0": {
                return R.layout.item_topic;
            }
            case "layout/item_carouse_item_0": {
                return R.layout.item_carouse_item;
            }
            case "layout/item_coupon_0": {
                return R.layout.item_coupon;
            }
            case "layout/item_red_packet_0": {
                return R.layout.item_red_packet;
            }
            case "layout/item_usercenter_line_0": {
                return R.layout.item_usercenter_line;
            }
            case "layout/item_usercenter_menu_0": {
                return R.layout.item_usercenter_menu;
            }
            case "layout/item_topic_header_0": {
                return R.layout.item_topic_header;
            }
            case "layout/item_search_history_0": {
                return R.layout.item_search_history;
            }
            case "layout/item_goods_0": {
                return R.layout.item_goods;
            }
            case "layout/item_guide_0": {
                return R.layout.item_guide;
            }
            case "layout/item_search_empty_0": {
                return R.layout.item_search_empty;
            }
            case "layout/item_home_menu_0": {
                return R.layout.item_home_menu;
            }
            // The trailing "_0" is appended after the layout name, so the "_2" in this tag belongs
            // to the name item_goods_2.
            case "layout/item_goods_2_0": {
                return R.layout.item_goods_2;
            }
            case "layout/item_slideshow_0": {
                return R.layout.item_slideshow;
            }
            case "layout/item_goods_detail_0": {
                return R.layout.item_goods_detail;
            }
            case "layout/item_loading_footer_0": {
                return R.layout.item_loading_footer;
            }
            case "layout/item_subcategory_0": {
                return R.layout.item_subcategory;
            }
            case "layout/item_category_grid_0": {
                return R.layout.item_category_grid;
            }
            case "layout/item_usercenter_header_0": {
                return R.layout.item_usercenter_header;
            }
            case "layout/item_carousel_0": {
                return R.layout.item_carousel;
            }
        }
        // Reached for any non-null tag that matches none of the cases above.
        return 0;
    }
    /**
     * Builds the binding for a single root view: the resource id becomes a local index through
     * layoutIds, the view's tag is checked against the expected string for that layout, and the
     * matching binding class is constructed with the component and the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an id outside the thirty layouts in
        // the table yields 0 and goes straight to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Any positive value here comes from the table and lies in 1..30, so the switch below
        // always reaches one of its cases.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be handled, so views of unhandled
            // layouts are never required to carry a tag.
            final Object tag = view.getTag();
            // A handled layout whose root view has no tag throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one index with one expected tag and one binding class; a tag from
            // another layout, for example "layout/item_goods_0" arriving with the id of
            // item_goods_2, fails its check and throws.
            switch(localizedLayoutId) {
                case 1: {
                    // equals is called on the string literal, so a tag that is not a String
                    // compares false and leads to the IllegalArgumentException below instead of a
                    // ClassCastException.
                    if ("layout/item_usercenter_header_0".equals(tag)) {
                        return new ItemUsercenterHeaderBinding(bindingComponent, view);
                    }
                    // The message includes the received tag, so a view inflated from a different
                    // layout than the id claims shows up directly in the exception text.
                    throw new IllegalArgumentException("The tag for item_usercenter_header is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_home_menu_0".equals(tag)) {
                        return new ItemHomeMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/item_goods_detail_0".equals(tag)) {
                        return new ItemGoodsDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_goods_detail is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/item_goods_0".equals(tag)) {
                        return new ItemGoodsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
                }
                // Worked example: with R.layout.item_goods_2 the table gives 5, the tag must be
                // "layout/item_goods_2_0", and an ItemGoods2Binding is returned; a tag of
                // "layout/item_goods_0" here throws.
                case 5: {
                    if ("layout/item_goods_2_0".equals(tag)) {
                        return new ItemGoods2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_goods_2 is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/item_usercenter_menu_0".equals(tag)) {
                        return new ItemUsercenterMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_usercenter_menu is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_condition_0".equals(tag)) {
                        return new ItemConditionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_condition is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_usercenter_divider_0".equals(tag)) {
                        return new ItemUsercenterDividerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_usercenter_divider is invalid. Received: " + tag);
                }
                // Worked example: getDataBinder(component, view, R.layout.item_rank) looks up 9,
                // the view's tag must equal "layout/item_rank_0", and an ItemRankBinding wrapping
                // that view is returned.
                case 9: {
                    if ("layout/item_rank_0".equals(tag)) {
                        return new ItemRankBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/item_carousel_0".equals(tag)) {
                        return new ItemCarouselBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_carousel is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/item_search_empty_0".equals(tag)) {
                        return new ItemSearchEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_empty is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_coupon_0".equals(tag)) {
                        return new ItemCouponBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/item_section_0".equals(tag)) {
                        return new ItemSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
                }
                // Index 14 belongs to item_carouse_item and index 10 to item_carousel; the two
                // names differ by one letter, so their tags and binding classes must be kept apart
                // when editing.
                case 14: {
                    if ("layout/item_carouse_item_0".equals(tag)) {
                        return new ItemCarouseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_carouse_item is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/item_category_grid_0".equals(tag)) {
                        return new ItemCategoryGridBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_grid is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/item_loading_footer_0".equals(tag)) {
                        return new ItemLoadingFooterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading_footer is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/item_red_packet_0".equals(tag)) {
                        return new ItemRedPacketBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_red_packet is invalid. Received: " + tag);
                }
                // item_image is the eighteenth entry in the table even though it is the first case
                // in the getLayoutId switch; only the number in the table links the resource id to
                // this case.
                case 18: {
                    if ("layout/item_image_0".equals(tag)) {
                        return new ItemImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/item_usercenter_line_0".equals(tag)) {
                        return new ItemUsercenterLineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_usercenter_line is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/item_withdraw_selector_0".equals(tag)) {
                        return new ItemWithdrawSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_withdraw_selector is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/item_shop_0".equals(tag)) {
                        return new ItemShopBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/item_divider_0".equals(tag)) {
                        return new ItemDividerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/item_subcategory_0".equals(tag)) {
                        return new ItemSubcategoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subcategory is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/item_topic_header_0".equals(tag)) {
                        return new ItemTopicHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topic_header is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/item_usercenter_0".equals(tag)) {
                        return new ItemUsercenterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_usercenter is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/item_slideshow_0".equals(tag)) {
                        return new ItemSlideshowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_slideshow is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/item_guide_0".equals(tag)) {
                        return new ItemGuideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/item_search_history_0".equals(tag)) {
                        return new ItemSearchHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/item_topic_0".equals(tag)) {
                        return new ItemTopicBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
                }
                // 30 is the highest index and matches the initial capacity given to layoutIds; a
                // new layout would take 31 and need its own put, its own case here and its own tag
                // in getLayoutId.
                case 30: {
                    if ("layout/item_topic2_0".equals(tag)) {
                        return new ItemTopic2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topic2 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not in layoutIds, because every index from 1 to 30 either
        // returns a binding or throws.
        return null;
    }
    /**
     * Overload for a binding over several root views; a null or empty array gives null before the
     * table is consulted.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not one of the thirty layouts
        // in the table.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view in the array is inspected, and for a handled layout its tag must
            // be present or a RuntimeException is thrown.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding object is constructed in this overload, so null is returned both for an
        // unhandled id and after the first view's tag check passes.
        return null;
    }
}
