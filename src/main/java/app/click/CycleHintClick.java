/*
 * Handles one button by toolMode. In mode 1 it splits the focused curved segment of the selected
 * editable shape at its midpoint into two curved segments. Mode 2 moves the selected shape
 * vertically by the Y field minus yOffset, and mode 3 advances helpPageIndex through pages 0 to 5
 * and shows that page's hint.
 */
package app.click;

import android.view.View;

import app.common.math.util.BezierMath;

import com.hyperbox.svgmaker.Main;

public final class CycleHintClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        int mode = main.toolMode;
        if (mode == 1) {
            if (main.shapes.get(main.selectedShape).editable && main.editMode == 1) {
                int startX = main.shapes.get(main.selectedShape).x[main.focusCode];
                int startY = main.shapes.get(main.selectedShape).y[main.focusCode];
                int controlX = main.shapes.get(main.selectedShape).controlX[main.focusCode];
                int controlY = main.shapes.get(main.selectedShape).controlY[main.focusCode];
                // Start and control come from the focused node and the end from the node focusCode
                // moves to; every sample is taken before insertNode changes the arrays.
                main.advanceNode();
                int endX = main.shapes.get(main.selectedShape).x[main.focusCode];
                int endY = main.shapes.get(main.selectedShape).y[main.focusCode];
                // split the curve at its midpoint into two curves
                main.computeBezierPoint(0.5F, startX, startY, endX, endY, controlX, controlY);
                int midX = main.bezierX;
                int midY = main.bezierY;
                // computeBezierPoint leaves its result in bezierX and bezierY, so each pair is
                // copied before the next call overwrites it.
                main.computeBezierPoint(0.75F, startX, startY, endX, endY, controlX, controlY);
                int lateX = main.bezierX;
                int lateY = main.bezierY;
                main.computeBezierPoint(0.25F, startX, startY, endX, endY, controlX, controlY);
                int earlyX = main.bezierX;
                int earlyY = main.bezierY;
                float midXQuarter = midX * 0.25F;
                float midYQuarter = midY * 0.25F;
                main.selectLastNode();
                main.insertNode();
                // Each write goes to whatever node focusCode names after the preceding call, so
                // selectLastNode, insertNode and the second selectLastNode must stay in this
                // order.
                main.shapes.get(main.selectedShape).x[main.focusCode] = midX;
                main.shapes.get(main.selectedShape).y[main.focusCode] = midY;
                main.shapes.get(main.selectedShape).curved[main.focusCode] = true;
                // Inverts B = 0.25·P0 + 0.5·C + 0.25·P2 at t = 0.5, with P0 the midpoint, P2 the
                // end and B the 0.75 sample: mid 100, end 200 and sample 160 give (160 − 50 − 25)
                // / 0.5 = 170.
                main.shapes.get(main.selectedShape).controlX[main.focusCode] = (int) ((lateX - endX * 0.25F - midXQuarter) / 0.5F);
                main.shapes.get(main.selectedShape).controlY[main.focusCode] = (int) ((lateY - endY * 0.25F - midYQuarter) / 0.5F);
                main.selectLastNode();
                // The first half's control is fed the start point and the 0.25 sample minus a
                // quarter of the midpoint, matching the second half with the start in place of the
                // end.
                int firstControlX = (int) BezierMath.controlPoint(startX, 0.25F, earlyX - midXQuarter, 0.5F);
                int firstControlY = (int) BezierMath.controlPoint(startY, 0.25F, earlyY - midYQuarter, 0.5F);
                main.shapes.get(main.selectedShape).curved[main.focusCode] = true;
                main.shapes.get(main.selectedShape).controlX[main.focusCode] = firstControlX;
                main.shapes.get(main.selectedShape).controlY[main.focusCode] = firstControlY;
                main.advanceNode();
            }
        } else if (mode == 2) {
            main.recenter();
            main.moveShapeY(main.shapes.get(main.selectedShape), main.readYField() - main.yOffset);
        } else if (mode == 3) {
            int page = main.helpPageIndex;
            int nextPage;
            // Page 5 wraps to 0. A stored value outside 0–5 after the increment is kept, but the
            // method returns without showing a hint.
            if (page < 5) {
                nextPage = page + 1;
            } else {
                nextPage = 0;
            }
            main.helpPageIndex = nextPage;
            String hint;
            if (nextPage == 0) {
                hint = main.helpPage0;
            } else if (nextPage == 1) {
                hint = main.helpPage1;
            } else if (nextPage == 2) {
                hint = main.helpPage2;
            } else if (nextPage == 3) {
                hint = main.helpPage3;
            } else if (nextPage == 4) {
                hint = main.helpPage4;
            } else {
                if (nextPage != 5) {
                    return;
                }
                hint = main.helpPage5;
            }
            main.showHint(hint);
        }
    }

    public CycleHintClick(Main main) {
        this.main = main;
    }
}
