/*
 * Shows and records a finished session: it reads "Total" and "Dttime" from the intent, stores them
 * with today's date through DBHelper.insertHistory, displays them, and once text-to-speech is
 * ready speaks a summary if the "Volume" preference is "Yes". The done button shows a spinner for
 * Constant.CHANGE_SCREEN_TIME_OUT, then an interstitial ad if loaded, and goes home after the ad
 * closes or straight away. The share button captures the time layout as a bitmap, inserts it into
 * MediaStore and offers it through a send chooser; any failure there ends in a toast.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PushUpResultActivity extends Activity implements TextToSpeech.OnInitListener {
    RelativeLayout time;
    TextViewCustom  share;
    TextViewCustom donedata;
    TextViewCustom  count,timecounter;
    private TextToSpeech tts;
    private DBHelper mydb;
    EarnCode er;
    String restoredText;
    String Total,Dttime;
    checkAndRequestPermissions CARP ;
    InterstitialAd fullScreenAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushup_result);
        mydb = new DBHelper(this);
        // Undoes the keep-awake behaviour of the session screen; the phone may sleep here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initialize textToSpeech
        tts = new TextToSpeech(this, this);
        CARP = new checkAndRequestPermissions();
        // Runtime permission requests exist only from API 23, so older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
           CARP.checkAndRequestPermissionsMethod(this);

        er=new EarnCode();
        fullScreenAds=er.loadGoogleInterstitialAds(this);
        er.loadGoogleBannerAds(this,findViewById(R.id.linear_add));
        Intent intent = getIntent();
        Total=intent.getStringExtra("Total");
        Dttime=intent.getStringExtra("Dttime");
        Date dt1 = Calendar.getInstance().getTime();
        // Day-month-year with dashes, the format SplashActivity also uses for its stored date.
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        final String currentdt = df1.format(dt1);
        // Written only on a fresh start, so a screen re-created after rotation doesn't save the
        // session again.
        if (savedInstanceState == null)
            mydb.insertHistory(Total,currentdt,Dttime);
        count=(TextViewCustom)findViewById(R.id.count);
        timecounter=(TextViewCustom)findViewById(R.id.timecounter);
        // Both values are shown exactly as received from PushUpActivity.
        count.setText(Total);
        timecounter.setText(Dttime);


        donedata=(TextViewCustom)findViewById(R.id.done);
        donedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog progressDialog = new SpotsDialog(PushUpResultActivity.this, R.style.Custom);
                progressDialog.show();
                // Set before show so that closing the ad takes the user home.
                fullScreenAds.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Constant.IS_FULL_ADS_RUNNABLE = "offWork";
                        er.FullScreenAdsTimer();
                        Intent i = new Intent(PushUpResultActivity.this, HomeActivity.class);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(PushUpResultActivity.this,R.anim.left_to_right,R.anim.right_to_left);
                        startActivity(i,options.toBundle());
                        finish();
                    }
                });
                // After the delay the spinner is dismissed and the ad or the home screen follows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (fullScreenAds.isLoaded()) {
                            fullScreenAds.show();
                        } else {
                            Intent i = new Intent(PushUpResultActivity.this, HomeActivity.class);
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(PushUpResultActivity.this,R.anim.left_to_right,R.anim.right_to_left);
                            startActivity(i,options.toBundle());
                            finish();

                        }

                    }
                }, Constant.CHANGE_SCREEN_TIME_OUT);
            }
        });

        time=(RelativeLayout) findViewById(R.id.time);
        share=(TextViewCustom)findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The captured area is the time layout only; if no cache bitmap comes back,
                    // the tap does nothing.
                    time.buildDrawingCache();
                    Bitmap icon = time.getDrawingCache();
                    if (icon != null) {
                        // Any failure while capturing, saving or sharing is caught below and
                        // reported in a toast.
                        String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "", null);
                        Uri bmpUri = Uri.parse(pathofBmp);
                        if (bmpUri != null) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            // Restricts the send to one target app; the chooser wraps this intent.
                            shareIntent.setPackage("com.whatsapp");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.pellerel.pushupsworkout");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            // This later setType replaces "text/plain", so the intent goes out as
                            // image/png carrying both the link text and the image.
                            shareIntent.setType("image/png");
                            // Lets the receiving app read the MediaStore image through the URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(shareIntent, "Share via..."));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PushUpResultActivity.this,"Unable to share the image...",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back skips the ad and goes home; the session was already saved in onCreate.
        Intent i = new Intent(PushUpResultActivity.this, HomeActivity.class);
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
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
                Toast.makeText(PushUpResultActivity.this,"Language is not supported Your Phone...",Toast.LENGTH_LONG).show();

            } else {
                // Same preference the session screen checks; only "Yes" turns on the spoken
                // summary.
                SharedPreferences sp = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                restoredText = sp.getString("Volume", null);
                if (restoredText.equals("Yes"))
                {

                    speakOut();
                }

            }
        } else {

            Toast.makeText(PushUpResultActivity.this,"Language is not supported Your Phone...",Toast.LENGTH_LONG).show();
        }
    }



    private void speakOut() {
        // Dttime is "hh:mm:ss"
        String[] parts = Dttime.split("\\:");
        // Padded fields, so "00" means zero for that unit.
        String part1 = parts[0];
        String part2 = parts[1];
        String part3 = parts[2];

        String text ="";
        // "00:00:42" with 25 push-ups speaks "You Have Done 25 push ups in 42 Seconds".
        if (part1.equals("00") && part2.equals("00")) {
            text = "You Have Done "+count.getText().toString()+" push ups in "+part3+" Seconds";
        } else if (part1.equals("00") && !part2.equals("00")) {
            text = "You Have Done "+count.getText().toString()+" push ups in "+part2+" Minutes And "+part3+" Seconds";
        }else{
            text = "You Have Done "+count.getText().toString()+" push ups in "+part1+" Hours "+part2+" Minutes And "+part3+" Seconds";
        }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

}
