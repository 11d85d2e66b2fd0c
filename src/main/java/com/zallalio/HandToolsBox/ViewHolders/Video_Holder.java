/*
 * Caches one video row's name, size and time labels and its image view, all found once in the
 * constructor so rebinding a row skips the lookups.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class Video_Holder extends RecyclerView.ViewHolder {
    public TextView videoname;
    public TextView videosize;
    public TextView videotime;
    public ImageView videopicture;
    /**
     * A field stays null if the row layout lacks its id.
     */
    public Video_Holder(@NonNull View itemView) {
        super(itemView);
        videoname = itemView.findViewById(R.id.videoname);
        videosize = itemView.findViewById(R.id.videosize);
        videotime = itemView.findViewById(R.id.videotime);
        videopicture = itemView.findViewById(R.id.videopicture);
    }
}
