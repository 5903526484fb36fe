package app.net.rxadapter;

import a.a.l;
import a.a.q;

import c.m;

final class ResultObservable<T> extends l<Result<T>> {
    private final l<m<T>> upstream;

    ResultObservable(l<m<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void a(q<? super Result<T>> observer) {
        upstream.c(new ResultObserver<T>(observer));
    }

    /**
     * Turns every upstream error into a Result.error value followed by completion, so downstream
     * sees failures as values.
     */
    private static class ResultObserver<R> implements q {
        private final q<? super Result<R>> downstream;

        ResultObserver(q<? super Result<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void a(a.a.b.c_2 d) {
            downstream.a(d);
        }

        public void onResponse(m<R> response) {
            downstream.a_(Result.response(response));
        }

        @Override
        public void a_(Object o) {
            onResponse((m) o);
        }

        @Override
        public void a_(Throwable t) {
            try {
                downstream.a_(Result.error(t));
            } catch (Throwable inner) {
                // Sending Result.error threw. That throwable becomes the error, and completion is
                // skipped.
                try {
                    downstream.a_(inner);
                } catch (Throwable t2) {
                    a.a.c.b_2.b(t2);
                    // If that delivery fails too, both throwables are combined.
                    a.a.g.a_2.a(new a.a.c.a_2(inner, t2));
                }
                return;
            }
            downstream.e_();
        }

        @Override
        public void e_() {
            downstream.e_();
        }

    }
}
