/*
 * Routes every Retrofit service call through the RxJava 2 adapter and rewrites failures into the
 * app's own exception types before subscribers see them. get() asks an RxJava2CallAdapterFactory,
 * built to subscribe on the io scheduler, for an adapter, and wraps any adapter it returns.
 * adapt() lets that adapter build the reactive type, then attaches onErrorResumeNext to a Single,
 * Observable, Completable or Flowable so that each error passes through convertError. convertError
 * turns an HttpException into ApiException.fromHttp with the request URL, passes an ApiError
 * through and sends an IOException to fromNetwork; any other failure goes to fromUnexpected.
 */
package com.quavanor.huizhaoquan.api;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * createWithScheduler makes every reactive type this factory produces subscribe on
     * Schedulers.io(), so the HTTP call never runs on the subscribing thread.
     */
    private final RxJava2CallAdapterFactory rxFactory =
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

    /**
     * Private, so instances come only from create().
     */
    private ErrorHandlingCallAdapterFactory() {}

    public static CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                 Retrofit retrofit) {
        // Each service method gets its own wrapper around the adapter the Rx factory picks for
        // that return type. A type that is not reactive is left to Retrofit's other adapters.
        CallAdapter<?, ?> delegate = rxFactory.get(returnType, annotations, retrofit);
        return delegate == null ? null : new ErrorHandlingCallAdapter(retrofit, delegate);
    }

    /**
     * Wraps the Rx adapter so that every failure reaches subscribers as the app's own error types.
     */
    private static class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        /**
         * Typed to Object because the Rx adapter's result may be any of several reactive types;
         * adapt() sorts them out with instanceof.
         */
        private final CallAdapter<R, Object> delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<R, Object> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Object adapt(Call<R> call) {
            // The delegate builds the stream; nothing runs until it is subscribed, so the error
            // mapping below is in place before the call starts.
            Object result = delegate.adapt(call);

            if (result instanceof Single) {
                // onErrorResumeNext swaps the failing stream for one that fails with the converted
                // exception, so the subscriber sees only the mapped error and never the raw one.
                return ((Single<R>) result).onErrorResumeNext(new Function<Throwable, SingleSource<? extends R>>() {
                    @Override
                    public SingleSource<? extends R> apply(Throwable throwable) throws Exception {
                        return Single.error(convertError(throwable));
                    }
                });
            } else if (result instanceof Observable) {
                return ((Observable<R>) result).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends R>>() {
                    @Override
                    public ObservableSource<? extends R> apply(Throwable throwable) throws Exception {
                        return Observable.error(convertError(throwable));
                    }
                });
            } else if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable throwable) throws Exception {
                        return Completable.error(convertError(throwable));
                    }
                });
            } else if (result instanceof Flowable) {
                return ((Flowable) result).onErrorResumeNext(new Function<Throwable, Publisher<? extends R>>() {
                    @Override
                    public Publisher<? extends R> apply(Throwable throwable) throws Exception {
                        return Flowable.error(convertError(throwable));
                    }
                });
            }

            // A Maybe, or any type not matched above, is returned as the delegate built it, with
            // no error mapping.
            return result;
        }

        @Override
        public Type responseType() {
            // Retrofit converts the body to this type, so it must stay the delegate's (for example
            // the T inside Response<T>).
            return delegate.responseType();
        }

        private RuntimeException convertError(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // The URL is taken from the request behind the raw OkHttp response, and the
                // Retrofit instance is passed along with the Response.
                return ApiException.fromHttp(response.raw().request().url().toString(), response, retrofit);
            } else if (throwable instanceof ApiError) {
                // Already the app's own type, so it is returned as is and not wrapped a second
                // time.
                return (ApiError) throwable;
            } else if (throwable instanceof IOException) {
                // Retrofit reports connection and timeout failures as IOException, so these become
                // network errors.
                return ApiException.fromNetwork((IOException) throwable);
            } else {
                return ApiException.fromUnexpected(throwable);
            }
        }
    }
}
