/*
 * Shows one button for each of five file kinds: music, video, pictures, text and installable
 * packages. Each button opens FileMangerApart with a fixed "mode" string that chooses the file
 * suffixes to search for. The style flag chooses between two layout sets, and the back button and
 * the whole custom title bar both close the screen.
 */
package com.zallalio.HandToolsBox.FileMangerment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

//文件格式浏览选择界面
public class FileApartChoose extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取风格数据
        spUitls sp=new spUitls();
        // When the flag is unset it defaults to true, which picks the f__ layouts. The y__ layouts
        // are used only when it is stored as false.
        Boolean issqu=(Boolean)sp.getValue(FileApartChoose.this,"issqu",true);

        if (issqu){
            setContentView(R.layout.f__file_apart_choose_layout);
            //切换自定义标题栏
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__file_apart_choose_bar_view);
        }
        else{
            setContentView(R.layout.y__file_apart_choose_layout);
            //切换自定义标题栏
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__file_apart_choose_bar_view);
        }

        //后退功能
        Button button=findViewById(R.id.FileApartChooseBack);
        button.setOnClickListener(view -> finish());
        // The cast needs the custom bar's root view to be a RelativeLayout, and a tap on any part
        // of the bar closes the screen.
        RelativeLayout bar_back= (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        bar_back.setOnClickListener(view -> finish());

        //得到各个按键并把图片设置好
        Button music=findViewById(R.id.music);
        Drawable drawable1=ContextCompat.getDrawable(FileApartChoose.this,R.drawable.first_page_music);
        // setCompoundDrawables draws the icon only within the bounds already set on it. These
        // bounds give a 50 by 50 pixel box shifted 15 pixels right. Without them the bounds are
        // empty and no icon shows.
        drawable1.setBounds(15,0,65,50);
        music.setCompoundDrawables(drawable1,null,null,null);

        Button video=findViewById(R.id.video);
        Drawable drawable2=ContextCompat.getDrawable(FileApartChoose.this,R.drawable.filetype_video);
        drawable2.setBounds(15,0,65,50);
        video.setCompoundDrawables(drawable2,null,null,null);

        Button pic=findViewById(R.id.picture);
        Drawable drawable3=ContextCompat.getDrawable(FileApartChoose.this,R.drawable.filetype_picture);
        drawable3.setBounds(15,0,65,50);
        pic.setCompoundDrawables(drawable3,null,null,null);

        Button txt=findViewById(R.id.txt);
        Drawable drawable4=ContextCompat.getDrawable(FileApartChoose.this,R.drawable.filetype_txt);
        drawable4.setBounds(15,0,65,50);
        txt.setCompoundDrawables(drawable4,null,null,null);

        Button apk=findViewById(R.id.apk);
        Drawable drawable5=ContextCompat.getDrawable(FileApartChoose.this,R.drawable.filetype_apk);
        drawable5.setBounds(15,0,65,50);
        apk.setCompoundDrawables(drawable5,null,null,null);

        //各个按钮功能
        music.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(FileApartChoose.this, FileMangerApart.class);
            // Each mode string must match a case in FileMangerApart's switch. A string that
            // matches no case runs no scan, so the list shows only its return row.
            intent.putExtra("mode","music");
            startActivity(intent);
        });
        video.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(FileApartChoose.this, FileMangerApart.class);
            intent.putExtra("mode","video");
            startActivity(intent);
        });
        pic.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(FileApartChoose.this, FileMangerApart.class);
            intent.putExtra("mode","picture");
            startActivity(intent);
        });
        txt.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(FileApartChoose.this, FileMangerApart.class);
            intent.putExtra("mode","txt");
            startActivity(intent);
        });
        apk.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(FileApartChoose.this, FileMangerApart.class);
            intent.putExtra("mode","apk");
            startActivity(intent);
        });
    }
}
