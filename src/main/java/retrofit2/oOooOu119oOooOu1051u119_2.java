package retrofit2;

/**
 * Captures a call, callback, payload and kind so one result can be delivered later from whatever
 * thread runs it.
 */
public final class oOooOu119oOooOu1051u119_2 implements Runnable {

    public final int oOoOŞoOoO๓Ş;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 oOOooşoOOooವş;
    public final Callback O000oŠO000o͗Š;
    public final Object O00ooťO00ooӂť;

    public oOooOu119oOooOu1051u119_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback,
            Object payload, int kind) {
        this.oOoOŞoOoO๓Ş = kind;
        this.oOOooşoOOooವş = call;
        this.O000oŠO000o͗Š = callback;
        this.O00ooťO00ooӂť = payload;
    }

    @Override
    final public void run() {
        int kind = this.oOoOŞoOoO๓Ş;
        Callback callback = this.O000oŠO000o͗Š;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.oOOooşoOOooವş;
        Object payload = this.O00ooťO00ooӂť;
        // Kind 0 delivers a response, any other kind delivers a failure.
        switch (kind) {
            // Every non-zero kind casts the payload to Throwable, so any other payload type throws
            // ClassCastException here.
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.oOooOęoOooOၑę(call, callback, (Throwable)payload);
                break;

            // Kind 0 requires the payload to be a Response, or the cast fails.
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.oOoooĚoOoooюĚ(call, callback, (Response<?>)payload);
                break;
        }
    }
}
