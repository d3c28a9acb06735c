package com.lorleza.superui.core.enums;

/**
 * Stand-in for com.lorleza.superui.core.enums.Gradient (the superui library, served by no
 * registry): the gradient type of a superui background. The widgets match the XML zqy_gradient
 * value against the ordinal, so linear is 0.
 */
public enum Gradient {
    LINEAR_GRADIENT
}
