package com.calrovio.music.ui.music.dialog

/** A row of the song action sheet: its title and icon. */
class ActionItem(val title: String, val icon: Int)
