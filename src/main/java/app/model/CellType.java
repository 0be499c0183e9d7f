/*
 * Lists cell kinds; lowerName uses Locale.ROOT so results do not vary by device language.
 */
package app.model;

import java.util.Locale;

public enum CellType {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD;

    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
