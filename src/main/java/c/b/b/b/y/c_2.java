package c.b.b.b.y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * When the animation ends, sets c of the widget's reveal info to Float.MAX_VALUE and passes it
 * back through setRevealInfo.
 */
public class c_2 extends AnimatorListenerAdapter {
    public final c.b.b.b.k.c_2 a;

    public c_2(FabTransformationBehavior fabTransformation, c.b.b.b.k.c_2 widget) {
        this.a = widget;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        c.b.b.b.k.c_2.e revealInfo = this.a.getRevealInfo();
        revealInfo.c = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
