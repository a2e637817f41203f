package com.evvevo.partyscenes.customViews.tagview;

/**
 * Listener to handle click event on tag.
 */

public interface OnTagClickListener {
  /**
   * Receives the tapped tag together with its position in the tag list.
   */
  void onTagClick(int position, Tag tag);
}
