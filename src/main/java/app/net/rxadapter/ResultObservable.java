/*
 * Turns a stream of Retrofit responses into a stream of Result values that does not end in an
 * error for upstream failures. Each response is wrapped with Result.response. An upstream error
 * becomes one Result.error item followed by completion. ResultObserver sits between the upstream
 * and the subscriber and passes the upstream Disposable straight through.
 */
package app.net.rxadapter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

final class ResultObservable<T> extends Observable<Result<T>> {
    private final Observable<Response<T>> upstream;

    ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super Result<T>> observer) {
        upstream.subscribe(new ResultObserver<T>(observer));
    }

    private static class ResultObserver<R> implements Observer {
        private final Observer<? super Result<R>> downstream;

        ResultObserver(Observer<? super Result<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        /**
         * Every response is wrapped and emitted as it is, so a failed HTTP status still arrives as
         * a normal item.
         */
        public void onResponse(Response<R> response) {
            downstream.onNext(Result.response(response));
        }

        @Override
        public void onNext(Object o) {
            onResponse((Response) o);
        }

        /**
         * Example: a network failure t reaches downstream as onNext(Result.error(t)) and then
         * onComplete(), never as onError(t).
         */
        @Override
        public void onError(Throwable t) {
            try {
                downstream.onNext(Result.error(t));
            } catch (Throwable inner) {
                // Only a throwable from downstream's own onNext is sent as an error here; the
                // original t is not sent.
                try {
                    downstream.onError(inner);
                } catch (Throwable t2) {
                    Exceptions.throwIfFatal(t2);
                    RxJavaPlugins.onError(new CompositeException(inner, t2));
                }
                // Returning skips onComplete(), so downstream never gets both an error and a
                // completion.
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

    }
}
