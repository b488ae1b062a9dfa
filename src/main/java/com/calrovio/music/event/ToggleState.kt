/*
 * Pairs two read-only flags, enabled and selected, in one immutable value.
 */
package com.calrovio.music.event

class ToggleState(val enabled: Boolean, val selected: Boolean)
