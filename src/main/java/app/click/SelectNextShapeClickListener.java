package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

@SuppressWarnings("all")
public final class SelectNextShapeClickListener implements View.OnClickListener {

    public final Main main;

    public void onClick(View view) {
        main.resetOperation();
        // Index 0 means no shape is selected. In that case, or when the shape isn't editable,
        // nothing changes, but resetOperation has already run.
        if (main.selectedShapeIndex != 0) {
            if (!main.shapes.get(main.selectedShapeIndex).editable) {
                return;
            }
        } else {
            return;
        }
        main.currentOperation = 21;
        if (main.selectionType != 1) {
            main.setMode(main.firstKey);
            main.selectPrevNodeReset();
        }
        if (main.toolState != 19) {
            if (main.toolLock != 1) {
                main.highlightTool(main.firstKey);
            }
        }
        // nodeCount must be refreshed before the wrap below uses it.
        main.nodeCount = main.shapes.get(main.selectedShapeIndex).nodeCount;
        main.selectedSegmentIndex = 0;
        main.noOp();
        // Steps back one node within 1..nodeCount, so 1 wraps to nodeCount.
        main.selectedNodeIndex = main.selectedNodeIndex - 1;
        if (main.selectedNodeIndex < 1) {
            main.selectedNodeIndex = main.nodeCount;
        }
        main.updateLabels();
        main.canvasView.invalidate();
    }

    public SelectNextShapeClickListener(Main main) {
        this.main = main;
    }
}
