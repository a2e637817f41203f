/*
 * Callback that receives the clicked pager view and its integer position.
 */
package com.evvevo.partyscenes.listeners;

import android.view.View;

public interface OnPageItemSelectedListener {
    public void onPagerItemClick( View v, int position);
}
