/*
 * Assigns PlaylistManagerActivity's playlist RecyclerView from the given root view and nulls it
 * again on unbind.
 */
package com.calrovio.music.ui.music.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrovio.music.base.BaseActivity_ViewBinding;

public class PlaylistManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaylistManagerActivity target;

  public PlaylistManagerActivity_ViewBinding(PlaylistManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mPlaylistRcv = Utils.findRequiredViewAsType(source, 2131364500, "field 'mPlaylistRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaylistManagerActivity target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaylistRcv = null;

    super.unbind();
  }
}
