// Stand-in for XPopup (see com.lxj.xpopup.XPopup): how a popup may be closed.
package com.lxj.xpopup.core;

public final class PopupInfo {
    /** Whether the back key closes the popup. */
    public Boolean cancelable = true;
    /** Whether a touch outside the content closes the popup. */
    public Boolean outsideTouch = true;
    /** Whether the popup closes by itself after one of its actions. */
    public Boolean autoDismiss = true;
}
