package app.net.rxadapter;

import a.a.l;
import a.a.r;

import c.m;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Builds the returned stream in a fixed order: call strategy, then wrapping, then scheduler, then
 * conversion.
 */
final class RxJava2CallAdapter<R> implements c.c_2<R, Object> {
    private final Type responseType;
    @Nullable
    private final r scheduler;
    private final boolean isAsync;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    RxJava2CallAdapter(Type responseType, @Nullable r scheduler, boolean isAsync,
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
    public Type a() {
        return responseType;
    }

    @Override
    public Object a(c.b_2<R> call) {
        l<m<R>> responseObservable = isAsync
                ? new CallEnqueueObservable<R>(call)
                : new CallExecuteObservable<R>(call);

        l<?> observable;
        // isResult is checked first, so when both flags are set the Result wrapping wins and
        // isBody is ignored.
        if (isResult) {
            observable = new ResultObservable<R>(responseObservable);
        } else if (isBody) {
            observable = new BodyObservable<R>(responseObservable);
        } else {
            observable = responseObservable;
        }

        // With a null scheduler this step is skipped.
        if (scheduler != null) {
            observable = observable.b(scheduler);
        }

        // Only the first true flag in this chain applies. With all four false, the stream itself
        // is returned.
        if (isFlowable) {
            return observable.a(a.a.a_2.LATEST);
        }
        if (isSingle) {
            return observable.g();
        }
        if (isMaybe) {
            return observable.f();
        }
        if (isCompletable) {
            return observable.e();
        }
        return observable;
    }
}
