package app.net.rxadapter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

final class CallExecuteObservable<T> extends Observable<Response<T>> {
    private final Call<T> call;

    CallExecuteObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Call<T> call2 = call.clone();
        // Handed to downstream before call2.execute() runs, so downstream can reach call2.cancel()
        // from the start.
        observer.onSubscribe(new CallDisposable(call2));

        boolean terminated = false;
        try {
            Response<T> response = call2.execute();
            if (!call2.isCanceled()) {
                observer.onNext(response);
            }
            // Checked again because downstream code ran in onNext between the two checks.
            if (!call2.isCanceled()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // A throwable from onComplete() comes after the terminal signal, so it cannot be sent
            // downstream as an error.
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!call2.isCanceled()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        private final Call<?> call;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return call.isCanceled();
        }

    }
}
