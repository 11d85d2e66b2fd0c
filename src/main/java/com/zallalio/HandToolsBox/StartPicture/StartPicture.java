/*
 * Full-screen viewer for the path list in the "imgpaths" extra, starting at index "po". A seek bar
 * zooms the picture. onTouchEvent handles gestures: when unzoomed, a vertical drag steps through
 * the list; when zoomed, a drag pans the picture; a touch with no movement shows or hides the seek
 * bar and back button. Zoom and gestures interact only through the image's scale, and panning is
 * undone when the zoom returns to zero.
 */
package com.zallalio.HandToolsBox.StartPicture;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class StartPicture extends AppCompatActivity {

    /**
     * x and y hold the current touch point. c and cy hold the previous one, from the down event or
     * the last move.
     */
    int x = 0;
    int y = 0;
    int c = 0;
    int cy = 0;
    int position;
    /**
     * Stays true from touch-down until the first move event, which marks the touch as a tap.
     */
    Boolean canout = true;
    ImageView show;
    ArrayList<String> imgpath;
    SeekBar seekBar;
    /**
     * True while the seek bar and back button are visible.
     */
    Boolean isPictureConOut;
    private Button back;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls sp = new spUitls();
        // Picks the f__ or y__ content layout; the custom bar view is the f__ one in both cases.
        boolean issqu = (boolean)(sp.getValue(StartPicture.this,"issqu",true));
        if(issqu) {
            setContentView(R.layout.f__start_picture_layout);
        }
        else {
            setContentView(R.layout.y__start_picture_layout);
        }
        isPictureConOut = true;
        (Objects.requireNonNull(getSupportActionBar())).hide();
        intent = getIntent();
        imgpath = intent.getStringArrayListExtra("imgpaths");
        position = intent.getIntExtra("po",0);
        show = findViewById(R.id.imageshow);
        // The path list must be present, and "po" must be a valid index into it. An empty list,
        // when the storage holds no pictures, shows nothing.
        if (position < Objects.requireNonNull(imgpath).size()) {
            show.setImageURI(Uri.fromFile(new File(imgpath.get(position))));
        }
        (Objects.requireNonNull(getSupportActionBar())).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        (Objects.requireNonNull(getSupportActionBar())).setCustomView(R.layout.f__start_picture_bar_view);
        back = findViewById(R.id.picture_back);
        back.setOnClickListener(view -> {
            show.setImageURI(null);
            finish();
        });
        back.setAlpha(0.5f);
        seekBar = findViewById(R.id.picturescaleseekbar);
        seekBar.setAlpha(0.8f);
        // With max 2000 and scale = progress/250 + 1, the zoom runs from 1.0 at 0, through 3.0 at
        // 500, to 9.0 at 2000.
        seekBar.setMax(2000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                show.setScaleX(seekBar.getProgress()/250f+1);
                show.setScaleY(seekBar.getProgress()/250f+1);
                // At progress 0 the picture returns to the origin, undoing any pan, and swipe mode
                // applies again.
                if(i==0) {
                    show.setX(0);
                    show.setY(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = (int) event.getX();
        y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                c = x;
                cy = y;
                canout = true;
                break;
            case MotionEvent.ACTION_MOVE:
                canout = false;
                // Unzoomed: vertical swipes switch pictures; zoomed: drag the picture
                if (show.getScaleX() == 1.0f) {
                    // Moving up more than 25 px since the previous event shows the next picture.
                    // The bound keeps position at or below the last index.
                    if ((y - cy) < -25 && position < Objects.requireNonNull(imgpath).size() - 1) {
                        position = position + 1;
                        show.setImageURI(Uri.fromFile(new File(imgpath.get(position))));
                        show.setX(0);
                        show.setY(0);
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Moving down more than 25 px shows the previous picture; position never drops
                    // below 0.
                    if ((y - cy) > 25 && position > 0) {
                        position = position - 1;
                        show.setImageURI(Uri.fromFile(new File(imgpath.get(position))));
                        show.setX(0);
                        show.setY(0);
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Pans by the finger's movement since the previous event, in the same pixels
                    // the event reports.
                    show.setX(show.getX() + x - c);

                    show.setY(show.getY() + y - cy);
                }
                // Because the reference point moves with every event, the 25 px swipe threshold
                // applies per move event, not from touch-down.
                c = x;
                cy = y;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without movement toggles the controls
                if (canout) {
                    if(isPictureConOut) {
                        seekBar.setVisibility(View.GONE);
                        back.setVisibility(View.GONE);
                        isPictureConOut=false;
                    }
                    else{
                        seekBar.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        isPictureConOut=true;
                    }
                }
        }
        return true;
    }
}
