/*
 * Shows one file's path and lets the user delete the file or leave. The path comes from the
 * "showpath" extra, and "mode" is read only to be sent back to FileMangerApart after a delete. The
 * two layout branches use the same content layout and differ only in the action bar view.
 */
package com.zallalio.HandToolsBox.FileMangerment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.DeleteFileUtil;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class ShowFile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spUitls sp=new spUitls();
        if((Boolean) sp.getValue(this, "issqu", true)) {
            setContentView(R.layout.show_file_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(Objects.requireNonNull(this).getSupportActionBar().DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__file_show_bar_view);
        }
        else {
            setContentView(R.layout.show_file_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(Objects.requireNonNull(this).getSupportActionBar().DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__file_show_bar_view);
        }

        Intent getintent=getIntent();
        String path=getintent.getStringExtra("showpath");

        String mode=getintent.getStringExtra("mode");

        TextView show=findViewById(R.id.show);
        show.setText(path);//显示文件路径

        Button back=findViewById(R.id.FileShowBack);
        back.setOnClickListener((View v) -> {
            finish();
        });

        // The custom bar view is cast to RelativeLayout, so both bar layouts must have one as
        // their root; tapping it finishes like the back buttons.
        RelativeLayout out = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        out.setOnClickListener(v -> finish());

        Button delete=findViewById(R.id.showdelete);
        //获取删除按钮

        delete.setOnClickListener((View v)->{
            // After DeleteFileUtil.delete returns, the success toast is shown and FileMangerApart
            // is started with the mode this screen was opened with; with CLEAR_TOP, if
            // FileMangerApart is already in the task, this screen and any others above it are
            // closed.
            DeleteFileUtil.delete(path);
            //删除文件


            Toast.makeText(this,"删除成功",Toast.LENGTH_SHORT).show();
            Intent intent=new Intent();
            intent.setClass(this, FileMangerApart.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("mode",mode);
            //删除后重启查看界面
            startActivity(intent);
        });

        // A second back button that only finishes the screen, like FileShowBack and the bar view.
        Button back2=findViewById(R.id.showback);
        back2.setOnClickListener((View v)->{
            finish();
        });

    }
}
