/*
 * Click handler whose work depends on toolMode: mode 1 opens the image picker once read-storage
 * permission is granted, mode 2 recentres and moves the selected shape to the x typed in the
 * field, and mode 3 hides an overlay.
 */
package app.click;

import android.os.Process;
import android.view.View;

import com.hyperbox.svgmaker.Main;

@SuppressWarnings("all")
public final class PermissionOrExportClickListener implements View.OnClickListener {

    public final Main main;

    public void onClick(View view) {
        final Main main = this.main;
        final int mode = main.toolMode;
        if (mode == 1) {
            int permissionState = main.checkPermission("android.permission.READ_EXTERNAL_STORAGE", Process.myPid(), Process.myUid());
            // A state of 0 is PackageManager.PERMISSION_GRANTED; otherwise permission is requested
            // with request code 1 and the picker is not opened on this click.
            if (permissionState != 0) {
                main.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            } else {
                main.openImagePicker();
            }
        } else if (mode == 2) {
            main.recenter();
            int currentXValue = main.readXField();
            // The field value minus xOffset is the distance passed to moveShapeX.
            main.moveShapeX(main.shapes.get(main.selectedShape), currentXValue - main.xOffset);
        } else if (mode == 3) {
            main.hideOverlay();
        }
    }

    public PermissionOrExportClickListener(Main main) {
        this.main = main;
    }
}
