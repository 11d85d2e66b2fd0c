/*
 * Caches the single text label of a text list row, found once when the holder is built from the
 * row view.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class Text_Holder extends RecyclerView.ViewHolder {
    public TextView name;
    public Text_Holder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.textshow);
    }
}
