package app.net.rxadapter;

import a.a.l;
import a.a.q;

import c.m;

final class CallExecuteObservable<T> extends l<m<T>> {
    private final c.b_2<T> call;

    CallExecuteObservable(c.b_2<T> call) {
        this.call = call;
    }

    @Override
    protected void a(q<? super m<T>> observer) {
        c.b_2<T> call2 = call.d();
        // Handed to downstream before call2.a() runs, so downstream can reach call2.b() from the
        // start.
        observer.a(new CallDisposable(call2));

        boolean terminated = false;
        try {
            m<T> response = call2.a();
            if (!call2.c()) {
                observer.a_(response);
            }
            // Checked again because downstream code ran in a_ between the two checks.
            if (!call2.c()) {
                terminated = true;
                observer.e_();
            }
        } catch (Throwable t) {
            a.a.c.b_2.b(t);
            // A throwable from e_() comes after the terminal signal, so it cannot be sent
            // downstream as an error.
            if (terminated) {
                a.a.g.a_2.a(t);
            } else if (!call2.c()) {
                try {
                    observer.a_(t);
                } catch (Throwable inner) {
                    a.a.c.b_2.b(inner);
                    a.a.g.a_2.a(new a.a.c.a_2(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements a.a.b.c_2 {
        private final c.b_2<?> call;

        CallDisposable(c.b_2<?> call) {
            this.call = call;
        }

        @Override
        public void a() {
            call.b();
        }

        @Override
        public boolean b() {
            return call.c();
        }

    }
}
