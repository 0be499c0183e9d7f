/*
 * Wraps one of two static MaterialDynamicColors helpers as a Function over DynamicScheme, chosen
 * by a final selector.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class SchemeChoiceFunction implements Function {
    public final int selector;

    public SchemeChoiceFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object o) {
        DynamicScheme scheme = (DynamicScheme) o;
        switch (selector) {
            case 0:
                return MaterialDynamicColors.OooooƞOooooלƞ(scheme);
            // Any selector other than 0, negative ones included, takes this branch.
            default:
                return MaterialDynamicColors.OO0oOȶOO0oOګȶ(scheme);
        }
    }
}
