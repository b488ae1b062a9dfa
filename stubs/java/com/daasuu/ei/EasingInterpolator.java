/*
 * Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator is not served), which the served ShineButton
 * animates with: the easing curves it asks for.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default:
                return 1 - (float) Math.pow(1 - input, 4);
        }
    }
}
