package app.popup2;

/**
 * Two constants with no fields or behaviour; callers compare by identity or ordinal.
 */
public enum ActivityNavigator {

    Spinner,
    ProgressBar;

}
