/*
 * First intro page: Skip goes straight to HomeActivity and Next to StepSecondActivity, both with
 * the same slide animation. Each path finishes this screen, so back does not return to it.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class StepFirstActivity extends Activity {
    TextViewCustom skip,next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_first);
        skip=(TextViewCustom)findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StepFirstActivity.this, HomeActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(),R.anim.left_to_right2,R.anim.right_to_left2);
                startActivity(i,options.toBundle());
                // The intro is left for good; only SplashActivity's first-run branch opens it.
                finish();
            }
        });
        next=(TextViewCustom)findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StepFirstActivity.this, StepSecondActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(),R.anim.left_to_right2,R.anim.right_to_left2);
                startActivity(i,options.toBundle());
                finish();
            }
        });
    }
}
