/*
 * Shows the title and author of a web song passed in by Intent and offers two actions: download it
 * or play it online. onCreate picks one of two layout sets from a stored "issqu" preference and
 * sends non-VIP users to GetMoneyOne. The download path runs on a background thread: an OkHttp GET
 * fetches the song, isInDownPath confines both target files to the download folder, and then the
 * mp3 and optional lyrics are written. The play path passes the URL and lyrics text to StartMusic
 * without touching storage.
 */
package com.zallalio.HandToolsBox.WebMusic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.StartMusic.StartMusic;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebMusicModeChoose extends AppCompatActivity {
    /**
     * Filled once in onCreate from Intent extras and the storage root, then read by both click
     * handlers and by the download thread.
     */
    String musicname,musicauthor,url,lrc,downpath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取存储模式、SharedPreferences本地存储
        spUitls spUitls1 = new spUitls();
        // The stored value comes back as an Object and is cast; the default true means a fresh
        // install uses the f__ layouts, and false switches to the y__ set.
        boolean issqu = (boolean) spUitls1.getValue(this, "issqu", true);
        if (issqu) {
            setContentView(R.layout.f__web_music_mode_choose_layout);
            //界面顶部标题使用自定义布局
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__web_music_mode_choose_bar_view);
        } else {
            setContentView(R.layout.y__web_music_mode_choose_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__web_music_mode_choose_bar_view);
        }
        // A non-VIP user gets a toast, is sent to GetMoneyOne, and this activity is finished.
        if(!((GetOnlyData)getApplication()).getVipBool()){
            Toast.makeText(this,"此功能为高级版专有",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(this,GetMoneyOne.class);
            this.startActivity(intent);
            this.finish();
        }

        downpath= Environment.getExternalStorageDirectory().toString()+File.separator+"HandToolsBox"+File.separator+"DownloadMusics";//应用的存放目录

        musicname=getIntent().getStringExtra("name");//接收信息
        musicauthor=getIntent().getStringExtra("author");
        lrc=getIntent().getStringExtra("lrc");
        url=getIntent().getStringExtra("url");

        Button backbutton = findViewById(R.id.WebMusicModeChooseBack);
        backbutton.setOnClickListener(view -> finish());//返回按钮的点击响应
        //点击Bar返回信息栏
        RelativeLayout rl = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        rl.setOnClickListener(view -> finish());

        //要展示的控件声明
        TextView musicnametext = findViewById(R.id.choosemusicname);
        TextView musicauthortext = findViewById(R.id.choosemusicauthor);
        Button thisweb=findViewById(R.id.onwebbutton);
        Button thissave=findViewById(R.id.onsavebutton);
        //图标设置
        Drawable drawable=ContextCompat.getDrawable(this,R.drawable.first_page_cloudmusic);
        // setCompoundDrawables draws only within explicit bounds, so these must be set first;
        // 30,0,90,60 gives a 60x60 px icon shifted 30 px from the left edge.
        drawable.setBounds(30,0,90,60);//四个参数分别是图片左、上、右、下的坐标，单位是像素
        thisweb.setCompoundDrawables(drawable,null,null,null);
        Drawable drawable2=ContextCompat.getDrawable(this,R.drawable.music_save);
        drawable2.setBounds(30,0,90,60);//四个参数分别是图片左、上、右、下的坐标，单位是像素
        thissave.setCompoundDrawables(drawable2,null,null,null);

        musicnametext.setText(musicname);//音乐名和作者显示到要展示的控件上
        musicauthortext.setText(musicauthor);

        thissave.setOnClickListener(view -> {//音乐下载线程
            Toast.makeText(this,"开始下载,请勿退出",Toast.LENGTH_SHORT).show();
            // When the device is offline no thread is started, and only the warning toast follows
            // the "start" toast.
            if(((GetOnlyData)getApplication()).isNetworkConnected(this)){//网络状态检测
                Thread download=new Thread(new Runnable() {
                    Response getMusic;
                    @Override
                    public void run() {
                        // call.execute() below is synchronous, and Android rejects network calls
                        // on the main thread, which is why the whole request lives in this
                        // Runnable.
                        OkHttpClient build = new OkHttpClient.Builder().build();//请求歌曲
                        Request request = new Request.Builder().url(url)
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/72.0.3626.121 Safari/537.36" +
                                        "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/72.0.3626.121 Safari/537.36")
                                .get().build();// 创建Request 对象
                        Call call = build.newCall(request);
                        try {
                            getMusic = call.execute();
                        } catch (IOException e) {
                            // No song came, so no file is made and no success is shown
                            e.printStackTrace();
                            runOnUiThread(() -> Toast.makeText(WebMusicModeChoose.this, "服务器访问失败,请稍后重试", Toast.LENGTH_SHORT).show());
                            return;
                        }
                        // Both files share the base name "name - author" so the lyrics pair with
                        // the song; for example, "Song" by "Singer" gives "Song - Singer.mp3" and
                        // "Song - Singer.lrc" in downpath.
                        File musicfile=new File(downpath+File.separator+musicname+" - "+musicauthor+".mp3");//创建下载到本地的音乐文件
                        File lrcfile=new File(downpath+File.separator+musicname+" - "+musicauthor+".lrc");//歌词文件写入
                        // If either name resolves outside the folder, the thread returns without
                        // writing anything and without showing any toast.
                        if(!isInDownPath(musicfile) || !isInDownPath(lrcfile)){//文件必须位于下载目录内
                            return;
                        }
                        if(!musicfile.exists()){
                            try {
                                musicfile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (getMusic != null) {//请求失败时不写入
                            try {
                                // FileOutputStream truncates an existing file, so a repeat
                                // download overwrites the earlier mp3. bytes() loads the whole
                                // body into memory before the write.
                                FileOutputStream fos=new FileOutputStream(musicfile);//写入音乐文件
                                fos.write(getMusic.body().bytes());
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // An empty lyric string writes no .lrc file, so only the mp3 appears.
                        // FileWriter likewise replaces any earlier lyrics.
                        if(!lrc.isEmpty()){//歌词不为空时写入
                            if (!lrcfile.exists()){
                                try {
                                    lrcfile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                FileWriter fileWriter=new FileWriter(lrcfile);
                                fileWriter.write(lrc);
                                fileWriter.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Toasts must be posted from the UI thread, so the completion message goes
                        // through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WebMusicModeChoose.this,"下载完成\n可在[本地音乐]中查看",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                try {
                    download.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(this,"请检查网络连接",Toast.LENGTH_SHORT).show();
            }
        });

        thisweb.setOnClickListener(view -> {//在线播放
            Toast.makeText(this,"音乐加载中..",Toast.LENGTH_SHORT).show();
            if(((GetOnlyData)getApplication()).isNetworkConnected(this)){
                Intent intent = new Intent();
                intent.setClass( this, StartMusic.class);//向播放页面传递消息
                // The player is sent the stream URL and the lyrics text directly, with lyric
                // mode off. speed and pro are always sent with the fixed values 2 and 0.
                intent.putExtra("isweb",true);
                intent.putExtra("lrc",false);
                intent.putExtra("speed",2);
                intent.putExtra("pro",0);
                intent.putExtra("mp3url",url);
                intent.putExtra("weblrc",lrc);
                intent.putExtra("name",musicname);
                this.startActivity(intent);
            }else{
                Toast.makeText(this,"请检查网络连接",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the check. For
     * example, name "../x" with author "y" resolves to "<base>/HandToolsBox/x - y.mp3". That path
     * does not start with "<base>/HandToolsBox/DownloadMusics/", so the method returns false.
     */
    private boolean isInDownPath(File file) {
        try {
            // The trailing separator stops a sibling such as "DownloadMusicsX" from passing the
            // prefix test.
            String base = new File(downpath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If either path cannot be resolved, it counts as outside, so the download is skipped.
            return false;
        }
    }
}
