/*
 * Holds the single text label of one first-page list row, found once when the holder is created so
 * rebinding the row skips the view lookup.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class FirstPagerec_Holder extends RecyclerView.ViewHolder {
    public TextView functionname;
    public FirstPagerec_Holder(@NonNull View itemView) {
        super(itemView);
        functionname = itemView.findViewById(R.id.firstpageitemlisttextview);
    }
}
