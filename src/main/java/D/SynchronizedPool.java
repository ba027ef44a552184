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
        Object lock = this.lock;
        boolean release;
        // Both acquire and release lock on the same private object, so the parent pool is only
        // touched by one thread at a time.
        synchronized (lock) {
            release = super.release(instance);
        }
        return release;
    }

    @Override
    public Object acquire() {
        Object lock = this.lock;
        Object acquire;
        synchronized (lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
