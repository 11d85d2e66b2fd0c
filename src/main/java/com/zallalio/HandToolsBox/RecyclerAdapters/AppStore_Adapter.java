/*
 * Binds rows of an app list to itemlist_app_store through Appstore_Holder, drawing each row from
 * four index-aligned string lists: name, time, count and a type flag that selects a watch or phone
 * icon. The short-press and long-press callbacks stored through the setters are attached to a
 * row's view each time it is bound, so they must be set before rows bind to take effect on them.
 */
package com.zallalio.HandToolsBox.RecyclerAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.OnItemLongClickListener;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.TextClickListener;
import com.zallalio.HandToolsBox.ViewHolders.Appstore_Holder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class AppStore_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * These are scratch fields overwritten on every bind, so they hold only the values of the last
     * row bound.
     */
    public String appname;
    public String apptime;
    public String appnum;
    public String iswatch;

    /**
     * The row count comes from appnames, so the other three lists must be at least as long,
     * otherwise binding throws IndexOutOfBoundsException.
     */
    public ArrayList<String> appnames;
    public ArrayList<String> apptimes;
    public ArrayList<String> appnums;
    public ArrayList<String> inwatchs;
    private OnItemLongClickListener onItemLongClickListener; // 声明长按接口
    public TextClickListener clickListener;//短按接口

    public AppStore_Adapter(Context ctx, ArrayList<String> cn, ArrayList<String> ct, ArrayList<String> anum, ArrayList<String> eng) {
        context = ctx;
        appnames = cn;
        apptimes = ct;
        appnums = anum;
        inwatchs = eng;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_app_store, parent, false);
        return new Appstore_Holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        appname = appnames.get(position);
        apptime = apptimes.get(position);
        appnum = appnums.get(position);
        iswatch = inwatchs.get(position);

        Appstore_Holder icon = (Appstore_Holder) holder;
        icon.appname.setText(appname);
        icon.createtime.setText(apptime);
        icon.appnum.setText(appnum);
        // Only the exact string "0" gives the watch icon; any other value, including null, gives
        // the phone icon.
        if (Objects.equals(iswatch, "0")) {
            icon.apptype.setImageResource(R.drawable.watch_logo);
        } else {
            icon.apptype.setImageResource(R.drawable.phone_logo);
        }

        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Passes the row's name TextView and the position captured at bind time;
                        // the catch exists because the listener method declares IOException.
                        clickListener.OnClick(((Appstore_Holder) holder).appname, position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                // Unlike the short press, this reads the position when the press fires, so it
                // reflects any moves since the row was bound.
                int position1 = holder.getLayoutPosition();
                try {
                    onItemLongClickListener.onItemLongClick(holder.itemView, position1); // 回调长按事件
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning true consumes the long press, so the short-click listener does not
                // also fire.
                return true;
            });
        }


    }

    @Override
    public int getItemCount() {
        return appnames.size();
    }

    /**
     * 添加短按点击
     */
    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置长按
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
