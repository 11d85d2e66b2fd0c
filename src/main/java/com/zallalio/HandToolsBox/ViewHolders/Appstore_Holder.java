/*
 * Caches one list row's name, time and number text views and its image view, found once in the
 * constructor so binding a row needs no further lookups.
 */
package com.zallalio.HandToolsBox.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;

public class Appstore_Holder extends RecyclerView.ViewHolder {
    public TextView appname;
    public TextView createtime;
    public TextView appnum;
    public ImageView apptype;
    /**
     * Each field is null if itemView's layout lacks its id.
     */
    public Appstore_Holder(@NonNull View itemView) {
        super(itemView);
        appname = itemView.findViewById(R.id.appnameshow);
        createtime = itemView.findViewById(R.id.apptime);
        appnum = itemView.findViewById(R.id.appnum);
        apptype = itemView.findViewById(R.id.iswatch);
    }
}
