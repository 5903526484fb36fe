package app.net.rxadapter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CallEnqueueObservable<T> extends Observable<Response<T>> {
    private final Call<T> call;

    CallEnqueueObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // Each subscription works on the result of call.clone() and never on the shared call field, so
        // repeated subscriptions do not share one instance.
        Call<T> call2 = call.clone();
        CallCallback<T> callback = new CallCallback<>(call2, observer);
        // The callback reaches downstream before call2.enqueue(callback) starts, so downstream holds it
        // before any result callback can run.
        observer.onSubscribe(callback);
        call2.enqueue(callback);
    }

    private static final class CallCallback<T> implements Disposable, Callback<T> {
        private final Call<?> call;
        private final Observer<? super Response<T>> downstream;
        boolean terminated = false;

        CallCallback(Call<?> call, Observer<? super Response<T>> downstream) {
            this.call = call;
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return call.isCanceled();
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // When call.isCanceled() is true, neither the value nor completion is sent.
            if (call.isCanceled()) return;

            try {
                downstream.onNext(response);

                if (!call.isCanceled()) {
                    // Set before onComplete() so that an exception thrown by onComplete() goes to
                    // RxJavaPlugins.onError rather than becoming a second terminal signal.
                    terminated = true;
                    downstream.onComplete();
                }
            } catch (Throwable t) {
                if (terminated) {
                    RxJavaPlugins.onError(t);
                } else if (!call.isCanceled()) {
                    // If sending the error throws as well, both throwables are combined in one
                    // CompositeException so neither is lost.
                    try {
                        downstream.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (call.isCanceled()) return;

            try {
                downstream.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }
    }
}
