/*
 * Robolectric tests for the shape list: adding presets, copying and repeating, reordering,
 * deleting, cutting node ranges, showing and hiding, and colours. Shapes live in main.shapes with
 * a placeholder at index 0 and real shapes at 1..shapeCount, and each ShapeData holds 1-based node
 * arrays. assertIndexed checks that layout after changes that remove or reorder entries. Tests
 * build state with the AppTest helpers, then assert on ShapeData fields and view labels.
 */
package com.hyperbox.svgmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;

public class ShapesTest extends AppTest {
    /**
     * A right triangle with nodes (100,100), (300,100) and (100,200), closed back to its first
     * node.
     */
    private static final String SMALL = "<path d=\"M100 100 L300 100 L100 200 L100 100 Z\"/>";

    /**
     * Checks the rules every change to the shape list must keep: shape i reports index i, the list
     * holds one extra entry for slot 0, and countText shows shapeCount.
     */
    private void assertIndexed() {
        for (int i = 1; i <= main.shapeCount; i++) {
            assertEquals(i, shape(i).index);
        }
        assertEquals(main.shapeCount + 1, main.shapes.size());
        assertEquals(String.valueOf(main.shapeCount), main.countText.getText().toString());
    }

    @Test
    public void presetPanelAddsTheChosenTypeInTheCurrentTool() {
        int[] buttons = {R.id.presetTriangle, R.id.presetSquare, R.id.presetPentagon, R.id.presetHexagon,
                R.id.presetHeptagon, R.id.presetOctagon, R.id.presetNonagon, R.id.presetDecagon};
        press(R.id.openPreset);
        assertEquals(View.VISIBLE, main.presetPanel.getVisibility());
        // The preset buttons select types 1 to 8 in button order, from triangle through decagon.
        for (int type = 1; type <= 8; type++) {
            press(buttons[type - 1]);
            assertEquals(type, main.selectedType);
        }
        // Pressing toolButton between choosing and adding puts the hexagon in tool 2; adding
        // closes the panel, relabels labelMode and selects the new shape.
        press(R.id.presetHexagon, R.id.toolButton, R.id.addPreset);
        assertEquals("Hexagon", main.labelMode.getText().toString());
        assertEquals(View.INVISIBLE, main.presetPanel.getVisibility());
        Main.ShapeData hexagon = shape(1);
        assertEquals(6, hexagon.nodeCount);
        assertEquals(4, hexagon.type);
        assertEquals(2, hexagon.toolType);
        assertEquals(1, main.selectedShape);
    }

    @Test
    public void copyAndRepeatMakeCopiesByTheChosenOption() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.copyShape);
        assertEquals(2, main.selectedShape);
        assertArrayEquals(square.x, shape(2).x);
        press(R.id.openRepeat);
        assertEquals(View.VISIBLE, main.repeatPanel.getVisibility());
        // Starting from two shapes, the default repeat makes five, and the fifth has y[1] at 500
        // against the square's 200.
        press(R.id.repeatCopies);
        assertEquals(5, main.shapeCount);
        assertEquals(500, shape(5).y[1]);
        // In-place repeat with count5 adds five copies that keep the selected shape's y[1] of 500.
        press(R.id.openRepeat, R.id.repeatInPlace, R.id.count5, R.id.repeatCopies);
        assertEquals(10, main.shapeCount);
        assertEquals(500, shape(10).y[1]);
        // repeatDefault goes back to a single copy, shifted on x so that x[1] is 500 against the
        // square's 400, and it closes the panel.
        press(R.id.openRepeat, R.id.repeatDefault, R.id.repeatCopies);
        assertEquals(11, main.shapeCount);
        assertEquals(500, shape(11).x[1]);
        assertEquals(View.INVISIBLE, main.repeatPanel.getVisibility());
        assertIndexed();
    }

    @Test
    public void groupShiftMovesNodeOneOfEveryShapeOfTheToolByOneOffset() {
        paste(SMALL);
        Main.ShapeData small = shape(1), square = preset(R.id.presetSquare);
        // The two nodeNext presses and the typed fields move the square's node 1 from (400,200) to
        // (1000,800), an offset of (600,600).
        press(R.id.nodeNext, R.id.nodeNext);
        type(1000, 800);
        pad(1, R.id.btnTopCenter);
        assertEquals(2, main.focusCode);
        assertArrayEquals(new int[]{1000, 800}, new int[]{square.x[1], square.y[1]});
        // The group shift applies that same offset to node 1 of the other shape in the tool, so
        // (100,100) becomes (700,700), and the closing copy at index 4 follows it.
        assertArrayEquals(new int[]{700, 700, 700, 700}, new int[]{small.x[1], small.y[1], small.x[4], small.y[4]});
    }

    @Test
    public void bottomAndLaterChangeTheOrder() {
        Main.ShapeData triangle = preset(R.id.presetTriangle), square = preset(R.id.presetSquare), pentagon = preset(R.id.presetPentagon);
        // toFront moves the selected pentagon to slot 1 and keeps it selected.
        press(R.id.toFront);
        assertSame(pentagon, shape(1));
        assertEquals(1, main.selectedShape);
        // btnCenter moves the selection one slot later; the two extra presses go from slot 2 to
        // slot 3 and then wrap to slot 1.
        pad(1, R.id.btnCenter);
        assertArrayEquals(new Object[]{triangle, pentagon, square}, main.shapes.subList(1, 4).toArray());
        assertEquals(2, main.selectedShape);
        press(R.id.btnCenter, R.id.btnCenter);
        assertArrayEquals(new Object[]{pentagon, triangle, square}, main.shapes.subList(1, 4).toArray());
        assertEquals(1, main.selectedShape);
        assertIndexed();
    }

    @Test
    public void deletingRemovesTheSelectedTheTypeOrAll() {
        preset(R.id.presetTriangle);
        preset(R.id.presetSquare);
        preset(R.id.presetTriangle);
        press(R.id.toolButton);
        preset(R.id.presetSquare);
        // toolSteps1 and toolSteps2 are expected to count the shapes in tools 1 and 2, three and
        // one here.
        assertEquals(3, main.toolSteps1);
        assertEquals(1, main.toolSteps2);
        // firstShape selects within the current tool, so the deletion removes the only tool-2
        // shape and toolSteps2 drops to 0.
        press(R.id.firstShape, R.id.deleteShape);
        assertEquals(3, main.shapeCount);
        assertEquals(0, main.toolSteps2);
        assertIndexed();
        // With square chosen, btnRight in pad 1 deletes every square and leaves the two triangles.
        press(R.id.presetSquare);
        pad(1, R.id.btnRight);
        assertEquals(2, main.shapeCount);
        assertEquals(1, shape(2).type);
        assertIndexed();
        // btnTopLeft clears every shape, zeroes the tool counts and resets labelMode.
        press(R.id.btnTopLeft);
        assertEquals(0, main.shapeCount);
        assertEquals(0, main.toolSteps1);
        assertEquals("Triangle", main.labelMode.getText().toString());
        assertIndexed();
    }

    @Test
    public void clearAllWithNothingSelectedKeepsThePlaceholder() {
        preset(R.id.presetSquare);
        // firstShape in a tool with no shapes leaves the selection at 0.
        press(R.id.toolButton, R.id.firstShape);
        assertEquals(0, main.selectedShape);
        // Clearing with nothing selected must still leave the non-editable placeholder in slot 0.
        press(R.id.btnTopLeft);
        assertEquals(0, main.shapeCount);
        assertEquals(1, main.shapes.size());
        assertFalse(main.shapes.get(0).editable);
    }

    @Test
    public void rangeBetweenTwoLongPressesGoesToAHighlightedCopy() {
        Main.ShapeData hexagon = preset(R.id.presetHexagon);
        int[] x = hexagon.x.clone();
        press(R.id.nodeNext, R.id.nodeNext);
        // A long press marks one end of a node range, and selectionText reflects the marks made so
        // far.
        hold(R.id.nodeNext);
        assertEquals("00", main.selectionText.getText().toString());
        press(R.id.nodeNext);
        // This range ends without a copy: shapeCount stays at 1 and selectionText drops back to
        // "0".
        hold(R.id.nodePrev);
        assertEquals(1, main.shapeCount);
        assertEquals("0", main.selectionText.getText().toString());
        press(R.id.nodePrev);
        hold(R.id.nodeNext);
        press(R.id.nodeNext, R.id.nodeNext);
        // This range is cut out: the hexagon's nodes 2 to 4 go into a new shape coloured
        // highlightColor.
        hold(R.id.nodePrev);
        assertEquals(2, main.shapeCount);
        Main.ShapeData copy = shape(2);
        assertArrayEquals(new int[]{x[2], x[3], x[4]}, new int[]{copy.x[1], copy.x[2], copy.x[3]});
        assertEquals(main.highlightColor, copy.color);
        assertEquals(5, hexagon.nodeCount);
        // The hexagon loses only the inner node 3 and keeps 5 nodes, with its closing copy at
        // index 6 equal to node 1.
        assertArrayEquals(new int[]{x[1], x[2], x[4], x[5], x[6], x[1]}, java.util.Arrays.copyOfRange(hexagon.x, 1, 7));
        assertEquals(main.normalColor, hexagon.color);
        assertEquals("0", main.selectionText.getText().toString());
    }

    @Test
    public void homeButtonsShowAndHideShapes() {
        preset(R.id.presetTriangle);
        press(R.id.toolButton);
        preset(R.id.presetSquare);
        preset(R.id.presetPentagon);
        // In pad 3, btnTopLeft hides all three shapes by clearing editable.
        pad(3, R.id.btnTopLeft);
        for (int i = 1; i <= 3; i++) {
            assertFalse(shape(i).editable);
        }
        press(R.id.btnLeftCenter);
        assertTrue(shape(1).editable && shape(2).editable && shape(3).editable);
        // btnRight leaves only the selected pentagon shown; after everything is shown again,
        // btnBottom shows just the tool-2 square and pentagon.
        press(R.id.btnRight);
        assertTrue(!shape(1).editable && !shape(2).editable && shape(3).editable);
        press(R.id.btnLeftCenter, R.id.btnBottom);
        assertTrue(!shape(1).editable && shape(2).editable && shape(3).editable);
    }

    @Test
    public void alphaButtonClearsTheAlphaAndBringsItBack() {
        Main.ShapeData square = preset(R.id.presetSquare);
        // The button toggles the leading alpha byte of the ARGB string between 00 and FF and
        // leaves the RGB part unchanged.
        press(R.id.alpha);
        assertEquals("#001E88E5", square.color);
        press(R.id.alpha);
        assertEquals("#FF1E88E5", square.color);
    }

    @Test
    public void paletteButtonsPaintTheSelectedShape() {
        Main.ShapeData square = preset(R.id.presetSquare);
        Object[][] palette = {{R.id.colorBlack, main.savedShapeData}, {R.id.colorRed, main.firstPreset}, {R.id.colorGreen, main.secondPreset},
                {R.id.colorBlue, main.thirdPreset}, {R.id.colorEntry3, main.toolColors[3]}, {R.id.colorEntry4, main.toolColors[4]},
                {R.id.colorYellow, main.shapeDataA}, {R.id.colorOrange, main.shapeDataB}, {R.id.colorPurple, main.shapeDataC}};
        // Each palette button is expected to copy its paired field into the selected shape's
        // colour.
        for (Object[] entry : palette) {
            press((Integer) entry[0]);
            assertEquals(entry[1], square.color);
        }
    }

    @Test
    public void longPressesStoreColoursInTheSlots() {
        Main.ShapeData square = preset(R.id.presetSquare);
        press(R.id.colorPurple, R.id.toolButton);
        // Holding a colour slot stores the selected shape's current colour there and opens the
        // detail panel with that colour as the preview.
        hold(R.id.colorEntry4);
        assertEquals(main.shapeDataC, main.toolColors[4]);
        assertEquals(View.VISIBLE, main.detailPanel.getVisibility());
        assertEquals(0xFF8E24AA, ((ColorDrawable) main.colorPreview.getBackground()).getColor());
        // Sets a non-default colour so that holding the preview has something to restore.
        main.toolColors[2] = "#FF000000";
        hold(R.id.colorPreview);
        assertEquals(main.defaultToolColor, main.toolColors[2]);
        // The new preset in tool 2 takes toolColors[2] as its colour.
        press(R.id.addPreset);
        assertEquals(main.defaultToolColor, shape(2).color);
        type(100, 100);
        // Holding reset zeroes the x field and restores toolColors[1] to defaultColor.
        hold(R.id.reset);
        assertEquals(0, main.readXField());
        assertEquals(main.defaultColor, main.toolColors[1]);
        // A plain press of the slot paints the selected shape, and it is expected to reach the
        // earlier square as well.
        press(R.id.colorEntry4);
        assertEquals(main.shapeDataC, shape(2).color);
        assertEquals(main.shapeDataC, square.color);
    }

    @Test
    public void colourButtonCyclesTheCanvasAndFlipsTheToggle() {
        pad(3, R.id.btnTop);
        // In pad 3, btnTop sets the canvas background, and two more presses leave currentColor at
        // colorA.
        assertEquals(0xFFFFF8E1, ((ColorDrawable) main.canvasView.getBackground()).getColor());
        press(R.id.btnTop, R.id.btnTop);
        assertEquals(main.colorA, main.currentColor);
        pad(1, R.id.btnTop);
        // In pad 1 the same button shows the toggle text and flips it on each press.
        assertEquals("RC", main.colorToggleText.getText().toString());
        press(R.id.btnTop);
        assertEquals("Re", main.colorToggleText.getText().toString());
    }
}
