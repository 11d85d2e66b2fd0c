/*
 * Third upgrade screen. It loads the square or round layout from "issqu" and shows the device's
 * IEME string, taken from the GetOnlyData application object. Back and the bar close the screen,
 * and next opens GetMoneyFour.
 */
package com.zallalio.HandToolsBox.GetMoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class GetMoneyThree extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls spUitls = new spUitls();
        Boolean isSqu = (Boolean) spUitls.getValue(this,"issqu",true);
        if (isSqu){
            setContentView(R.layout.f__get_money_three_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__get_money_three_bar_view);
        }else {
            setContentView(R.layout.y__get_money_three_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__get_money_three_bar_view);
        }
        Button back = findViewById(R.id.GetMonThreeBack);
        back.setOnClickListener(v -> GetMoneyThree.this.finish());
        RelativeLayout barBack = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        barBack.setOnClickListener(v -> GetMoneyThree.this.finish());
        // The value shown here is the serial the GetMoneyFour dialog asks the user to send along
        // with payment proof.
        TextView iemeTextView = findViewById(R.id.IEME);
        GetOnlyData getOnlyData = (GetOnlyData) getApplication();
        // The value is read once in onCreate, so a change made while this screen is open is not
        // displayed.
        String ieme = getOnlyData.getIEME();
        iemeTextView.setText(ieme);
        Button next = findViewById(R.id.next_three);
        // Next starts GetMoneyFour without finishing this screen, so Back from there returns here.
        next.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(GetMoneyThree.this, GetMoneyFour.class);
            startActivity(intent);
        });
    }
}
