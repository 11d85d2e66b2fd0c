/*
 * Callback for a long-pressed list item, by view and position.
 */
package com.zallalio.HandToolsBox;

import android.view.View;

import java.io.IOException;

public interface OnItemLongClickListener {
    public void onItemLongClick(View view, int position) throws IOException;
}
