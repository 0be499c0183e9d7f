/*
 * Lists ad kinds, each able to give its name lower-cased in the root locale.
 */
package app.model;

import java.util.Locale;

public enum AdType {
    NO_VALUE,
    AD_UNION_EXCITATION,
    AD_UNION_INSERT,
    AD_UNION_FEED,
    AD_UNION_DRAW;

    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
