package app.net.rxadapter;

import a.a.l;
import a.a.q;

import c.m;

final class CallEnqueueObservable<T> extends l<m<T>> {
    private final c.b_2<T> call;

    CallEnqueueObservable(c.b_2<T> call) {
        this.call = call;
    }

    @Override
    protected void a(q<? super m<T>> observer) {
        // Each subscription works on the result of call.d() and never on the shared call field, so
        // repeated subscriptions do not share one instance.
        c.b_2<T> call2 = call.d();
        CallCallback<T> callback = new CallCallback<>(call2, observer);
        // The callback reaches downstream before call2.a(callback) starts, so downstream holds it
        // before any result callback can run.
        observer.a(callback);
        call2.a(callback);
    }

    private static final class CallCallback<T> implements a.a.b.c_2, c.d_2<T> {
        private final c.b_2<?> call;
        private final q<? super m<T>> downstream;
        boolean terminated = false;

        CallCallback(c.b_2<?> call, q<? super m<T>> downstream) {
            this.call = call;
            this.downstream = downstream;
        }

        @Override
        public void a() {
            call.b();
        }

        @Override
        public boolean b() {
            return call.c();
        }

        @Override
        public void a(c.b_2<T> call, m<T> response) {
            // When call.c() is true, neither the value nor completion is sent.
            if (call.c()) return;

            try {
                downstream.a_(response);

                if (!call.c()) {
                    // Set before e_() so that an exception thrown by e_() goes to a.a.g.a_2.a
                    // rather than becoming a second terminal signal.
                    terminated = true;
                    downstream.e_();
                }
            } catch (Throwable t) {
                if (terminated) {
                    a.a.g.a_2.a(t);
                } else if (!call.c()) {
                    // If sending the error throws as well, both throwables are combined in one
                    // a.a.c.a_2 so neither is lost.
                    try {
                        downstream.a_(t);
                    } catch (Throwable inner) {
                        a.a.c.b_2.b(inner);
                        a.a.g.a_2.a(new a.a.c.a_2(t, inner));
                    }
                }
            }
        }

        @Override
        public void a(c.b_2<T> call, Throwable t) {
            if (call.c()) return;

            try {
                downstream.a_(t);
            } catch (Throwable inner) {
                a.a.c.b_2.b(inner);
                a.a.g.a_2.a(new a.a.c.a_2(t, inner));
            }
        }
    }
}
