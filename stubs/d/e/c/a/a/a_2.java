// Stand-in for Guava's ListenableFuture, under the obfuscated name c.y.q.q.a_2 takes.
package d.e.c.a.a;

import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
}
