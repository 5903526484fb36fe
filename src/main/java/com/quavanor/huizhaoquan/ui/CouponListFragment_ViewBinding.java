/*
 * Binds the header LinearLayout and wires two rows through debouncing listeners: the expired row
 * calls showExpiredCoupons, and the records row calls showGetRecords. The base fragment binding
 * runs first. unbind throws if already released. Otherwise it clears the layout, detaches both
 * listeners and drops the views before delegating to the base.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.fragment.BasePageListLoadDataFragment_ViewBinding;

public class CouponListFragment_ViewBinding extends BasePageListLoadDataFragment_ViewBinding {
	private CouponListFragment target;
	private View expiredCouponsView;
	private View getRecordsView;

	@UiThread
	public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
		super(target, source);
		this.target = target;
		target.layout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'layout'", LinearLayout.class);

		expiredCouponsView = Utils.findRequiredView(source, R.id.ll_expired_coupons, "method 'showExpiredCoupons'");
		expiredCouponsView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showExpiredCoupons();
			}
		});
		getRecordsView = Utils.findRequiredView(source, R.id.ll_get_records, "method 'showGetRecords'");
		getRecordsView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showGetRecords();
			}
		});
	}

	@Override
	public void unbind() {
		CouponListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layout = null;

		// Each listener is removed before its view reference is dropped, so neither view keeps the
		// released fragment reachable.
		expiredCouponsView.setOnClickListener(null);
		expiredCouponsView = null;
		getRecordsView.setOnClickListener(null);
		getRecordsView = null;

		super.unbind();
	}
}
