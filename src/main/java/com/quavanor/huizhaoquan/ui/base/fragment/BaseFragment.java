/*
 * Base for fragments that inflate getLayoutId() without attaching it, bind ButterKnife fields to
 * that view, and gather RxJava subscriptions in one CompositeDisposable. Subclasses subscribe
 * through addDisposable, and onDestroyView clears those subscriptions, then unbinds, then calls
 * super.
 */
package com.quavanor.huizhaoquan.ui.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A fragment showing getLayoutId(), with its views bound by ButterKnife and its subscriptions
 * ended when the view goes.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Emptied with clear rather than dispose, so it still accepts new subscriptions when the view
     * is created again, e.g. on a return from the back stack.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * A subscription added here lasts until the next onDestroyView, not until the fragment is
     * destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false, since the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Set here and used in onDestroyView, which relies on this method having run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end before the views are unbound, so late results never reach cleared fields.
        compositeDisposable.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}
