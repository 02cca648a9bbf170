/*
 * Shows the splash layout for 3000 ms, then routes the user. On first run it stores defaults
 * ("Volume" = "Yes" in ExerciseVolume, today's date and "Counter" = "5" in ExerciseCounter) and
 * opens the intro StepFirstActivity; otherwise it opens HomeActivity. First-run state sits in this
 * activity's own preferences under "RanBefore". The delayed runnable is removed in onDestroy, so
 * it cannot fire after the splash is gone.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends Activity {


    // Splash screen timer
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    /**
     * Kept in a field so onDestroy can cancel exactly the runnable posted here.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        /* The handler starts the next activity
         * and closes this Splash-Screen after some seconds.*/
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /* On first run store defaults and show the intro, otherwise go home. */

                Date dt = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                final String currentDate = df.format(dt);
                // isFirstTime flips its flag on the first call, so it must run only once per
                // launch; a second call would return false.
                if(isFirstTime()) {
                    SharedPreferences sp = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                    SharedPreferences.Editor Ed = sp.edit();
                    Ed.putString("Volume", "Yes");
                    Ed.apply();
                    SharedPreferences spcounter = getSharedPreferences("ExerciseCounter", MODE_PRIVATE);
                    SharedPreferences.Editor EdCounter = spcounter.edit();
                    EdCounter.putString("Date", currentDate);
                    // Stored as text, "5", not as an int.
                    EdCounter.putString("Counter", "5");
                    EdCounter.apply();
                    Intent i = new Intent(SplashActivity.this, StepFirstActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.left_to_right2, R.anim.right_to_left2);
                    startActivity(i, options.toBundle());
                    // Finishing the splash keeps back presses from returning to it.
                    finish();
                }else{
                    Intent i = new Intent(SplashActivity.this, HomeActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.left_to_right2, R.anim.right_to_left2);
                    startActivity(i, options.toBundle());
                    finish();
                    }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // A splash closed or re-created before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean isFirstTime()
    {
        // getPreferences is private to this activity, separate from the ExerciseVolume and
        // ExerciseCounter files.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBefore", true);
            // commit writes synchronously, so the flag is saved before navigation starts.
            editor.commit();
        }
        return !ranBefore;
    }
}
