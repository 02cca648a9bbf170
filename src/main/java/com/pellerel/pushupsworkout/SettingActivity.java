/*
 * Runs the settings screen: a banner ad and one voice-prompt toggle stored as the "Volume" string
 * in the "ExerciseVolume" preferences. onCreate reads that string once to pick the speaker icon.
 * Each tap on the volume row reads it again, flips it between "Yes" and "No", saves it and redraws
 * the icon through showVolume. Both the back key and the back icon start HomeActivity with a slide
 * animation and finish this screen.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Settings screen with a banner. Its one setting is voice prompts, the "Volume" preference.
 */
public class SettingActivity extends Activity {

    ImageView back_icon, volume_icon;
    RelativeLayout volume;
    EarnCode er;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        er=new EarnCode();
        er.loadGoogleBannerAds(this,findViewById(R.id.linear_add));

        volume_icon=(ImageView)findViewById(R.id.volume_icon);
        // Final so the click listener can use it; every tap reads the stored value again rather
        // than keeping a copy in a field.
        final SharedPreferences sharedPreferences = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
        showVolume(sharedPreferences.getString("Volume", null));
        volume=(RelativeLayout)findViewById(R.id.volume);
        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything other than "Yes", including a missing value, becomes "Yes", so a first
                // tap with nothing stored turns prompts on.
                String volumeText = "Yes".equals(sharedPreferences.getString("Volume", null)) ? "No" : "Yes";
                // apply updates the in-memory preferences at once, so the next tap's read sees the
                // new value even before the disk write ends.
                sharedPreferences.edit().putString("Volume", volumeText).apply();
                showVolume(volumeText);
            }
        });

        back_icon=(ImageView)findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void showVolume(String volumeText) {
        // Only the exact string "Yes" shows the speaker-on icon; null and "No" both show it off.
        volume_icon.setImageResource("Yes".equals(volumeText) ? R.drawable.speakeron : R.drawable.speakeroff);
    }

    /**
     * HomeActivity finished itself when it opened this screen, so back starts it again.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(SettingActivity.this, HomeActivity.class);
        Bundle b = ActivityOptions.makeCustomAnimation(this, R.anim.left_to_right, R.anim.right_to_left).toBundle();
        startActivity(i, b);
        finish();
    }
}
