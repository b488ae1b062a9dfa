/*
 * An event with no payload; subscribers learn only that it occurred.
 */
package com.calrovio.music.event

class TokenUpdateEvent
