/*
 * Carries the arguments of a native view registration into a Runnable so the call can run through
 * AdTaskExecutor. actionType picks the receiver: 0 casts function to KsNativeAdWrapper and payload
 * to Function, while any other value casts it to KsNativeAdBridge and first converts payload with
 * covertToFunction.
 */
package ad.ks;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBridgeWrapper;

import java.util.List;
import java.util.function.Function;

public final class NativeAdTask implements Runnable {
    public final int actionType;
    public final AdnAdapterBaseFunction function;
    public final Activity activity;
    public final ViewGroup viewGroup;
    public final List clickViews;
    public final List creativeViews;
    public final Object payload;

    public NativeAdTask(AdnAdapterBaseFunction adnAdapterBaseFunction, Activity activity, ViewGroup viewGroup, List list, List list2, Object obj, int i) {
        this.actionType = i;
        this.function = adnAdapterBaseFunction;
        this.activity = activity;
        this.viewGroup = viewGroup;
        this.clickViews = list;
        this.creativeViews = list2;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // A mismatch between actionType and the real type of function fails with
        // ClassCastException only when run, not at construction; KsNativeAdWrapper passes 0
        // together with an already converted callback.
        switch (this.actionType) {
            case 0:
                ((KsNativeAdWrapper)this.function).registerNativeView(this.activity, this.viewGroup, this.clickViews, this.creativeViews, KsBidUtils.convertFunction((Function) this.payload));
                return;
            default:
                ((KsNativeAdBridge)this.function).registerNativeView(this.activity, this.viewGroup, this.clickViews, this.creativeViews, KsBidUtils.convertFunction(AdnAdapterBridgeWrapper.covertToFunction(this.payload)));
        }
    }
}
