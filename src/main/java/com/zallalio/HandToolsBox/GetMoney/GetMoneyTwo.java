/*
 * Second upgrade screen. It only chooses the square or round layout from "issqu", wires back and
 * the bar to close the screen, and sends its button to GetMoneyThree.
 */
package com.zallalio.HandToolsBox.GetMoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class GetMoneyTwo extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls spUitls = new spUitls();
        // The default of true matches the other GetMoney screens, so an unset value gives the
        // square layouts throughout the flow.
        Boolean isSqu = (Boolean) spUitls.getValue(this,"issqu",true);
        if (isSqu){
            setContentView(R.layout.f__get_money_two_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__get_money_two_bar_view);
        }else {
            setContentView(R.layout.y__get_money_two_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__get_money_two_bar_view);
        }
        // Both layout variants must declare this id and a RelativeLayout root for the bar view, or
        // the lookups and cast below fail.
        Button back = findViewById(R.id.GetMonTwoBack);
        back.setOnClickListener(v -> GetMoneyTwo.this.finish());
        RelativeLayout barBack = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        barBack.setOnClickListener(v -> GetMoneyTwo.this.finish());
        Button gettwo = findViewById(R.id.getmoneytwobutton);
        // This screen is kept on the stack, so Back from GetMoneyThree returns here.
        gettwo.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(GetMoneyTwo.this, GetMoneyThree.class);
            startActivity(intent);
        });
    }
}
