// Stand-in for XPopup (com.lxj.xpopup), which is not served: the members the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;

public final class XPopup {
    private XPopup() {
    }

    /** Holds the options of the popup that is built; the app hands its popupInfo to the popup view. */
    public static final class Builder {
        public final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }
    }
}
