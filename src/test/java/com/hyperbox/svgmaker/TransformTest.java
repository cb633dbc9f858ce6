/*
 * Robolectric tests for geometry edits on shapes: rotation by a stepped angle, group rotation,
 * mirrors, alignment to typed coordinates, dragging nodes and curve controls, and the size limits
 * on line width, zoom and a picked background picture. The helpers nodes and bounds turn a shape's
 * 1-based node arrays into a flat list and a bounding box, so expected results can be written as
 * coordinates. The preset square used throughout has nodes (400,200), (600,400), (400,600) and
 * (200,400) around the centre (400,400).
 */
package com.hyperbox.svgmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class TransformTest extends AppTest {
    /**
     * Flattens nodes 1..nodeCount into x,y pairs, leaving out index 0 and the closing copy after
     * the last node.
     */
    private static int[] nodes(Main.ShapeData shape) {
        int[] xy = new int[shape.nodeCount * 2];
        for (int node = 1; node <= shape.nodeCount; node++) {
            xy[node * 2 - 2] = shape.x[node];
            xy[node * 2 - 1] = shape.y[node];
        }
        return xy;
    }

    /**
     * Returns minX, minY, maxX and maxY over the nodes, seeded from node 1.
     */
    private static int[] bounds(Main.ShapeData shape) {
        int[] xy = nodes(shape), b = {xy[0], xy[1], xy[0], xy[1]};
        for (int i = 0; i < xy.length; i += 2) {
            b = new int[]{Math.min(b[0], xy[i]), Math.min(b[1], xy[i + 1]), Math.max(b[2], xy[i]), Math.max(b[3], xy[i + 1])};
        }
        return b;
    }

    @Test
    public void rotateTurnsByTheAngleStepAndNormalisesTheAngle() {
        Main.ShapeData square = preset(R.id.presetSquare);
        // Three presses bring the step to 180°.
        press(R.id.angleStepButton, R.id.angleStepButton, R.id.angleStepButton);
        assertEquals("180°", main.angleStepButton.getText().toString());
        press(R.id.rotate);
        // A 180° turn about (400,400) sends each node to the opposite point, so (400,200) becomes
        // (400,600).
        assertArrayEquals(new int[]{400, 600, 200, 400, 400, 200, 600, 400}, nodes(square));
        press(R.id.rotate);
        // Two half turns add up to 360, which is kept rather than reset to 0, and the nodes are
        // back where they started.
        assertEquals(360, main.rotationAngle);
        assertArrayEquals(new int[]{400, 200, 600, 400, 400, 600, 200, 400}, nodes(square));
        pad(1, R.id.btnBottomLeft);
        assertTrue(main.reverseDirection);
        // With reverseDirection set, two reverse half turns take the angle from 360 back to 0.
        press(R.id.rotate, R.id.rotate);
        assertEquals(0, main.rotationAngle);
        assertArrayEquals(new int[]{400, 600, 200, 400, 400, 200, 600, 400}, nodes(square));
        // Another step press followed by a reverse turn from 0 must give 315, wrapped into the
        // positive range; node 1 keeps x 400.
        press(R.id.angleStepButton, R.id.nodeNext, R.id.rotate);
        assertEquals(315, main.rotationAngle);
        assertEquals(400, square.x[1]);
    }

    @Test
    public void rotateAfterAChangeTurnsTheShapeAsItIsThen() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.rotate);
        type(1000, 800);
        // Moves the rotated square so that its centre lands on the typed (1000,800).
        pad(2, R.id.btnCenter);
        press(R.id.rotate);
        // The next turn must pivot on the shape where it now stands, so the centre of the bounding
        // box stays at (1000,800).
        int[] b = bounds(square);
        assertArrayEquals(new int[]{1000, 800}, new int[]{(b[0] + b[2]) / 2, (b[1] + b[3]) / 2});
        // After a node is inserted the closing copy sits at index 6, and it must still match node
        // 1 after the turn.
        press(R.id.insertNode, R.id.rotate);
        assertArrayEquals(new int[]{square.x[1], square.y[1]}, new int[]{square.x[6], square.y[6]});
    }

    @Test
    public void longPressOnTheAngleStepMarksIt() {
        hold(R.id.angleStepButton);
        // The hold marks the button with textMode 31 and a highlight colour; the next press clears
        // the mark back to 20 and shows a step of 5°.
        assertEquals(31, main.textMode);
        assertEquals(0xFFFFB300, ((ColorDrawable) main.angleStepButton.getBackground()).getColor());
        press(R.id.angleStepButton);
        assertEquals(20, main.textMode);
        assertEquals("5°", main.angleStepButton.getText().toString());
    }

    @Test
    public void groupRotationTurnsEveryShapeOfTheToolFromItsSnapshot() {
        Main.ShapeData first = preset(R.id.presetSquare), second = preset(R.id.presetSquare);
        press(R.id.toolButton);
        Main.ShapeData other = preset(R.id.presetSquare);
        // Seven more presses cycle the tool back to 1, where firstShape selects a shape.
        press(R.id.toolButton, R.id.toolButton, R.id.toolButton, R.id.toolButton, R.id.toolButton, R.id.toolButton, R.id.toolButton, R.id.firstShape);
        pad(1, R.id.btnP);
        pad(1, R.id.btnP);
        // Both tool-1 squares have node 1 at (600,400), a quarter turn of (400,200) about
        // (400,400), while the tool-2 square is left alone.
        assertEquals(90, main.rotationAngle);
        assertArrayEquals(new int[]{600, 400}, new int[]{first.x[1], first.y[1]});
        assertArrayEquals(new int[]{600, 400}, new int[]{second.x[1], second.y[1]});
        assertArrayEquals(new int[]{400, 200}, new int[]{other.x[1], other.y[1]});
        // After btnBottomRight a further turn puts node 1 at (541,541): 400 + 200·sin45° ≈ 541.4,
        // truncated, for 135° in total from (400,200).
        pad(1, R.id.btnBottomRight);
        pad(1, R.id.btnP);
        assertArrayEquals(new int[]{541, 541}, new int[]{first.x[1], first.y[1]});
    }

    @Test
    public void mirrorsKeepTheFocusedNodeInPlace() {
        paste("<path d=\"M100 100 L300 100 L100 200 L100 100 Z\"/>");
        Main.ShapeData shape = shape(1);
        press(R.id.nodeNext);
        pad(1, R.id.btnR);
        // Mirroring across the vertical line through the fixed node (100,100) sends (300,100) to
        // (-100,100), and the nodes after the first come out in reverse order.
        assertArrayEquals(new int[]{100, 100, 100, 200, -100, 100}, nodes(shape));
        pad(1, R.id.btnM);
        // The second mirror, across the horizontal line through (100,100), sends (100,200) to
        // (100,0) and again reverses the remaining nodes.
        assertArrayEquals(new int[]{100, 100, -100, 100, 100, 0}, nodes(shape));
        assertEquals(1, main.focusCode);
    }

    @Test
    public void alignButtonsLandTheEdgeTheyNameOnTheFields() {
        Main.ShapeData square = preset(R.id.presetSquare);
        type(1000, 800);
        press(R.id.showAlign);
        assertEquals("BR", main.btnBottomRight.getText().toString());
        // Each row names the box edges, or X and Y for the centres, that must land on the typed
        // (1000,800); letters missing from a row are not checked.
        Object[][] table = {{R.id.btnLeft, "L"}, {R.id.btnRight, "R"}, {R.id.btnTop, "T"}, {R.id.btnBottom, "B"}, {R.id.btnTopLeft, "T"},
                {R.id.btnBottomLeft, "BL"}, {R.id.btnBottomRight, "BR"}, {R.id.btnLeftCenter, "L"}, {R.id.btnRightCenter, "R"},
                {R.id.btnTopCenter, "TX"}, {R.id.btnBottomCenter, "B"}, {R.id.btnCenter, "XY"}};
        for (Object[] row : table) {
            // Before each row the test presses btnR from the tool pad, then switches back to align
            // and presses that row's button.
            press(R.id.showTools, R.id.btnR, R.id.showAlign, (Integer) row[0]);
            int[] b = bounds(square);
            String edges = (String) row[1], moved = Arrays.toString(b) + " after " + edges;
            assertTrue(moved, !edges.contains("L") || b[0] == 1000);
            assertTrue(moved, !edges.contains("R") || b[2] == 1000);
            assertTrue(moved, !edges.contains("T") || b[1] == 800);
            assertTrue(moved, !edges.contains("B") || b[3] == 800);
            assertTrue(moved, !edges.contains("X") || (b[0] + b[2]) / 2 == 1000);
            assertTrue(moved, !edges.contains("Y") || (b[1] + b[3]) / 2 == 800);
        }
        press(R.id.btnR);
        assertArrayEquals(new int[]{400, 400}, new int[]{square.x[1], square.y[1]});
    }

    @Test
    public void afterThePointButtonADragMovesTheFocusedNode() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.nodeNext);
        // Pressing btnP in pad 2 makes the next drag move the focused node.
        pad(2, R.id.btnP);
        long now = SystemClock.uptimeMillis();
        // The down lands on node 1 at (400,200), the move carries it to (450,230), and node 2
        // stays where it was.
        main.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 200, 0));
        main.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 450, 230, 0));
        assertArrayEquals(new int[]{450, 230, 600, 400}, Arrays.copyOf(nodes(square), 4));
        // The closing copy at index 5 follows node 1.
        assertEquals(450, square.x[5]);
    }

    @Test
    public void afterCurveADragBendsTheSelectedSegment() {
        Main.ShapeData square = preset(R.id.presetSquare);
        // Selects segment 1 and marks it curved; the drag to (600,200) sets its control point
        // while both end nodes stay put.
        press(R.id.segmentNext, R.id.curveSegment);
        long now = SystemClock.uptimeMillis();
        main.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 300, 0));
        main.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 600, 200, 0));
        assertArrayEquals(new int[]{600, 200}, new int[]{square.controlX[1], square.controlY[1]});
        assertArrayEquals(new int[]{400, 200, 600, 400}, Arrays.copyOf(nodes(square), 4));
    }

    @Test
    public void sizesStayWithinTheirBounds() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.nodeNext, R.id.showHome, R.id.scaleUp, R.id.scaleUp);
        // Two scaleUp presses in home mode reach a line width of 8, and eight scaleDown presses
        // stop at 0.125, the lower limit.
        assertEquals(8, square.lineWidth, 0);
        for (int i = 0; i < 8; i++) {
            press(R.id.scaleDown);
        }
        assertEquals(0.125, square.lineWidth, 0);
        // Three scaleDown presses in align mode leave zoomFactor at 4, and one scaleUp brings it
        // to 1, which infoText also shows.
        press(R.id.showAlign, R.id.scaleDown, R.id.scaleDown, R.id.scaleDown);
        assertEquals(4, main.zoomFactor, 0);
        press(R.id.scaleUp);
        assertEquals(1, main.zoomFactor, 0);
        assertTrue(main.infoText.getText().toString().contains("zoom 1.0"));
    }

    @Test
    public void pictureIsPickedAfterReadAccessAndSized() throws Exception {
        ShadowActivity activity = shadowOf(main);
        assertEquals(32, main.getApplicationInfo().targetSdkVersion);
        // Without read access, the first press only requests the permission, with request code 1.
        pad(1, R.id.btnLeft);
        assertEquals(1, activity.getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", activity.getNextStartedActivity().getAction());
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Once access is granted, the same button launches ACTION_GET_CONTENT.
        press(R.id.btnLeft);
        Intent pick = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 160×120 PNG is registered under a content URI and returned as the result of the
        // pick.
        ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picture = Uri.parse("content://pictures/1");
        shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(main.imageLoaded);
        assertEquals(160, main.originalImageWidth);
        // scaleDown doubles the picture's width to 320, and scaleUp halves it back.
        press(R.id.scaleDown);
        assertEquals(320, main.backgroundImage.getLayoutParams().width);
        press(R.id.scaleUp);
        assertEquals(160, main.backgroundImage.getLayoutParams().width);
        main.backgroundImage.setX(50);
        // Holding scaleUp moves the picture back to x 0.
        hold(R.id.scaleUp);
        assertEquals(0, main.backgroundImage.getX(), 0);
    }
}
