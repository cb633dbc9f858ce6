/*
 * Long-click handler that completes a node range started by the anchor long click. It needs edit
 * mode 1, the same shape as the anchor, and selectionText still equal to emptyValue. It puts the
 * two end nodes in order, calls deleteShape and duplicateShape, and deletes the nodes outside the
 * range from the current shape. After selectPrevShape it deletes the nodes strictly between the
 * two ends, and finally resets both text fields.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class SelectionRangeLongClickListener implements View.OnLongClickListener {
    public final Main main;

    public SelectionRangeLongClickListener(Main main) {
        this.main = main;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (main.editMode == 1 && main.anchorShape == main.selectedShape && main.selectionText.getText().toString().equalsIgnoreCase(main.emptyValue)) {
            int startNode;
            int endNode;
            main.rangeEnd = main.focusCode;
            // Swaps the ends so anchorNode holds the lower node and rangeEnd the higher one; e.g.
            // an anchor of 7 with a focus of 3 becomes 3 and 7.
            if (main.anchorNode > main.rangeEnd) {
                startNode = main.rangeEnd;
                endNode = main.anchorNode;
                main.anchorNode = startNode;
                main.rangeEnd = endNode;
            }
            int rangeCount = main.rangeEnd - main.anchorNode;
            // Needs at least one node strictly between the ends, so rangeCount must be greater
            // than 1, and both ends must lie within the shape's nodeCount.
            if (rangeCount > 1 && main.anchorNode <= main.shapes.get(main.selectedShape).nodeCount && main.rangeEnd <= main.shapes.get(main.selectedShape).nodeCount) {
                main.deleteShape();
                main.duplicateShape();
                main.shapes.get(main.selectedShape).color = main.highlightColor;
                main.setMode(main.rangeTool);
                main.focusCode = main.rangeEnd;
                if (main.shapes.get(main.selectedShape).curved[main.focusCode]) {
                    main.toggleNode();
                }
                // Walks node numbers downward so that a deletion does not shift the numbers still
                // to be visited; here, nodes outside anchorNode to rangeEnd are removed.
                for (startNode = main.shapes.get(main.selectedShape).nodeCount; startNode >= 1; startNode--) {
                    main.focusCode = startNode;
                    if (startNode < main.anchorNode || startNode > main.rangeEnd) {
                        main.deleteNode();
                    }
                }
                main.setMode(main.optionOne);
                main.selectPrevShape();
                main.setMode(main.rangeTool);
                main.focusCode = main.anchorNode;
                if (main.shapes.get(main.selectedShape).curved[main.focusCode]) {
                    main.toggleNode();
                }
                for (startNode = main.shapes.get(main.selectedShape).nodeCount; startNode >= 1; startNode--) {
                    main.focusCode = startNode;
                    if (startNode > main.anchorNode && startNode < main.rangeEnd) {
                        main.deleteNode();
                    }
                }
                main.shapes.get(main.selectedShape).color = main.normalColor;
                main.setMode(main.optionOne);
            }
            main.selectionText.setText(main.text(0));
            main.rangeText.setText(main.text(0));
        }
        return true;
    }
}
