/*
 * Creates a PrecomputedText.Params builder for a paint, an API available from Android 9 (level
 * 28).
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsFactory {

    public static PrecomputedText.Params.Builder createBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
