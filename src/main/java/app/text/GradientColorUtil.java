package app.text;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Gradient text, as the Gradient buttons of the caption and text dialogs draw it.
 */
public final class GradientColorUtil {

    /**
     * Paints the text with a gradient over the colours, from the top left to (text width, text
     * size), with CLAMP beyond. It is measured once, so later text changes keep the old span. One
     * colour gives plain text in that colour.
     */
    public static void applyGradient(TextView textView, int[] colors) {
        textView.setTextColor(colors[0]);
        if (colors.length < 2) {
            textView.getPaint().setShader(null);
            return;
        }
        Shader shader = new LinearGradient(0, 0, textView.getPaint().measureText(textView.getText().toString()),
                textView.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }
}
