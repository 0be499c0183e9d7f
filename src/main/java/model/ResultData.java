/*
 * Mutable result record implementing ResultModel: public fields hold text, links, flags, a status
 * and JSON, and the interface is served by getters that return the fields directly plus two
 * setters. The getters hand back the stored JSONObject references, so changes made through them
 * alter this object.
 */
package model;


import org.json.JSONObject;

public final class ResultData implements ResultModel {
    public String name;
    public String title;
    public String subtitle;
    public String description;
    public String url;
    public String type;
    public String iconUrl;
    public String tag;
    public boolean verified;
    public boolean enabled;
    public JSONObject payload;
    public JSONObject extras;
    public int status;
    public String resultMessage;
    /**
     * transient keeps this value out of Java serialization and out of serializers that honor the
     * modifier, so after such a round trip it reads as null.
     */
    public transient Object extra;

    @Override // model.ResultModel
    public final String getName() {
        return this.name;
    }

    @Override // model.ResultModel
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override // model.ResultModel
    public final String getTitle() {
        return this.title;
    }

    @Override // model.ResultModel
    public final String getResultMessage() {
        return this.resultMessage;
    }

    @Override // model.ResultModel
    public final JSONObject getExtras() {
        return this.extras;
    }

    @Override // model.ResultModel
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override // model.ResultModel
    public final String getDescription() {
        return this.description;
    }

    @Override // model.ResultModel
    public final String getTag() {
        return this.tag;
    }

    @Override // model.ResultModel
    public final JSONObject getPayload() {
        return this.payload;
    }

    @Override // model.ResultModel
    public final int getStatus() {
        return this.status;
    }

    @Override // model.ResultModel
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // model.ResultModel
    public final Object getExtra() {
        return this.extra;
    }

    @Override // model.ResultModel
    public final String getType() {
        return this.type;
    }

    @Override // model.ResultModel
    public final String getUrl() {
        return this.url;
    }

    @Override // model.ResultModel
    public final boolean isVerified() {
        return this.verified;
    }

    /**
     * Sets status to the fixed value 1: a fresh object reads 0, and after one or more calls it
     * reads 1; no method here resets it.
     */
    @Override // model.ResultModel
    public final void markStatus() {
        this.status = 1;
    }

    /**
     * Overwrites any earlier message; a null is stored as given, and getResultMessage then returns
     * null.
     */
    @Override // model.ResultModel
    public final void setResultMessage(String m) {
        this.resultMessage = m;
    }
}
