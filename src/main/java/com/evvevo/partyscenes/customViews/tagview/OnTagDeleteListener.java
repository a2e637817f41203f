package com.evvevo.partyscenes.customViews.tagview;

/**
 * Listener to handle delete event of tag.
 */

public interface OnTagDeleteListener {
  /**
   * Receives the removed tag together with the position it held.
   */
  void onTagDeleted(int position, Tag tag);
}
