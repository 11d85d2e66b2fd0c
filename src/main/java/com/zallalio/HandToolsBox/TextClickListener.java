/*
 * Callback for a clicked list item, by view and position.
 */
package com.zallalio.HandToolsBox;

import android.view.View;

import java.io.IOException;

public interface TextClickListener {
    public void OnClick(View view, int position) throws IOException;
}
