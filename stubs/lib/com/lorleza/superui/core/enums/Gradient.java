package com.lorleza.superui.core.enums;

/**
 * Stand-in for com.lorleza.superui.core.enums.Gradient (the superui library, served by no
 * registry): the gradient type of a superui background, as GradientDrawable draws them. The
 * widgets match the XML zqy_gradient value against the ordinal: linear 0, radial 1, sweep 2.
 */
public enum Gradient {
    LINEAR_GRADIENT,
    RADIAL_GRADIENT,
    SWEEP_GRADIENT
}
