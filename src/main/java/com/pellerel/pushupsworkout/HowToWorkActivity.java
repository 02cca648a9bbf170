/*
 * Instructions screen with a banner ad. The back icon and the system back button both start a new
 * HomeActivity with the left-to-right animation and finish this screen, because Home finished
 * itself before opening it.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class HowToWorkActivity extends Activity {

    ImageView back_icon;
   EarnCode er;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtouse);

        er=new EarnCode();
        er.loadGoogleBannerAds(this,findViewById(R.id.linear_add));

        back_icon=(ImageView)findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HowToWorkActivity.this, HomeActivity.class);
                Bundle b = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.left_to_right, R.anim.right_to_left).toBundle();
                startActivity(i, b);
                finish();
            }
        });
    }
    /**
     * Replaces the default back behaviour so back leads to a new Home instead of leaving this
     * screen with Home already finished.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(HowToWorkActivity.this, HomeActivity.class);
        Bundle b = ActivityOptions.makeCustomAnimation(this, R.anim.left_to_right, R.anim.right_to_left).toBundle();
        startActivity(i, b);
        finish();

    }
}
