/*
 * A table indexed by CrashType ordinal: JAVA maps to 1, ANR to 2, CUSTOM_JAVA to 3, and every
 * other constant to 0.
 */
package app.monitor;

import app.popup.CrashType;

/** CrashType 序号到 switch 分支编号的映射 */
public abstract class ProcessTypeMap {
    public static final int[] $SwitchMap$app$popup$CrashType = new int[CrashType.values().length];

    static {
        // Each assignment is guarded separately, so a constant that cannot be resolved at run time
        // leaves only its own slot at 0.
        try {
            $SwitchMap$app$popup$CrashType[CrashType.JAVA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$popup$CrashType[CrashType.ANR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$popup$CrashType[CrashType.CUSTOM_JAVA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
