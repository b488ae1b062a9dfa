/*
 * Callbacks that PayActivity's code and try-out tabs use to tell their host activity what the user
 * did.
 */
package com.calrovio.music.ui.login

interface IListener {
  fun onActivated()
  fun onTryOutEnded()
}
