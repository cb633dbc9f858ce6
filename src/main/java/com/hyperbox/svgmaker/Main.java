/*
 * Runs a one-screen vector shape editor whose state lives in public fields of this activity. Each
 * shape is a ShapeData holding up to 200 nodes in fixed arrays, plus one control point per segment
 * for quadratic curves. onCreate wires every button to a listener object from app.click. Those
 * listeners call the public methods here, and the canvas routes touches to pickNode, drawNode or
 * dragSelection by its touch mode. Edits usually end with ShapeData.close(), which refreshes the
 * wrap-around entry and straight-segment controls, then with refreshShape or refreshToolbar to
 * redraw and relabel. Slots turn all shapes into lines of text and back, and animation shows
 * captured shapes one after another on delayed posts.
 */
package com.hyperbox.svgmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.click.*;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The editor's one screen. Shapes count from 1 (entry 0 of shapes is a placeholder) and so do
 * nodes; the click handlers in app.click read and change the state below.
 */
public class Main extends Activity {
    // Numbers the handlers pass on: modes, panels, preset types and the digits of the two pads.
    public int one = 1, two = 2, three = 3, four = 4, five = 5, six = 6, seven = 7, eight = 8, base = 6;
    /**
     * Digits appended by the X and Y pads; each pad button passes one of these fields as its
     * digit.
     */
    public int firstKey = 1, secondKey = 2, thirdKey = 3, fifthKey = 5, sixthKey = 6, seventhKey = 7, ninthKey = 9;
    public int firstIndex = 2, optionOne = 3, optionTwo = 6, rangeTool = 1, secondDigitLow = 8, secondDigitHigh = 9;
    /**
     * Preset type numbers; loadPresetShape gives a preset of type t exactly t + 2 nodes.
     */
    public int firstType = 1, secondType = 2, thirdType = 4, fourthType = 4, fifthType = 5, sixthType = 7, seventhType = 8;

    // The model and the selection
    public ArrayList<ShapeData> shapes = new ArrayList<>();
    public ShapeData currentShape;
    /**
     * shapeCount is always shapes.size() - 1 once addShape has run, and selectedShape indexes
     * shapes, so 0 means the placeholder. focusCode is the focused node (0 for none) and
     * lastModeCode the selected segment. editMode is 1 for a node, 2 for a segment and 3 for the
     * whole shape.
     */
    public int shapeCount, selectedShape, focusCode, lastModeCode, editMode = 3, pointCount, shapeCursor;
    /**
     * toolType groups shapes and picks their colour from toolColors; nextTool keeps it in 1..8.
     * selectedType is the preset type loadPresetShape will build.
     */
    public int actionCode, textMode = 20, pointerMode, toolMode = 1, toolType = 1, variant, selectedType = 1;
    public int anchorShape, anchorNode, rangeEnd, dragDx, dragDy, storedX, lastYValue;
    /**
     * bezierX/bezierY and centerX/centerY act as return values: computeBezierPoint and
     * computeCenter write them, and callers read them straight after.
     */
    public int bezierX, bezierY, centerX, centerY, maxX, maxY, canvasWidth, canvasHeight;
    /**
     * Filled by recenter from the selected shape's bounds and centre.
     */
    public int xOffset, xOffsetA, xOffsetB, dragStartX, dragStartXAlt, originX, yOffset, dragStartY, dragStartYAlt, originY;
    /**
     * rotationAngle is in degrees and is always applied to a shape's snapshot, not its current
     * nodes.
     */
    public int angleStep = 45, rotationAngle, rotationDirty, pivotX, pivotY;
    public boolean reverseDirection, colorToggle, flagged, toggleFlag, settingsEnabled = true, promptShown, presetPanelShown;
    /**
     * Scale between drawing and screen: pickNode divides its reach by it, and centerShape
     * multiplies coordinates by it.
     */
    public float zoomFactor = 1;

    // Animation: each tool's number of frames, and the frames being played
    public int animationSteps, frameDelay = 60, playState;
    /**
     * Per-tool shape counts for tools 1 to 7, written by updateCounts.
     */
    public int toolSteps1, toolSteps2, toolSteps3, toolSteps4, toolSteps5, toolSteps6, toolSteps7;
    /**
     * frames and frameTicks are parallel lists: the shape at index i is shown for
     * frameTicks.get(i) ticks.
     */
    private final ArrayList<ShapeData> frames = new ArrayList<>();
    private final ArrayList<Integer> frameTicks = new ArrayList<>();

    // The background picture
    public boolean imageLoaded;
    /**
     * Pixel size of the decoded background bitmap; loadImageDetails sizes the image view from
     * imageWidth and imageHeight.
     */
    public int imageWidth, imageHeight, originalImageWidth, originalImageHeight, imageOffsetX, imageOffsetY;

    // Colours: "#AARRGGBB" strings for shapes, ints for views
    public String activeColor = "#FFFFB300", inactiveColor = "#FFDDDDDD";
    public String colorA = "#FFFFFFFF", colorB = "#FFFFF8E1", colorC = "#FFECEFF1", currentColor = colorA;
    public int colorIndex = 1;
    /**
     * Indexed by toolType; entry 0 is the placeholder's colour and entries 1 to 8 belong to the
     * tools.
     */
    public String[] toolColors = {"#00000000", "#FF1E88E5", "#FFE53935", "#FF00ACC1", "#FF6D4C41", "#FF43A047", "#FF8E24AA", "#FFFDD835", "#FF546E7A"};
    public String defaultColor = "#FF1E88E5", defaultToolColor = "#FFE53935", pickedColor = defaultColor;
    public String savedShapeData = "#FF000000", firstPreset = "#FFE53935", secondPreset = "#FF43A047", thirdPreset = "#FF1E88E5";
    public String shapeDataA = "#FFFDD835", shapeDataB = "#80FB8C00", shapeDataC = "#FF8E24AA";
    public String highlightColor = "#CCFF6F00", normalColor = "#FF43A047";
    public int previewColor = Color.parseColor(defaultColor), defaultPreviewColor = Color.parseColor(defaultColor);
    public int defaultBackground = Color.parseColor("#FFF5F5F5"), slotColor = Color.parseColor("#FF80CBC4");

    // Texts
    public String emptyText = "", blankText = "", space = " ", emptyValue = "00", currentValue = emptyValue;
    public String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    public String svgOpenTag = "<svg xmlns=\"http://www.w3.org/2000/svg\" height=\"0\" width=\"0\">", svgCloseTag = "</svg>";
    public String pathStart = "<path d=\"M", pathEnd = "Z\"", opacityAttribute = "fill-opacity=\"";
    public String svgOutput = "", pathText = "", pathsText = "", fillAttribute = "";
    public String clipLabel = "SVG Maker", copiedMessage = "Copied", clipText = "https://channel.example/videos";
    public String promptText = "Press again to open the videos and copy their link";
    public int promptWidth = 600;
    public float promptX;
    public String helpPage0, helpPage1, helpPage2, helpPage3, helpPage4, helpPage5;
    /**
     * Index of the help page on show, cycled 0..5 by cycleHelp.
     */
    public int helpPageIndex;
    /**
     * presetNames is indexed by preset type and variantNames by variant, so those arrays must be
     * long enough for every value used.
     */
    private String[] texts, presetNames, variantNames;

    // Settings and slots
    public int panelMode, settingsPage, displayCount, cutoutValue, levelValue = 1, scaleValue = 1, rotationValue;
    public float opacityValue = 1, spacingXValue = 0.5f;
    public String labelText = "SVG Maker", subtitle = "Nodes in the drawing";
    public String repeatOption = "1";
    public int repeatCount = 3;
    /**
     * Slot texts: saveSlot backs the slot0 button and script[1] and script[2] back slot1 and
     * slot2.
     */
    public String[] script = {"", "", "", ""};
    public String currentScript = "", saveSlot = "";

    // Views
    public CanvasView canvasView;
    public ImageView backgroundImage;
    public View backgroundView, toolPanel, presetPanel, optionsPanel, optionsBackdrop, repeatPanel, detailPanel, detailPanelB, shapeTool;
    public View colorPreview, directionButton, slotButton3;
    public Button btnLeft, btnRight, btnTop, btnBottom, btnTopLeft, btnTopRight, btnBottomLeft, btnBottomRight;
    public Button btnLeftCenter, btnRightCenter, btnTopCenter, btnBottomCenter, btnCenter, btnP, btnR, btnM, angleStepButton;
    public TextView valueText, yInput, countText, selectionText, rangeText, frameDelayView, colorToggleText, promptView;
    public TextView detailText, detailTextB, textA, subtitleText, labelMode, infoText;
    public TextView titleLabel, textLabel, cutoutLabel, levelLabel, opacityLabel, scaleLabel, rotationLabel, spacingXLabel;
    /**
     * Indexed by panel number; entries 0 and 5 are null, and only showPanel skips nulls.
     */
    private View[] panels;
    private Button toolButton, nodeButton, segmentButton, toggleButton;

    /**
     * Stores one closed outline, whose segment i runs from node i to node i + 1. Indices
     * 1..nodeCount are the nodes, and entry nodeCount + 1 repeats node 1 so the last segment can
     * read its end like any other. controlX/controlY[i] is the quadratic control of segment i and
     * curved[i] says whether that control bends it. snapshot keeps coordinates from before a
     * rotation run so every angle is applied to the same start.
     */
    public class ShapeData {
        /**
         * Room for 200 nodes, the closing entry and unused entry 0; insertNode refuses to grow a
         * shape past 200.
         */
        public static final int SIZE = 202;
        public int index, nodeCount, type, toolType;
        public int[] x = new int[SIZE], y = new int[SIZE], controlX = new int[SIZE], controlY = new int[SIZE];
        public boolean[] curved = new boolean[SIZE];
        /**
         * Colour as "#AARRGGBB", starting with tool 1's colour.
         */
        public String color = toolColors[1], savedValue = emptyValue;
        public float lineWidth = 4;
        /**
         * pickNode ignores shapes whose editable is false, and animation switches it on and off
         * per frame.
         */
        public boolean editable = true, hidden = true;
        /**
         * Four arrays in the order x, y, controlX, controlY, indexed like the live arrays.
         */
        int[][] snapshot;

        void takeSnapshot() {
            // Array clones are independent copies of the int values, so later edits leave the
            // snapshot unchanged.
            snapshot = new int[][]{x.clone(), y.clone(), controlX.clone(), controlY.clone()};
        }

        /** Entry nodeCount + 1 repeats node 1, so the outline closes; a straight segment's control is its middle. */
        void close() {
            x[nodeCount + 1] = x[1];
            y[nodeCount + 1] = y[1];
            // Must run after the closing entry is set, because the last segment's midpoint uses
            // x[nodeCount + 1]. A straight segment from x 0 to x 10 gets control 5, so toggling it
            // curved later starts as a straight line.
            for (int i = 1; i <= nodeCount; i++) {
                if (!curved[i]) {
                    controlX[i] = (x[i] + x[i + 1]) / 2;
                    controlY[i] = (y[i] + y[i + 1]) / 2;
                }
            }
        }
    }

    /**
     * Builds the screen: loads the text arrays, adds the placeholder shape, finds every view and
     * attaches the listeners. The placeholder must go in before refreshToolbar runs at the end,
     * since that reads shapes.get(selectedShape) with selectedShape still 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        texts = getResources().getStringArray(R.array.text);
        presetNames = getResources().getStringArray(R.array.presets);
        variantNames = getResources().getStringArray(R.array.variants);
        // The help array must hold at least six entries, one per help page.
        String[] help = getResources().getStringArray(R.array.help);
        helpPage0 = help[0];
        helpPage1 = help[1];
        helpPage2 = help[2];
        helpPage3 = help[3];
        helpPage4 = help[4];
        helpPage5 = help[5];
        // Entry 0 lets selectedShape 0 be read safely while there are no shapes: it has no nodes,
        // so node and segment labels skip it.
        ShapeData placeholder = new ShapeData();
        placeholder.editable = false;
        placeholder.color = toolColors[0];
        shapes.add(placeholder);

        canvasView = findViewById(R.id.canvasView);
        backgroundImage = findViewById(R.id.backgroundImage);
        backgroundView = findViewById(R.id.backgroundView);
        toolPanel = findViewById(R.id.toolPanel);
        presetPanel = findViewById(R.id.presetPanel);
        optionsPanel = findViewById(R.id.optionsPanel);
        optionsBackdrop = findViewById(R.id.optionsBackdrop);
        repeatPanel = findViewById(R.id.repeatPanel);
        detailPanel = findViewById(R.id.detailPanel);
        detailPanelB = findViewById(R.id.detailPanelB);
        shapeTool = findViewById(R.id.shapeTool);
        colorPreview = findViewById(R.id.colorPreview);
        directionButton = findViewById(R.id.directionButton);
        slotButton3 = findViewById(R.id.slotButton3);
        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);
        btnTop = findViewById(R.id.btnTop);
        btnBottom = findViewById(R.id.btnBottom);
        btnTopLeft = findViewById(R.id.btnTopLeft);
        btnTopRight = findViewById(R.id.btnTopRight);
        btnBottomLeft = findViewById(R.id.btnBottomLeft);
        btnBottomRight = findViewById(R.id.btnBottomRight);
        btnLeftCenter = findViewById(R.id.btnLeftCenter);
        btnRightCenter = findViewById(R.id.btnRightCenter);
        btnTopCenter = findViewById(R.id.btnTopCenter);
        btnBottomCenter = findViewById(R.id.btnBottomCenter);
        btnCenter = findViewById(R.id.btnCenter);
        btnP = findViewById(R.id.btnP);
        btnR = findViewById(R.id.btnR);
        btnM = findViewById(R.id.btnM);
        angleStepButton = findViewById(R.id.angleStepButton);
        valueText = findViewById(R.id.valueText);
        yInput = findViewById(R.id.yInput);
        countText = findViewById(R.id.countText);
        selectionText = findViewById(R.id.selectionText);
        rangeText = findViewById(R.id.rangeText);
        frameDelayView = findViewById(R.id.frameDelayView);
        colorToggleText = findViewById(R.id.colorToggleText);
        promptView = findViewById(R.id.promptView);
        detailText = findViewById(R.id.detailText);
        detailTextB = findViewById(R.id.detailTextB);
        textA = findViewById(R.id.textA);
        subtitleText = findViewById(R.id.subtitleText);
        labelMode = findViewById(R.id.labelMode);
        infoText = findViewById(R.id.infoText);
        titleLabel = findViewById(R.id.titleLabel);
        textLabel = findViewById(R.id.textLabel);
        cutoutLabel = findViewById(R.id.cutoutLabel);
        levelLabel = findViewById(R.id.levelLabel);
        opacityLabel = findViewById(R.id.opacityLabel);
        scaleLabel = findViewById(R.id.scaleLabel);
        rotationLabel = findViewById(R.id.rotationLabel);
        spacingXLabel = findViewById(R.id.spacingXLabel);
        toolButton = findViewById(R.id.toolButton);
        nodeButton = findViewById(R.id.nodeNext);
        segmentButton = findViewById(R.id.segmentNext);
        toggleButton = findViewById(R.id.toggleFlag);
        // The null entries keep each panel at the index its number names.
        panels = new View[]{null, findViewById(R.id.panel1), findViewById(R.id.panel2), findViewById(R.id.panel3), findViewById(R.id.panel4), null, findViewById(R.id.panel6)};

        // The pad: tools (mode 1), align (mode 2), home (mode 3)
        click(R.id.btnLeft, new PermissionOrExportClickListener(this));
        click(R.id.btnRight, new ModeActionClickListener(this));
        click(R.id.btnTop, new ColorCycleClickListener(this));
        click(R.id.btnBottom, new MovePointClick(this));
        click(R.id.btnTopLeft, new ClearAllClickListener(this));
        click(R.id.btnTopRight, new ModeSwitchClickListener(this));
        click(R.id.btnBottomLeft, new PasteClipboardPathClickListener(this));
        click(R.id.btnBottomRight, new RotateClickListener(this));
        click(R.id.btnLeftCenter, new AnimateClick(this));
        click(R.id.btnRightCenter, new ModeClick(this));
        click(R.id.btnTopCenter, new RepeatCopyClickListener(this));
        click(R.id.btnBottomCenter, new CycleHintClick(this));
        click(R.id.btnCenter, new ReorderListener(this));
        click(R.id.btnP, new RotateStepClickListener(this));
        click(R.id.btnR, new ModeActionClickListener2(this));
        click(R.id.btnM, new ModeActionListener(this));
        // The digit pads of X and Y
        click(R.id.x0, new ApplyZeroClickListener(this));
        click(R.id.x1, new AppendFirstKeyToXClickListener(this));
        click(R.id.x2, new AppendFirstIndexToXClickListener(this));
        click(R.id.x3, new AppendOptionOneToXClickListener(this));
        click(R.id.x4, new EditThirdAltListener(this));
        click(R.id.x6, new AppendSixthKeyToXClickListener(this));
        click(R.id.x7, new AppendSeventhKeyToXClickListener(this));
        click(R.id.x8, new AppendSeventhTypeToXClickListener(this));
        click(R.id.x9, new AppendNinthKeyToXClickListener(this));
        click(R.id.y0, new AppendZeroToYClickListener(this));
        click(R.id.y1, new AppendFirstKeyToYClickListener(this));
        click(R.id.y2, new AppendSecondTypeToYClickListener(this));
        click(R.id.y3, new AppendThirdKeyToYClickListener(this));
        click(R.id.y4, new EditThirdListener(this));
        click(R.id.y5, new AppendFifthKeyToYClickListener(this));
        click(R.id.y6, new AppendSixthKeyToYClickListener(this));
        click(R.id.y7, new EditSixthListener(this));
        click(R.id.y8, new AppendSecondDigitLowToYClickListener(this));
        click(R.id.y9, new AppendSecondDigitHighToYClickListener(this));
        // Selection and nodes
        click(R.id.nodeNext, new NextPointClick(this));
        longClick(R.id.nodeNext, new SelectionLongClickListener(this));
        click(R.id.nodePrev, new PrevPointClick(this));
        longClick(R.id.nodePrev, new SelectionRangeLongClickListener(this));
        click(R.id.segmentNext, new NextSegmentClick(this));
        click(R.id.segmentPrev, new PrevSegmentClick(this));
        click(R.id.firstShape, new ResetSelectionClick(this));
        click(R.id.nextShape, new ResetSelectionClickListener(this));
        click(R.id.getX, new ValueDisplayListener(this));
        click(R.id.getY, new UpdateValueLabelClickListener(this));
        click(R.id.moveNode, new MoveClickListener(this));
        click(R.id.insertNode, new InsertNodeClickListener(this));
        click(R.id.deleteNode, new DeleteNodeClickListener(this));
        click(R.id.toggleNode, new ToggleNodeClickListener(this));
        click(R.id.curveSegment, new CurveSegmentClick(this));
        click(R.id.rotate, new RotateClickListener2(this));
        click(R.id.angleStepButton, new CycleAngleClickListener(this));
        longClick(R.id.angleStepButton, new LongClickColorPickListener(this));
        // Shapes and colours
        click(R.id.copyShape, new DuplicateShapeListener(this));
        click(R.id.toFront, new MoveToBottomListener(this));
        click(R.id.deleteShape, new DeleteItemClickListener(this));
        click(R.id.alpha, new ToggleVisibilityClickListener(this));
        click(R.id.colorBlack, new ApplySavedColorClickListener(this));
        click(R.id.colorRed, new SelectFirstPresetListener(this));
        click(R.id.colorGreen, new SelectSecondPresetListener(this));
        click(R.id.colorBlue, new SelectThirdPresetListener(this));
        click(R.id.colorEntry3, new SelectEntryListener(this));
        click(R.id.colorEntry4, new SelectEntry4Listener(this));
        longClick(R.id.colorEntry4, new ResetLongListener(this));
        click(R.id.colorYellow, new ApplyShapeDataAClickListener(this));
        click(R.id.colorOrange, new ApplyShapeDataBClickListener(this));
        click(R.id.colorPurple, new ApplyShapeDataCClickListener(this));
        longClick(R.id.colorPreview, new LongPressColorResetListener(this));
        // Pad modes, sizes, SVG and slots
        click(R.id.showTools, new ShowToolsClickListener(this));
        click(R.id.showAlign, new ShowAlignClickListener(this));
        click(R.id.showHome, new ShowHomeMenuClick(this));
        click(R.id.scaleUp, new ScaleUpClickListener(this));
        longClick(R.id.scaleUp, new LongClickResetPositionListener(this));
        click(R.id.scaleDown, new ScaleDownClickListener(this));
        click(R.id.copySvg, new CopySvgClick(this));
        click(R.id.slot0, new SelectSlot0Click(this));
        click(R.id.slot1, new SelectSlot1Click(this));
        click(R.id.slot2, new SelectSlot2Click(this));
        longClick(R.id.slotButton3, new LongClickSaveSlot(this));
        // Tools and panels
        click(R.id.toolButton, new StepClick(this));
        click(R.id.openPreset, new Mode11Listener(this));
        click(R.id.openRepeat, new Mode12Listener(this));
        click(R.id.openOptions, new TriggerAction13ClickListener(this));
        click(R.id.openHelp, new OpenHelpClickListener(this));
        click(R.id.animation, new BeginModeFourClickListener(this));
        click(R.id.edit, new BeginEditClickListener(this));
        click(R.id.info, new ShowSettingsClickListener(this));
        click(R.id.toggleFlag, new ToggleFlagClick(this));
        click(R.id.togglePanel, new ToggleFlagClickListener(this));
        click(R.id.showHelp, new ShowHelpClick(this));
        click(R.id.reset, new ResetClick(this));
        longClick(R.id.reset, new ResetLongClickListener(this));
        click(R.id.draw, new StartEditModeClickListener(this));
        click(R.id.pick, new StartSelectionClickListener(this));
        click(R.id.presetTriangle, new SelectFirstListener(this));
        click(R.id.presetSquare, new SelectSecondKeyListener(this));
        click(R.id.presetPentagon, new SelectOptionOneListener(this));
        click(R.id.presetHexagon, new SelectFourthListener(this));
        click(R.id.presetHeptagon, new SelectFifthListener(this));
        click(R.id.presetOctagon, new SelectOptionTwoListener(this));
        click(R.id.presetNonagon, new SelectSixthListener(this));
        click(R.id.presetDecagon, new SelectSeventhListener(this));
        click(R.id.addPreset, new HidePanelClickListener(this));
        click(R.id.repeatCopies, new ModeRepeatListener(this));
        click(R.id.share, new ShareClick(this));
        click(R.id.channel, new ClipboardCopyListener(this));
        click(R.id.advert, new LoadBannerAdListener(this));
        click(R.id.closeOptions, new HidePanelsListener(this));
        click(R.id.closeDetail, new HideDetailClickListener(this));
        click(R.id.closeHint, new HideDetailBClickListener(this));
        // One listener serves both radio groups: the checked button's tag is kept as text for
        // repeatOptions and parsed as a number for repeatCounts, so the latter's tags must be
        // numeric.
        RadioGroup.OnCheckedChangeListener repeatChoice = (group, id) -> {
            String tag = (String) findViewById(id).getTag();
            if (group.getId() == R.id.repeatOptions) {
                repeatOption = tag;
            } else {
                repeatCount = Integer.parseInt(tag);
            }
        };
        ((RadioGroup) findViewById(R.id.repeatOptions)).setOnCheckedChangeListener(repeatChoice);
        ((RadioGroup) findViewById(R.id.repeatCounts)).setOnCheckedChangeListener(repeatChoice);
        // Runs last, once every view field is set, because it touches the tool button, colour
        // buttons and labels.
        refreshToolbar();
    }

    private void click(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    private void longClick(int id, View.OnLongClickListener listener) {
        findViewById(id).setOnLongClickListener(listener);
    }

    // ---- Texts, fields and labels

    public String text(int index) {
        // Indexes the R.array.text strings loaded in onCreate.
        return texts[index];
    }

    public void appendFirstCode(String digit) {
        // Appends a pad digit and keeps only the last four characters, so "1234" followed by 5
        // becomes "2345".
        valueText.setText(lastFour(valueText.getText() + digit));
    }

    public void appendSecondCode(String digit) {
        yInput.setText(lastFour(yInput.getText() + digit));
    }

    private static String lastFour(String digits) {
        // Drops leading characters beyond four; shorter text passes unchanged.
        return digits.length() > 4 ? digits.substring(digits.length() - 4) : digits;
    }

    public int readXField() {
        return readField(valueText);
    }

    public int readYField() {
        return readField(yInput);
    }

    private static int readField(TextView field) {
        String value = field.getText().toString();
        // An empty field reads as 0. Otherwise the text must parse as an int, which four digits
        // always do.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void updateLabels() {
        ShapeData shape = shapes.get(selectedShape);
        // The text looks like "Shape 2/3  tool 1  zoom 1.0", followed by node or segment details.
        String info = "Shape " + selectedShape + "/" + shapeCount + "  tool " + toolType + "  zoom " + zoomFactor;
        // Node details only in node mode with a focus inside 1..nodeCount, segment details only in
        // segment mode; the placeholder's zero nodes rule both out.
        if (editMode == 1 && focusCode >= 1 && focusCode <= shape.nodeCount) {
            info += "  node " + focusCode + "/" + shape.nodeCount + " at " + shape.x[focusCode] + "," + shape.y[focusCode];
        } else if (editMode == 2 && lastModeCode >= 1 && lastModeCode <= shape.nodeCount) {
            info += "  segment " + lastModeCode + (shape.curved[lastModeCode] ? " (curve)" : " (line)");
        }
        // touchMode picks the hint suffix, so it must stay within 0..3; mode 0 adds nothing.
        infoText.setText(info + new String[]{"", "  touch picks", "  touch moves", "  touch draws"}[canvasView.touchMode]);
    }

    public void updateModeLabel(int variant) {
        // variant must be a valid index into the variants array.
        btnBottomRight.setText(variantNames[variant]);
    }

    public void setLabelMode(TextView label, int type) {
        label.setText(presetNames[type]);
    }

    public void showAngleStep(TextView button, int step) {
        // Shows the step with a degree sign, as in "45°".
        button.setText(step + "°");
    }

    public void updateToggle(int index, boolean on) {
        // Active colour when on, inactive when off; the redraw shows the changed state on the
        // canvas.
        toggleButton.setBackgroundColor(Color.parseColor(on ? activeColor : inactiveColor));
        canvasView.invalidate();
    }

    public String formatDecimal(String value) {
        // Uses US formatting so the decimal mark is always a point: "1.5" becomes "1.50". Text
        // that is not a number throws NumberFormatException.
        return String.format(Locale.US, "%.2f", Float.parseFloat(value));
    }

    public String truncateTo6(String value) {
        // Keeps the first six characters, so "3.14159" becomes "3.1415".
        return value.length() > 6 ? value.substring(0, 6) : value;
    }

    public int parseHex(String hex) {
        // Reads base-16 text, so "FF" gives 255.
        return Integer.parseInt(hex, 16);
    }

    public String roundUp(String whole) {
        // Adds one to a whole number held as text, so "7" gives "8".
        return String.valueOf(Integer.parseInt(whole) + 1);
    }

    public void resetLabels() {
        valueText.setText(emptyText);
        yInput.setText(emptyText);
        // Both labels go back to the first text entry.
        selectionText.setText(text(0));
        rangeText.setText(text(0));
        updateLabels();
    }

    // ---- Panels

    public void showPanel(int panel) {
        // Shows only the named panel and hides the rest; 0 or 5 therefore hides every panel.
        for (int i = 1; i < panels.length; i++) {
            if (panels[i] != null) {
                panels[i].setVisibility(i == panel ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setPanelVisibility(int panel, boolean visible) {
        // The panel number must name a non-null entry, so not 0 or 5.
        panels[panel].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void highlight(int panel, int on) {
        // Only 1 highlights; any other value clears the background.
        panels[panel].setBackgroundColor(on == 1 ? Color.parseColor(activeColor) : Color.TRANSPARENT);
    }

    public void hideOverlay() {
        toolPanel.setVisibility(View.INVISIBLE);
    }

    public void hideMenus() {
        presetPanel.setVisibility(View.INVISIBLE);
        repeatPanel.setVisibility(View.INVISIBLE);
        optionsPanel.setVisibility(View.INVISIBLE);
        optionsBackdrop.setVisibility(View.INVISIBLE);
        // Kept in step with the preset panel's visibility, since startTool sets it when opening
        // that panel.
        presetPanelShown = false;
    }

    public void closeDialogs() {
        detailPanel.setVisibility(View.INVISIBLE);
        detailPanelB.setVisibility(View.INVISIBLE);
        shapeTool.setVisibility(View.INVISIBLE);
    }

    public void preparePanel() {
        hideMenus();
        closeDialogs();
        // Recounts all nodes over real shapes: shapes of 3 and 4 nodes give 7.
        displayCount = 0;
        for (int i = 1; i <= shapeCount; i++) {
            displayCount += shapes.get(i).nodeCount;
        }
    }

    public void openPanel(View panel) {
        panel.setVisibility(View.VISIBLE);
        // Brings the panel to the front so it draws above its siblings, such as the canvas.
        panel.bringToFront();
    }

    public void startTool(int tool) {
        // Codes 11 to 14 open the preset, repeat, options and help views; any other code does
        // nothing.
        if (tool == 11) {
            openPanel(presetPanel);
            presetPanelShown = true;
        } else if (tool == 12) {
            openPanel(repeatPanel);
        } else if (tool == 13) {
            // The backdrop is raised first so the options panel ends up above it.
            openPanel(optionsBackdrop);
            openPanel(optionsPanel);
        } else if (tool == 14) {
            showHelp();
        }
    }

    public void showHint(String hint) {
        detailTextB.setText(hint);
        openPanel(detailPanelB);
    }

    public void showHelp() {
        helpPageIndex = 0;
        showHint(helpPage0);
    }

    public void cycleHelp() {
        // Steps through pages 0..5 and wraps from 5 back to 0.
        helpPageIndex = helpPageIndex < 5 ? helpPageIndex + 1 : 0;
        showHint(new String[]{helpPage0, helpPage1, helpPage2, helpPage3, helpPage4, helpPage5}[helpPageIndex]);
    }

    public void showShapeDetails() {
        ShapeData shape = shapes.get(selectedShape);
        // Loads the shape's colour into the colour picker state; the colour string must be
        // parseable by Color.parseColor.
        pickedColor = shape.color;
        previewColor = Color.parseColor(shape.color);
        detailText.setText("Shape " + selectedShape + ": " + shape.nodeCount + " nodes, colour " + shape.color + ", line " + shape.lineWidth);
        openPanel(detailPanel);
    }

    // ---- Touch modes of the canvas

    public void reset() {
        // Touch mode 0 makes the canvas route touches nowhere, and the hint suffix goes blank.
        canvasView.touchMode = 0;
        prepareEdit();
        textMode = 20;
        showPanel(one);
        updateLabels();
    }

    public void startEditMode() {
        canvasView.touchMode = CanvasView.DRAW;
        updateLabels();
    }

    public void startSelection() {
        canvasView.touchMode = CanvasView.PICK;
        updateLabels();
    }

    public void moveSelected() {
        canvasView.touchMode = CanvasView.MOVE;
        updateLabels();
    }

    public void finishMove() {
        // A finished move leaves the canvas idle and goes back to whole-shape mode.
        canvasView.touchMode = 0;
        setMode(three);
        refreshToolbar();
    }

    /** A touch in pick mode selects the node nearest to it, within 48 pixels. */
    void pickNode(int x, int y) {
        // Touch coordinates are compared directly with node coordinates. Dividing by the zoom
        // keeps the reach at 48 screen pixels, so at zoom 2 the limit is 24 drawing units.
        float best = 48 / zoomFactor;
        for (int i = 1; i <= shapeCount; i++) {
            ShapeData shape = shapes.get(i);
            for (int node = 1; shape.editable && node <= shape.nodeCount; node++) {
                float distance = (float) Math.hypot(shape.x[node] - x, shape.y[node] - y);
                // Only a strictly closer node replaces the best, so on a tie the first found wins;
                // with no node in reach, selection and mode stay as they were.
                if (distance < best) {
                    best = distance;
                    selectedShape = i;
                    focusCode = node;
                    setMode(one);
                }
            }
        }
        refreshToolbar();
    }

    /** A touch in draw mode adds a node there after the focused one, starting a shape if none is selected. */
    void drawNode(int x, int y) {
        // With no shapes, ensureSelection leaves 0 and a new shape is made. insertNode refuses to
        // work on the placeholder.
        ensureSelection();
        if (selectedShape == 0) {
            addShape();
        }
        // The new node is inserted after the focus and focused, then moved onto the touch. On a
        // fresh shape it becomes node 1, and the next touch becomes node 2.
        insertNode();
        ShapeData shape = shapes.get(selectedShape);
        shape.x[focusCode] = x;
        shape.y[focusCode] = y;
        shape.close();
        setMode(one);
        refreshToolbar();
    }

    /** A drag in move mode moves the node, the segment or the whole shape, by editMode. */
    void dragSelection(int dx, int dy) {
        ShapeData shape = shapes.get(selectedShape);
        // Node mode moves the focused node and segment mode moves the selected segment's first
        // node.
        int node = editMode == 1 ? focusCode : lastModeCode;
        // Shape mode, or no valid node, moves the whole outline, controls included; offsetShape
        // already redraws, hence the early return.
        if (editMode == 3 || node < 1 || node > shape.nodeCount) {
            offsetShape(shape, dx, dy);
            return;
        }
        shape.x[node] += dx;
        shape.y[node] += dy;
        if (editMode == 2) {
            // The segment's end node wraps, so segment 3 of a 3-node shape moves nodes 3 and 1.
            int next = node < shape.nodeCount ? node + 1 : 1;
            shape.x[next] += dx;
            shape.y[next] += dy;
        }
        // Curved controls stay where they were while straight ones are reset to the new midpoints.
        shape.close();
        refreshShape(shape);
    }

    // ---- Selection

    public void setMode(int mode) {
        editMode = mode;
        // Redraws because the canvas shows what the current mode selects.
        canvasView.invalidate();
    }

    /** Ends the running operation; every change to the drawing ends a rotation run, so the next Rotate starts afresh. */
    public void prepareEdit() {
        actionCode = 0;
    }

    public void ensureSelection() {
        if (selectedShape < 1 || selectedShape > shapeCount) {
            // An out-of-range selection falls back to the last shape, or to the placeholder 0 when
            // there are none.
            selectedShape = shapeCount;
        }
    }

    public void enterPointMode() {
        markMode(nodeButton, segmentButton);
    }

    public void enterCurveMode() {
        markMode(segmentButton, nodeButton);
    }

    private void markMode(View on, View off) {
        // The active button takes the active colour and the other the inactive one, so exactly one
        // of the pair is marked.
        on.setBackgroundColor(Color.parseColor(activeColor));
        off.setBackgroundColor(Color.parseColor(inactiveColor));
    }

    public void refreshPoints() {
        prepareEdit();
        // Keeps pointCount equal to the selected shape's node count; selectedShape must index a
        // shape.
        pointCount = shapes.get(selectedShape).nodeCount;
        canvasView.invalidate();
    }

    public void refreshShape(ShapeData shape) {
        prepareEdit();
        canvasView.invalidate();
        updateLabels();
    }

    public void refreshToolbar() {
        // Reads shapes.get(selectedShape), so the selection must be in range before calling.
        refreshPoints();
        highlightTool();
        highlightColorButtons();
        updateLabels();
    }

    public void clampSelection() {
        // Pulls the selection back after shapes shrink, for example when loadSlot or other
        // handlers remove them.
        if (selectedShape > shapeCount) {
            selectedShape = shapeCount;
        }
        refreshToolbar();
    }

    public void selectShapeAtCursor() {
        selectedShape = shapeCursor;
    }

    public void selectNextShape() {
        // Wraps forward: 3 of 3 goes to 1, and 0 goes to 1.
        selectedShape = shapeCount == 0 ? 0 : selectedShape % shapeCount + 1;
        refreshToolbar();
    }

    public void selectPrevShape() {
        // Wraps backward: 1 goes to the last shape, and so does 0.
        selectedShape = selectedShape > 1 ? selectedShape - 1 : shapeCount;
        refreshToolbar();
    }

    public int getCountForTheme() {
        int count = 0;
        for (int i = 1; i <= shapeCount; i++) {
            // Counts real shapes only (index 1 up) that belong to the current tool.
            if (shapes.get(i).toolType == toolType) {
                count++;
            }
        }
        return count;
    }

    /** Steps to the next shape of the current tool, wrapping; stays put when there is none. */
    public void advanceShapeLoop() {
        for (int step = 1; step <= shapeCount; step++) {
            // Visits the shapes after the selected one in cyclic order. With 3 shapes and shape 2
            // selected, the steps give 3, 1, then 2 itself, so the current shape is picked last.
            // An empty drawing skips the loop, so there is no division by zero.
            int i = (selectedShape + step - 1) % shapeCount + 1;
            if (shapes.get(i).toolType == toolType) {
                selectedShape = i;
                return;
            }
        }
    }

    public void advanceNode() {
        prepareEdit();
        // The focus wraps from the last node back to 1.
        focusCode = focusCode < shapes.get(selectedShape).nodeCount ? focusCode + 1 : 1;
    }

    public void selectLastNode() {
        prepareEdit();
        // The focus wraps from node 1 (or none) to the last node.
        focusCode = focusCode > 1 ? focusCode - 1 : shapes.get(selectedShape).nodeCount;
    }

    // ---- Nodes

    private static void copyNode(ShapeData shape, int from, int to) {
        // Copies all five per-node values together, so shifting nodes keeps each node with its
        // segment's control and curve flag.
        shape.x[to] = shape.x[from];
        shape.y[to] = shape.y[from];
        shape.controlX[to] = shape.controlX[from];
        shape.controlY[to] = shape.controlY[from];
        shape.curved[to] = shape.curved[from];
    }

    /**
     * Adds a node in the middle of the focused node's segment, else of the selected segment, else
     * after the last node, and focuses it; a curve is split into two curves on the same path.
     */
    public void insertNode() {
        ShapeData shape = shapes.get(selectedShape);
        int count = shape.nodeCount;
        // Refuses the placeholder and stops at 200 nodes, so the shift below reaches at most entry
        // 201 and close() still fits.
        if (selectedShape == 0 || count + 2 >= ShapeData.SIZE) {
            return;
        }
        // With no usable focus or segment, the split falls on the last segment, from the last node
        // back to node 1.
        int node = count;
        if (focusCode >= 1 && focusCode <= count) {
            node = focusCode;
        } else if (editMode == 2 && lastModeCode >= 1 && lastModeCode <= count) {
            node = lastModeCode;
        }
        // Moves entries node + 1 through the closing entry up one place, so the old segment end
        // now sits at node + 2.
        for (int i = count + 1; i > node; i--) {
            copyNode(shape, i, i + 1);
        }
        // A shape with no nodes has nothing to split; its new node 1 keeps whatever entry 1 held
        // until the caller sets it.
        if (node > 0) {
            int endX = shape.x[node + 2], endY = shape.y[node + 2];
            // A curve is split at t = 0.5, de Casteljau style. Start 0, control 10, end 20 gives
            // the new node at 10, with controls 5 for the first half and 15 for the second.
            if (shape.curved[node]) {
                computeBezierPoint(0.5F, shape.x[node], shape.y[node], endX, endY, shape.controlX[node], shape.controlY[node]);
            } else {
                // A straight segment splits at its midpoint, so 0 and 20 give 10.
                bezierX = (shape.x[node] + endX) / 2;
                bezierY = (shape.y[node] + endY) / 2;
            }
            // The new node inherits the curve flag, so both halves stay curved or straight.
            copyNode(shape, node, node + 1);
            shape.x[node + 1] = bezierX;
            shape.y[node + 1] = bezierY;
            // Needs the old control of node, so it must run before node's control is halved.
            shape.controlX[node + 1] = (shape.controlX[node] + endX) / 2;
            shape.controlY[node + 1] = (shape.controlY[node] + endY) / 2;
            shape.controlX[node] = (shape.x[node] + shape.controlX[node]) / 2;
            shape.controlY[node] = (shape.y[node] + shape.controlY[node]) / 2;
        }
        // Keeps pointCount in step and focuses the inserted node.
        shape.nodeCount = pointCount = count + 1;
        focusCode = node + 1;
        shape.close();
        refreshShape(shape);
    }

    public void deleteNode() {
        ShapeData shape = shapes.get(selectedShape);
        int count = shape.nodeCount;
        // Without a focused node there is nothing to delete.
        if (focusCode < 1 || focusCode > count) {
            return;
        }
        // Shifts every later entry down one, including the closing entry; close() then rewrites it
        // from the new node 1.
        for (int i = focusCode; i <= count; i++) {
            copyNode(shape, i + 1, i);
        }
        shape.nodeCount = pointCount = count - 1;
        shape.close();
        if (focusCode > shape.nodeCount) {
            // Deleting the last node moves the focus to node 1, or to 0 when the shape is now
            // empty; deleting 3 of 3 leaves 2 nodes with focus 1.
            focusCode = shape.nodeCount == 0 ? 0 : 1;
        }
        refreshShape(shape);
    }

    public void toggleNode() {
        ShapeData shape = shapes.get(selectedShape);
        if (focusCode >= 1 && focusCode <= shape.nodeCount) {
            // Flips only the focused node's segment. Because close() keeps straight controls at
            // midpoints, a newly curved segment first looks straight.
            shape.curved[focusCode] = !shape.curved[focusCode];
        }
        shape.close();
        refreshShape(shape);
    }

    /** Reverses the order of the nodes, keeping node 1 first and the focus on the same node. */
    public void reverseNodes() {
        ShapeData shape = shapes.get(selectedShape);
        int count = shape.nodeCount;
        // The clones are read from while the live arrays are rewritten, so no entry is read after
        // being overwritten.
        int[] x = shape.x.clone(), y = shape.y.clone(), controlX = shape.controlX.clone(), controlY = shape.controlY.clone();
        boolean[] curved = shape.curved.clone();
        // Node i takes node count + 2 - i. With 4 nodes, nodes 2 and 4 swap and 3 stays.
        for (int i = 2; i <= count; i++) {
            shape.x[i] = x[count + 2 - i];
            shape.y[i] = y[count + 2 - i];
        }
        // Segment i takes old segment count + 1 - i, which joins the same two nodes in the other
        // direction. A quadratic's control serves both directions, so each curve keeps its shape.
        for (int i = 1; i <= count; i++) {
            shape.controlX[i] = controlX[count + 1 - i];
            shape.controlY[i] = controlY[count + 1 - i];
            shape.curved[i] = curved[count + 1 - i];
        }
        if (focusCode > 1) {
            // Follows the node to its new index, so focus 2 of 4 becomes 4; node 1 never moves.
            focusCode = count + 2 - focusCode;
        }
        shape.close();
    }

    public void avoidDuplicatePoint() {
        ShapeData shape = shapes.get(selectedShape);
        // Checks the focused node, or node 1 when nothing is focused; the previous node wraps to
        // the last one.
        int node = focusCode == 0 ? 1 : focusCode;
        int previous = node > 1 ? node - 1 : shape.nodeCount;
        // For the last node, node + 1 is the closing entry, which equals node 1.
        boolean onNext = shape.x[node] == shape.x[node + 1] && shape.y[node] == shape.y[node + 1];
        boolean onPrevious = shape.x[node] == shape.x[previous] && shape.y[node] == shape.y[previous];
        // A node lying on a neighbour is nudged one unit right, so no segment has zero length; a
        // single-node shape is left alone.
        if (shape.nodeCount > 1 && (onNext || onPrevious)) {
            shape.x[node]++;
        }
        shape.close();
    }

    public void moveNodeTo(ShapeData shape, int x, int y) {
        // Without a focus the move applies to node 1.
        int node = focusCode == 0 ? 1 : focusCode;
        shape.x[node] = x;
        shape.y[node] = y;
        shape.close();
        prepareEdit();
    }

    public void computeBezierPoint(float t, int startX, int startY, int endX, int endY, int controlX, int controlY) {
        float u = 1 - t;
        // Evaluates the quadratic Bezier u²·start + 2ut·control + t²·end and rounds it. For t 0.5,
        // start 0, control 10 and end 20 the result is 0 + 5 + 5 = 10.
        bezierX = Math.round(u * u * startX + 2 * u * t * controlX + t * t * endX);
        bezierY = Math.round(u * u * startY + 2 * u * t * controlY + t * t * endY);
    }

    // ---- Moving, aligning and rotating shapes

    public void moveShapeX(ShapeData shape, int dx) {
        // Shifts the closing entry and every control too, so curves keep their shape and close()
        // is not needed.
        for (int i = 1; i <= shape.nodeCount + 1; i++) {
            shape.x[i] += dx;
            shape.controlX[i] += dx;
        }
        refreshShape(shape);
    }

    public void moveShapeY(ShapeData shape, int dy) {
        for (int i = 1; i <= shape.nodeCount + 1; i++) {
            shape.y[i] += dy;
            shape.controlY[i] += dy;
        }
        refreshShape(shape);
    }

    public void offsetShape(ShapeData shape, int dx, int dy) {
        // Each axis move redraws and relabels on its own.
        moveShapeX(shape, dx);
        moveShapeY(shape, dy);
    }

    /** Moves the shape so that its focused node (node 1 when none is) lands on x, y. */
    public void positionShape(ShapeData shape, int x, int y) {
        // Moves by the distance from the anchor node to the target: a node at 100,50 sent to
        // 300,200 shifts the shape by 200,150.
        int node = focusCode < 1 || focusCode > shape.nodeCount ? 1 : focusCode;
        offsetShape(shape, x - shape.x[node], y - shape.y[node]);
    }

    /** The bounds of a shape's nodes: left, top, right, bottom. */
    private static int[] bounds(ShapeData shape) {
        // Starts from node 1 and widens over the other nodes only. Controls are left out, so a
        // curve bulging past its nodes is not counted, and a shape with no nodes gives entry 1's
        // values.
        int[] b = {shape.x[1], shape.y[1], shape.x[1], shape.y[1]};
        for (int i = 2; i <= shape.nodeCount; i++) {
            b[0] = Math.min(b[0], shape.x[i]);
            b[1] = Math.min(b[1], shape.y[i]);
            b[2] = Math.max(b[2], shape.x[i]);
            b[3] = Math.max(b[3], shape.y[i]);
        }
        return b;
    }

    public void computeCenter(ShapeData shape) {
        int[] b = bounds(shape);
        // Integer halves round toward zero, so bounds 0..9 give centre 4.
        centerX = (b[0] + b[2]) / 2;
        centerY = (b[1] + b[3]) / 2;
    }

    /** Sets the offsets that the pad's align buttons subtract, so each lands the edge or centre it names on X, Y. */
    public void recenter() {
        ShapeData shape = shapes.get(selectedShape);
        int[] b = bounds(shape);
        computeCenter(shape);
        // Left edge goes to xOffset and xOffsetA, right edge to xOffsetB and dragStartX, and the
        // horizontal centre to dragStartXAlt and originX.
        xOffset = xOffsetA = b[0];
        xOffsetB = dragStartX = b[2];
        dragStartXAlt = originX = centerX;
        // Top edge goes to dragStartY, bottom edge to yOffset and dragStartYAlt, and the vertical
        // centre to originY.
        dragStartY = b[1];
        yOffset = dragStartYAlt = b[3];
        originY = centerY;
    }

    public void applyCenter() {
        computeCenter(shapes.get(selectedShape));
        // Writes the centre into the X and Y fields as digits, ready for the next pad action.
        valueText.setText(String.valueOf(centerX));
        yInput.setText(String.valueOf(centerY));
    }

    public void centerShape() {
        computeCenter(shapes.get(selectedShape));
        // Sets the pan so that pan + centre × zoom equals half the view. For a view 800 wide,
        // centre 100 and zoom 2, panX = 400 - 200 = 200.
        canvasView.panX = canvasView.getWidth() / 2f - centerX * zoomFactor;
        canvasView.panY = canvasView.getHeight() / 2f - centerY * zoomFactor;
        canvasView.invalidate();
    }

    public void resetPosition() {
        canvasView.panX = 0;
        canvasView.panY = 0;
        canvasView.invalidate();
    }

    public void updateZoomUi() {
        canvasView.invalidate();
        updateLabels();
    }

    public void snapshotShapes() {
        // Starts a rotation run from the current state of every shape, placeholder included.
        for (ShapeData shape : shapes) {
            shape.takeSnapshot();
        }
    }

    /** Sets the selected shape to its snapshot turned by rotationAngle degrees about px, py. */
    public void rotateShape(int px, int py) {
        ShapeData shape = shapes.get(selectedShape);
        // With no snapshot yet, the first rotation starts from the shape as it is now.
        if (shape.snapshot == null) {
            shape.takeSnapshot();
        }
        // Each call rotates the snapshot by the full angle, so stepping the angle does not pile up
        // rounding errors.
        double angle = Math.toRadians(rotationAngle), cos = Math.cos(angle), sin = Math.sin(angle);
        int[][] from = shape.snapshot;
        for (int i = 1; i <= shape.nodeCount + 1; i++) {
            // Standard rotation about the pivot: around 0,0 by 90 degrees, the point 10,0 goes to
            // 0,10. The closing entry is included too.
            shape.x[i] = (int) Math.round(px + (from[0][i] - px) * cos - (from[1][i] - py) * sin);
            shape.y[i] = (int) Math.round(py + (from[0][i] - px) * sin + (from[1][i] - py) * cos);
            shape.controlX[i] = (int) Math.round(px + (from[2][i] - px) * cos - (from[3][i] - py) * sin);
            shape.controlY[i] = (int) Math.round(py + (from[2][i] - px) * sin + (from[3][i] - py) * cos);
        }
        shape.close();
    }

    /** The pivot: the focused node, else the shape's centre. */
    private int[] pivot() {
        ShapeData shape = shapes.get(selectedShape);
        // The focused node is the pivot only in node mode; otherwise it is the centre of the
        // bounds.
        if (editMode == 1 && focusCode >= 1 && focusCode <= shape.nodeCount) {
            return new int[]{shape.x[focusCode], shape.y[focusCode]};
        }
        computeCenter(shape);
        return new int[]{centerX, centerY};
    }

    public int getCurrentX() {
        // Each call works out the pivot again, and in the centre case this also overwrites centerX
        // and centerY.
        return pivot()[0];
    }

    public int getCurrentY() {
        return pivot()[1];
    }

    // ---- Shapes

    private void renumber() {
        // Keeps each shape's index equal to its place in the list, from 1 up.
        for (int i = 1; i < shapes.size(); i++) {
            shapes.get(i).index = i;
        }
    }

    public void addShape() {
        ShapeData shape = new ShapeData();
        // A new shape joins the current tool and takes that tool's colour; toolType must lie in
        // 0..8 to index toolColors.
        shape.toolType = toolType;
        shape.color = toolColors[toolType];
        shape.index = shapes.size();
        shapes.add(shape);
        // Selects the new last shape and clears node and segment focus, so the next insertNode
        // adds node 1.
        shapeCount = shapes.size() - 1;
        selectedShape = shapeCount;
        focusCode = 0;
        lastModeCode = 0;
        updateCounts();
    }

    /** Fills the selected shape from the node count and, per node, f x y or t x y controlX controlY, four digits each. */
    public void parseShapeData(String data) {
        ShapeData shape = shapes.get(selectedShape);
        int at = 0;
        // The leading digits are the node count. Input made only of digits runs past the end and
        // throws.
        while (Character.isDigit(data.charAt(at))) {
            at++;
        }
        shape.nodeCount = Integer.parseInt(data.substring(0, at));
        for (int node = 1; node <= shape.nodeCount; node++) {
            // A 't' marks a curved node; any other letter means straight. The letter is followed
            // by x and y, four digits each.
            shape.curved[node] = data.charAt(at) == 't';
            shape.x[node] = Integer.parseInt(data.substring(at + 1, at + 5));
            shape.y[node] = Integer.parseInt(data.substring(at + 5, at + 9));
            at += 9;
            // Only curved nodes carry their control, as four more digits each for x and y. For
            // example, "2f01000200t0300040003500360" gives a straight node at 100,200 and a curved
            // node at 300,400 with control 350,360.
            if (shape.curved[node]) {
                shape.controlX[node] = Integer.parseInt(data.substring(at, at + 4));
                shape.controlY[node] = Integer.parseInt(data.substring(at + 4, at + 8));
                at += 8;
            }
        }
        // Sets the closing entry and straight controls, but does not redraw; pointCount is synced
        // by hand.
        shape.close();
        pointCount = shape.nodeCount;
    }

    public void duplicateShape() {
        if (selectedShape == 0) {
            return;
        }
        ShapeData from = shapes.get(selectedShape);
        // The copy becomes the new selected shape at the end of the list.
        addShape();
        ShapeData copy = shapes.get(selectedShape);
        copy.nodeCount = from.nodeCount;
        // Cloned arrays let the copy be edited without changing the original. The snapshot is not
        // copied and editable stays true.
        copy.x = from.x.clone();
        copy.y = from.y.clone();
        copy.controlX = from.controlX.clone();
        copy.controlY = from.controlY.clone();
        copy.curved = from.curved.clone();
        copy.color = from.color;
        copy.lineWidth = from.lineWidth;
        copy.type = from.type;
        copy.toolType = from.toolType;
        copy.hidden = from.hidden;
        copy.savedValue = from.savedValue;
        // Counted again because addShape first counted the copy under the current tool, not the
        // tool copied from it.
        updateCounts();
    }

    /** Takes the selected shape out of its place and puts it last, still selected, so a copy made next follows it. */
    public void deleteShape() {
        if (selectedShape == 0) {
            return;
        }
        // Remove and re-add keep the list size, so shapeCount is unchanged.
        shapes.add(shapes.remove(selectedShape));
        renumber();
        selectedShape = shapeCount;
    }

    public void disableShape(int index) {
        // pickNode skips shapes whose editable is false.
        shapes.get(index).editable = false;
    }

    public void hideShape(int index) {
        shapes.get(index).editable = false;
    }

    public void showShape(int index) {
        shapes.get(index).editable = true;
    }

    public void ensureShapeEnabled() {
        // Picks a valid shape first, so an empty drawing leaves the placeholder untouched.
        ensureSelection();
        if (selectedShape > 0) {
            shapes.get(selectedShape).editable = true;
        }
    }

    public void loadShapeData(int index) {
        // Takes the two alpha digits, so "#CC112233" gives "CC".
        currentValue = shapes.get(index).color.substring(1, 3);
    }

    public void saveShapeData(int index) {
        ShapeData shape = shapes.get(index);
        // Swaps in currentValue as the alpha: with "40", "#FF112233" becomes "#40112233".
        // currentValue must be two hex digits for the colour to parse later.
        shape.color = "#" + currentValue + shape.color.substring(3);
    }

    public void setShapeDataString(String color) {
        shapes.get(selectedShape).color = color;
        // The colour preview follows the selected shape's colour.
        highlightColorButtons();
        canvasView.invalidate();
    }

    public void setShapeType(int type) {
        selectedType = type;
        // The label shows the preset name at this type's index.
        setLabelMode(labelMode, type);
    }

    /** Adds a regular outline of selectedType + 2 nodes in the current tool and selects it. */
    public void loadPresetShape() {
        addShape();
        ShapeData shape = shapes.get(selectedShape);
        shape.type = selectedType;
        shape.nodeCount = selectedType + 2;
        for (int node = 1; node <= shape.nodeCount; node++) {
            // Nodes are spaced evenly on a circle of radius 200 about 400,400, starting at -90
            // degrees, so node 1 is always 400,200. Type 1 gives a triangle at 400,200, 573,500
            // and 227,500.
            double angle = 2 * Math.PI * (node - 1) / shape.nodeCount - Math.PI / 2;
            shape.x[node] = (int) Math.round(400 + 200 * Math.cos(angle));
            shape.y[node] = (int) Math.round(400 + 200 * Math.sin(angle));
        }
        shape.close();
        // Selects the whole new shape, so a drag moves it all.
        setMode(three);
        refreshToolbar();
    }

    public void applyDefaultRepeat() {
        duplicateShape();
        // The copy ends up 100 units to the right of its source.
        offsetShape(shapes.get(selectedShape), 100, 0);
    }

    public void updateCounts() {
        // Nine slots cover tool numbers 0..8; the placeholder is not counted.
        int[] counts = new int[9];
        for (int i = 1; i <= shapeCount; i++) {
            counts[shapes.get(i).toolType]++;
        }
        toolSteps1 = counts[1];
        toolSteps2 = counts[2];
        toolSteps3 = counts[3];
        toolSteps4 = counts[4];
        toolSteps5 = counts[5];
        toolSteps6 = counts[6];
        toolSteps7 = counts[7];
        countText.setText(String.valueOf(shapeCount));
        refreshToolbar();
    }

    public void highlightTool() {
        toolButton.setText("Tool " + toolType);
    }

    public void highlightColorButtons() {
        findViewById(R.id.colorEntry3).setBackgroundColor(Color.parseColor(toolColors[3]));
        findViewById(R.id.colorEntry4).setBackgroundColor(Color.parseColor(toolColors[4]));
        // With nothing selected the preview takes the placeholder's colour.
        colorPreview.setBackgroundColor(Color.parseColor(shapes.get(selectedShape).color));
    }

    public void nextTool() {
        // Cycles the tools 1..8, so 8 goes back to 1.
        toolType = toolType % 8 + 1;
        highlightTool();
        updateLabels();
    }

    // ---- Animation

    /** Frame i shows the next shape of the current tool. */
    public void prepareFrame() {
        advanceShapeLoop();
    }

    public void captureFrame(int ticks) {
        // Stores the shape object itself, not a copy, so edits made before playback show in the
        // frame.
        frames.add(shapes.get(selectedShape));
        frameTicks.add(ticks);
    }

    /** Holds the last frame one tick of frameDelay ms longer. */
    public void advanceFrame() {
        // Needs at least one captured frame, since it adds to the last entry.
        frameTicks.set(frameTicks.size() - 1, frameTicks.get(frameTicks.size() - 1) + 1);
    }

    /** Plays the captured frames, one shape shown at a time. */
    public void startAnimation() {
        // Playback continues only if playState is already 3; otherwise playFrame ends it at once.
        animationSteps = frames.size();
        pointerMode = 1;
        settingsEnabled = false;
        // Every frame's shape starts non-editable, and playFrame turns them on one at a time.
        for (ShapeData frame : frames) {
            frame.editable = false;
        }
        playFrame(0);
    }

    private void playFrame(int frame) {
        // The previous frame's shape is switched off before the next one is switched on.
        if (frame > 0) {
            frames.get(frame - 1).editable = false;
        }
        // Stops after the last frame, or as soon as playState is no longer 3. Every frame's shape
        // is then made editable, the lists are emptied and the counters reset.
        if (frame == frames.size() || playState != 3) {
            for (ShapeData shape : frames) {
                shape.editable = true;
            }
            frames.clear();
            frameTicks.clear();
            animationSteps = 0;
            playState = 0;
            pointerMode = 0;
            settingsEnabled = true;
        } else {
            frames.get(frame).editable = true;
            // Waits frameDelay × ticks before the next frame: 60 ms and 3 ticks give 180 ms.
            canvasView.postDelayed(() -> playFrame(frame + 1), (long) frameDelay * frameTicks.get(frame));
        }
        canvasView.invalidate();
    }

    // ---- Slots: one line a shape, "colour width type tool count" and five numbers a node

    public void storeSlot() {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= shapeCount; i++) {
            ShapeData shape = shapes.get(i);
            // A shape with colour #FF112233, width 4, type 3, tool 1 and two straight nodes at
            // 100,200 and 200,200 becomes "#FF112233 4.0 3 1 2 100 200 0 150 200 200 200 0 150
            // 200".
            text.append(shape.color).append(' ').append(shape.lineWidth).append(' ').append(shape.type).append(' ').append(shape.toolType).append(' ').append(shape.nodeCount);
            for (int node = 1; node <= shape.nodeCount; node++) {
                text.append(' ').append(shape.x[node]).append(' ').append(shape.y[node]).append(' ').append(shape.curved[node] ? 1 : 0)
                        .append(' ').append(shape.controlX[node]).append(' ').append(shape.controlY[node]);
            }
            text.append('\n');
        }
        currentScript = saveSlot = text.toString();
        // After storing, slot text moves down one place: script[2] goes into script[1] and
        // script[3] into script[2].
        script[1] = script[2];
        script[2] = script[3];
    }

    public void loadSlot(String slot) {
        // Null or empty text leaves the drawing as it is.
        if (slot == null || slot.isEmpty()) {
            return;
        }
        // Removes every real shape and keeps the placeholder at index 0.
        shapes.subList(1, shapes.size()).clear();
        for (String line : slot.split("\n")) {
            String[] v = line.split(" ");
            // addShape supplies a selected blank shape, whose fields the line then overwrites.
            addShape();
            ShapeData shape = shapes.get(selectedShape);
            shape.color = v[0];
            shape.lineWidth = Float.parseFloat(v[1]);
            shape.type = Integer.parseInt(v[2]);
            shape.toolType = Integer.parseInt(v[3]);
            shape.nodeCount = Integer.parseInt(v[4]);
            for (int node = 1; node <= shape.nodeCount; node++) {
                // The five header values fill v[0]..v[4], so node n's five values start at v[5n];
                // node 1 reads v[5]..v[9].
                int at = 5 * node;
                shape.x[node] = Integer.parseInt(v[at]);
                shape.y[node] = Integer.parseInt(v[at + 1]);
                shape.curved[node] = v[at + 2].equals("1");
                shape.controlX[node] = Integer.parseInt(v[at + 3]);
                shape.controlY[node] = Integer.parseInt(v[at + 4]);
            }
            // Rebuilds the closing entry, which the slot text does not carry.
            shape.close();
        }
        // Runs once all lines are read, updating tool counts, the count label and the toolbar for
        // the last shape loaded.
        updateCounts();
    }

    public void refreshSlots() {
        String[] contents = {saveSlot, script[1], script[2]};
        int[] ids = {R.id.slot0, R.id.slot1, R.id.slot2};
        for (int i = 0; i < ids.length; i++) {
            // An empty slot shows the inactive colour and a filled one shows slotColor.
            findViewById(ids[i]).setBackgroundColor(contents[i] == null || contents[i].isEmpty() ? Color.parseColor(inactiveColor) : slotColor);
        }
    }

    // ---- Android's intents and services, the picture and the ad

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // Always shows the share chooser, even when only one app could take the text.
        startActivity(Intent.createChooser(send, null));
    }

    public void openImagePicker() {
        // Request code 2 is what onActivityResult checks for.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Opens the picker only for request 1 when the first permission came back as granted (0).
        if (requestCode == 1 && results.length > 0 && results[0] == 0) {
            openImagePicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other requests, cancelled picks and empty results.
        if (requestCode != 2 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The try block closes the stream. A file that does not decode as an image gives null and
        // changes nothing.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture != null) {
                backgroundImage.setImageBitmap(picture);
                // The bitmap's pixel size becomes both the current and the original image size.
                imageWidth = originalImageWidth = picture.getWidth();
                imageHeight = originalImageHeight = picture.getHeight();
                imageLoaded = true;
                loadImageDetails();
            }
        } catch (IOException e) {
            showToast(e.getMessage());
        }
    }

    public void loadImageDetails() {
        ViewGroup.LayoutParams params = backgroundImage.getLayoutParams();
        // The view is sized to imageWidth × imageHeight in pixels, so changing those fields and
        // calling this again resizes the picture.
        params.width = imageWidth;
        params.height = imageHeight;
        backgroundImage.setLayoutParams(params);
    }

    public void loadBannerAd() {
        MainRefHolder callback = new MainRefHolder(this);
        callback.load();
        // The toast shows whatever lastError holds at the moment load() returns.
        showToast("No ad is served (error " + callback.lastError + ")");
    }
}
