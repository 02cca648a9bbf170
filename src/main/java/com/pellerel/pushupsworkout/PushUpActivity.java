/*
 * Runs a live push-up session: a chronometer counts elapsed time into separate hour, minute and
 * second fields, and a proximity-sensor listener adds one to the on-screen counter whenever it
 * reports zero distance. The target comes from the "Total" intent extra; when the counter reaches
 * it, a spinner shows for Constant.CHANGE_SCREEN_TIME_OUT, then an interstitial ad is shown if
 * loaded, and the result screen opens either after the ad closes or straight away. The pause
 * button stops the chronometer and clears the shared sensor flag so counting stops too.
 * Text-to-speech announces the start and each count when the "Volume" preference is "Yes".
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import dmax.dialog.SpotsDialog;

import java.util.Locale;

public class PushUpActivity extends Activity implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    ImageView back_icon;
    TextViewCustom hour;
    /**
     * True while the session is running; the pause button toggles it.
     */
    boolean flag = true;
    /**
     * Gate read by the sensor listener; counts are ignored while false.
     */
    boolean sensor = true;
    TextViewCustom minute;
    TextViewCustom second;
    Chronometer chrono;
    /**
     * Stored as base minus now at pause, so it is zero or negative and re-applied on resume.
     */
    private long timeWhenStopped = 0;
    Sensor myProximitySensor;
    RelativeLayout volume;
    ImageView play_icon;
    int cnt;
    String restoredText;
    EarnCode er;
    TextViewCustom counter;
    String total;
    InterstitialAd fullScreenAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushup_activity);
        // Keeps the screen awake while the phone lies under the user and the sensor does the
        // counting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initialize textToSpeech
        tts = new TextToSpeech(this, this);
        er=new EarnCode();
        fullScreenAds=er.loadGoogleInterstitialAds(this);
        er.loadGoogleBannerAds(this,findViewById(R.id.linear_add));
        total=getIntent().getStringExtra("Total");
        back_icon=(ImageView)findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the session for home without saving anything; back press does the same.
                Intent i = new Intent(PushUpActivity.this, HomeActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(),R.anim.left_to_right,R.anim.right_to_left);
                startActivity(i,options.toBundle());
                finish();
            }
        });
        hour=(TextViewCustom)findViewById(R.id.hour);
        minute=(TextViewCustom)findViewById(R.id.minute);
        second=(TextViewCustom)findViewById(R.id.second);

        chrono = (Chronometer)findViewById(R.id.chronomete);
        // timeWhenStopped is still 0 here, so the base is now and the display starts at 00:00:00.
        chrono.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        chrono.start();
        chrono.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener(){
            @Override
            public void onChronometerTick(Chronometer cArg) {
                // Elapsed ms split into whole hours, minutes and seconds: 3,725,000 ms gives h =
                // 1, m = 125,000 / 60,000 = 2, s = (125,000 − 120,000) / 1000 = 5.
                long time = SystemClock.elapsedRealtime() - cArg.getBase();
                int h   = (int)(time /3600000);
                int m = (int)(time - h*3600000)/60000;
                int s= (int)(time - h*3600000- m*60000)/1000 ;
                // Values under 10 get a leading zero, so the example shows "01", "02", "05"; the
                // result screen relies on this two-digit form.
                hour.setText(String.valueOf(h<10?"0"+h:h));
                minute.setText(String.valueOf(m<10?"0"+m:m));
                second.setText(String.valueOf(s<10?"0"+s:s));
            }
        });

        volume=(RelativeLayout)findViewById(R.id.volume);
        play_icon=(ImageView)findViewById(R.id.play_icon);
        play_icon.setImageResource(R.drawable.pause);
        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    play_icon.setImageResource(R.drawable.play);
                    // If the chronometer has run 45 s, this stores −45,000; on resume the base
                    // becomes now − 45,000 and the display carries on from 00:00:45.
                    timeWhenStopped = chrono.getBase() - SystemClock.elapsedRealtime();
                    chrono.stop();
                    flag = false;
                    // Counting pauses with the clock, so sensor events while paused add nothing.
                    sensor = false;
                }else {
                    play_icon.setImageResource(R.drawable.pause);
                    chrono.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
                    chrono.start();
                    flag = true;
                    sensor = true;
                }
            }
        });
        counter=(TextViewCustom)findViewById(R.id.counter);
        // mySensorManager is declared further down; it must be set here before onDestroy
        // unregisters through it.
        mySensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        myProximitySensor = mySensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Without a proximity sensor only a toast appears and the counter never moves.
        if (myProximitySensor == null) {
            Toast.makeText(PushUpActivity.this, "You have not proximity sensor in this device...", Toast.LENGTH_SHORT).show();
        } else {
            mySensorManager.registerListener(proximitySensorEventListener, myProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(PushUpActivity.this, HomeActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this,R.anim.left_to_right,R.anim.right_to_left);
        startActivity(i,options.toBundle());
        finish();
    }


    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Stops sensor callbacks so none arrive after the activity is gone.
        mySensorManager.unregisterListener(proximitySensorEventListener);
        super.onDestroy();
    }


    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
                Toast.makeText(PushUpActivity.this,"Language is not supported Your Phone...",Toast.LENGTH_LONG).show();

            } else {
                // SplashActivity writes "Volume" = "Yes" on first run; any other value keeps the
                // voice silent.
                SharedPreferences sp = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                restoredText = sp.getString("Volume", null);
                if (restoredText.equals("Yes"))
                {
                    speakOut();
                }

            }
        } else {
            Toast.makeText(PushUpActivity.this,"Language is not supported Your Phone...",Toast.LENGTH_LONG).show();

        }
    }




    private void speakOut() {
        String text = "You Can Start The Push-Ups";

        // QUEUE_FLUSH drops any speech still queued, so a new count cuts off the previous one.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    private void speakOutData() {

        // Speaks the counter's current text, e.g. "7" after the seventh push-up.
        String text = counter.getText().toString();

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }


    /**
     * Set in onCreate and used in onDestroy to unregister the listener.
     */
    SensorManager mySensorManager;
    // Counts one push-up each time the proximity sensor reports "near"
    SensorEventListener proximitySensorEventListener = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // A reading of 0 is treated as "near"; the event is counted only while the session
                // is not paused.
                if (event.values[0] == 0 && sensor) {
                    // The count lives in the counter's text, so the layout's starting text must
                    // parse as an integer.
                    cnt = Integer.parseInt(counter.getText().toString());
                    cnt++;
                    counter.setText(String.valueOf(cnt));
                    SharedPreferences sp = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                    restoredText = sp.getString("Volume", null);
                    if (restoredText.equals("Yes"))
                    {
                        speakOutData();
                    }
                    // Compared as strings: a target of "20" matches when cnt reaches 20, and any
                    // later counts no longer match.
                    if (total.equals(String.valueOf(cnt))) {
                       final AlertDialog progressDialog = new SpotsDialog(PushUpActivity.this, R.style.Custom);
                        progressDialog.show();
                        // The listener is set before the ad is shown, so closing the ad leads to
                        // the result screen.
                        fullScreenAds.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Constant.IS_FULL_ADS_RUNNABLE = "offWork";
                                er.FullScreenAdsTimer();
                                Intent i = new Intent(PushUpActivity.this, PushUpResultActivity.class);
                                ActivityOptions options = ActivityOptions.makeCustomAnimation(PushUpActivity.this,R.anim.left_to_right2,R.anim.right_to_left2);
                                // PushUpResultActivity reads these extras; "Dttime" is the padded
                                // "hh:mm:ss" from the chronometer fields, e.g. "00:01:05", which
                                // it splits on colons.
                                i.putExtra("Total",String.valueOf(cnt));
                                i.putExtra("Dttime",hour.getText().toString()+":"+
                                        minute.getText().toString()+ ":"+
                                        second.getText().toString() );
                                startActivity(i,options.toBundle());
                                finish();
                            }
                        });
                        // After the delay the spinner is dismissed and the ad or the result screen
                        // follows.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                // With no ad ready, the result screen opens directly with the same
                                // extras as the ad path.
                                if (fullScreenAds.isLoaded()) {
                                    fullScreenAds.show();
                                } else {
                                    Intent i = new Intent(PushUpActivity.this, PushUpResultActivity.class);
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(PushUpActivity.this,R.anim.left_to_right2,R.anim.right_to_left2);
                                    i.putExtra("Total",String.valueOf(cnt));
                                    i.putExtra("Dttime",hour.getText().toString()+":"+
                                            minute.getText().toString()+ ":"+
                                            second.getText().toString() );
                                    startActivity(i,options.toBundle());
                                    finish();

                                }

                            }
                        }, Constant.CHANGE_SCREEN_TIME_OUT);

                    }
                }
            }
        }
    };


}
