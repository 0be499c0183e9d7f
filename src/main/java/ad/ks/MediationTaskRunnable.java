/*
 * Runs one of several deferred jobs chosen by an integer type. The constructor stores the type and
 * four untyped arguments, and run() casts them to match that type. Type 0 loads a native ad and
 * then records this class's name against the application context. Type 1 initializes a holder with
 * a context and configuration. Every other type walks the references held by a ReferenceCache.
 */
package ad.ks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import refentry.ReferenceEntry;

import java.lang.ref.SoftReference;

public final class MediationTaskRunnable implements Runnable {

    /**
     * The expected class of each argument depends on taskType, and a mismatch fails with
     * ClassCastException only when run() executes.
     */
    public final Object firstArg;

    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int taskType;


    public MediationTaskRunnable(int taskType, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                NativeAdLoadTask kSNativeAdTask = (NativeAdLoadTask) this.firstArg;
                Object obj = this.secondArg;
                ((NativeAdLoadTask) kSNativeAdTask).load(((Context) obj).getApplicationContext(),
                        (MediationAdSlotValueSet) this.thirdArg, (KsNativeLoader) this.fourthArg);
                // Recording follows load(), so a load that throws skips it.
                String name = MediationTaskRunnable.class.getName();
                Context applicationContext = ((Context) obj).getApplicationContext();
                AdTaskExecutor.record(applicationContext, name);
                return;

            case 1:
                // Unlike type 0, this passes the context as given rather than its application
                // context.
                RenteNixHolder renteNixHolder = (RenteNixHolder) this.firstArg;
                ((RenteNixHolder) renteNixHolder).initialize((Context) this.secondArg,
                        (GdtAdapterConfiguration) this.thirdArg,
                        (MediationInitConfig) this.fourthArg);
                return;

            case 2:

                // Reads entries that are held through soft references
                for (Object obj2 : ((ReferenceCache) this.firstArg).references) {
                    // Only SoftReference elements that are not themselves ReferenceEntry objects
                    // are examined. A cleared reference returns null and fails the instanceof
                    // test.
                    if (!(obj2 instanceof ReferenceEntry) && (obj2 instanceof SoftReference)) {
                        SoftReference softReference = (SoftReference) obj2;
                        if (softReference.get() instanceof ReferenceEntry) {
                            softReference.get();
                        }
                    }
                }
                return;

            // Any type other than 0, 1 or 2 does the same walk as type 2, so firstArg must then be
            // a ReferenceCache.
            default:

                for (Object obj4 : ((ReferenceCache) this.firstArg).references) {
                    if (!(obj4 instanceof ReferenceEntry) && (obj4 instanceof SoftReference)) {
                        SoftReference softReference2 = (SoftReference) obj4;
                        if (softReference2.get() instanceof ReferenceEntry) {
                            softReference2.get();
                        }
                    }
                }
                return;
        }
    }
}
