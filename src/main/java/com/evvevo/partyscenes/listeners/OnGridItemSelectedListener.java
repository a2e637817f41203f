/*
 * Callback that receives the clicked grid view and its integer position.
 */
package com.evvevo.partyscenes.listeners;

import android.view.View;

public interface OnGridItemSelectedListener {
    public void onGridItemClick( View v, int position);
}
