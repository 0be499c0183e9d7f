/*
 * Creates AdnRegistry.instance on first request and returns it, checking once without and once
 * inside a class lock.
 */
package app.vendor;

public final class SingletonAccess {
    public AdnRegistry getInstance() {
        AdnRegistry registry = AdnRegistry.instance;
        if (registry == null) {
            synchronized(SingletonAccess.class) {
                // Re-read under the lock, since another thread may have stored an instance after
                // the first check.
                registry = AdnRegistry.instance;
                if (registry == null) {
                    registry = new AdnRegistry();
                    AdnRegistry.instance = registry;
                }
            }
        }
        return registry;
    }
}
