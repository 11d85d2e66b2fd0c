/*
 * Caches the name, size and time labels of one music list row; all three are looked up once in the
 * constructor and stay null if an id is missing.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class Music_Holder extends RecyclerView.ViewHolder {
    public TextView musicname;
    public TextView musicsize;
    public TextView musictime;
    public Music_Holder(@NonNull View itemView) {
        super(itemView);
        musicname = itemView.findViewById(R.id.musicname);
        musicsize = itemView.findViewById(R.id.musicsize);
        musictime = itemView.findViewById(R.id.musictime);
    }
}
