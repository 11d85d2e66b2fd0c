/*
 * Keeps the name label and icon of one directory-list row, looked up from the row view once when
 * the holder is built.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class FileMangerDir_Holder extends RecyclerView.ViewHolder {
    public TextView filename;
    public ImageView fileicon;
    /**
     * Both lookups return null unless the row layout has these ids.
     */
    public FileMangerDir_Holder(@NonNull View itemView) {
        super(itemView);
        filename = itemView.findViewById(R.id.file_manger_dir_itemlist_textView);
        fileicon = itemView.findViewById(R.id.file_manger_dir_itemlist_imageView);

    }
}
