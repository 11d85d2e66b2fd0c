/*
 * Shows a one-time picker between a square and a round layout style, then hands off to FirstPage.
 * The "ischoose" flag decides the path: if it is unset, the picker is built and either button
 * stores "issqu" and "ischoose" before starting FirstPage; if it is set, the activity forwards
 * straight to FirstPage without showing the picker. The GetMoney screens later read "issqu" to
 * pick their f__ or y__ layouts, so this page must run before them.
 */
package com.zallalio.HandToolsBox.FitstStartChoose;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zallalio.HandToolsBox.FirstStartPage.FirstPage;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.RequestPre;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class FirstChoosePage extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spUitls sputils = new spUitls();
        RequestPre.verifyStoragePermissions(this);
        // The default of false means a fresh install, with nothing stored yet, always shows the
        // picker.
        Boolean isChoose = (Boolean) sputils.getValue(this,"ischoose",false);
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_腕上工具箱);
        setContentView(R.layout.first_choose_page_layout);
        if (!isChoose){
        RequestPre.verifyStoragePermissions(this);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.first_choose_page_bar_view);
        Button squ = findViewById(R.id.FirstChoosePageSqu_button);
        Button cir = findViewById(R.id.FirstChoosePageCir_button);
        Drawable squIcon = ContextCompat.getDrawable(FirstChoosePage.this,R.drawable.first_choose_squ);
        // setCompoundDrawables draws nothing unless bounds are set, unlike the WithIntrinsicBounds
        // variant. Here left 15 to right 60 and top 0 to bottom 45 gives a 45 by 45 pixel icon,
        // shifted 15 pixels in from the left edge.
        squIcon.setBounds(15,0,60,45);
        squ.setCompoundDrawables(squIcon,null,null,null);
        Drawable cirIcon = ContextCompat.getDrawable(FirstChoosePage.this,R.drawable.first_choose_cir);
        cirIcon.setBounds(15,0,60,45);
        cir.setCompoundDrawables(cirIcon,null,null,null);
        Button back = findViewById(R.id.FirstChoosePageBack);
        // System.exit ends the whole process rather than just this activity, so declining to
        // choose closes the app.
        back.setOnClickListener(v -> System.exit(0));
        RelativeLayout barBack = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        barBack.setOnClickListener(v -> System.exit(0));
        squ.setOnClickListener(v -> {
            // Storing true here makes every GetMoney screen load its f__ layouts; the round button
            // below stores false, which selects the y__ ones.
            sputils.putValue(FirstChoosePage.this,"issqu",true);
            // Setting "ischoose" only after "issqu" is written means a later launch takes the else
            // branch and skips the picker.
            sputils.putValue(FirstChoosePage.this,"ischoose",true);
            Intent intent = new Intent();
            intent.setClass(FirstChoosePage.this, FirstPage.class);
            startActivity(intent);
            // finish removes the picker from the back stack, so Back from FirstPage does not
            // return here.
            finish();
        });
        cir.setOnClickListener(v -> {
            sputils.putValue(FirstChoosePage.this,"issqu",false);
            sputils.putValue(FirstChoosePage.this,"ischoose",true);
            Intent intent = new Intent();
            intent.setClass(FirstChoosePage.this, FirstPage.class);
            startActivity(intent);
            finish();
        });}else {
            // Already chosen: no views are wired up, and the activity starts FirstPage and
            // finishes at once.
            setTheme(R.style.Theme_腕上工具箱);
            RequestPre.verifyStoragePermissions(this);
            Intent intent = new Intent();
            intent.setClass(FirstChoosePage.this, FirstPage.class);
            startActivity(intent);
            setTheme(R.style.Theme_腕上工具箱);
            finish();
        }
    }
}
