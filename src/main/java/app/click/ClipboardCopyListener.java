/*
 * Handles clicks on the prompt view in two steps, with all state kept in the shared Main. Every
 * click first restores the prompt's text, width and x position. While promptShown is false, a
 * click only sets it. Once it is true, each click opens a fixed web page, copies clipText under
 * clipLabel to the clipboard, shows copiedMessage and hides the prompt.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class ClipboardCopyListener implements View.OnClickListener {
    public final Main main;

    public ClipboardCopyListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        main.promptView.setText(main.promptText);
        main.promptView.setWidth(main.promptWidth);
        main.promptView.setX(main.promptX);
        if (main.promptShown) {
            main.openUrl("https://channel.example/videos");
            ClipboardManager clipboard = (ClipboardManager) main.getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText(main.clipLabel, main.clipText);
            clipboard.setPrimaryClip(clip);
            main.showToast(main.copiedMessage);
            main.promptView.setVisibility(View.INVISIBLE);
        }

        // This is set after the check, so the click that turns it on never copies.
        main.promptShown = true;
    }
}
