/*
 * Paged coupon list for the type held in the fragment arguments. requestData asks the service for
 * page + 1 and flattens each CouponInfo into its goods Product, carrying over the coupon status.
 * It then wraps the list in a new response for the base paging logic. Tapping an item reads the
 * stored config for the commission pid and opens the item's detail URL through Alibc trade
 * natively. Type "1" also shows a header with rows that reopen CouponListActivity for expired
 * ("2") or received-record ("0") coupons.
 */
package com.quavanor.huizhaoquan.ui;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.quavanor.huizhaoquan.TradeResultCallback;
import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.CouponAdapterItem;
import com.quavanor.huizhaoquan.adapter.HeaderFooterAdapter;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.model.CouponInfo;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.base.fragment.BasePageListLoadDataFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BasePageListLoadDataFragment<Product> {
	@BindView(R.id.ll)
	LinearLayout layout;

	private String type;

	public static CouponListFragment newInstance(String type) {
		// Keeping type in the arguments lets it survive recreation; onCreate reads it back.
		Bundle args = new Bundle();
		args.putString("type", type);
		CouponListFragment fragment = new CouponListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_coupon_list;
	}

	@Override
	public void onItemClick(View view, int position) {
		// position is resolved against items only when the config arrives, not at tap time.
		addDisposable(AppDatabase.getInstance(getActivity()).getConfigDao().getConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(config -> {
			// 绑定淘客
			AlibcTaokeParams taokeParams = new AlibcTaokeParams();
			taokeParams.setPid(config.getTaobaoke_pid());
			// No WebView is passed here, unlike the proxy activity, and the native open type is
			// always used.
			AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
			AlibcPage alibcPage = new AlibcPage(items.get(position).getDetail_url());
			AlibcTrade.show(getActivity(), alibcPage, showParams,
					taokeParams, null, new TradeResultCallback());
		}));
	}

	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getActivity());
	}

	@Override
	public BaseRecyclerAdapter<Product> createAdapter() {
		return new HeaderFooterAdapter<Product>(getActivity(), items, createLayoutManager()) {
			@Override
			public AdapterItem<Product> createAdapterItem() {
				// Every row is rendered by CouponAdapterItem.
				return new CouponAdapterItem();
			}
		};
	}

	@Override
	public Observable<BaseResponseModel<List<Product>>> requestData() {
		// Asks for page + 1. When the base counter is 0, the first request is page 1.
		return ApiClient.getService().getCouponList(page + 1, type)
				.flatMap(model -> {
					List<Product> products = new ArrayList<>();
					for (CouponInfo couponInfo : model.getItems()) {
						// The status is copied onto the goods object because the list only holds
						// Products.
						couponInfo.getGoods_info().setCoupon_status(couponInfo.getCoupon_status());
						products.add(couponInfo.getGoods_info());
					}
					// Only the items are set on the new model. Other fields of the server response
					// are not carried over.
					BaseResponseModel<List<Product>> m = new BaseResponseModel<>();
					m.setItems(products);
					return Observable.just(m);
				});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments exist when the fragment was built through newInstance.
		type = getArguments().getString("type");
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Only type "1" keeps the header links. Any other value, including null, hides them.
		if (!"1".equals(type)) {
			layout.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.ll_expired_coupons)
	public void showExpiredCoupons() {
		Intent intent = new Intent(getActivity(), CouponListActivity.class);
		intent.putExtra("type", "2");
		startActivity(intent);
	}

	@OnClick(R.id.ll_get_records)
	public void showGetRecords() {
		Intent intent = new Intent(getActivity(), CouponListActivity.class);
		intent.putExtra("type", "0");
		startActivity(intent);
	}
}
