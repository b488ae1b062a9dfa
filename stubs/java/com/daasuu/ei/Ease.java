/* Stand-in for EasingInterpolator's Ease (com.daasuu:EasingInterpolator is not served), which ShineButton uses. */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
