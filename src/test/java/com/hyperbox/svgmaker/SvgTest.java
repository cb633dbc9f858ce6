/*
 * Robolectric tests for SVG text going out and coming in. copySvg puts a document on the
 * clipboard, paste parses path elements back into shapes, and slots store and reload the whole
 * shape list. The share, animation, tool and ad buttons are checked through intents, looper time
 * and toasts. copyPaths parses the clipboard with the JDK DOM parser, so an export that is not
 * well-formed XML fails there before any attribute is read.
 */
package com.hyperbox.svgmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import javax.xml.parsers.DocumentBuilderFactory;

public class SvgTest extends AppTest {
    private static final String CURVED = "<path d=\"M400 200 Q600 200 600 400 L400 600 L200 400 L400 200 Z\"/>";

    /**
     * Reads the text of the first clipboard item, where copySvg leaves its output.
     */
    private String copied() {
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    private NodeList copyPaths() throws Exception {
        press(R.id.copySvg);
        Element svg = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(copied().getBytes("UTF-8"))).getDocumentElement();
        assertEquals("svg", svg.getTagName());
        return svg.getElementsByTagName("path");
    }

    @Test
    public void svgButtonCopiesAWellFormedDocumentOfEveryShape() throws Exception {
        preset(R.id.presetSquare);
        paste("<path d=\"M100 100 L300 100 L100 200 L100 100 Z\"/>");
        press(R.id.colorOrange, R.id.openPreset);
        NodeList paths = copyPaths();
        assertEquals(2, paths.getLength());
        Element square = (Element) paths.item(0), small = (Element) paths.item(1);
        // The path data lists each node in order and repeats the first node before Z.
        assertEquals("M400 200 L600 400 L400 600 L200 400 L400 200 Z", square.getAttribute("d"));
        // fill leaves out the alpha byte of the colour, which goes to fill-opacity instead; an
        // alpha of FF is written as 1.
        assertEquals("#1E88E5", square.getAttribute("fill"));
        assertEquals("1", square.getAttribute("fill-opacity"));
        assertEquals("M100 100 L300 100 L100 200 L100 100 Z", small.getAttribute("d"));
        // The orange press recolours the selected, pasted shape, so only that shape gets an
        // opacity of 0.50.
        assertEquals("0.50", small.getAttribute("fill-opacity"));
        assertTrue(copied().contains("height=\"600\" width=\"600\""));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.presetPanel.getVisibility());
    }

    @Test
    public void opacityHasTwoDigitsAndRoundsUpOnlyFromAFirstDecimalOfFiveToEight() throws Exception {
        preset(R.id.presetSquare);
        preset(R.id.presetSquare);
        // Alpha 0x91 is 145/255 ≈ 0.5686, written as 0.57; 0x90 is 144/255 ≈ 0.5647, kept at 0.56;
        // 0x0D is 13/255 ≈ 0.051, written as 0.05 with both digits.
        shape(1).color = "#911E88E5";
        shape(2).color = "#901E88E5";
        preset(R.id.presetSquare).color = "#0D1E88E5";
        NodeList paths = copyPaths();
        assertEquals("0.57", ((Element) paths.item(0)).getAttribute("fill-opacity"));
        assertEquals("0.56", ((Element) paths.item(1)).getAttribute("fill-opacity"));
        assertEquals("0.05", ((Element) paths.item(2)).getAttribute("fill-opacity"));
    }

    @Test
    public void pasteRefusesMinusSignsLongNumbersAndOtherText() {
        // Minus signs, five-digit numbers and a Q with too few coordinates all give the
        // "Incorrect" toast, text with no path gives "Not Found", and none of them adds a shape.
        paste("<path d=\"M-10 20 L30 40 Z\"/>");
        assertEquals("Shape Text Incorrect...", ShadowToast.getTextOfLatestToast());
        paste("<path d=\"M12345 20 L30 40 Z\"/>");
        assertEquals("Shape Text Incorrect...", ShadowToast.getTextOfLatestToast());
        paste("<path d=\"M10 20 Q30 Z\"/>");
        assertEquals("Shape Text Incorrect...", ShadowToast.getTextOfLatestToast());
        paste("<rect width=\"10\"/>");
        assertEquals("Shape Text Not Found...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.shapeCount);
    }

    @Test
    public void aCopiedPathPastesBackWithTheSameNodes() throws Exception {
        paste(CURVED);
        Main.ShapeData first = shape(1);
        // The Q control point sets curved[1] and stores (600,200) in controlX[1] and controlY[1],
        // the segment that starts at node 1.
        assertTrue(first.curved[1]);
        assertArrayEquals(new int[]{600, 200}, new int[]{first.controlX[1], first.controlY[1]});
        press(R.id.copySvg);
        String path = copied().split("\n")[2];
        assertTrue(path.startsWith("<path"));
        // Clears every shape so that the pasted path becomes shape 1 again.
        pad(1, R.id.btnTopLeft);
        paste(path);
        Main.ShapeData again = shape(1);
        assertEquals(4, again.nodeCount);
        assertArrayEquals(first.x, again.x);
        assertArrayEquals(first.y, again.y);
        assertArrayEquals(first.curved, again.curved);
        assertArrayEquals(first.controlX, again.controlX);
        assertEquals(400, main.readXField());
    }

    @Test
    public void slotsLoadTheNewestStoreAndTheTwoBeforeIt() {
        // Loading an empty slot leaves the list empty.
        press(R.id.slot1);
        assertEquals(0, main.shapeCount);
        preset(R.id.presetSquare);
        // Each hold stores the whole current list, so the three stores hold one, two and three
        // shapes.
        hold(R.id.slotButton3);
        preset(R.id.presetTriangle);
        hold(R.id.slotButton3);
        paste(CURVED);
        hold(R.id.slotButton3);
        // Each load replaces the list: slot1 gives the oldest store, slot2 the next, and slot0 the
        // newest, with the curved path intact.
        press(R.id.slot1);
        assertEquals(1, main.shapeCount);
        press(R.id.slot2);
        assertEquals(2, main.shapeCount);
        assertEquals(3, shape(2).nodeCount);
        press(R.id.slot0);
        assertEquals(3, main.shapeCount);
        assertTrue(shape(3).curved[1]);
        assertEquals(600, shape(3).controlX[1]);
        assertEquals(main.slotColor, ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.slot1).getBackground()).getColor());
    }

    @Test
    public void shareSendsTheTextOfFour() {
        press(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.text(4), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void animationPlaysTheToolsShapesOneAtATime() {
        preset(R.id.presetSquare);
        preset(R.id.presetTriangle);
        preset(R.id.presetPentagon);
        // Starting the animation switches to tool 8 with three steps, one per shape, and shows
        // only one shape at first.
        pad(1, R.id.btnLeftCenter);
        assertEquals(8, main.toolType);
        assertEquals(3, main.animationSteps);
        assertEquals("60", main.frameDelayView.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel3).getVisibility());
        int shown = 0;
        for (int i = 1; i <= 3; i++) {
            shown += shape(i).editable ? 1 : 0;
        }
        assertEquals(1, shown);
        // Idling the looper for five seconds runs every delayed step; afterwards the count is 0
        // and all shapes are shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, main.animationSteps);
        assertTrue(shape(1).editable && shape(2).editable && shape(3).editable);
    }

    @Test
    public void toolButtonsStepTheToolAndOpenTheirPanels() {
        press(R.id.toolButton);
        assertEquals(2, main.toolType);
        assertEquals("Tool 2", ((android.widget.Button) main.findViewById(R.id.toolButton)).getText().toString());
        // Seven more presses from tool 2 come back to tool 1, so the button wraps after tool 8.
        for (int i = 0; i < 7; i++) {
            press(R.id.toolButton);
        }
        assertEquals(1, main.toolType);
        press(R.id.openPreset, R.id.openRepeat, R.id.openOptions, R.id.openHelp);
        for (View panel : new View[]{main.presetPanel, main.repeatPanel, main.optionsPanel, main.optionsBackdrop, main.detailPanelB}) {
            assertEquals(View.VISIBLE, panel.getVisibility());
        }
        assertEquals(main.helpPage0, main.detailTextB.getText().toString());
    }

    @Test
    public void adButtonShowsThatNoAdIsServed() {
        press(R.id.openOptions, R.id.advert);
        // The toast reports ad error 3, and the activity must stay open.
        assertEquals("No ad is served (error 3)", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
