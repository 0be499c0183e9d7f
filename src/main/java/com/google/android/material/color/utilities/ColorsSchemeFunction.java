/*
 * Adapts a MaterialDynamicColors instance to a java.util.function.Function over DynamicScheme
 * objects, choosing one color helper by an integer fixed at construction. The caller passes the
 * scheme to apply, which casts it, dispatches on the selector and returns the chosen helper's
 * result unchanged. Because both fields are final, one instance always runs the same branch, so a
 * separate instance is needed for each helper.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class ColorsSchemeFunction implements Function {
    /**
     * Branch index for apply; 0 through 26 have explicit cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int selector;
    public final MaterialDynamicColors colors;

    public ColorsSchemeFunction(MaterialDynamicColors colors, int selector) {
        this.selector = selector;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object o) {
        // The raw Function type accepts any Object, so passing something other than a
        // DynamicScheme throws ClassCastException here, before any color is computed.
        DynamicScheme scheme = (DynamicScheme) o;
        // The selector picks which color accessor is evaluated for the scheme.
        switch (selector) {
            case 0:
                return MaterialDynamicColors.OO0oȽOO0oݨȽ(colors, scheme);
            case 1:
                // Selectors 1, 3, 7, 11, 13, 15 and 19 all reach this same instance call on
                // colors; the other cases call static helpers that take colors as an explicit
                // first argument.
                return colors.highestSurface(scheme);
            case 2:
                return MaterialDynamicColors.oO0OoǓoO0Oo̯Ǔ(colors, scheme);
            case 3:
                return colors.highestSurface(scheme);
            case 4:
                return MaterialDynamicColors.oo0O0ǲoo0O0෯ǲ(colors, scheme);
            case 5:
                return MaterialDynamicColors.Oo00ɑOo00ɭɑ(colors, scheme);
            case 6:
                return MaterialDynamicColors.O0o0oůO0o0oͻů(colors, scheme);
            case 7:
                return colors.highestSurface(scheme);
            case 8:
                return MaterialDynamicColors.ooO0OǻooO0O९ǻ(colors, scheme);
            case 9:
                return MaterialDynamicColors.Oo0OoƃOo0Oo෦ƃ(colors, scheme);
            case 10:
                return MaterialDynamicColors.o00OOƧo00OOਹƧ(colors, scheme);
            case 11:
                return colors.highestSurface(scheme);
            case 12:
                return MaterialDynamicColors.o00o0Ʃo00o0శƩ(colors, scheme);
            case 13:
                return colors.highestSurface(scheme);
            case 14:
                return MaterialDynamicColors.oO00OǍoO00O߾Ǎ(colors, scheme);
            case 15:
                return colors.highestSurface(scheme);
            case 16:
                return MaterialDynamicColors.O0oȥO0oࡐȥ(colors, scheme);
            case 17:
                return MaterialDynamicColors.Oo0oɈOo0oٰɈ(colors, scheme);
            case 18:
                return MaterialDynamicColors.OOooȹOOooપȹ(colors, scheme);
            case 19:
                return colors.highestSurface(scheme);
            case 20:
                return MaterialDynamicColors.o0oOǂo0oOЪǂ(colors, scheme);
            case 21:
                return MaterialDynamicColors.OOo0ɂOOo0८ɂ(colors, scheme);
            case 22:
                return MaterialDynamicColors.o0o00Ƽo0o00ҸƼ(colors, scheme);
            case 23:
                return MaterialDynamicColors.oo00oǰoo00o݂ǰ(colors, scheme);
            case 24:
                return MaterialDynamicColors.ooo0ȇooo0एȇ(colors, scheme);
            case 25:
                return MaterialDynamicColors.o0OOƵo0OOཱྀƵ(colors, scheme);
            case 26:
                return MaterialDynamicColors.ooOOOȁooOOOԚȁ(colors, scheme);
            // Reached for selectors above 26 or below 0; for example, selectors 27 and -1 give the
            // same result.
            default:
                return MaterialDynamicColors.oOOoǤoOOoʬǤ(colors, scheme);
        }
    }
}
