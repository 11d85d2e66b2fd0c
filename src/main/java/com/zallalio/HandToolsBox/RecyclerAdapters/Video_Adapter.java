/*
 * Shows video entries as rows of name, size and time text plus a thumbnail bitmap, each taken from
 * one of four parallel lists at the same index, and forwards taps and long presses to listeners.
 * The count comes from the name list alone, so the size, time and picture lists must be at least
 * as long or binding throws IndexOutOfBoundsException. Listeners take effect only for rows bound
 * after they are set.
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
import com.zallalio.HandToolsBox.ViewHolders.Video_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * These four fields are overwritten per bind and hold only the last bound row's values.
     */
    public String videoname;
    public String videosize;
    public String videotime;
    public Bitmap videopicture;
    public ArrayList<String> videonamelist=new ArrayList<>();
    public ArrayList<String> videosizelist=new ArrayList<>();
    public ArrayList<String> videotimelist=new ArrayList<>();
    public ArrayList<Bitmap> videopicturelist;
    public TextClickListener clickListener;
    private OnItemLongClickListener onItemLongClickListener;
    String videoname2;
    /**
     * Keeps all four caller list objects; entry i of each describes the same video.
     */
    public Video_Adapter(Context context, ArrayList<String> videonamelist, ArrayList<String> videosizelist, ArrayList<String> videotimelist, ArrayList<Bitmap> videopicturelist) {
        this.context = context;
        this.videonamelist = videonamelist;
        this.videosizelist=videosizelist;
        this.videotimelist=videotimelist;
        this.videopicturelist=videopicturelist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_video_choose, parent, false);
        return new Video_Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Position 3, for example, shows name, size, time and thumbnail from index 3 of each list
        // in a single row.
        videoname = videonamelist.get(position);
        videosize=videosizelist.get(position);
        videotime=videotimelist.get(position);
        videopicture=videopicturelist.get(position);
        ((Video_Holder) holder).videoname.setText(videoname);
        ((Video_Holder) holder).videosize.setText(videosize);
        ((Video_Holder) holder).videotime.setText(videotime);
        ((Video_Holder) holder).videopicture.setImageBitmap(videopicture);
        // The listener gets the name TextView and the bind-time position; a thrown IOException is
        // printed and dropped.
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickListener.OnClick(((Video_Holder) holder).videoname,position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (this.onItemLongClickListener != null) {
            // Looks up the holder's layout position when pressed; returning true stops a click
            // from also firing.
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
        // Only the name list sets the row count.
        return videonamelist.size();
    }
    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
