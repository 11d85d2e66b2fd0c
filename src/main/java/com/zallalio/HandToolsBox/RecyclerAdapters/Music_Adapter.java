/*
 * Shows audio entries as rows of name, size and time text drawn from three parallel lists that
 * share one index, and forwards taps and long presses to caller-set listeners. The row count comes
 * from the name list alone, so the size and time lists must hold at least as many entries or
 * binding a later row throws IndexOutOfBoundsException. Handlers are attached during binding only
 * if their listener was set first.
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
import com.zallalio.HandToolsBox.ViewHolders.Music_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class Music_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * These three fields are overwritten on each bind and hold only the values of the most
     * recently bound row.
     */
    public String musicname;
    public String musicsize;
    public String musictime;
    public ArrayList<String> musicnamelist=new ArrayList<>();
    public ArrayList<String> musicsizelist=new ArrayList<>();
    public ArrayList<String> musictimelist;
    public TextClickListener clickListener;
    private OnItemLongClickListener onItemLongClickListener;
    String musicname2;
    /**
     * Keeps the caller's list objects themselves; index i of each list describes the same entry.
     */
    public Music_Adapter(Context context, ArrayList<String> musicnamelist,ArrayList<String> musicsizelist,ArrayList<String> musictimelist) {
        this.context = context;
        this.musicnamelist = musicnamelist;
        this.musicsizelist=musicsizelist;
        this.musictimelist=musictimelist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_music_choose, parent, false);
        return new Music_Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The same position indexes all three lists, so position 2 shows musicnamelist[2],
        // musicsizelist[2] and musictimelist[2] in one row.
        musicname = musicnamelist.get(position);
        musicsize=musicsizelist.get(position);
        musictime=musictimelist.get(position);
        ((Music_Holder) holder).musicname.setText(musicname);
        ((Music_Holder) holder).musicsize.setText(musicsize);
        ((Music_Holder) holder).musictime.setText(musictime);
        // The listener gets the name TextView and the position captured when binding; the
        // IOException that OnClick declares is printed and dropped.
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickListener.OnClick(((Music_Holder) holder).musicname,position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (this.onItemLongClickListener != null) {
            // Reads the holder's layout position at press time; returning true consumes the long
            // press so no click follows.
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
        // Only the name list decides the count.
        return musicnamelist.size();
    }
    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
