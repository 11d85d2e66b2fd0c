/*
 * Shows a menu of copy, paste and delete actions for the path passed in the starting intent, with
 * two modes chosen by the "isback" extra. The copied path is kept in the application object, so a
 * copy made from one instance of this screen is read by a paste made from a later one. When
 * "isback" is false, copy records the path, and paste or delete works on the directory that holds
 * it. When it is true, copy only closes the screen, paste writes into the path itself, and delete
 * only closes. After a paste or delete, the file list screen is reopened at the affected
 * directory.
 */
package com.zallalio.HandToolsBox.FileMangerment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.Copyfolder;
import com.zallalio.HandToolsBox.ToolUitls.DeleteFileUtil;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

//文件管理下的文件操作选择界面
public class CopyFile extends AppCompatActivity {
    /**
     * Holds the application object, cast in onCreate before any listener can run; every listener
     * below reads or writes the copied path through it.
     */
    GetOnlyData getOnlyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取风格数据
        spUitls sp=new spUitls();
        // The style flag defaults to true when unset. Both branches load the same content layout
        // and differ only in the custom title bar view.
        Boolean issqu=(Boolean)sp.getValue(CopyFile.this,"issqu",true);
        if (issqu){
            setContentView(R.layout.copy_file_layout);
            //切换自定义标题栏
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__file_copy_bar_view);
        }
        else{
            setContentView(R.layout.copy_file_layout);
            //切换自定义标题栏
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__file_copy_bar_view);
        }

        //全局对象空间
        getOnlyData =(GetOnlyData) getApplication();

        //得到启动的路径
        Intent intent=getIntent();
        // The path that the menu acts on. A missing "isback" extra counts as false.
        String path=intent.getStringExtra("path");
        Boolean isback=intent.getBooleanExtra("isback",false);

        //后退
        Button buttonb=findViewById(R.id.CopyBack);
        buttonb.setOnClickListener(view -> finish());
        // The cast needs the root of the custom bar view to be a RelativeLayout. A tap anywhere on
        // the bar closes the screen.
        RelativeLayout bar_backb= (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        bar_backb.setOnClickListener(view -> finish());

        //得到各个按钮
        Button copy=findViewById(R.id.filecopy);
        Button paste=findViewById(R.id.filepaste);
        Button delete=findViewById(R.id.filedelete);
        Button backb=findViewById(R.id.fileback);

        //复制功能
        copy.setOnClickListener(view -> {
            // With isback set, copy stores nothing and just closes the screen, so an earlier
            // copied path stays in place.
            if (!isback){
                //存储复制文件路径
                getOnlyData.putcopypath(path);
                //提示信息
                Toast.makeText(CopyFile.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
            finish();
        });

        //粘贴功能
        paste.setOnClickListener(view -> {
            if (!isback){
                //得到待复制文件路径
                String copypath=getOnlyData.getcopypath();
                // A null result means nothing has been copied yet in this run of the app, so the
                // paste is refused with a message.
                if (copypath!=null){
                    //得到这个文件的目录地址
                    StringBuilder finalpath=new StringBuilder(path);
                    // Deletes characters from the end up to and including the last '/', which
                    // turns an item path into its directory. For example, "/sdcard/Music/a.mp3"
                    // becomes "/sdcard/Music", and "/a" becomes "/". The loop stops before index
                    // 0, so a path with no '/' is cut down to its first character.
                    for (int i=finalpath.length()-1;i>0;i--){
                        if (finalpath.charAt(i)=='/'){
                            finalpath.deleteCharAt(i);
                            break;
                        }
                        else{
                            finalpath.deleteCharAt(i);
                        }
                    }
                    // The copy goes into the directory that holds the selected item, not into the
                    // item itself.
                    Copyfolder.copyFolder(copypath,finalpath.toString());
                    Toast.makeText(CopyFile.this, "粘贴成功", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent();
                    intent1.setClass(CopyFile.this, FileMangerDir.class);
                    intent1.putExtra("originpath",finalpath.toString());
                    // If a FileMangerDir is already in the task, CLEAR_TOP closes every activity
                    // above it, this one included, so it is not left on the back stack.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                }
                else{
                    Toast.makeText(CopyFile.this, "没有复制", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                //得到待复制文件路径
                String copypath=getOnlyData.getcopypath();
                // In isback mode the path is taken as the destination directory as given, with no
                // trimming.
                if (copypath!=null){
                    Copyfolder.copyFolder(copypath,path);
                    Toast.makeText(CopyFile.this, "粘贴成功", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent();
                    intent1.setClass(CopyFile.this, FileMangerDir.class);
                    intent1.putExtra("originpath",path);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                }
                else{
                    Toast.makeText(CopyFile.this, "没有复制", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //删除功能
        delete.setOnClickListener(view -> {
            if (!isback){
                // Removes the selected path, then reopens its directory using the same end
                // trimming as paste.
                DeleteFileUtil.delete(path);
                Toast.makeText(CopyFile.this, "删除成功", Toast.LENGTH_SHORT).show();
                //删除后回到上个界面
                StringBuilder finalpath=new StringBuilder(path);
                for (int i=finalpath.length()-1;i>0;i--){
                    if (finalpath.charAt(i)=='/'){
                        finalpath.deleteCharAt(i);
                        break;
                    }
                    else{
                        finalpath.deleteCharAt(i);
                    }
                }
                Intent intent1 = new Intent();
                intent1.setClass(CopyFile.this, FileMangerDir.class);
                intent1.putExtra("originpath",finalpath.toString());
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
            else{
                // In isback mode the delete button removes nothing.
                finish();//返回上个界面就行
            }
        });

        //后退功能
        backb.setOnClickListener(view -> finish());
    }
}
