package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * When the animation ends, sets the radius of the widget's reveal info to Float.MAX_VALUE and passes it
 * back through setRevealInfo.
 */
public class RevealEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget widget;

    public RevealEndListener(FabTransformationBehavior fabTransformation, CircularRevealWidget widget) {
        this.widget = widget;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        CircularRevealWidget.RevealInfo revealInfo = this.widget.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.widget.setRevealInfo(revealInfo);
    }
}
