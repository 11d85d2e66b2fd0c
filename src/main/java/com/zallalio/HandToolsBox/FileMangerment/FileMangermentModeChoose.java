/*
 * Offers two ways into file management: the folder browser starting at the shared storage root, or
 * FileApartChoose. onCreate picks one of two layout sets from the stored "issqu" flag and gives
 * both buttons a left icon. It also makes the back button and the custom action bar view finish
 * the screen.
 */
package com.zallalio.HandToolsBox.FileMangerment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class FileMangermentModeChoose extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spUitls sp=new spUitls();
        if((Boolean)sp.getValue(this,"issqu",true)) {
            setContentView(R.layout.f__file_mangerment_mode_choose_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(Objects.requireNonNull(this).getSupportActionBar().DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__file_mangerment_mode_choose_bar_view);
        }
        else{
            setContentView(R.layout.y__file_mangerment_mode_choose_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(Objects.requireNonNull(this).getSupportActionBar().DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__file_mangerment_choose_bar_view);
        }

        Button viadir=findViewById(R.id.FileMangermentModeChooseDir_button);
        // setCompoundDrawables draws nothing for a drawable with no bounds, so each icon gets an
        // explicit 50 by 50 box shifted 15 pixels right before it is attached.
        Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.first_page_file);
        drawableLeft.setBounds(15, 0, 65, 50);//依次为左、上、右、下边界
        viadir.setCompoundDrawables(drawableLeft, null, null, null);

        Button apart=findViewById(R.id.FileMangermentModeChooseApart_Button);
        Drawable drawableLeft2 = ContextCompat.getDrawable(this, R.drawable.filemangerment_fileapart);
        drawableLeft2.setBounds(15, 0, 65, 50);//依次为左、上、右、下边界
        apart.setCompoundDrawables(drawableLeft2, null, null, null);

        Button back=findViewById(R.id.FileMangermentModeChooseBack);
        back.setOnClickListener((View v) -> {
            finish();
        });

        // The custom bar view is cast to RelativeLayout, so both bar layouts must have one as
        // their root.
        RelativeLayout out = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        out.setOnClickListener(v -> finish());

        viadir.setOnClickListener((v)->{
            Intent intent=new Intent();
            intent.setClass(this,FileMangerDir.class);
            // FileMangerDir reads originpath as its start directory, and it uses this same storage
            // root as the highest level it will go up to.
            intent.putExtra("originpath", Environment.getExternalStorageDirectory().toString());
            startActivity(intent);
        });

        apart.setOnClickListener((v)->{
            Intent intent=new Intent();
            // FileApartChoose is started with no extras.
            intent.setClass(this,FileApartChoose.class);
            startActivity(intent);
        });
    }

}
