/*
 * First screen of the upgrade flow. It picks the square or round layout from "issqu", wires back
 * and the bar to close, and sends next to GetMoneyTwo. It then reads the "out" flag from the
 * GetOnlyData application object. When that flag is false, it hides the two images and replaces
 * the heading and feature text with an upgrade offer.
 */
package com.zallalio.HandToolsBox.GetMoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class GetMoneyOne extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls spUitls = new spUitls();
        // As on the other GetMoney screens, a missing "issqu" value falls back to the square
        // layouts.
        Boolean isSqu = (Boolean) spUitls.getValue(this,"issqu",true);
        if (isSqu){
            setContentView(R.layout.f__get_money_one_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__get_money_one_bar_view);
        }else {
            setContentView(R.layout.y__get_money_one_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__get_money_one_bar_view);
        }
        Button back = findViewById(R.id.GetMoneyOneBack);
        back.setOnClickListener(v -> GetMoneyOne.this.finish());
        RelativeLayout barBack = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        barBack.setOnClickListener(v -> GetMoneyOne.this.finish());
        // The views looked up below must exist in both the f__ and y__ layouts, because the same
        // ids are used whichever layout was loaded.
        Button next = findViewById(R.id.one_next);
        next.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(GetMoneyOne.this, GetMoneyTwo.class);
            startActivity(intent);
        });
        GetOnlyData getOnlyData = (GetOnlyData) getApplication();
        // getOut returns a Boolean, and the !out test below unboxes it, so a null value would
        // throw a NullPointerException.
        Boolean out = getOnlyData.getOut();
        TextView headingText = findViewById(R.id.find20);
        ImageView firstImage = findViewById(R.id.find22);
        ImageView secondImage = findViewById(R.id.find23);
        TextView featureText = findViewById(R.id.find24);
        // When out is true the layout's own images and texts are left untouched; only the false
        // case rewrites the screen.
        if (!out){
            firstImage.setVisibility(View.GONE);
            secondImage.setVisibility(View.GONE);
            headingText.setText("升级到高级版,您将获得:\n");
            featureText.setText("【视频播放】\n 流畅播放手表内视频和腕上哔哩缓存视频,支持屏幕适应,调节倍速,以及只听音乐等功能\n");
        }
    }
}
