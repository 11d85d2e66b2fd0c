/*
 * Lists notes as single text rows with a note icon, shortening long names for display, and
 * forwards taps and long presses to listeners the caller sets before rows are bound. Each bind
 * recomputes the shown text from the list entry, loads the icon, and attaches handlers only for
 * listeners that are already non-null.
 */
package com.zallalio.HandToolsBox.RecyclerAdapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.OnItemLongClickListener;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.TextClickListener;
import com.zallalio.HandToolsBox.ViewHolders.Note_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class Note_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String notename;
    public ArrayList<String> notelist=new ArrayList<>();
    public TextClickListener clickListener;
    private OnItemLongClickListener onItemLongClickListener;
    String notename2;
    /**
     * Keeps the caller's list object, so entries added to it later are read on the next bind.
     */
    public Note_Adapter(Context context, ArrayList<String> notelist) {
        this.context = context;
        this.notelist = notelist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_note, parent, false);
        return new Note_Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        notename = notelist.get(position);
        if(notename.length()<12)
        {
            notename2=notename;
        }
        else{
            notename2=notelist.get(position).substring(0,12)+"...";
        }
        ((Note_Holder) holder).notename.setText(notename2);
        // A new drawable is loaded per bind and given bounds 15,0,60,45, a 45 by 45 box shifted 15
        // pixels, because setCompoundDrawables uses the drawable's existing bounds.
        Drawable drawable= ContextCompat.getDrawable(context,R.drawable.first_page_note);
        drawable.setBounds(15,0,60,45);
        ((Note_Holder) holder).notename.setCompoundDrawables(drawable,null,null,null);
        // The TextView passed to the listener holds the shortened text, so the full name is
        // notelist.get(position) with the position captured at bind time.
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickListener.OnClick(((Note_Holder) holder).notename,position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (this.onItemLongClickListener != null) {
            // Uses the holder's layout position at press time; IOException is printed and dropped,
            // and returning true keeps a click from following.
            holder.itemView.setOnLongClickListener(v -> {
                int position1 = holder.getLayoutPosition();
                try {
                    onItemLongClickListener.onItemLongClick(holder.itemView,position1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, so onBindViewHolder is never called.
        return notelist.size();
    }
    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
