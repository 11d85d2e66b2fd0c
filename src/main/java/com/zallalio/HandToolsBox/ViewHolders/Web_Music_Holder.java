/*
 * Holds the name and author labels of one online-music row; resource ids are case-sensitive, so
 * Musicname and MusicAuthor must be spelled exactly so in the layout.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class Web_Music_Holder extends RecyclerView.ViewHolder {
    public TextView musicname;
    public TextView musicauthor;
    public Web_Music_Holder(@NonNull View itemView) {
        super(itemView);
        musicname = itemView.findViewById(R.id.Musicname);
        musicauthor = itemView.findViewById(R.id.MusicAuthor);
    }
}
