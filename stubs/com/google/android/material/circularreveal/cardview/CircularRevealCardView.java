package com.google.android.material.circularreveal.cardview;

/**
 * Stand-in for the material library's circular reveal card, which is served only as an AAR, and
 * Maven puts no AAR on a class path; TransformationChildCard builds on it and calls none of its
 * members.
 */
public class CircularRevealCardView {
}
