/*
 * Shows four speed buttons for a track that StartMusic passed in, in either local mode (a path
 * list and an index) or web mode (an MP3 URL, a lyrics value and a name). onCreate copies the
 * mode's extras into fields, highlights the button matching the current speed and installs click
 * handlers. Each handler starts StartMusic with FLAG_ACTIVITY_CLEAR_TOP and hands back the same
 * progress, lyrics flag and track data. The four speed buttons send speeds 1 to 4, while the back
 * button and the action bar view resend the speed that came in.
 */
package com.zallalio.HandToolsBox.StartMusic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.ArrayList;
import java.util.Objects;

public class SpeedChange extends AppCompatActivity {
    /**
     * Playback progress received from the caller, returned unchanged by every handler.
     */
    int pro;
    int po;
    int speed;
    /**
     * Replaced in local mode by the "paths" extra, which is null when that extra is absent. In web
     * mode it stays empty and is never sent.
     */
    ArrayList<String> paths=new ArrayList<>();
    Boolean islrc;
    Boolean isweb;
    /**
     * lrc, mp3 and name are set only in web mode and stay null in local mode.
     */
    String lrc;
    String mp3;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean issqu= (Boolean) new spUitls().getValue(SpeedChange.this,"issqu",true);
        if (issqu){
            // Both branches use the same content layout; only the custom action bar view differs.
            setContentView(R.layout.speed_change_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__speed_bar_view);

        }else {
            setContentView(R.layout.speed_change_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__speed_bar_view);

        }
        //获取intent数据
        Intent intent = getIntent();
        // The mode flag decides which extras are read here and which are written back by every
        // handler below.
        isweb = intent.getBooleanExtra("isweb",false);
        if (!isweb){
            pro = intent.getIntExtra("pro", 0);
            po = intent.getIntExtra("po", 0);
            islrc=intent.getBooleanExtra("lrc",false);
            // Defaults to 2 when the caller sent no speed, the same value MusicChoose starts with.
            speed = intent.getIntExtra("speed",2);
            paths = intent.getStringArrayListExtra("paths");
        }else {
            pro = intent.getIntExtra("pro", 0);
            islrc=intent.getBooleanExtra("lrc",false);
            speed = intent.getIntExtra("speed",2);
            mp3 = intent.getStringExtra("mp3url");
            lrc = intent.getStringExtra("weblrc");
            name = intent.getStringExtra("name");
        }

        //自定义ActionBar返回按钮
        Button backbtn = findViewById(R.id.SpeedBack);
        // Returns without changing speed, so StartMusic gets back exactly the state it sent.
        backbtn.setOnClickListener(view -> {
            if (!isweb){
                // No "isweb" extra is put in the local branch, so StartMusic falls back on its
                // default, local playback.
                Intent i = new Intent();
                i.setClass(SpeedChange.this, StartMusic.class);
                //数据是使用Intent返回
                i.putExtra("paths",paths);
                //点击的位置
                i.putExtra("po",po);
                //播放速度
                i.putExtra("speed",speed);
                //设置Intent的启动模式
                i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP );
                //播放进度
                i.putExtra("pro",pro);
                i.putExtra("lrc",islrc);
                startActivity(i);
            }else {
                // Web mode must set "isweb" to true explicitly and resend the URL, lyrics value
                // and name, since none of the local extras apply.
                Intent i2=new Intent();
                i2.setClass(SpeedChange.this, StartMusic.class);
                i2.putExtra("isweb",true);
                i2.putExtra("lrc",islrc);
                //设置Intent的启动模式
                i2.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP );
                i2.putExtra("speed",speed);
                //播放进度
                i2.putExtra("pro",pro);
                i2.putExtra("mp3url",mp3);
                i2.putExtra("weblrc",lrc);
                i2.putExtra("name",name);
                startActivity(i2);
            }
        });
        // The whole custom action bar view acts as a second back control with the same behaviour
        // as SpeedBack.
        RelativeLayout view = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        view.setOnClickListener(view1 -> {
            if (!isweb){
                Intent i = new Intent();
                i.setClass(SpeedChange.this, StartMusic.class);
                //数据是使用Intent返回
                i.putExtra("paths",paths);
                //点击的位置
                i.putExtra("po",po);
                //播放速度
                i.putExtra("speed",speed);
                //设置Intent的启动模式
                i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP );
                //播放进度
                i.putExtra("pro",pro);
                i.putExtra("lrc",islrc);
                startActivity(i);
            }else {
                Intent i2=new Intent();
                i2.setClass(SpeedChange.this, StartMusic.class);
                i2.putExtra("isweb",true);
                i2.putExtra("lrc",islrc);
                i2.putExtra("speed",speed);
                //播放进度
                i2.putExtra("pro",pro);
                i2.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP );
                i2.putExtra("mp3url",mp3);
                i2.putExtra("weblrc",lrc);
                i2.putExtra("name",name);
                startActivity(i2);
            }

        });
        Button speedone = findViewById(R.id.speedone);
        Button speedtwo = findViewById(R.id.speedtwo);
        Button speedthree = findViewById(R.id.speedthree);
        Button speedfour = findViewById(R.id.speedfour);
        //高亮当前速度的按钮文字
        switch (speed){
            case 1:
                speedone.setTextColor(Color.parseColor("#0f65ec"));
                break;
            case 2:
                speedtwo.setTextColor(Color.parseColor("#0f65ec"));
                break;
            case 3:
                speedthree.setTextColor(Color.parseColor("#0f65ec"));
                break;
            case 4:
                speedfour.setTextColor(Color.parseColor("#0f65ec"));
                break;
        }
        // Each speed button repeats the back logic but sends a fixed speed. Here it is 1; the next
        // three send 2, 3 and 4.
        speedone.setOnClickListener(view1 -> {
            if (!isweb) {
                Intent i = new Intent();
                i.setClass(SpeedChange.this, StartMusic.class);
                //数据是使用Intent返回
                i.putExtra("paths", paths);
                //点击的位置
                i.putExtra("po", po);
                //播放速度
                i.putExtra("speed", 1);
                //设置Intent的启动模式
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //播放进度
                i.putExtra("pro", pro);
                i.putExtra("lrc", islrc);
                startActivity(i);
            } else {
                // The flag is set before the remaining extras here, which makes no difference,
                // since extras and flags are independent parts of the Intent.
                Intent i2 = new Intent();
                i2.setClass(SpeedChange.this, StartMusic.class);
                i2.putExtra("isweb", true);
                i2.putExtra("lrc", islrc);
                i2.putExtra("speed", 1);
                //播放进度
                i2.putExtra("pro", pro);
                i2.putExtra("mp3url", mp3);
                //设置Intent的启动模式
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i2.putExtra("weblrc", lrc);
                i2.putExtra("name", name);
                startActivity(i2);
            }

        });
        // Sends speed 2, the same value used as the default when no speed extra arrives.
        speedtwo.setOnClickListener(view12 -> {
            if (!isweb) {
                Intent i = new Intent();
                i.setClass(SpeedChange.this, StartMusic.class);
                //数据是使用Intent返回
                i.putExtra("paths", paths);
                //点击的位置
                i.putExtra("po", po);
                //播放速度
                i.putExtra("speed", 2);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //播放进度
                i.putExtra("pro", pro);
                i.putExtra("lrc", islrc);
                startActivity(i);
            } else {
                Intent i2 = new Intent();
                i2.setClass(SpeedChange.this, StartMusic.class);
                i2.putExtra("isweb", true);
                i2.putExtra("lrc", islrc);
                i2.putExtra("speed", 2);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //播放进度
                i2.putExtra("pro", pro);
                i2.putExtra("mp3url", mp3);
                i2.putExtra("weblrc", lrc);
                i2.putExtra("name", name);
                startActivity(i2);
            }

        });
        // Sends speed 3. The paths list, index and progress pass through unchanged, so only the
        // speed differs from the back button's Intent.
        speedthree.setOnClickListener(view13 -> {
            if (!isweb) {
                Intent i = new Intent();
                i.setClass(SpeedChange.this, StartMusic.class);
                //数据是使用Intent返回
                i.putExtra("paths", paths);
                //点击的位置
                i.putExtra("po", po);
                //播放速度
                i.putExtra("speed", 3);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //播放进度
                i.putExtra("pro", pro);
                i.putExtra("lrc", islrc);
                startActivity(i);
            } else {
                Intent i2 = new Intent();
                i2.setClass(SpeedChange.this, StartMusic.class);
                i2.putExtra("isweb", true);
                i2.putExtra("lrc", islrc);
                i2.putExtra("speed", 3);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //播放进度
                i2.putExtra("pro", pro);
                i2.putExtra("mp3url", mp3);
                i2.putExtra("weblrc", lrc);
                i2.putExtra("name", name);
                startActivity(i2);
            }

        });
        // Sends speed 4, the highest value the highlight switch recognises.
        speedfour.setOnClickListener(view14 -> {
            if (!isweb) {
                Intent i = new Intent();
                i.setClass(SpeedChange.this, StartMusic.class);
                //数据是使用Intent返回
                i.putExtra("paths", paths);
                //点击的位置
                i.putExtra("po", po);
                //播放速度
                i.putExtra("speed", 4);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //播放进度
                i.putExtra("pro", pro);
                i.putExtra("lrc", islrc);
                startActivity(i);
            } else {
                Intent i2 = new Intent();
                i2.setClass(SpeedChange.this, StartMusic.class);
                i2.putExtra("isweb", true);
                i2.putExtra("lrc", islrc);
                i2.putExtra("speed", 4);
                //播放进度
                i2.putExtra("pro", pro);
                i2.putExtra("mp3url", mp3);
                // As in the other web branches, "isweb" true tells StartMusic to read mp3url,
                // weblrc and name instead of paths and po.
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i2.putExtra("weblrc", lrc);
                i2.putExtra("name", name);
                startActivity(i2);
            }

        });


    }
}
