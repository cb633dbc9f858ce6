package com.google.android.material.transformation;

/**
 * Stand-in for the material library's FabTransformationBehavior, which Maven Central does not
 * serve: c.b.b.b.y.c_2 takes one and calls none of its members.
 */
public class FabTransformationBehavior {
}
