/*
 * Custom view that renders Main's shape list and routes touches back into Main. Drawing and touch
 * share one transform: the canvas is translated by panX and panY and then scaled by zoomFactor,
 * and touch handling undoes that to get shape coordinates. Main owns all shape state; the view
 * keeps only the pan offset, touchMode and the last touch point used for drag deltas.
 */
package com.hyperbox.svgmaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws every editable shape in the style that Main.variant selects, scaled by Main.zoomFactor,
 * and marks the focused node or segment. A touch picks, moves or draws as Main last asked; after
 * Curve, with a curved segment selected, a drag moves that segment's control point.
 */
public class CanvasView extends View {
    /**
     * touchMode holds one of these or 0; with 0 and no curve being bent, touches go to the base
     * View.
     */
    public static final int PICK = 1, MOVE = 2, DRAW = 3;
    private static final Paint.Style[] STYLES = {Paint.Style.FILL, Paint.Style.STROKE, Paint.Style.FILL_AND_STROKE};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Main main;
    public int touchMode;
    public float panX, panY;
    /**
     * Previous touch in shape coordinates; drags apply the difference from it, so it is updated
     * after every consumed event.
     */
    private int lastX, lastY;

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a Main, or this cast throws ClassCastException when the view is
        // created.
        main = (Main) context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(panX, panY);
        canvas.scale(main.zoomFactor, main.zoomFactor);
        // Shapes are 1-based up to shapeCount; index 0 is never drawn here.
        for (int i = 1; i <= main.shapeCount; i++) {
            Main.ShapeData shape = main.shapes.get(i);
            if (!shape.editable || shape.nodeCount == 0) {
                continue;
            }
            Path path = new Path();
            path.moveTo(shape.x[1], shape.y[1]);
            // Segment n runs from node n to node n+1, so the arrays need nodeCount+1 entries;
            // close() then joins the end back to node 1.
            for (int node = 1; node <= shape.nodeCount; node++) {
                if (shape.curved[node]) {
                    path.quadTo(shape.controlX[node], shape.controlY[node], shape.x[node + 1], shape.y[node + 1]);
                } else {
                    path.lineTo(shape.x[node + 1], shape.y[node + 1]);
                }
            }
            path.close();
            // STYLES is indexed by variant, so variant must be 0, 1 or 2.
            paint.setStyle(STYLES[main.variant]);
            paint.setStrokeWidth(shape.lineWidth);
            paint.setColor(Color.parseColor(shape.color));
            canvas.drawPath(path, paint);
            if (main.toggleFlag) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.DKGRAY);
                for (int node = 1; node <= shape.nodeCount; node++) {
                    // Dividing by zoomFactor keeps the marker a fixed size on screen: at zoom 2
                    // the radius is 2 units, which the scale turns back into 4 pixels.
                    canvas.drawCircle(shape.x[node], shape.y[node], 4 / main.zoomFactor, paint);
                }
            }
        }
        // The range checks below keep focusCode and lastModeCode within 1..nodeCount before they
        // index the selected shape's arrays.
        Main.ShapeData selected = main.shapes.get(main.selectedShape);
        paint.setColor(Color.parseColor(main.activeColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 / main.zoomFactor);
        // editMode 1 circles the focused node; editMode 2 draws the chosen segment and, while
        // bending, circles its control point.
        if (main.editMode == 1 && main.focusCode >= 1 && main.focusCode <= selected.nodeCount) {
            canvas.drawCircle(selected.x[main.focusCode], selected.y[main.focusCode], 12 / main.zoomFactor, paint);
        } else if (main.editMode == 2 && main.lastModeCode >= 1 && main.lastModeCode <= selected.nodeCount) {
            int node = main.lastModeCode;
            canvas.drawLine(selected.x[node], selected.y[node], selected.x[node + 1], selected.y[node + 1], paint);
            if (bending(selected)) {
                canvas.drawCircle(selected.controlX[node], selected.controlY[node], 12 / main.zoomFactor, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Inverts the draw transform: with panX 100, zoom 2 and a touch at x 300, the shape x is
        // (300 - 100) / 2 = 100.
        int x = Math.round((event.getX() - panX) / main.zoomFactor);
        int y = Math.round((event.getY() - panY) / main.zoomFactor);
        int action = event.getActionMasked();
        Main.ShapeData selected = main.shapes.get(main.selectedShape);
        boolean bending = bending(selected);
        // Bending is checked first, so while a curve is being edited a drag moves the control
        // point whatever touchMode is.
        if (bending && action == MotionEvent.ACTION_MOVE) {
            selected.controlX[main.lastModeCode] += x - lastX;
            selected.controlY[main.lastModeCode] += y - lastY;
            main.refreshShape(selected);
        } else if (touchMode == PICK && action == MotionEvent.ACTION_DOWN) {
            main.pickNode(x, y);
        } else if (touchMode == DRAW && action == MotionEvent.ACTION_DOWN) {
            main.drawNode(x, y);
        } else if (touchMode == MOVE && action == MotionEvent.ACTION_MOVE) {
            main.dragSelection(x - lastX, y - lastY);
        } else if (touchMode == 0 && !bending) {
            return super.onTouchEvent(event);
        }
        // Stored for every consumed event, including the press, so the first drag delta is
        // measured from the press point.
        lastX = x;
        lastY = y;
        return true;
    }

    /** The curve state that Curve starts (textMode 3) with a curved segment selected. */
    private boolean bending(Main.ShapeData selected) {
        // The node is range-checked before curved is read, so an unset or stale lastModeCode never
        // indexes out of bounds.
        int node = main.lastModeCode;
        return main.textMode == 3 && main.editMode == 2 && node >= 1 && node <= selected.nodeCount && selected.curved[node];
    }
}
