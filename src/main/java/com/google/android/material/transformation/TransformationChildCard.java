package com.google.android.material.transformation;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Adds no members, so it behaves exactly as CircularRevealCardView.
 */
@Deprecated
public class TransformationChildCard extends CircularRevealCardView {
}
