/*
 * Exercises node and segment editing by pressing Main's buttons and reading the ShapeData arrays.
 * Shapes come from the Square preset or from pasted SVG paths. Nodes are indexed from 1, and the
 * slot after the last node repeats node 1 to close the outline. controlX, controlY and curved at
 * index i describe the segment from node i to node i+1.
 */
package com.hyperbox.svgmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class NodeEditingTest extends AppTest {
    private static final String CURVED_SQUARE = "<path d=\"M400 200 Q600 200 600 400 L400 600 L200 400 L400 200 Z\"/>";

    /**
     * Evaluates (1-t)²P0 + 2(1-t)tC + t²P1 rounded to integers; a straight segment uses the
     * midpoint of its ends as C, so the result lies on the line. Square segment 1 at t=0.5 gives x
     * = 0.25*400 + 0.5*500 + 0.25*600 = 500.
     */
    private static int[] point(Main.ShapeData shape, int node, float t) {
        float u = 1 - t;
        int[] control = shape.curved[node] ? new int[]{shape.controlX[node], shape.controlY[node]}
                : new int[]{(shape.x[node] + shape.x[node + 1]) / 2, (shape.y[node] + shape.y[node + 1]) / 2};
        return new int[]{Math.round(u * u * shape.x[node] + 2 * u * t * control[0] + t * t * shape.x[node + 1]),
                Math.round(u * u * shape.y[node] + 2 * u * t * control[1] + t * t * shape.y[node + 1])};
    }

    private static int[] control(Main.ShapeData shape, int node) {
        return new int[]{shape.controlX[node], shape.controlY[node]};
    }

    private void assertClosed(Main.ShapeData shape) {
        assertEquals(shape.x[1], shape.x[shape.nodeCount + 1]);
        assertEquals(shape.y[1], shape.y[shape.nodeCount + 1]);
    }

    @Test
    public void digitPadsFillTheFieldsKeepingTheLastFourDigits() {
        assertEquals(0, main.readXField());
        // Five X digits give 12346, of which the field keeps 2346; the two Y digits give 95.
        press(R.id.x1, R.id.x2, R.id.x3, R.id.x4, R.id.x6, R.id.y9, R.id.y5);
        assertEquals("2346", main.valueText.getText().toString());
        assertEquals(2346, main.readXField());
        assertEquals(95, main.readYField());
    }

    @Test
    public void nodeStepsWrapAroundTheOutline() {
        preset(R.id.presetSquare);
        press(R.id.nodeNext);
        assertEquals(1, main.editMode);
        assertEquals(1, main.focusCode);
        // Four more steps from node 1 wrap through 2, 3 and 4 back to 1, and stepping back from 1
        // wraps to the last node.
        press(R.id.nodeNext, R.id.nodeNext, R.id.nodeNext, R.id.nodeNext);
        assertEquals(1, main.focusCode);
        press(R.id.nodePrev);
        assertEquals(4, main.focusCode);
        assertTrue(main.infoText.getText().toString().contains("node 4/4 at 200,400"));
    }

    @Test
    public void segmentStepsWrapAroundTheOutline() {
        preset(R.id.presetSquare);
        press(R.id.segmentNext);
        assertEquals(2, main.editMode);
        assertEquals(1, main.lastModeCode);
        press(R.id.segmentPrev);
        assertEquals(4, main.lastModeCode);
        press(R.id.segmentNext);
        assertEquals(1, main.lastModeCode);
    }

    @Test
    public void firstAndNextShapeStayInTheCurrentTool() {
        preset(R.id.presetSquare);
        press(R.id.toolButton);
        preset(R.id.presetTriangle);
        // One press before the triangle and seven after it leave the pentagon in the square's
        // tool, as the test expects. So first and next visit shapes 1 and 3 and skip the triangle.
        for (int i = 0; i < 7; i++) {
            press(R.id.toolButton);
        }
        preset(R.id.presetPentagon);
        press(R.id.firstShape);
        assertEquals(1, main.selectedShape);
        press(R.id.nextShape);
        assertEquals(3, main.selectedShape);
        press(R.id.nextShape);
        assertEquals(1, main.selectedShape);
    }

    @Test
    public void insertDeleteAndToggleKeepTheOutlineClosed() {
        Main.ShapeData square = preset(R.id.presetSquare);
        // Inserting after node 1 puts a node at the middle of the segment from (400,200) to
        // (600,400) and focuses it.
        press(R.id.nodeNext, R.id.insertNode);
        assertEquals(5, square.nodeCount);
        assertEquals(2, main.focusCode);
        assertArrayEquals(new int[]{500, 300}, new int[]{square.x[2], square.y[2]});
        assertClosed(square);
        press(R.id.toggleNode);
        assertTrue(square.curved[2]);
        press(R.id.deleteNode);
        assertEquals(4, square.nodeCount);
        assertEquals(600, square.x[2]);
        // Deleting node 1 shifts the remaining nodes down, so the old node (600,400) becomes node
        // 1.
        press(R.id.nodePrev, R.id.deleteNode);
        assertEquals(3, square.nodeCount);
        assertEquals(600, square.x[1]);
        assertClosed(square);
    }

    @Test
    public void curveButtonCurvesTheSelectedSegment() {
        Main.ShapeData square = preset(R.id.presetSquare);
        // Segment 2 runs from (600,400) to (400,600); curving it starts its control at the middle,
        // (500,500).
        press(R.id.segmentNext, R.id.segmentNext, R.id.curveSegment);
        assertTrue(square.curved[2]);
        assertArrayEquals(new int[]{500, 500}, control(square, 2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel6).getVisibility());
    }

    @Test
    public void straightSegmentsKeepTheirControlAtTheMiddle() {
        Main.ShapeData square = preset(R.id.presetSquare);
        assertArrayEquals(new int[]{500, 300}, control(square, 1));
        paste("<path d=\"M100 100 L300 100 L100 200 L100 100 Z\"/>");
        Main.ShapeData small = shape(2);
        assertArrayEquals(new int[]{200, 100}, control(small, 1));
        // Moving node 1 to (300,300) updates the middle controls of both segments touching it.
        // Segment 1, now (300,300) to (300,100), gives (300,200). Segment 3, from (100,200) back
        // to (300,300), gives (200,250).
        press(R.id.nodeNext);
        type(300, 300);
        press(R.id.moveNode);
        assertArrayEquals(new int[]{300, 200, 200, 250}, new int[]{small.controlX[1], small.controlY[1], small.controlX[3], small.controlY[3]});
    }

    @Test
    public void insertSplitsTheSelectedSegmentOnItsPath() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.segmentNext, R.id.segmentNext, R.id.insertNode);
        assertArrayEquals(new int[]{500, 500}, new int[]{square.x[3], square.y[3]});
        paste(CURVED_SQUARE);
        Main.ShapeData shape = shape(2);
        // Segment 1 of the pasted curve runs from (400,200) through control (600,200) to (600,400)
        // and splits at t=0.5. That gives x = 0.25*400 + 0.5*600 + 0.25*600 = 550 and y = 250,
        // with the new controls at the midpoints (500,200) and (600,300).
        press(R.id.segmentNext, R.id.insertNode);
        assertArrayEquals(new int[]{550, 250}, new int[]{shape.x[2], shape.y[2]});
        assertArrayEquals(new int[]{500, 200, 600, 300}, new int[]{shape.controlX[1], shape.controlY[1], shape.controlX[2], shape.controlY[2]});
        assertClosed(shape);
    }

    @Test
    public void splittingACurveKeepsItsPoints() {
        paste(CURVED_SQUARE);
        Main.ShapeData shape = shape(1);
        int[] quarter = point(shape, 1, 0.25f), half = point(shape, 1, 0.5f), threeQuarters = point(shape, 1, 0.75f);
        press(R.id.nodeNext);
        pad(1, R.id.btnBottomCenter);
        assertEquals(5, shape.nodeCount);
        assertArrayEquals(half, new int[]{shape.x[2], shape.y[2]});
        int[] firstHalf = point(shape, 1, 0.5f), secondHalf = point(shape, 2, 0.5f);
        // A tolerance of 1 covers the rounding of stored integer coordinates.
        assertEquals(quarter[0], firstHalf[0], 1);
        assertEquals(quarter[1], firstHalf[1], 1);
        assertEquals(threeQuarters[0], secondHalf[0], 1);
        assertEquals(threeQuarters[1], secondHalf[1], 1);
        assertClosed(shape);
    }

    @Test
    public void removingANodeCurvesTheJoinThroughIt() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.nodeNext, R.id.nodeNext);
        // Removing node 2 at (600,400) joins (400,200) to (400,600) with a curve whose t=0.5 point
        // is the removed node, which needs control (800,400).
        pad(1, R.id.btnBottom);
        assertEquals(3, square.nodeCount);
        assertTrue(square.curved[1]);
        assertArrayEquals(new int[]{600, 400}, point(square, 1, 0.5f));
        assertClosed(square);
    }

    @Test
    public void moveButtonPutsTheNodeOnTheFieldsButNotOnItsNeighbour() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.nodeNext);
        type(300, 250);
        press(R.id.moveNode);
        assertArrayEquals(new int[]{300, 250, 300, 250}, new int[]{square.x[1], square.y[1], square.x[5], square.y[5]});
        type(600, 400);
        press(R.id.moveNode);
        // Typing node 2's own position (600,400) for node 1 leaves x at 601, one unit off the
        // neighbour.
        assertEquals(601, square.x[1]);
    }

    @Test
    public void getButtonsShowTheNodeTheSegmentMiddleOrTheCentre() {
        preset(R.id.presetSquare);
        // With no node focused, the get buttons give the square's centre, (400,400).
        press(R.id.getX, R.id.getY);
        assertEquals(400, main.readXField());
        assertEquals(400, main.readYField());
        press(R.id.nodeNext, R.id.getX, R.id.getY);
        assertArrayEquals(new int[]{400, 200}, new int[]{main.readXField(), main.readYField()});
        // Segment 4 runs from (200,400) back to (400,200), so its middle is (300,300), which also
        // ends up in storedX.
        press(R.id.segmentPrev, R.id.getX, R.id.getY);
        assertEquals(4, main.lastModeCode);
        assertArrayEquals(new int[]{300, 300}, new int[]{main.readXField(), main.readYField()});
        assertEquals(300, main.storedX);
    }
}
