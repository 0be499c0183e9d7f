package com.google.android.material.color.utilities;

import java.util.function.Function;

/**
 * Two-way scheme Function: selector 0 takes the first accessor, every other value the second.
 */
public final class O0OOou168O0OOoua9au168_2 implements Function {
    public final int oOoOŞoOoO๓Ş;

    public O0OOou168O0OOoua9au168_2(int selector) {
        this.oOoOŞoOoO๓Ş = selector;
    }

    @Override
    public final Object apply(Object o) {
        int selector = this.oOoOŞoOoO๓Ş;
        DynamicScheme scheme = (DynamicScheme) o;
        switch (selector) {
            case 0:
                return MaterialDynamicColors.OooooƞOooooלƞ(scheme);
            // Any nonzero selector, negatives included, reaches this branch.
            default:
                return MaterialDynamicColors.OO0oOȶOO0oOګȶ(scheme);
        }
    }
}
