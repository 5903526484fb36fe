package app.net.rxadapter;

import a.a.l;
import a.a.q;

import c.m;

/**
 * Passes on e() only for responses whose d() is true. Any other response ends the stream with an
 * HttpException instead.
 */
final class BodyObservable<T> extends l<T> {
    private final l<m<T>> source;

    BodyObservable(l<m<T>> source) {
        this.source = source;
    }

    @Override
    protected void a(q<? super T> observer) {
        source.c(new BodyObserver(observer));
    }

    /**
     * After an HttpException has been sent, later completion is dropped and later errors go to
     * a.a.g.a_2.a, so downstream gets exactly one terminal signal.
     */
    private static class BodyObserver<R> implements q {
        private final q<? super R> downstream;
        private boolean terminated;

        BodyObserver(q<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void a(a.a.b.c_2 d) {
            downstream.a(d);
        }

        public void onResponse(m<R> response) {
            if (response.d()) {
                downstream.a_(response.e());
            } else {
                // Set before the error is sent, so any signal arriving while downstream handles it
                // is already suppressed.
                terminated = true;
                Throwable t = new HttpException(response);
                try {
                    downstream.a_(t);
                } catch (Throwable inner) {
                    a.a.c.b_2.b(inner);
                    a.a.g.a_2.a(new a.a.c.a_2(t, inner));
                }
            }
        }

        @Override
        public void a_(Object o) {
            onResponse((m) o);
        }

        @Override
        public void a_(Throwable t) {
            if (!terminated) {
                downstream.a_(t);
            } else {
                // An error was already delivered for a failed response.
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(t);
                a.a.g.a_2.a(broken);
            }
        }

        @Override
        public void e_() {
            if (!terminated) {
                downstream.e_();
            }
        }


    }
}
