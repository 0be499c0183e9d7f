/*
 * Holds one ad record as mutable public fields with no behaviour of its own.
 */
package app.model;

public final class AdItem {
    public String label;
    public AdType adType;
    public CellType cellType;
    public ClickAction actionType;
    public String title;
    public long timestamp;
    public long duration;
}
