/*
 * Lists every entry in the HandToolsBox/Notes folder so notes can be opened, managed or added.
 * onCreate fills two parallel lists, display names without ".txt" and absolute paths, in the order
 * listFiles returns, and gives the names to Note_Adapter. A tap opens the path in StartText, a
 * long press sends that entry's path and file name to NoteCheck, and the add button opens NewNote
 * in create mode.
 */
package com.zallalio.HandToolsBox.NewNote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.Note_Adapter;
import com.zallalio.HandToolsBox.StartText.StartText;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class Note extends AppCompatActivity {
    /**
     * Display names and absolute paths, kept index-aligned so an adapter position selects the
     * matching path.
     */
    ArrayList<String> notes;
    ArrayList<String> path;

    public Note() {
        notes = new ArrayList<String>();
        path = new ArrayList<String>();
    }

    String notepath = Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "Notes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((Boolean) new spUitls().getValue(this, "issqu", true)) {
            setContentView(R.layout.f__note_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__note_bar_view);
        } else {
            setContentView(R.layout.y__note_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__note_bar_view);
        }

        Button back = findViewById(R.id.NoteBack);
        back.setOnClickListener(v -> finish());
        RelativeLayout custom = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        custom.setOnClickListener(v -> finish());
        // listFiles returns null when the folder is missing or unreadable; the lists then stay
        // empty and the screen shows no rows.
        File[] noteList = new File(notepath).listFiles();


        /*
         * 获取笔记列表
         * */
        if (noteList != null) {
            for (File note : noteList) {
                // replace removes every ".txt", not just a suffix: "a.txt.txt" is shown as "a".
                notes.add(note.getName().replace(".txt", ""));
                path.add(note.getAbsolutePath());
            }
        }
        RecyclerView recyclerView = findViewById(R.id.note);
        Note_Adapter note_adapter = new Note_Adapter(this, notes);

        /*
         * 单击查看文档
         * */
        note_adapter.setClickListener((view, position) -> {
            //short click
            Intent intent = new Intent();
            intent.putExtra("path", path.get(position));
            intent.setClass(this, StartText.class);
            startActivity(intent);
        });

        note_adapter.setOnItemLongClickListener((view, position) -> {
            //long click
            Intent intent = new Intent();
            intent.setClass(this, NoteCheck.class);
            // Indexing noteList lines up with adapter positions because notes was built from this
            // array in the same order; the full file name, suffix included, is sent.
            intent.putExtra("filepath", noteList[position].getAbsolutePath());
            intent.putExtra("filename", noteList[position].getName());
            startActivity(intent);
        });
        recyclerView.setAdapter(note_adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Button toNewNote = findViewById(R.id.tonewnote);
        toNewNote.setOnClickListener(view -> {

            //添加新笔记
            Intent intent = new Intent();
            intent.setClass(this, NewNote.class);
            // When isnew is true, NewNote skips loading, so the title and body start empty.
            intent.putExtra("isnew", true);
            startActivity(intent);

        });

    }
}
