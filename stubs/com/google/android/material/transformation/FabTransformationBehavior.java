package com.google.android.material.transformation;

/**
 * Stand-in for the material library's FabTransformationBehavior, which is served only as an AAR,
 * and Maven puts no AAR on a class path: RevealEndListener takes one and calls none of its members.
 */
public class FabTransformationBehavior {
}
