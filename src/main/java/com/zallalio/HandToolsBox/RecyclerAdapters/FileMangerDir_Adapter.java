/*
 * Binds a directory listing to itemlist_filemangerdir rows through FileMangerDir_Holder, using a
 * list of names and a matching list of directory flags. Folders get a folder icon, files get an
 * icon chosen by the name's ending, and the first row always shows a back icon. Tap and long-press
 * callbacks set through the setters are attached on each bind: the tap reports the position at
 * bind time, and the long press reports the position when it fires.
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
import com.zallalio.HandToolsBox.ViewHolders.FileMangerDir_Holder;

import java.io.IOException;
import java.util.ArrayList;

public class FileMangerDir_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, so the adapter reads the
     * caller's list itself rather than a copy.
     */
    public ArrayList<String> filenamelist = new ArrayList<>();
    public Context context;
    public String filename;
    /**
     * Parallel to filenamelist and at least as long; each entry must be non-null because it is
     * unboxed in the if test.
     */
    public ArrayList<Boolean> isdir;
    public Boolean IsDir;
    public TextClickListener clickListener;
    String filename2;
    private OnItemLongClickListener onItemLongClickListener;

    public FileMangerDir_Adapter(Context ctx, ArrayList<String> filenamelist, ArrayList<Boolean> isdir) {
        context = ctx;
        this.filenamelist = filenamelist;
        this.isdir = isdir;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlist_filemangerdir, parent, false);
        return new FileMangerDir_Holder(view);
    }

    @SuppressLint({"SdCardPath", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // filename and IsDir are scratch fields that hold the row currently being bound.
        filename = filenamelist.get(position);
        IsDir = isdir.get(position);
        if (IsDir) {
            //文件夹
            FileMangerDir_Holder fileMangerDir_Holder = (FileMangerDir_Holder) holder;
            fileMangerDir_Holder.filename.setText(filename);
            fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_floder);
        } else {
            FileMangerDir_Holder fileMangerDir_Holder = (FileMangerDir_Holder) holder;
            fileMangerDir_Holder.filename.setText(filename);
            // Files start with the unknown icon; each later test can replace it, and the last
            // matching test decides the icon.
            fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_unknown);
            //图片
            if (filename.endsWith(".png") || filename.endsWith(".jpg") || filename.endsWith(".webp") || filename.endsWith(".gif")) {
                fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_picture);
            }
            //视频
            if (filename.endsWith(".mp4") || filename.endsWith(".flv") || filename.endsWith(".avi") || filename.endsWith(".MP4")) {
                fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_video);
            }
            //音乐
            if (filename.endsWith(".mp3") || filename.endsWith(".arr") || filename.endsWith(".wav") || filename.endsWith(".MP3")) {
                fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_music);
            }
            //文本
            if (filename.endsWith(".txt") || filename.endsWith(".json") || filename.endsWith(".ini") || filename.endsWith(".log")) {
                fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_txt);
            }
            //应用程序
            if (filename.endsWith(".apk") || filename.endsWith(".APK")) {
                fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_apk);
            }

        }
        // This runs after the folder and file branches and replaces their icon, so the entry at
        // position 0 always shows the back icon next to its own name, whatever its directory flag.
        if (position == 0) {
            FileMangerDir_Holder fileMangerDir_Holder = (FileMangerDir_Holder) holder;
            fileMangerDir_Holder.filename.setText(filename);
            fileMangerDir_Holder.fileicon.setImageResource(R.drawable.filetype_back);
        }
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Passes the name TextView and the position captured at bind time; the
                        // IOException the listener method declares is only logged here.
                        clickListener.OnClick(((FileMangerDir_Holder) holder).filename, position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position1 = holder.getLayoutPosition();
                try {
                    onItemLongClickListener.onItemLongClick(holder.itemView, position1); // 回调长按事件
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning true marks the long press as handled, so no tap follows it.
                return true;
            });
        }


    }

    @Override
    public int getItemCount() {
        return filenamelist.size();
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
