/*
 * Holds the one image view of a picture list row, looked up once so each rebind can set its image
 * directly.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class Picture_Holder extends RecyclerView.ViewHolder {
    public ImageView picture;
    public Picture_Holder(@NonNull View itemView) {
        super(itemView);
        picture = itemView.findViewById(R.id.picture_imagrview);
    }
}
