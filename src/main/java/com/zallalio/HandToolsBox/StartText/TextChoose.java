/*
 * Lists text files found on external storage and opens the tapped one in StartText. A worker
 * thread runs GetAllTexts from the storage root, filling two index-aligned lists of names and
 * paths. Only after it returns does the UI thread hide the progress views and bind the names to a
 * list. A tap uses the row position to look up the path.
 */
package com.zallalio.HandToolsBox.StartText;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.Text_Adapter;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextChoose extends AppCompatActivity {

    /**
     * Display names with ".txt" removed; entry i names the file at textpath entry i.
     */
    ArrayList<String> textname = new ArrayList<>();
    ArrayList<String> textpath = new ArrayList<>();
    ProgressBar progressBar;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean issqu = (boolean)(new spUitls()).getValue(TextChoose.this,"issqu",true);
        if(issqu){
            setContentView(R.layout.f__text_choose_layout);
            (Objects.requireNonNull(getSupportActionBar())).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            (Objects.requireNonNull(getSupportActionBar())).setCustomView(R.layout.f__text_choose_bar_view);
        }else{
            setContentView(R.layout.y__text_choose_layout);
            (Objects.requireNonNull(getSupportActionBar())).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            (Objects.requireNonNull(getSupportActionBar())).setCustomView(R.layout.y__text_choose_bar_view);
        }
        Button textChooseBack = findViewById(R.id.TextChooseBack);
        textChooseBack.setOnClickListener(view -> finish());
        (Objects.requireNonNull((RelativeLayout) (Objects.requireNonNull(getSupportActionBar()).getCustomView()))).setOnClickListener(view -> finish());
        progressBar = findViewById(R.id.textprogressBar);
        textView = findViewById(R.id.texthide);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                GetAllTexts(Environment.getExternalStorageDirectory().toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        RecyclerView recyclerView = findViewById(R.id.textchooserecyclerview);
                        // The adapter sees only names. The click position is valid for textpath
                        // because each name and path were added together.
                        Text_Adapter text_adapter = new Text_Adapter(TextChoose.this,textname);
                        text_adapter.setClickListener((view, position) -> {
                            Intent intent = new Intent();
                            intent.putExtra("path",textpath.get(position));
                            intent.setClass(TextChoose.this, StartText.class);
                            startActivity(intent);
                        });
                        recyclerView.setAdapter(text_adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(TextChoose.this));
                    }
                });
            }
        });
        thread.start();

    }

    public void GetAllTexts(String path) {
        File file=new File(path);
        File[] files=file.listFiles();
        // Unreadable directories yield no listing
        if (files == null) {
            return;
        }
        for(File file2:files){
            if(file2.isDirectory()) {
                // Directories named "data" or "obb" are skipped at any depth.
                if(!Objects.equals(file2.getName(), "data")&&!Objects.equals(file2.getName(), "obb")) {
                    GetAllTexts(file2.getAbsolutePath());
                }
            }
            else{
                // Only these two exact endings match, so ".Txt" files are ignored.
                if(file2.getName().endsWith(".txt") || file2.getName().endsWith(".TXT")){
                    // Only text files whose name contains CJK characters are listed
                    Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
                    // Only the lowercase ".txt" is stripped, so "笔记.TXT" is tested and listed with
                    // its extension.
                    Matcher matcher = p.matcher(file2.getName().replace(".txt",""));
                    // One character in U+4E00–U+9FA5 anywhere in the name is enough: "note笔.txt"
                    // is listed, "notes.txt" is not.
                    if(matcher.find()) {
                        textname.add(file2.getName().replace(".txt", ""));
                        textpath.add(file2.getAbsolutePath());
                    }
                }
            }
        }
    }


}
