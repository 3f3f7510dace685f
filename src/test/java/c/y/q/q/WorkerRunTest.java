package c.y.q.q;

import static org.junit.Assert.assertSame;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

public class WorkerRunTest {
    @Test
    public void retriesWhenConstraintsAreUnmetElseTakesTheFuture() {
        d.e.c.a.a.a_2 future = (d.e.c.a.a.a_2) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{d.e.c.a.a.a_2.class}, (p, m, a) -> null);
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.h = true;
        new a_2(worker, future).run();
        assertSame(ConstraintTrackingWorker.RETRY, worker.i_3.value);

        worker.h = false;
        new a_2(worker, future).run();
        assertSame(future, worker.i_3.value);
    }
}
