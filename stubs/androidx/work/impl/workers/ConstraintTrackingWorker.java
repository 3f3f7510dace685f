// Stand-in for AndroidX WorkManager's ConstraintTrackingWorker (Google's Maven only): the lock, flag, retry and result that c.y.q.q.a_2 uses.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Takes no constructor arguments here, whereas WorkManager's worker is built with a Context and
 * WorkerParameters.
 */
public class ConstraintTrackingWorker {
    public static final Object RETRY = new Object();

    public final Object g_3 = new Object();
    // Set when the worker's constraints are unmet
    public volatile boolean h;
    public final Result i_3 = new Result();

    // The worker asks to be retried
    public void b() {
        i_3.value = RETRY;
    }

    // The worker's result: RETRY, or the future it takes
    public static class Result {
        public Object value;

        public boolean m(ListenableFuture future) {
            value = future;
            return true;
        }
    }
}
