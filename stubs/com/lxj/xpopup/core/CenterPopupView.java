// Stand-in for XPopup (see com.lxj.xpopup.XPopup): a popup whose content sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
