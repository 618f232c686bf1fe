/*
 * The factory ignores the chosen constant, so every constant yields the same three-dot drawable.
 */
package com.calmedor.dcbox.mirupeeview.progressing;

/**
 * Spinner styles.
 */
public enum Style {
    ROTATING_PLANE,
    DOUBLE_BOUNCE,
    WAVE,
    WANDERING_CUBES,
    PULSE,
    CHASING_DOTS,
    THREE_BOUNCE,
    CIRCLE
}
