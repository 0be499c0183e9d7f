package com.bytedance.adsdk.ugeno.widget.drawable;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;

public abstract class TintedDrawableImage extends ImageWidget {

    /**
     * Black until a textColor attribute is set.
     */
    private int tintColor = Color.BLACK;

    public TintedDrawableImage(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String str, String str2) {
        super.setAttribute(str, str2);
        // The parent handles every attribute first; here textColor is also taken as the tint
        // color.
        switch (str) {
            case "textColor":
                tintColor = ColorParser.parseColor(str2);
                break;
        }
    }

    @Override
    public void applyAttributes() {
        // Must run before super.applyAttributes so the parent loads the local URL; if the resolved
        // path is empty, the URL becomes empty.
        imageUrl = toLocalUri(imageUrl);
        super.applyAttributes();
        ((RoundImageView) widgetView).setColorFilter(tintColor);
        ((RoundImageView) widgetView).setScaleType(ImageView.ScaleType.FIT_CENTER);

    }

    private String toLocalUri(String str) {
        final String path = resolveImagePath(str);
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return "local://" + path;
    }

    @Override
    public String getWidgetType() {
        return "drawable";
    }

    public abstract String resolveImagePath(String str);
}
