/*
 * A click calls main.loadBannerAd directly; the listener adds no logic and keeps only the Main
 * reference.
 */
package app.click;

import android.view.View;

import com.hyperbox.svgmaker.Main;

public final class LoadBannerAdListener implements View.OnClickListener {
    public final Main main;

    public LoadBannerAdListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        this.main.loadBannerAd();
    }
}
