/*
 * Keeps the one name label of a note list row, found once when the holder is constructed.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class Note_Holder extends RecyclerView.ViewHolder {
    public TextView notename;
    public Note_Holder(@NonNull View itemView) {
        super(itemView);
        // Null if the row layout lacks that id.
        notename = itemView.findViewById(R.id.notename);
    }
}
