/*
 * Builds the reactive type that a Retrofit service method returns from a Call. adapt() first picks
 * a response source: enqueue-based when isAsync is set, execute-based otherwise. It then may wrap
 * that source to emit Result values or only bodies, may move subscription onto the given
 * scheduler, and finally converts the stream to Flowable, Single, Maybe or Completable, or leaves
 * it as an Observable.
 */
package app.net.rxadapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

final class RxJava2CallAdapter<R> implements CallAdapter<R, Object> {
    private final Type responseType;
    @Nullable
    private final Scheduler scheduler;
    private final boolean isAsync;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    RxJava2CallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isAsync,
                       boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle,
                       boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable<Response<R>> responseObservable = isAsync
                ? new CallEnqueueObservable<R>(call)
                : new CallExecuteObservable<R>(call);

        Observable<?> observable;
        // isResult is checked before isBody, so when both are true the Result wrapper wins and no
        // body unwrapping happens.
        if (isResult) {
            observable = new ResultObservable<R>(responseObservable);
        } else if (isBody) {
            observable = new BodyObservable<R>(responseObservable);
        } else {
            observable = responseObservable;
        }

        // A null scheduler leaves subscription on the subscribing thread; with the execute-based
        // source that is where the blocking execute() runs.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        // The flags are tested in this order and the first true one decides, so isFlowable
        // overrides isSingle, isMaybe and isCompletable. LATEST keeps only the newest item when
        // downstream has not requested more.
        if (isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            // A stream with no item ends in NoSuchElementException, and one with more than one
            // item ends in IllegalArgumentException.
            return observable.singleOrError();
        }
        if (isMaybe) {
            // An empty stream completes the Maybe without a value; more than one item ends in an
            // error.
            return observable.singleElement();
        }
        if (isCompletable) {
            return observable.ignoreElements();
        }
        // With no conversion flag set, the plain Observable is returned.
        return observable;
    }
}
