/*
 * Draws count dots in a centred row, the current one opaque white and the rest half-transparent
 * white. ViewFlow sets count and current through onSwitched, which also redraws.
 */
package com.bririrex.app.ui.widget.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per item of a ViewFlow, the current one filled.
 */
public class CircleFlowIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int count;
    int current;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void onSwitched(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        // Each dot takes three radii of width. At width 200, height 20 and 4 dots, the radius is 5
        // and the centres fall at 77.5, 92.5, 107.5 and 122.5, balanced around 100.
        float left = (getWidth() - count * radius * 3) / 2 + radius * 1.5f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(left + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
