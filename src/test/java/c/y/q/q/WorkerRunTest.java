/*
 * Checks a_2's run against the stub ConstraintTrackingWorker. With h set, the result must become
 * RETRY. With h cleared, it must be the very future passed in.
 */
package c.y.q.q;

import static org.junit.Assert.assertSame;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;

public class WorkerRunTest {
    @Test
    public void retriesWhenConstraintsAreUnmetElseTakesTheFuture() {
        // The proxy's handler returns null for every call, so the test relies only on the object's
        // identity.
        ListenableFuture future = (ListenableFuture) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ListenableFuture.class}, (p, m, a) -> null);
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.h = true;
        new a_2(worker, future).run();
        assertSame(ConstraintTrackingWorker.RETRY, worker.i_3.value);

        worker.h = false;
        new a_2(worker, future).run();
        assertSame(future, worker.i_3.value);
    }
}
