/*
 * Robolectric tests that drive the main activity's button pad, panels, links and canvas touches
 * through the AppTest helpers, then check the fields and views they change. Most tests press
 * buttons in sequence and assert mode counters, labels and panel visibility. Two local helpers add
 * raw canvas taps and read the next started view intent. The last two tests call the Material
 * theme-overlay and circular-reveal classes directly rather than going through the activity.
 */
package com.hyperbox.svgmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.transformation.FabTransformationBehavior;
import com.google.android.material.transformation.RevealEndListener;
import com.google.android.material.transformation.TransformationChildCard;

public class ScreenTest extends AppTest {
    /**
     * Sends only an ACTION_DOWN with equal down and event times, so the canvas has to act on the
     * press alone; no UP or MOVE follows.
     */
    private void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        main.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Consumes the next activity the shadow recorded, so each call checks a different launch; it
     * fails if that launch is not ACTION_VIEW, and otherwise returns the URI string.
     */
    private String openedUrl() {
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void padShowsTheLabelsOfItsThreeModesAndCloses() {
        press(R.id.showAlign);
        // showAlign is expected to set mode 1 and showHome mode 3, and each mode gives the buttons
        // their own labels.
        assertEquals(1, main.toolMode);
        press(R.id.showHome);
        assertEquals(3, main.toolMode);
        assertEquals("Help", main.btnM.getText().toString());
        assertEquals("Fill", main.btnBottomRight.getText().toString());
        press(R.id.btnBottomRight);
        // The bottom-right button cycles variant: one press gives 1 and two more return to 0, so
        // it steps through three values and wraps.
        assertEquals(1, main.variant);
        assertEquals("Line", main.btnBottomRight.getText().toString());
        press(R.id.btnBottomRight, R.id.btnBottomRight);
        assertEquals(0, main.variant);
        press(R.id.btnLeft);
        // In this mode btnLeft hides the pad, and the preset and showAlign presses that follow
        // must make it visible again.
        assertEquals(View.INVISIBLE, main.toolPanel.getVisibility());
        preset(R.id.presetSquare);
        press(R.id.showAlign);
        assertEquals(View.VISIBLE, main.toolPanel.getVisibility());
        assertEquals("TL", main.btnTopLeft.getText().toString());
        press(R.id.showTools, R.id.btnTopRight);
        assertEquals("Cz", main.btnTopRight.getText().toString());
        assertEquals(57, main.actionCode);
    }

    @Test
    public void settingsOpenAndCloseOnlyWhileEnabled() {
        pad(1, R.id.btnRightCenter);
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel4).getVisibility());
        assertEquals("Settings", main.titleLabel.getText().toString());
        assertEquals("1.00", main.opacityLabel.getText().toString());
        assertEquals(11, main.textMode);
        // A second press of the same button leaves settings, showing panel1 and setting textMode
        // to 20.
        press(R.id.btnRightCenter);
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel1).getVisibility());
        assertEquals(20, main.textMode);
        // With the flag off the button must be ignored, so textMode keeps its last value.
        main.settingsEnabled = false;
        press(R.id.btnRightCenter);
        assertEquals(20, main.textMode);
    }

    @Test
    public void infoAndTheTwoTogglesShowTheirPanels() {
        preset(R.id.presetSquare);
        press(R.id.info);
        assertEquals(View.VISIBLE, main.shapeTool.getVisibility());
        assertEquals("Settings", main.textA.getText().toString());
        assertEquals("4", main.valueText.getText().toString());
        press(R.id.toggleFlag);
        assertTrue(main.toggleFlag);
        press(R.id.togglePanel);
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel2).getVisibility());
        // togglePanel flips panel2 between VISIBLE and GONE on each press.
        press(R.id.togglePanel);
        assertEquals(View.GONE, main.findViewById(R.id.panel2).getVisibility());
    }

    @Test
    public void closeButtonsHideTheirPanels() {
        preset(R.id.presetSquare);
        // Holding colorEntry4 opens the detail panel, so the close buttons below have open panels
        // to shut; closeDetail is also expected to empty detailTextB.
        hold(R.id.colorEntry4);
        press(R.id.openOptions, R.id.openHelp, R.id.closeOptions, R.id.closeHint, R.id.closeDetail);
        for (View panel : new View[]{main.optionsPanel, main.optionsBackdrop, main.detailPanelB, main.detailPanel}) {
            assertEquals(View.INVISIBLE, panel.getVisibility());
        }
        assertEquals("", main.detailTextB.getText().toString());
    }

    @Test
    public void helpPagesWrapAfterTheSixth() {
        press(R.id.showHelp);
        assertEquals(main.helpPage0, main.detailTextB.getText().toString());
        pad(3, R.id.btnBottomCenter);
        // Together with the bottom-centre press, four right-centre presses must land on the sixth
        // page; one more bottom-centre press then wraps the index back to 0.
        for (int i = 0; i < 4; i++) {
            press(R.id.btnRightCenter);
        }
        assertEquals(main.helpPage5, main.detailTextB.getText().toString());
        press(R.id.btnBottomCenter);
        assertEquals(0, main.helpPageIndex);
        assertEquals(main.helpPage0, main.detailTextB.getText().toString());
    }

    @Test
    public void linksOpenAndTheSecondPressCopiesTheChannel() {
        pad(3, R.id.btnP);
        assertTrue(openedUrl().contains("/channel/"));
        press(R.id.btnR);
        assertTrue(openedUrl().contains("playlist"));
        // The first channel press opens the videos URL and shows the prompt; the null check proves
        // that it started only one activity.
        press(R.id.btnM, R.id.channel);
        assertEquals("https://channel.example/videos", openedUrl());
        assertEquals(main.promptText, main.promptView.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The second press opens the same URL again, copies clipText and hides the prompt.
        press(R.id.channel);
        assertEquals("https://channel.example/videos", openedUrl());
        assertEquals(main.clipText, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.INVISIBLE, main.promptView.getVisibility());
    }

    @Test
    public void drawPickAndResetSetWhatATouchDoes() {
        press(R.id.draw);
        // Three taps in draw mode build a three-node shape; x[4] repeats node 1's x as the closing
        // copy kept after the last node.
        tap(100, 100);
        tap(300, 100);
        tap(200, 300);
        Main.ShapeData drawn = shape(1);
        assertEquals(3, drawn.nodeCount);
        assertEquals(300, drawn.x[2]);
        assertEquals(100, drawn.x[4]);
        press(R.id.pick);
        // The tap at (295,110) falls near node 2 at (300,100), so pick is expected to focus node 2
        // and set editMode to 1.
        tap(295, 110);
        assertEquals(2, main.focusCode);
        assertEquals(1, main.editMode);
        press(R.id.reset);
        // After reset, a tap must neither add a node nor move the focus.
        tap(100, 100);
        assertEquals(2, main.focusCode);
        assertEquals(3, drawn.nodeCount);
    }

    @Test
    public void themeOverlayWrapsTheContextOnce() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Dark").build();
        // The style named by materialThemeOverlay becomes the theme resource of the returned
        // wrapper.
        Context wrapped = MaterialThemeOverlay.wrap(main, attrs, 0, 0);
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Wrapping a context that is already wrapped returns it unchanged, and a set without the
        // attribute returns the original context, so overlays do not stack.
        assertSame(wrapped, MaterialThemeOverlay.wrap(wrapped, attrs, 0, 0));
        assertSame(main, MaterialThemeOverlay.wrap(main, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void revealEndsAtTheLargestRadius() {
        // A one-element array lets the anonymous widget replace the RevealInfo that the test later
        // reads back.
        CircularRevealWidget.RevealInfo[] info = {new CircularRevealWidget.RevealInfo()};
        CircularRevealWidget widget = new CircularRevealWidget() {
            public CircularRevealWidget.RevealInfo getRevealInfo() {
                return info[0];
            }

            public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
                info[0] = revealInfo;
            }
        };
        // Ending the animation is expected to open the reveal fully by setting the radius to
        // Float.MAX_VALUE; a null animator is accepted.
        new RevealEndListener(new FabTransformationBehavior(), widget).onAnimationEnd(null);
        assertEquals(Float.MAX_VALUE, info[0].radius, 0);
        assertTrue(new TransformationChildCard() instanceof CircularRevealCardView);
    }
}
