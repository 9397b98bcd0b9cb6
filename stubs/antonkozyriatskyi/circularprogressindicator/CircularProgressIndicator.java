// Stand-in for the CircularProgressIndicator library's view, under the name the app calls.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private double current;
    private double max = 100;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only View here: none of the library's own XML attributes are read, so the
     * colors set below are fixed, unlike the library, which styles the view from them.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(0xFFDDDDDD);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFF3F51B5);
        text.setColor(0xFF3F51B5);
        text.setTextAlign(Paint.Align.CENTER);
    }

    // setProgress(current, max)
    public void f(double current, double max) {
        this.current = current;
        this.max = max;
        invalidate();
    }

    public int getPercent() {
        return max > 0 ? (int) Math.round(100 * Math.max(0, Math.min(current, max)) / max) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        track.setStrokeWidth(stroke);
        arc.setStrokeWidth(stroke);
        text.setTextSize(size / 5);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke;
        box.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(box, 0, 360, false, track);
        canvas.drawArc(box, -90, 3.6f * getPercent(), false, arc);
        canvas.drawText(getPercent() + "%", cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
