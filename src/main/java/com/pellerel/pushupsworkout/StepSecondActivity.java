/*
 * Shows the second intro page, whose next control starts HomeActivity with a custom slide
 * animation and finishes this page, so it is not left under the home screen.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Second and last intro page. Next goes home.
 */
public class StepSecondActivity extends Activity {
    TextViewCustom next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_second);
        next=(TextViewCustom)findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StepSecondActivity.this, HomeActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(),R.anim.left_to_right2,R.anim.right_to_left2);
                startActivity(i,options.toBundle());
                finish();
            }
        });
    }
}
