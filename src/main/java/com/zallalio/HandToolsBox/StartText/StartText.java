/*
 * Shows the text file named by the "path" extra, with text colour, background and size taken from
 * preferences. A worker thread reads the file line by line. The UI thread then fills in the text,
 * the name without its extension, a character count and the size in KB. Tapping the text hides or
 * shows the action bar.
 */
package com.zallalio.HandToolsBox.StartText;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Objects;

public class StartText extends AppCompatActivity {

    String path;
    /**
     * True while the action bar is shown; each tap on the text flips it.
     */
    Boolean isout = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls sp = new spUitls();
        boolean issqu = (boolean)(sp.getValue(StartText.this,"issqu",true));
        if(issqu) {
            setContentView(R.layout.f__start_text_layout);
            (Objects.requireNonNull(getSupportActionBar())).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            (Objects.requireNonNull(getSupportActionBar())).setCustomView(R.layout.f__start_text_bar_view);
        }
        else {
            setContentView(R.layout.y__start_text_layout);
            (Objects.requireNonNull(getSupportActionBar())).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            (Objects.requireNonNull(getSupportActionBar())).setCustomView(R.layout.y__start_text_bar_view);
        }
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        Button back = findViewById(R.id.StartTextBack);
        back.setOnClickListener(view -> finish());
        (Objects.requireNonNull((RelativeLayout) (Objects.requireNonNull(getSupportActionBar()).getCustomView()))).setOnClickListener(view -> finish());
        TextView size = findViewById(R.id.filesize);
        TextView num = findViewById(R.id.wordnum);
        TextView name = findViewById(R.id.filenametext);
        TextView word = findViewById(R.id.word);
        int textsize;
        int textr;
        int textg;
        int textb;
        int bgr;
        int bgg;
        int bgb;
        spUitls uitls = new spUitls();
        // Defaults give white text on a black background at size setting 30.
        textsize = (int)(uitls.getValue(StartText.this,"textsize",30));
        textr = (int)(uitls.getValue(StartText.this,"text_R",255));
        textg = (int)(uitls.getValue(StartText.this,"text_G",255));
        textb = (int)(uitls.getValue(StartText.this,"text_B",255));
        bgr = (int)(uitls.getValue(StartText.this,"bg_R",0));
        bgg = (int)(uitls.getValue(StartText.this,"bg_G",0));
        bgb = (int)(uitls.getValue(StartText.this,"bg_B",0));
        // Both colours have alpha fixed at 255, so they are always opaque.
        word.setTextColor(Color.argb(255,textr,textg,textb));
        word.setBackgroundColor(Color.argb(255,bgr,bgg,bgb));
        // Size 30 gives 10 + 30/6 = 15; setTextSize(float) takes scaled pixels.
        word.setTextSize(10+(float)(textsize)/6);
        // The file is read off the main thread. If reading throws, none of the four views is
        // filled in and a toast says so.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader reader;
                try {
                    // FileReader decodes with the platform default charset.
                    reader = new BufferedReader(new FileReader(file));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops each line ending, so "\r\n" comes back as "\n", and a
                        // last line without a newline still gets one.
                        stringBuilder.append(line).append("\n");
                    }
                    reader.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            word.setText(stringBuilder.toString());
                            // replace removes every occurrence, not just a suffix: "a.txt.txt"
                            // becomes "a", and "song.LRC" becomes "song".
                            name.setText(file.getName().replace(".txt","").replace(".TXT","").replace(".lrc","").replace(".LRC",""));
                            // The minus one discounts the trailing "\n". Inner newlines still
                            // count, so "ab\ncd\n" reports 5. An empty file has no "\n" and
                            // reports 0.
                            num.setText(Math.max(stringBuilder.toString().length()-1,0)+"字");
                            DecimalFormat df = new DecimalFormat("0.000");
                            // Bytes divided by 1024 to three decimals: 1536 bytes shows "1.500KB"
                            // and an empty file "0.000KB".
                            size.setText(df.format((float)file.length()/1024)+"KB");
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(StartText.this, "文件读取失败", Toast.LENGTH_SHORT).show());
                }
            }
        });
        thread.start();
        word.setOnClickListener(view -> {
            if(isout){
                (Objects.requireNonNull(getSupportActionBar())).hide();
                isout=false;
            }else{
                (Objects.requireNonNull(getSupportActionBar())).show();
                isout=true;
            }
        });
    }
}
