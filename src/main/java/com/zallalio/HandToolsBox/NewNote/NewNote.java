/*
 * Creates or edits a plain-text note stored as <title>.txt in HandToolsBox/Notes on external
 * storage. When the "isnew" extra is false, the body is read from the "filepath" extra and the
 * title comes from "filename"; otherwise both fields start empty. Save writes the trimmed body
 * under the trimmed title and returns to Note. A second button appends a line break and moves the
 * cursor to the end.
 */
package com.zallalio.HandToolsBox.NewNote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

public class NewNote extends AppCompatActivity {

    StringBuilder temp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
         * Isnew:false->编辑现有的
         * Isnew:true->新建
         * */
        Boolean Isnew = getIntent().getBooleanExtra("isnew", true);
        // The save listener uses this folder; FileWriter does not create parent directories, so if
        // the folder is missing the write throws and the failure toast is shown.
        String NotePath = Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "Notes";
        super.onCreate(savedInstanceState);

        // The "issqu" preference, defaulting to true, picks the f__ or y__ layout pair; both pairs
        // must define the view IDs looked up below.
        if ((Boolean) new spUitls().getValue(this, "issqu", true)) {
            setContentView(R.layout.f__new_note_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__new_note_bar_view);
        } else {
            setContentView(R.layout.y__new_note_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__new_note_bar_view);
        }

        Button back = findViewById(R.id.NewNoteBack);
        back.setOnClickListener(v -> finish());
        RelativeLayout custom = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        custom.setOnClickListener(v -> finish());

        EditText title = findViewById(R.id.title);
        EditText text = findViewById(R.id.text);

        if (!Isnew) {
            //编辑现有笔记操作

            Intent intent = getIntent();
            // NoteCheck sends these extras, with ".txt" already stripped from filename, so the
            // name can be shown directly as the title.
            String filepath = intent.getStringExtra("filepath");
            String filename = intent.getStringExtra("filename");

            //显示文本
            // Made before the file is opened, so a note that can't be read shows an empty body
            temp = new StringBuilder();
            try {
                BufferedReader bf = new BufferedReader(new FileReader(filepath));
                // 读取文件
                String line;
                // 整行读取
                while ((line = bf.readLine()) != null) {
                    // readLine drops line terminators, so each line gets "\n" back; the extra
                    // trailing newline is removed by the trim on save.
                    temp.append(line).append("\n");
                }
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            text.setText(temp.toString());
            title.setText(filename);
            // For "abc\n" the trimmed length is 3, so the cursor lands after c rather than on the
            // empty last line.
            text.setSelection(text.getText().toString().trim().length());

        }

        Button save = findViewById(R.id.save);
        Button setCursor = findViewById(R.id.nextline);
        save.setOnClickListener(view -> {

            //保存笔记
            if (!TextUtils.isEmpty(title.getText().toString().trim())) {

                // The trimmed title is the file name, so a changed title writes a new file and
                // leaves the one at filepath in place, while an unchanged title overwrites it.
                File file = new File(NotePath + File.separator + title.getText().toString().trim() + ".txt");
                BufferedWriter bw;
                try {
                    bw = new BufferedWriter(new FileWriter(file, false));

                    //saveNote
                    bw.write(text.getText().toString().trim());
                    bw.flush();
                    bw.close();
                    Intent intent = new Intent();
                    intent.setClass(this, Note.class);
                    // In the standard launch mode, CLEAR_TOP finishes an existing Note and every
                    // screen above it, then creates Note again so onCreate re-reads the folder.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            }
        });

        setCursor.setOnClickListener(view -> {
            // The body is trimmed before one newline is added, so trailing blank lines collapse:
            // "a\n\n" becomes "a\n" and the cursor goes to index 2.
            String tag = text.getText().toString().trim() + "\n";
            text.setText(tag);
            text.setSelection(tag.length());
        });


    }
}
