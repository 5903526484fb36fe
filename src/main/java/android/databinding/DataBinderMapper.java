/*
 * Resolves a layout to the binding class that wraps it. getLayoutId turns a root view's tag such
 * as "layout/item_coupon_0" into the layout resource, and getDataBinder then passes the view to
 * that layout's static bind(), which checks the same tag before it builds the binding. Both
 * switches must list the same layouts: a layout missing from getLayoutId yields 0, and one missing
 * from getDataBinder yields null. convertBrIdToString knows only id 0, since no binding here
 * declares variables.
 */
package android.databinding;

import android.view.View;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.CarouselBinding;
import cn.soldador.pig.databinding.CarouselItemBinding;
import cn.soldador.pig.databinding.CategoryGridBinding;
import cn.soldador.pig.databinding.ConditionBinding;
import cn.soldador.pig.databinding.CouponBinding;
import cn.soldador.pig.databinding.DividerBinding;
import cn.soldador.pig.databinding.ItemUsercenterDividerBinding;
import cn.soldador.pig.databinding.Goods2Binding;
import cn.soldador.pig.databinding.GoodsBinding;
import cn.soldador.pig.databinding.ItemGoodsDetailBinding;
import cn.soldador.pig.databinding.ItemHomeMenuBinding;
import cn.soldador.pig.databinding.ItemImageBinding;
import cn.soldador.pig.databinding.ItemLoadingFooterBinding;
import cn.soldador.pig.databinding.ItemRankBinding;
import cn.soldador.pig.databinding.ItemRedPacketBinding;
import cn.soldador.pig.databinding.ItemSearchEmptyBinding;
import cn.soldador.pig.databinding.ItemSectionBinding;
import cn.soldador.pig.databinding.ItemShopBinding;
import cn.soldador.pig.databinding.ItemSlideshowBinding;
import cn.soldador.pig.databinding.ItemSubcategoryBinding;
import cn.soldador.pig.databinding.ItemUsercenterBinding;
import cn.soldador.pig.databinding.ItemUsercenterLineBinding;
import cn.soldador.pig.databinding.ItemUsercenterMenuBinding;
import cn.soldador.pig.databinding.ItemWithdrawSelectorBinding;
import cn.soldador.pig.databinding.ItemUsercenterHeaderBinding;

/**
 * The data-binding mapper of this app (the v1 library creates it by name): from a layout's root
 * tag "layout/<name>_0" to the layout, and from a layout to its binding class.
 */
public class DataBinderMapper {

    public static final int TARGET_MIN_SDK = 19;

    /**
     * Picks the bind() of the given layout id. Each bind() throws a RuntimeException when the
     * view's tag is not that layout's "layout/<name>_0" string, so the id and the view must belong
     * to the same layout. An id not listed here returns null rather than throwing.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // In an app module the R.layout fields are compile-time constants, which is what lets
            // them serve as case labels.
            case R.layout.item_carousel:
                return CarouselBinding.bind(view, bindingComponent);
            case R.layout.item_carouse_item:
                return CarouselItemBinding.bind(view, bindingComponent);
            case R.layout.item_category_grid:
                return CategoryGridBinding.bind(view, bindingComponent);
            case R.layout.item_condition:
                return ConditionBinding.bind(view, bindingComponent);
            case R.layout.item_coupon:
                return CouponBinding.bind(view, bindingComponent);
            case R.layout.item_divider:
                return DividerBinding.bind(view, bindingComponent);
            case R.layout.item_usercenter_divider:
                return ItemUsercenterDividerBinding.bind(view, bindingComponent);
            case R.layout.item_goods_2:
                return Goods2Binding.bind(view, bindingComponent);
            case R.layout.item_goods:
                return GoodsBinding.bind(view, bindingComponent);
            case R.layout.item_goods_detail:
                return ItemGoodsDetailBinding.bind(view, bindingComponent);
            case R.layout.item_home_menu:
                return ItemHomeMenuBinding.bind(view, bindingComponent);
            case R.layout.item_image:
                return ItemImageBinding.bind(view, bindingComponent);
            case R.layout.item_loading_footer:
                return ItemLoadingFooterBinding.bind(view, bindingComponent);
            case R.layout.item_rank:
                return ItemRankBinding.bind(view, bindingComponent);
            case R.layout.item_red_packet:
                return ItemRedPacketBinding.bind(view, bindingComponent);
            case R.layout.item_search_empty:
                return ItemSearchEmptyBinding.bind(view, bindingComponent);
            case R.layout.item_section:
                return ItemSectionBinding.bind(view, bindingComponent);
            case R.layout.item_shop:
                return ItemShopBinding.bind(view, bindingComponent);
            case R.layout.item_slideshow:
                return ItemSlideshowBinding.bind(view, bindingComponent);
            case R.layout.item_subcategory:
                return ItemSubcategoryBinding.bind(view, bindingComponent);
            case R.layout.item_usercenter:
                return ItemUsercenterBinding.bind(view, bindingComponent);
            case R.layout.item_usercenter_line:
                return ItemUsercenterLineBinding.bind(view, bindingComponent);
            case R.layout.item_usercenter_menu:
                return ItemUsercenterMenuBinding.bind(view, bindingComponent);
            case R.layout.item_withdraw_selector:
                return ItemWithdrawSelectorBinding.bind(view, bindingComponent);
            case R.layout.item_usercenter_header:
                return ItemUsercenterHeaderBinding.bind(view, bindingComponent);
        }
        // Unknown layouts return null here, and so does 0 from a failed getLayoutId.
        return null;
    }

    /**
     * This overload is for layouts bound from several root views. It returns null for every
     * layoutId, so no layout here can be bound that way.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag to its layout. Example: "layout/item_goods_2_0" passes both checks, and the
     * substring drops the 7-character prefix and the 2-character suffix. That leaves
     * "item_goods_2", which gives R.layout.item_goods_2. A null tag, a tag missing the prefix or
     * the "_0" suffix, or an unlisted name all give 0.
     */
    int getLayoutId(String tag) {
        // The prefix ends in '/' and the suffix starts with '_', so the two can never overlap. Any
        // tag that passes is therefore at least 9 characters long, and the substring below never
        // gets an end before its start.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // A String switch compares with equals(), so a name must match exactly, case included.
        switch (tag.substring("layout/".length(), tag.length() - 2)) {
            case "item_carousel":
                return R.layout.item_carousel;
            case "item_carouse_item":
                return R.layout.item_carouse_item;
            case "item_category_grid":
                return R.layout.item_category_grid;
            case "item_condition":
                return R.layout.item_condition;
            case "item_coupon":
                return R.layout.item_coupon;
            case "item_divider":
                return R.layout.item_divider;
            case "item_usercenter_divider":
                return R.layout.item_usercenter_divider;
            // The exact match keeps "item_goods_2" apart from "item_goods"; no prefix matching
            // takes place.
            case "item_goods_2":
                return R.layout.item_goods_2;
            case "item_goods":
                return R.layout.item_goods;
            case "item_goods_detail":
                return R.layout.item_goods_detail;
            case "item_home_menu":
                return R.layout.item_home_menu;
            case "item_image":
                return R.layout.item_image;
            case "item_loading_footer":
                return R.layout.item_loading_footer;
            case "item_rank":
                return R.layout.item_rank;
            case "item_red_packet":
                return R.layout.item_red_packet;
            case "item_search_empty":
                return R.layout.item_search_empty;
            case "item_section":
                return R.layout.item_section;
            case "item_shop":
                return R.layout.item_shop;
            case "item_slideshow":
                return R.layout.item_slideshow;
            case "item_subcategory":
                return R.layout.item_subcategory;
            case "item_usercenter":
                return R.layout.item_usercenter;
            case "item_usercenter_line":
                return R.layout.item_usercenter_line;
            case "item_usercenter_menu":
                return R.layout.item_usercenter_menu;
            case "item_withdraw_selector":
                return R.layout.item_withdraw_selector;
            case "item_usercenter_header":
                return R.layout.item_usercenter_header;
        }
        return 0;
    }

    /**
     * Gives the name of a binding-variable id. Only 0, the id that stands for all variables, has a
     * name; every other id maps to null because these bindings declare no variables.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
