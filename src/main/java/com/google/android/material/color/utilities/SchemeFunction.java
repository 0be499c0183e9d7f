/*
 * Exposes one of the static MaterialDynamicColors helpers that take only a DynamicScheme as a
 * java.util.function.Function, so callers can hold the computation and apply it to a scheme later.
 * The constructor fixes the selector, and apply casts its argument and returns whatever the chosen
 * helper produces. Unlike ColorsSchemeFunction, no MaterialDynamicColors instance is stored, since
 * these helpers receive only the scheme.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class SchemeFunction implements Function {
    /**
     * Fixed branch index; values 0 through 28 have their own cases, and every other int goes to
     * the default.
     */
    public final int selector;

    public SchemeFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object o) {
        // Throws ClassCastException when the argument is not a DynamicScheme, before any helper
        // runs.
        DynamicScheme scheme = (DynamicScheme) o;
        // The selector picks which scheme-dependent value is computed.
        switch (selector) {
            case 0:
                return MaterialDynamicColors.oO0OOǎoO0OOĚǎ(scheme);
            case 1:
                return MaterialDynamicColors.OOoO0ɊOOoO0ͼɊ(scheme);
            case 2:
                return MaterialDynamicColors.o000ơo000ࠦơ(scheme);
            case 3:
                return MaterialDynamicColors.O0oOȧO0oOɼȧ(scheme);
            case 4:
                return MaterialDynamicColors.oOoooĚoOoooюĚ(scheme);
            case 5:
                return MaterialDynamicColors.ooOo0ǾooOo0পǾ(scheme);
            case 6:
                return MaterialDynamicColors.o00ooƬo00ooญƬ(scheme);
            case 7:
                return MaterialDynamicColors.O0O0oŦO0O0oࢼŦ(scheme);
            case 8:
                return MaterialDynamicColors.ooo0oȈooo0oʹȈ(scheme);
            case 9:
                return MaterialDynamicColors.O0o00ŬO0o00̹Ŭ(scheme);
            case 10:
                return MaterialDynamicColors.oOooǭoOooୢǭ(scheme);
            case 11:
                return MaterialDynamicColors.o0OOOƶo0OOOདƶ(scheme);
            case 12:
                return MaterialDynamicColors.O0oooŷO0oooـŷ(scheme);
            case 13:
                return MaterialDynamicColors.Oooo0ƜOooo0भƜ(scheme);
            case 14:
                return MaterialDynamicColors.o00Ooƨo00Oo٨ƨ(scheme);
            case 15:
                return MaterialDynamicColors.oOo0OǨoOo0OకǨ(scheme);
            case 16:
                return MaterialDynamicColors.oO0oOǖoO0oOฒǖ(scheme);
            case 17:
                return MaterialDynamicColors.oO00oǏoO00oӊǏ(scheme);
            case 18:
                return MaterialDynamicColors.Oo0OɇOo0Oঔɇ(scheme);
            case 19:
                return MaterialDynamicColors.OOoɉOOoྪɉ(scheme);
            case 20:
                return MaterialDynamicColors.oO000ǋoO000ٷǋ(scheme);
            case 21:
                return MaterialDynamicColors.o0000Ơo0000ୋƠ(scheme);
            case 22:
                return MaterialDynamicColors.OOOoɁOOOoćɁ(scheme);
            case 23:
                return MaterialDynamicColors.oooOOȌoooOOšȌ(scheme);
            case 24:
                return MaterialDynamicColors.Ooo0oƘOoo0oฑƘ(scheme);
            case 25:
                return MaterialDynamicColors.OOoOŽOOoOࣗŽ(scheme);
            case 26:
                return MaterialDynamicColors.O0o0OŮO0o0OࢎŮ(scheme);
            case 27:
                return MaterialDynamicColors.o0o0ƽo0o0Ȋƽ(scheme);
            case 28:
                return MaterialDynamicColors.OOooɅOOooӒɅ(scheme);
            // Selector 29 and above, or any negative selector, lands here; for example, new
            // SchemeFunction(-1) and new SchemeFunction(40) return the same helper's result.
            default:
                return MaterialDynamicColors.ooooȑooooސȑ(scheme);
        }
    }
}
