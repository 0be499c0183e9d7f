package app.vendor;

public abstract class VendorSwitchMap {
    // Maps each vendor's ordinal to its case index for switch statements.
    public static final int[] SWITCH_MAP_VENDOR;

    static {
        // Vendors without an entry keep 0, so switches on them take the default branch.
        int[] cases = new int[Vendor.values().length];
        try {
            cases[Vendor.VENDOR_GRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Vendor.VENDOR_GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_VENDOR = cases;
    }
}
