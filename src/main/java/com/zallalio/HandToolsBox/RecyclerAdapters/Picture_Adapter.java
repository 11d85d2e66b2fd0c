/*
 * Shows bitmaps as rows, one image per row, from a caller-supplied list, and forwards taps and
 * long presses to listeners. Binding sets the bitmap for the row's position and then attaches
 * handlers for whichever listeners were set before that bind.
 */
package com.zallalio.HandToolsBox.RecyclerAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.OnItemLongClickListener;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.TextClickListener;
import com.zallalio.HandToolsBox.ViewHolders.Picture_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class Picture_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Overwritten with each bound bitmap, so it holds only the last one.
     */
    public Bitmap bit;
    public ArrayList<Bitmap> bitlist = new ArrayList<>();
    public TextClickListener clickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Keeps the caller's list object; bitmaps are neither copied nor scaled here.
     */
    public Picture_Adapter(Context context, ArrayList<Bitmap> bitlist) {
        this.context = context;
        this.bitlist = bitlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_picture, parent, false);
        return new Picture_Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bit = bitlist.get(position);
        // Any exception from setting the image is printed and swallowed, so the row still gets its
        // handlers even if the image did not show.
        try {
            ((Picture_Holder) holder).picture.setImageBitmap(bit);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The listener receives the ImageView and the position captured at bind
                        // time; the IOException OnClick declares is printed and dropped.
                        clickListener.OnClick(((Picture_Holder) holder).picture, position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (this.onItemLongClickListener != null) {
            // Long presses report the holder's layout position when pressed instead; returning
            // true keeps a click from following.
            holder.itemView.setOnLongClickListener(v -> {
                int position1 = holder.getLayoutPosition();
                try {
                    onItemLongClickListener.onItemLongClick(holder.itemView, position1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the bitmap list size.
        return bitlist.size();
    }

    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
