/*
 * Click handler with three toolMode branches: mode 1 toggles reverseDirection and colours
 * directionButton to match, mode 2 recentres and moves the selected shape to the y and x typed in
 * the fields, and mode 3 imports a path from the clipboard. The import scans plain text starting
 * with <path, collects its L and Q letters and its numbers, and builds main's encoded shape string
 * from them. It then adds a shape, parses the string into it, finishes the move and centres it.
 * Text that fails a check shows a toast and adds no shape.
 */
package app.click;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class PasteClipboardPathClickListener implements View.OnClickListener {

    public final Main main;

    @Override
    public final void onClick(View view) {
        final Main main = this.main;
        final int mode = main.toolMode;
        if (mode == 1) {
            main.reverseDirection = !main.reverseDirection;
            if (main.reverseDirection) {
                main.directionButton.setBackgroundColor(Color.parseColor(main.activeColor));
            } else {
                main.directionButton.setBackgroundColor(Color.parseColor(main.inactiveColor));
            }
        } else if (mode == 2) {
            main.recenter();
            // Subtracting the current offset turns the typed value into a move distance: a field
            // of 250 with yOffset 200 passes 50.
            int currentYValue = main.readYField();
            main.moveShapeY(main.shapes.get(main.selectedShape), currentYValue - main.yOffset);
            // The same variable now holds the x field value.
            currentYValue = main.readXField();
            main.moveShapeX(main.shapes.get(main.selectedShape), currentYValue - main.xOffset);
        } else if (mode == 3) {
            ClipboardManager clipboardService = (ClipboardManager) main.getSystemService(Activity.CLIPBOARD_SERVICE);
            // Only a plain-text primary clip is read; any other clip, or text not starting with
            // <path in any letter case, ends at the Shape Text Not Found toast.
            if (clipboardService.hasPrimaryClip() && clipboardService.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                String clipText = clipboardService.getPrimaryClip().getItemAt(0).getText().toString();
                if (clipText.length() >= 5 && clipText.substring(0, 5).equalsIgnoreCase("<path")) {
                    boolean parseError = false;
                    String indices = "";
                    String bitString = "";
                    String bitLengthString = "";
                    String shapeText = "";
                    String encoded = "";
                    // Counts the L and Q letters met during the scan and leads the final encoded
                    // string.
                    int shapeNodeCount = 0;
                    // Collect the segment letters and the zero-padded 4-digit coordinates
                    while (clipText.length() > 0) {
                        String currentChar = clipText.substring(0, 1);
                        // Any minus sign rejects the whole text, so negative coordinates cannot be
                        // imported.
                        if (currentChar.contains("-")) {
                            parseError = true;
                            break;
                        }
                        if (currentChar.contains("L")) {
                            shapeNodeCount += 1;
                            indices = indices + "L";
                        }
                        if (currentChar.contains("Q")) {
                            shapeNodeCount += 1;
                            indices = indices + "Q";
                        }
                        // Only a space, L or Q ends a number, so other characters are dropped
                        // without splitting it: 12,34 reads as 1234.
                        if (currentChar.contains("0") || currentChar.contains("1") || currentChar.contains("2") || currentChar.contains("3") || currentChar.contains("4") || currentChar.contains("5") || currentChar.contains("6") || currentChar.contains("7") || currentChar.contains("8") || currentChar.contains("9") || currentChar.contains("-")) {
                            bitLengthString = bitLengthString + currentChar;
                        }
                        if (currentChar.contains(" ") || currentChar.contains("Q") || currentChar.contains("L")) {
                            // A number longer than four digits rejects the text; shorter ones are
                            // left-padded, so 7 becomes 0007. An empty number, as between two
                            // spaces, adds nothing.
                            if (bitLengthString.length() > 4) {
                                parseError = true;
                                break;
                            }
                            if (bitLengthString.length() >= 1) {
                                while (bitLengthString.length() < 4) {
                                    bitLengthString = "0" + bitLengthString;
                                }
                            }
                            bitString = bitString + bitLengthString;
                            bitLengthString = "";
                        }
                        // Z stops the scan without flushing, so digits written right before it, as
                        // in 40Z, are not added; text without Z is scanned to its end.
                        if (currentChar.contains("Z")) {
                            break;
                        }
                        clipText = clipText.substring(1);
                    }
                    if (parseError == true || indices.isEmpty()) {
                        main.showToast("Shape Text Incorrect...");
                        return;
                    }
                    // The first letter is repeated so the pair loop sees one extra pair: indices
                    // LQ gives shapeText LLQ, whose pairs LL and LQ take 8 and then 16 digits.
                    if (indices.substring(0, 1).contains("L")) {
                        shapeText = "L" + indices;
                    } else {
                        shapeText = "Q" + indices;

                    }
                    // Each pair of segment letters decides how many digits the next segment takes
                    while (shapeText.length() > 0) {
                        if (shapeText.length() >= 2) {
                            bitLengthString = shapeText.substring(0, 2);
                        } else {
                            bitLengthString = shapeText.substring(0, 1);
                        }
                        // Dropping one letter at a time makes the pairs overlap, so each letter
                        // after the first is the second letter of one pair.
                        shapeText = shapeText.substring(1);
                        // A pair ending in Q takes 16 digits (four numbers) tagged t. Any other
                        // pair takes 8 digits (two numbers) tagged f. The trailing single letter
                        // takes none. Too few digits left for a pair makes the text incorrect.
                        if (bitLengthString.length() >= 2) {
                            int chunkLength;
                            if (!bitLengthString.contains("LQ") && !bitLengthString.contains("QQ")) {
                                bitLengthString = "f";
                                chunkLength = 8;
                            } else {
                                bitLengthString = "t";
                                chunkLength = 16;
                            }
                            if (bitString.length() < chunkLength) {
                                main.showToast("Shape Text Incorrect...");
                                return;
                            }
                            // Each chunk is its tag followed by its digits, such as f00100020 for
                            // the numbers 10 and 20; digits left after the last pair are not used.
                            encoded = encoded + bitLengthString + bitString.substring(0, chunkLength);
                            bitString = bitString.substring(chunkLength);
                        }
                    }
                    // For <path d="M10 20 L30 40 Z"/> the indices are L, the digits are
                    // 0010002000300040, the only pair LL takes 8, and the result is 1f00100020.
                    encoded = shapeNodeCount + encoded;
                    // Every rejection returns before this point, so text that fails a check never
                    // adds an empty shape.
                    main.addShape();
                    main.parseShapeData(encoded);
                    main.finishMove();
                    main.applyCenter();
                    main.showToast("Done");
                    return;
                }
            }
            main.showToast("Shape Text Not Found...");
        }
    }

    public PasteClipboardPathClickListener(Main main) {
        this.main = main;
    }
}
