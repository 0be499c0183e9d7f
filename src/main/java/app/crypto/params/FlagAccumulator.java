/*
 * Keeps one process-wide long bit set in an AtomicReference and ORs new flags into it with
 * compareAndSet. After five failed outer rounds addFlags returns without applying the flags.
 */
package app.crypto.params;

import java.util.concurrent.atomic.AtomicReference;

public abstract class FlagAccumulator {
    public static final AtomicReference bits = new AtomicReference(0L);

    /** 最多尝试 5 次，用 CAS 把 flags 按位或进当前值 */
    public static void addFlags(long flags) {
        long attempts = 0L;

        while (true) {
            attempts += 1L;
            if (attempts > 5L) {
                return;
            }

            Object current = bits.get();
            long old = ((Long) current).longValue();
            long updated = old | flags;

            do {
                // compareAndSet compares references, so it only succeeds while the field still
                // holds the exact Long object read above.
                if (bits.compareAndSet(current, updated)) {
                    return;
                }
            } while (bits.get() == current);
        }
    }
}
