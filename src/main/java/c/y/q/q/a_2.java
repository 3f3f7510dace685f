package c.y.q.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Under the worker's lock, either calls {@code b()} on the worker (when {@code h} is set)
 * or passes the given future on to the worker's {@code i_3}.
 */

public class a_2 implements Runnable {

    public final ListenableFuture future;

    public final ConstraintTrackingWorker worker;

    public a_2(
            ConstraintTrackingWorker worker,
            ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Testing h and acting on it under a single hold of g_3 keeps both steps atomic against
        // other code that also locks g_3.
        synchronized (worker.g_3) {
            if (worker.h) {
                worker.b();
            } else {
                worker.i_3.m(future);
            }
        }
    }
}
