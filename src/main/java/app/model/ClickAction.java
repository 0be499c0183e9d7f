/*
 * Lists two click actions, each able to give its lower-case name.
 */
package app.model;

import java.util.Locale;

public enum ClickAction {
    CLICK,
    DRAW;

    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
