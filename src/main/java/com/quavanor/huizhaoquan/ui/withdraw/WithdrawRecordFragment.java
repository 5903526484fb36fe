/*
 * Supplies the parts BasePageListLoadDataFragment needs to list withdraw records: a vertical
 * linear layout, a header and footer adapter over the items list, and a request for each page.
 * items and page are fields of the base class, which holds the list and the paging state.
 */
package com.quavanor.huizhaoquan.ui.withdraw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.HeaderFooterAdapter;
import com.quavanor.huizhaoquan.adapter.WithdrawHistoryAdapterItem;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.model.WithdrawHistory;
import com.quavanor.huizhaoquan.ui.base.fragment.BasePageListLoadDataFragment;

import java.util.List;

import io.reactivex.Observable;

/** The user's withdraw records, page by page. */
public class WithdrawRecordFragment extends BasePageListLoadDataFragment<WithdrawHistory> {

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseRecyclerAdapter<WithdrawHistory> createAdapter() {
        // A new layout manager is created for the adapter; it is a separate instance from whatever
        // other calls to createLayoutManager return.
        return new HeaderFooterAdapter<WithdrawHistory>(getActivity(), items, createLayoutManager()) {
            @Override
            public AdapterItem<WithdrawHistory> createAdapterItem() {
                return new WithdrawHistoryAdapterItem();
            }
        };
    }

    @Override
    public Observable<BaseResponseModel<List<WithdrawHistory>>> requestData() {
        // Asks for the page after the current value of page; for example, when page is 0 the
        // request is for page 1.
        return ApiClient.getService().getWithdrawHistory(page + 1);
    }
}
