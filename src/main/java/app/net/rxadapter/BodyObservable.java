package app.net.rxadapter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Passes on body() only for responses whose isSuccessful() is true. Any other response ends the stream with an
 * HttpException instead.
 */
final class BodyObservable<T> extends Observable<T> {
    private final Observable<Response<T>> source;

    BodyObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new BodyObserver(observer));
    }

    /**
     * After an HttpException has been sent, later completion is dropped and later errors go to
     * RxJavaPlugins.onError, so downstream gets exactly one terminal signal.
     */
    private static class BodyObserver<R> implements Observer {
        private final Observer<? super R> downstream;
        private boolean terminated;

        BodyObserver(Observer<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        public void onResponse(Response<R> response) {
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                // Set before the error is sent, so any signal arriving while downstream handles it
                // is already suppressed.
                terminated = true;
                Throwable t = new HttpException(response);
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void onNext(Object o) {
            onResponse((Response) o);
        }

        @Override
        public void onError(Throwable t) {
            if (!terminated) {
                downstream.onError(t);
            } else {
                // An error was already delivered for a failed response.
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(t);
                RxJavaPlugins.onError(broken);
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                downstream.onComplete();
            }
        }


    }
}
