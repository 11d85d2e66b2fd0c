/*
 * Shows plain text names, one per row, from the caller's list and forwards taps and long presses
 * to caller-set listeners. Binding sets the row text and attaches a handler for each listener
 * already set, so listeners should be set before rows are bound.
 */
package com.zallalio.HandToolsBox.RecyclerAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.OnItemLongClickListener;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.TextClickListener;
import com.zallalio.HandToolsBox.ViewHolders.Text_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class Text_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Overwritten on every bind; holds only the last bound name.
     */
    public String name;
    public ArrayList<String> namelist=new ArrayList<>();
    public TextClickListener clickListener;
    private OnItemLongClickListener onItemLongClickListener;
    public Text_Adapter(Context context, ArrayList<String> namelist) {
        this.context = context;
        this.namelist = namelist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_text, parent, false);
        return new Text_Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        name = namelist.get(position);
        ((Text_Holder) holder).name.setText(name);
        // The handler reads clickListener at tap time and passes the name TextView plus the
        // bind-time position; the IOException OnClick declares is printed and dropped.
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickListener.OnClick(((Text_Holder) holder).name, position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (this.onItemLongClickListener != null) {
            // Position here is looked up when pressed, from the holder's current layout position;
            // returning true consumes the long press so no click follows.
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
        // The count equals the list size, so an empty list shows no rows.
        return namelist.size();
    }

    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
