package app.popup;

/**
 * Two constants with no fields or behaviour; callers compare by identity or ordinal.
 */
public enum LoadingStyle {

    /**
     * The declaration order fixes the ordinals, with Spinner at 0 and ProgressBar at 1.
     */
    Spinner,
    ProgressBar;

}
