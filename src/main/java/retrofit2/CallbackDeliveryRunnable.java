/*
 * Runnable that holds one call outcome and, when run, passes it with the call and callback to one
 * of two static methods on DefaultCallAdapterFactory$ExecutorCallbackCall$1.
 */
package retrofit2;

public final class CallbackDeliveryRunnable implements Runnable {

    /**
     * Chooses the branch in run, and only the value 0 is handled specially.
     */
    public final int kind;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    /**
     * Must be a Response when kind is 0 and a Throwable otherwise, or the cast in run throws
     * ClassCastException.
     */
    public final Object payload;

    public CallbackDeliveryRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback,
            Object payload, int kind) {
        this.kind = kind;
        this.call = call;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    final public void run() {
        // Kind 0 delivers a response, any other kind delivers a failure.
        switch (kind) {
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.oOooOęoOooOၑę(call, callback, (Throwable)payload);
                break;

            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.oOoooĚoOoooюĚ(call, callback, (Response<?>)payload);
                break;
        }
    }
}
