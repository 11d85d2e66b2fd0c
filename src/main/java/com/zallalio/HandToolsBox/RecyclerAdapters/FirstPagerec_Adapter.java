/*
 * Shows function names as text rows, each with a left-side icon chosen by the row's position, and
 * forwards taps and long presses to listeners set by the caller. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it. Binding reads the name from
 * the list, picks the icon from one of two position tables depending on whether the list holds
 * exactly 11 entries, and attaches the handlers. Listeners should be set before rows are bound,
 * since binding attaches a handler only when the matching field is non-null.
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
import com.zallalio.HandToolsBox.ViewHolders.FirstPagerec_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class FirstPagerec_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both for inflating rows and for loading icon drawables.
     */
    public Context context;
    /**
     * Overwritten on every bind with the name just bound, so it holds only the last bound row's
     * name, not the name of any given row.
     */
    public String functionname;
    /**
     * The constructor replaces this empty list with the caller's list object itself, so later
     * changes to that list are read on the next bind and count.
     */
    public ArrayList<String> functionlist=new ArrayList<>();
    private TextClickListener clickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public FirstPagerec_Adapter(Context context, ArrayList<String> functionlist) {
        this.context = context;
        this.functionlist = functionlist;
    }

    /**
     * Every row uses the same layout and holder type, so viewType is not consulted; inflating with
     * parent and attachToRoot false applies the parent's layout params while leaving attachment to
     * RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.itemlist_firstpagefunctions, parent, false);
            return new FirstPagerec_Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        functionname = functionlist.get(position);
        ((FirstPagerec_Holder) holder).functionname.setText(functionname);
            // With exactly 11 entries, positions 8, 9 and 10 get the more, app and setting icons;
            // with any other size the shorter table below gives position 8 the setting icon and
            // sets none for rows past 8. Positions 0 to 7 get the same icons in both tables.
            if(getItemCount()==11)
            {
                // Each case loads a fresh drawable and gives it bounds before use, because
                // setCompoundDrawables draws with the drawable's current bounds; 15,0,60,45 makes
                // a 45 by 45 pixel box shifted 15 pixels to the right.
                Drawable drawable;
                switch (position){
                    case 0:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_file);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 1:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_note);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 2:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_music);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 3:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_video);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 4:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_picture);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 5:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_cloudmusic);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 6:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_read);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 7:
                        drawable= ContextCompat.getDrawable(context,R.drawable.web_show_first_page);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 8:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_more);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 9:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_app);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                    case 10:
                        drawable= ContextCompat.getDrawable(context,R.drawable.first_page_setting);
                        drawable.setBounds(15,0,60,45);
                        ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                        break;
                }
            }
            else{
                // Used for every size other than 11; in a 9-entry list, for example, position 8 is
                // the last row and shows the setting icon.
                Drawable drawable;
                switch (position){
                case 0:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_file);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 1:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_note);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 2:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_music);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 3:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_video);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 4:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_picture);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 5:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_cloudmusic);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 6:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_read);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 7:
                    drawable= ContextCompat.getDrawable(context,R.drawable.web_show_first_page);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                case 8:
                    drawable= ContextCompat.getDrawable(context,R.drawable.first_page_setting);
                    drawable.setBounds(15,0,60,45);
                    ((FirstPagerec_Holder) holder).functionname.setCompoundDrawables(drawable,null,null,null);
                    break;
                }

            }


            // The click handler reads the clickListener field when tapped, not when bound, so
            // replacing the listener later also changes what already bound rows call. The position
            // passed is the one captured at bind time.
            if (this.clickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OnClick declares IOException, so it is caught here, printed and dropped,
                        // and the tap has no further effect.
                        try {
                            clickListener.OnClick(((FirstPagerec_Holder) holder).functionname, position);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The long-press handler instead asks the holder for its current layout position when
            // pressed, which can differ from the bind-time position if rows have moved since
            // binding.
            if (this.mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int position1 = holder.getLayoutPosition();
                    try {
                        mOnItemLongClickListener.onItemLongClick(holder.itemView, position1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Returning true marks the long press as handled, so no ordinary click follows
                    // it.
                    return true;
                });
            }

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and the 11-entry check in binding reads it through this
        // method.
        return functionlist.size();
    }

    /**
     * A newly set listener reaches only rows bound after this call if none was set before, since
     * binding skips the click handler while the field is null.
     */
    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * The same rule holds for long presses: rows bound while this field was null get no long-press
     * handler.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }
}
