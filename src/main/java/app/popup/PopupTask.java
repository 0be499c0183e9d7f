/*
 * Runs one of three jobs picked by action, casting obj to the type that job needs. Action 0 takes
 * a Context: it opens npth_log.db into the NpthLogStore singleton, attaches a new LogRecorder, may
 * post a task on the main handler, and with flag set shows the shared AdCallbackRouter. Action 1
 * and every other value compute translation offsets that place an AttachPopupView or a
 * BubbleHorizontalAttachPopupView beside its target point, with flag choosing the formula.
 */
package app.popup;

import app.crypto.params.AppRuntime;
import app.logrecord.LogRecorder;
import app.logstore.NpthLogDbHelper;
import app.logstore.NpthLogStore;
import app.popup.target.PopupTarget;
import ads.gdt.bridge.AdCallbackRouter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.d_2;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;

public final class PopupTask implements Runnable {
    /**
     * Picks the job in run() and so the runtime type obj must have; a mismatched obj fails with
     * ClassCastException.
     */
    public final int action;
    public final Object obj;
    public final boolean flag;

    public PopupTask(Object object, int action, boolean show) {
        this.action = action;
        obj = object;
        flag = show;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                NpthLogStore store = NpthLogStore.getInstance();
                Context context = (Context) obj;
                try {
                    // A failure to open the database is caught and ignored, so store.database
                    // keeps whatever it held before and setup continues.
                    store.database = new NpthLogDbHelper(new d_2(context), "npth_log.db", null, 1)
                            .getWritableDatabase();
                } catch (Throwable e) {
                    Context appContext = AppGlobals.context;
                }
                store.recorder = new LogRecorder();
                Context hostContext = (Context) obj;
                // posted when running in the app's own process, or when the check itself fails
                processCheck: {
                    try {
                        Object settings = AppGlobals.source.settings;
                        if (!AppRuntime.getProcessName().equals(hostContext.getPackageName())) {
                            // The labelled break skips only the post below; an exception in the
                            // check instead falls through to it.
                            break processCheck;
                        }
                    } catch (Exception ignored) {
                    }
                    AppRuntime.mainHandler()
                            .postDelayed(new com.bytedance.d.hc.h.oOooOu119oOooOu1051u119_2(hostContext, 0), 0);
                }

                if (flag) {
                    Context routerContext = (Context) obj;
                    // Double-checked creation keeps one router even if several tasks race; the
                    // first context to win is the one passed to its constructor.
                    if (AdCallbackRouter.instance == null) {
                        synchronized (AdCallbackRouter.class) {
                            if (AdCallbackRouter.instance == null) {
                                AdCallbackRouter.instance = new AdCallbackRouter(routerContext);
                            }
                        }
                    }
                    AdCallbackRouter.instance.show();
                }
                break;
            case 1:
                AttachPopupView attachView = (AttachPopupView) obj;
                PopupTarget target = attachView.oOoOŞoOoO๓Ş;
                // Without a target point nothing is moved and the three follow-up calls are
                // skipped.
                if (target != null) {
                    if (flag) {
                        if (attachView.Oo00oƀOo00oરƀ) {
                            // With flag set, the offset negates the utility's value for the
                            // context minus point x, content width and OOOoźOOOoօź: for 1080, x
                            // 300, width 200 and 20 that is -(1080-300-200-20) = -560.
                            attachView.Oo0OOƂOo0OOஐƂ = -(com.lxj.xpopup.util.oOooou11aoOooou44eu11a
                                    .O0O0oŦO0O0oࢼŦ(attachView.getContext())
                                    - attachView.oOoOŞoOoO๓Ş.point.x
                                    - attachView.getPopupContentView().getMeasuredWidth()
                                    - attachView.OOOoźOOOoօź);
                        } else {
                            // Here width is not subtracted and OOOoźOOOoօź is added: the same
                            // numbers give -(1080-300+20) = -800.
                            attachView.Oo0OOƂOo0OOஐƂ = -(com.lxj.xpopup.util.oOooou11aoOooou44eu11a
                                    .O0O0oŦO0O0oࢼŦ(attachView.getContext())
                                    - attachView.oOoOŞoOoO๓Ş.point.x + attachView.OOOoźOOOoօź);
                        }
                    } else {
                        if (attachView.Oo00oƀOo00oરƀ) {
                            // Without flag the offset starts at the point: x 300 plus OOOoźOOOoօź
                            // 20 gives 320.
                            attachView.Oo0OOƂOo0OOஐƂ = target.point.x + attachView.OOOoźOOOoօź;
                        } else {
                            // This side puts the content's right edge before the point: 300 - 200
                            // - 20 = 80, so the content spans 80 to 280.
                            attachView.Oo0OOƂOo0OOஐƂ = target.point.x
                                    - attachView.getPopupContentView().getMeasuredWidth()
                                    - attachView.OOOoźOOOoօź;
                        }
                    }
                    if (attachView.O0ooŵO0ooॷŵ()) {
                        // When O0ooŵO0ooॷŵ() is true the content sits above the point: y 500 with
                        // height 100 gives 400; otherwise its top is at the point.
                        attachView.Oo0OoƃOo0Oo෦ƃ = attachView.oOoOŞoOoO๓Ş.point.y
                                - attachView.getPopupContentView().getMeasuredHeight() - 0;
                    } else {
                        attachView.Oo0OoƃOo0Oo෦ƃ = attachView.oOoOŞoOoO๓Ş.point.y + 0;
                    }
                    attachView.getPopupContentView().setTranslationX(attachView.Oo0OOƂOo0OOஐƂ);
                    attachView.getPopupContentView().setTranslationY(attachView.Oo0OoƃOo0Oo෦ƃ);
                    attachView.O0Oo0ũO0Oo0ಒũ();
                    attachView.O0O0oŦO0O0oࢼŦ();
                    attachView.oOOooşoOOooವş();
                }
                break;
            default:
                // Every action other than 0 and 1 lands here, so obj must be a
                // BubbleHorizontalAttachPopupView.
                BubbleHorizontalAttachPopupView bubbleView = (BubbleHorizontalAttachPopupView) obj;
                if (bubbleView.oOoOŞoOoO๓Ş != null) {
                    if (flag) {
                        // With flag set the two formulas are swapped relative to the
                        // AttachPopupView case: when Oo00oƀOo00oરƀ holds, width is not subtracted
                        // and OOOoźOOOoօź is added.
                        if (bubbleView.Oo00oƀOo00oરƀ) {
                            bubbleView.OoO0ƊOoO0јƊ = -(com.lxj.xpopup.util.oOooou11aoOooou44eu11a
                                    .O0O0oŦO0O0oࢼŦ(bubbleView.getContext())
                                    - bubbleView.oOoOŞoOoO๓Ş.point.x + bubbleView.OOOoźOOOoօź);
                        } else {
                            bubbleView.OoO0ƊOoO0јƊ = -(com.lxj.xpopup.util.oOooou11aoOooou44eu11a
                                    .O0O0oŦO0O0oࢼŦ(bubbleView.getContext())
                                    - bubbleView.oOoOŞoOoO๓Ş.point.x
                                    - bubbleView.getPopupContentView().getMeasuredWidth()
                                    - bubbleView.OOOoźOOOoօź);
                        }
                    } else {
                        int staticOffset = BubbleHorizontalAttachPopupView.OoO0OƌOoO0Oҏƌ;
                        if (bubbleView.OOOoźOOOoօź()) {
                            bubbleView.OoO0ƊOoO0јƊ = bubbleView.oOoOŞoOoO๓Ş.point.x
                                    - bubbleView.getPopupContentView().getMeasuredWidth()
                                    - bubbleView.OOOoźOOOoօź;
                        } else {
                            bubbleView.OoO0ƊOoO0јƊ = bubbleView.oOoOŞoOoO๓Ş.point.x + bubbleView.OOOoźOOOoօź;
                        }
                    }
                    // The vertical offset centres the content on the point: y 500 with height 100
                    // gives 500 - 50 = 450.
                    bubbleView.OoO0oƋOoO0oǯƋ = bubbleView.oOoOŞoOoO๓Ş.point.y
                            - bubbleView.getPopupContentView().getMeasuredHeight() * 0.5F + 0;
                    BubbleHorizontalAttachPopupView.O0oooŷO0oooـŷ(bubbleView);
                }
                break;
        }
    }
}
