/*
 * Binds two parallel lists, song names and authors, into rows of a RecyclerView, one row per name.
 * The caller builds the adapter with both lists and then registers a click listener, a long-click
 * listener or both. onBindViewHolder fills each row's two text views, attaches whichever listeners
 * are already set, and forwards the row's view and position to them. An IOException thrown by a
 * listener is printed instead of being passed on.
 */
package com.zallalio.HandToolsBox.RecyclerAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.OnItemLongClickListener;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.TextClickListener;
import com.zallalio.HandToolsBox.ViewHolders.Web_Music_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class Web_Music_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The row count comes from this list, and authorlist is read at the same index, so authorlist
     * must be at least as long.
     */
    public ArrayList<String> namelist = new ArrayList<>();
    /**
     * musname and musauthor are overwritten on every bind, so they hold the most recently bound
     * row, not the row that was clicked.
     */
    public String musname ;
    public String musauthor ;
    public Context context;
    public ArrayList<String> authorlist = new ArrayList<>();
    public TextClickListener clickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public Web_Music_Adapter(Context context, ArrayList<String> namelist, ArrayList<String> authorlist) {
        this.context = context ;
        this.namelist = namelist ;
        this.authorlist = authorlist ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_music_search_result, parent, false);
        // Only this holder type is ever created, which is what makes the casts in onBindViewHolder
        // hold.
        return new Web_Music_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        musname = namelist.get(position);
        musauthor = authorlist.get(position);
        ((Web_Music_Holder) holder).musicname.setText(musname);
        ((Web_Music_Holder) holder).musicauthor.setText(musauthor);
        // A listener registered after rows are bound reaches only rows bound later.
        if (clickListener != null) {//判断接口是否为空
            //回调点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // position is the index captured at bind time, while the long-click
                        // handler below reads getLayoutPosition when the event happens.
                        clickListener.OnClick(((Web_Music_Holder) holder).musicname,position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                int position1 = holder.getLayoutPosition();
                try {
                    onItemLongClickListener.onItemLongClick(holder.itemView, position1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return namelist.size();
    }
    public void setClickListener(TextClickListener clickListener){
        this.clickListener=clickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
