/*
 * Builds an SVG document from every shape on main and puts it on the clipboard as plain text. It
 * first widens canvasWidth and canvasHeight to the largest point or control coordinate and
 * rewrites the size in the open tag. It then emits one path element per shape, with a fill taken
 * from the shape color and an opacity computed from two of its characters. Shapes and nodes are
 * 1-based, and main.currentShape, pathText and pathsText serve as shared scratch space during the
 * build.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class CopySvgClick implements View.OnClickListener {
    public final Main main;

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        if (main.shapeCount > 0) {
            for (int shapeIndex = 1; shapeIndex <= main.shapeCount; shapeIndex++) {
                for (int node = 1; node <= main.shapes.get(shapeIndex).nodeCount; node++) {
                    // maxX and maxY live on main and are only raised here, so they also keep the
                    // largest values from earlier copies.
                    if (main.shapes.get(shapeIndex).x[node] > main.maxX) {
                        main.maxX = main.shapes.get(shapeIndex).x[node];
                    }
                    if (main.shapes.get(shapeIndex).controlX[node] > main.maxX) {
                        main.maxX = main.shapes.get(shapeIndex).controlX[node];
                    }
                    if (main.shapes.get(shapeIndex).y[node] > main.maxY) {
                        main.maxY = main.shapes.get(shapeIndex).y[node];
                    }
                    if (main.shapes.get(shapeIndex).controlY[node] > main.maxY) {
                        main.maxY = main.shapes.get(shapeIndex).controlY[node];
                    }
                }
            }
            int maxX = main.maxX;
            // The canvas only grows: a smaller maximum leaves the current width or height in
            // place.
            if (maxX > main.canvasWidth) {
                main.canvasWidth = maxX;
            }
            int maxY = main.maxY;
            if (maxY > main.canvasHeight) {
                main.canvasHeight = maxY;
            }
            // Keeps the first 48 characters of the open tag and appends the height, a width
            // attribute and the width, so svgOpenTag must be at least 48 characters long.
            main.svgOpenTag = main.svgOpenTag.substring(0, 48).concat(String.valueOf(main.canvasHeight)).concat("\" width=\"").concat(String.valueOf(main.canvasWidth))
                    .concat("\">");
            String empty = main.emptyText;
            main.svgOutput = empty;
            main.pathText = empty;
            main.pathsText = empty;
            main.svgOutput = main.xmlHeader.concat("\n").concat(main.svgOpenTag).concat("\n");
            if (main.shapeCount > 0) {
                for (int shapeIndex = 1; shapeIndex <= main.shapeCount; shapeIndex++) {
                    main.currentShape = main.shapes.get(shapeIndex);
                    // color must have at least 9 characters: characters 3 to 8 go into the fill,
                    // and characters 1 and 2 feed the opacity below.
                    main.fillAttribute = main.space.concat("fill=\"".concat(main.text(10)).concat(main.currentShape.color.substring(3, 9)).concat("\"").concat(main.space));
                    // The path starts at the shape's first point; each node then appends a segment
                    // ending at the following point.
                    main.pathText = main.pathStart.concat(String.valueOf(main.currentShape.x[1]).concat(main.space).concat(String.valueOf(main.currentShape.y[1])).concat(main.space));
                    int node = 1;
                    while (true) {
                        Main.ShapeData shape = main.currentShape;
                        if (node > shape.nodeCount) {
                            break;
                        }
                        String segment;
                        int nextY;
                        // A curved node writes text(21) and its own control point before the end
                        // point, while a straight node writes text(20) and the end point only.
                        if (shape.curved[node]) {
                            String curve = main.pathText.concat(main.text(21)).concat(String.valueOf(main.currentShape.controlX[node])).concat(main.space)
                                    .concat(String.valueOf(main.currentShape.controlY[node]).concat(main.space));
                            int[] xs = main.currentShape.x;
                            // Node n draws to point n + 1, so the last node reads index nodeCount
                            // + 1 and the x and y arrays need a slot there.
                            int next = node + 1;
                            segment = curve.concat(String.valueOf(xs[next])).concat(main.space);
                            nextY = main.currentShape.y[next];
                        } else {
                            String line = main.pathText.concat(main.text(20));
                            int[] xs = main.currentShape.x;
                            int next = node + 1;
                            segment = line.concat(String.valueOf(xs[next])).concat(main.space);
                            nextY = main.currentShape.y[next];
                        }
                        main.pathText = segment.concat(String.valueOf(nextY)).concat(main.space);
                        node++;
                    }
                    String path = main.pathText.concat(main.pathEnd).concat(main.fillAttribute).concat(main.opacityAttribute);
                    // alpha byte of the color as a percentage
                    float opacity = main.parseHex(main.currentShape.color.substring(1, 3)) / 2.55F;
                    String percent = main.text(0);
                    String whole = main.text(0);
                    String digit = main.text(0);
                    // whole is the truncated integer of the float. digit starts as the character
                    // at index 2 and moves right, up to index 5, each time it equals text(22), so
                    // the text must be long enough for each step taken. For a value of 50.19…,
                    // whole is "50".
                    String opacityText = String.valueOf(opacity);
                    if (opacityText.length() > 0) {
                        whole = String.valueOf((int) Float.parseFloat(opacityText));
                    }
                    if (opacityText.length() > 2) {
                        digit = opacityText.substring(2, 3);
                    }
                    if (digit.equalsIgnoreCase(main.text(22))) {
                        digit = opacityText.substring(3, 4);
                    }
                    if (digit.equalsIgnoreCase(main.text(22))) {
                        digit = opacityText.substring(4, 5);
                    }
                    if (digit.equalsIgnoreCase(main.text(22))) {
                        digit = opacityText.substring(5, 6);
                    }
                    if (whole.length() > 0) {
                        percent = whole;
                    }
                    // When digit equals text(five), text(six), text(seven) or text(eight), percent
                    // becomes roundUp(whole) instead of whole; with no rounding, 50.19… gives
                    // opacity "0.50".
                    if (digit.equalsIgnoreCase(main.text(main.five))) {
                        percent = main.roundUp(whole);
                    }
                    if (digit.equalsIgnoreCase(main.text(main.six))) {
                        percent = main.roundUp(whole);
                    }
                    if (digit.equalsIgnoreCase(main.text(main.seven))) {
                        percent = main.roundUp(whole);
                    }
                    if (digit.equalsIgnoreCase(main.text(main.eight))) {
                        percent = main.roundUp(whole);
                    }
                    // The percentage is written after "0." in two digits, so 50 becomes "0.50"
                    // and 5 "0.05"; "0.100" is replaced by text(one).
                    if (percent.length() == 1) {
                        percent = "0".concat(percent);
                    }
                    String opacityValue = "0.".concat(percent);
                    if (opacityValue.equalsIgnoreCase("0.100")) {
                        opacityValue = main.text(main.one);
                    }
                    String element = main.pathText = path.concat(opacityValue).concat("\"").concat(main.space).concat("/>");
                    main.pathsText = main.pathsText.concat(element).concat("\n");
                    // Dropping the reference and assigning a new ShapeData leaves the stored shape
                    // in the list untouched.
                    main.currentShape = null;
                    main.currentShape = main.new ShapeData();
                }
            }
            String svg = main.svgOutput = main.svgOutput.concat(main.pathsText).concat(main.svgCloseTag);
            ((ClipboardManager) main.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(main.clipLabel, svg));
            main.showToast(main.copiedMessage);
        }
        // Runs even when shapeCount is 0, in which case nothing is copied and no toast is shown.
        main.hideMenus();
    }

    public CopySvgClick(Main main) {
        this.main = main;
    }
}
