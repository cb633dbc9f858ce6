package com.google.android.material.circularreveal;

/**
 * Stand-in for the material library's circular reveal widget interface, which is served only as an
 * AAR, and Maven puts no AAR on a class path; RevealInfo holds the reveal circle's radius.
 */
public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    class RevealInfo {
        public float radius;
    }
}
