/*
 * Wraps the pool's acquire and release in blocks guarded by one private lock object, so threads
 * sharing this pool never run either call through it at the same time, and release rejects a null
 * instance.
 */
package D;

import androidx.core.util.Pools.SimplePool;
import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool extends SimplePool {
    private final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public boolean release(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
