/*
 * Mutable holder of flags, counts and attached JSON, payload and settings that implements
 * ConfigModel with plain getters plus three setters that each write one fixed value. Because the
 * fields are public, direct writes and the interface methods change the same state, and every
 * getter reflects the latest write. Unset fields read as false, 0 or null.
 */
package model;


import options.ExtraSettings;

import org.json.JSONObject;

public final class ConfigFlags implements ConfigModel {
    public boolean visible;
    public boolean loading;
    public boolean animating;
    /**
     * Java allows a field and a method to share the name hasOverlay; the getter below returns this
     * field.
     */
    public boolean hasOverlay;
    public boolean enableFocus;
    public boolean cancelable;
    public boolean autoClose;
    public boolean keepAlive;
    public boolean dismissed;
    public int arrowPosition;
    public int popupPosition;
    public int maxCount;
    public JSONObject config;
    public Object payload;
    public ExtraSettings settings;

    @Override // model.ConfigModel
    public final boolean hasOverlay() {
        return this.hasOverlay;
    }

    @Override // model.ConfigModel
    public final boolean isFocusEnabled() {
        return this.enableFocus;
    }

    @Override // model.ConfigModel
    public final boolean isDismissed() {
        return this.dismissed;
    }

    @Override // model.ConfigModel
    public final int getArrowPosition() {
        return this.arrowPosition;
    }

    @Override // model.ConfigModel
    public final boolean isKeepAlive() {
        return this.keepAlive;
    }

    @Override // model.ConfigModel
    public final int getMaxCount() {
        return this.maxCount;
    }

    @Override // model.ConfigModel
    public final boolean isCancelable() {
        return this.cancelable;
    }

    @Override // model.ConfigModel
    public final boolean isLoading() {
        return this.loading;
    }

    /**
     * This method only clears the flag; no method in this class sets cancelable back to true.
     */
    @Override // model.ConfigModel
    public final void disableCancelable() {
        this.cancelable = false;
    }

    @Override // model.ConfigModel
    public final boolean isAutoClose() {
        return this.autoClose;
    }

    /**
     * Like setArrowPositionOne below, this writes a fixed constant: a maxCount of 5 becomes 2, and
     * repeat calls change nothing further.
     */
    @Override // model.ConfigModel
    public final void setMaxCountTwo() {
        this.maxCount = 2;
    }

    @Override // model.ConfigModel
    public final void setArrowPositionOne() {
        this.arrowPosition = 1;
    }
}
