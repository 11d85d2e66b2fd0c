/*
 * Offers edit and delete for one note, identified by the "filepath" and "filename" extras sent
 * from Note's long press. Edit reopens the note in NewNote in edit mode. Delete passes the path to
 * DeleteFileUtil and returns to Note so the list is loaded again.
 */
package com.zallalio.HandToolsBox.NewNote;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.DeleteFileUtil;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class NoteCheck extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches use the same content layout; the "issqu" preference only chooses which bar
        // view is shown.
        if ((Boolean) new spUitls().getValue(this, "issqu", true)) {
            setContentView(R.layout.note_check_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__note_check_bar_view);
        } else {
            setContentView(R.layout.note_check_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__note_check_bar_view);
        }

        Button back = findViewById(R.id.NoteCheckBack);
        back.setOnClickListener(v -> finish());
        RelativeLayout custom = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        custom.setOnClickListener(v -> finish());

        Button change = findViewById(R.id.change);
        change.setOnClickListener(v -> {

            //编辑
            Intent intent = getIntent();
            String filepath = intent.getStringExtra("filepath");
            String filename = intent.getStringExtra("filename");
            Intent intent2 = new Intent();
            intent2.setClass(this, NewNote.class);
            intent2.putExtra("isnew", false);
            intent2.putExtra("filepath", filepath);
            // NewNote shows this value as the title and adds ".txt" again on save, so the saved
            // name stays the same; the filename extra must be present because replace is called on
            // it directly.
            intent2.putExtra("filename", filename.replace(".txt", ""));
            startActivity(intent2);


        });

        Button delete = findViewById(R.id.delete);
        delete.setOnClickListener(v -> {

            //删除
            Intent intent = getIntent();
            String filepath = intent.getStringExtra("filepath");
            DeleteFileUtil.delete(filepath);
            Intent intent2 = new Intent();
            intent2.setClass(this, Note.class);
            // CLEAR_TOP finishes this screen and the existing Note, which is then created again
            // and lists the folder after the delete call.
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent2);

        });

    }
}
