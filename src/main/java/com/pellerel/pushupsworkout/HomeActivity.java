/*
 * Main screen. It shows today's push-up target, lets the user raise or lower it, toggles spoken
 * feedback and starts the workout. The target is the stored counter when today equals the date
 * saved in ExerciseCounter; otherwise it is 5 plus the whole days elapsed since that date. Speech
 * uses TextToSpeech: onInit speaks the day message once the engine is ready, and the +/- handlers
 * speak the new count, both only while the ExerciseVolume preference is "Yes". Start shows a
 * SpotsDialog, waits CHANGE_SCREEN_TIME_OUT, then shows a loaded interstitial or goes straight to
 * PushUpActivity with the counter text as the Total extra.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import dmax.dialog.SpotsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends Activity implements TextToSpeech.OnInitListener {

    RelativeLayout chart,volume,setting,howtowork,increase,decrease;
    ImageView volume_icon;
    /**
     * Set in onCreate from the saved date and today's date, and used only to compute the day gap.
     */
    Date fromdate;
    Date todate;
    TextViewCustom start;
    TextViewCustom counter,message;
    /**
     * Holds the last value read for the Volume preference. Every handler re-reads the preference
     * into it before deciding, so it always reflects the stored state.
     */
    String restoredText;
    private TextToSpeech tts;
    EarnCode er;
    /**
     * Requested in onCreate so it has the time until Start is pressed, plus the delay, to load.
     * The start flow checks isLoaded.
     */
    InterstitialAd fullScreenAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        er=new EarnCode();
        fullScreenAds=er.loadGoogleInterstitialAds(this);
        er.loadGoogleBannerAds(this,findViewById(R.id.linear_add));

        // Engine start-up is asynchronous and reports back through onInit on this activity, which
        // is where the day message is spoken.
        tts = new TextToSpeech(this, this);

        howtowork=(RelativeLayout)findViewById(R.id.howtowork);
        howtowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, HowToWorkActivity.class);
                Bundle b = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.left_to_right2, R.anim.right_to_left2).toBundle();
                startActivity(i, b);
                // Every navigation from Home finishes it, so the other screens return by starting
                // a new HomeActivity, as ChartActivity and HowToWorkActivity do.
                finish();
            }
        });
        chart=(RelativeLayout)findViewById(R.id.chart);
        chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, ChartActivity.class);
                Bundle b = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.top_to_bottom, R.anim.top_to_bottom2).toBundle();
                startActivity(i, b);
                finish();
            }
        });
        setting=(RelativeLayout)findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, SettingActivity.class);
                Bundle b = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.left_to_right, R.anim.right_to_left).toBundle();
                startActivity(i, b);
                finish();
            }
        });

        volume=(RelativeLayout)findViewById(R.id.volume);
        volume_icon=(ImageView)findViewById(R.id.volume_icon);

        final SharedPreferences sharedPreferences = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
        restoredText = sharedPreferences.getString("Volume", null);
        // Volume holds "Yes" or "No", and the icon shows the stored state at start-up.
        if(restoredText.equals("Yes"))
        {
            volume_icon.setImageResource(R.drawable.speakeron);
        }else{
            volume_icon.setImageResource(R.drawable.speakeroff);
        }

        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SharedPreferences sharedPreferences = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                // Reads the stored value again on each tap, so the toggle flips the preference
                // rather than a cached copy.
                restoredText = sharedPreferences.getString("Volume", null);

                if(restoredText.equals("Yes"))
                {
                    volume_icon.setImageResource(0);
                    volume_icon.setImageResource(R.drawable.speakeroff);
                    SharedPreferences.Editor myEdit = getSharedPreferences("ExerciseVolume", MODE_PRIVATE).edit();
                    myEdit.putString("Volume", "No");
                    myEdit.apply();
                    // Turning sound off also halts any speech already in progress.
                    tts.stop();
                }else{
                    volume_icon.setImageResource(0);
                    volume_icon.setImageResource(R.drawable.speakeron);
                    SharedPreferences.Editor myEdit = getSharedPreferences("ExerciseVolume", MODE_PRIVATE).edit();
                    myEdit.putString("Volume", "Yes");
                    myEdit.apply();
                }

            }
        });

        counter=(TextViewCustom)findViewById(R.id.counter);
        message=(TextViewCustom)findViewById(R.id.message);

        Date date = Calendar.getInstance().getTime();
// Display a date in day, month, year format
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        // today is formatted in the device's time zone. myFormat below re-parses both strings as
        // UTC midnights.
        String today = formatter.format(date);
        SharedPreferences sdt = getSharedPreferences("ExerciseCounter", MODE_PRIVATE);
        // savedDate is parsed with dd-MM-yyyy and is also compared with today as text, so it must
        // be stored in that exact pattern.
        String savedDate = sdt.getString("Date", null);
        String savedCounter = sdt.getString("Counter", null);

        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            fromdate = myFormat.parse(savedDate);
            todate = myFormat.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = todate.getTime() - fromdate.getTime();
        // Both dates are parsed at UTC midnight, so the difference is whole days even across a
        // daylight-saving change. For example,
        // 259200000 ms converts to 3.
        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);


        // Same calendar day as the stored date: the stored counter is shown unchanged.
        if(today.equals(savedDate))
        {
            counter.setText(savedCounter);
            message.setText("Today is your 1st day, so today we have 5 'Push-ups'. If you want to workout more then increase your step count.");
        }
        else{
            // Base of 5 push-ups plus one per elapsed day. Three days after the saved date gives
            // days 3 and counter 8.
            long match=5;
            counter.setText(String.valueOf(match+days));

            // The day number is days+1, so days 1 gives "2nd", days 2 gives "3rd", and any other
            // value gives "th" (days 3 gives "4th").
            if(days==2)
            {
                message.setText("Today is your "+String.valueOf(days+1)+"rd day, so today we have "+String.valueOf(match+days)+"th 'Push-ups'. If you want to workout more then increase your step count.");
            }
            else  if(days==1)
            {
                message.setText("Today is your "+String.valueOf(days+1)+"nd day, so today we have "+String.valueOf(match+days)+"th 'Push-ups'. If you want to workout more then increase your step count.");
            }
            else {
                message.setText("Today is your "+String.valueOf(days+1)+"th day, so today we have "+String.valueOf(match+days)+"th 'Push-ups'. If you want to workout more then increase your step count.");
            }



        }


        decrease=(RelativeLayout)findViewById(R.id.decrease);
        increase=(RelativeLayout)findViewById(R.id.increase);



        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter's text is the only store of the current target, so it is parsed back
                // to an int on every tap.
                String counters=counter.getText().toString();
                int count=Integer.parseInt(counters);

                // The target never drops below 0; at 0 a toast is shown instead of decrementing.
                if(count>0)
                {
                    count=count-1;
                    counter.setText(String.valueOf(count));

                    final SharedPreferences sharedPreferences = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                    restoredText = sharedPreferences.getString("Volume", null);

                    if(restoredText.equals("Yes"))
                    {
                        speakOutData();
                    }


                }
                else{
                    Toast.makeText(HomeActivity.this, "You have no any Push-Ups", Toast.LENGTH_SHORT).show();
                }
            }
        });

        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String counters=counter.getText().toString();
                // There is no upper limit: each tap adds 1 to whatever the counter shows.
                int count=Integer.parseInt(counters);
                count=count+1;
                counter.setText(String.valueOf(count));

                final SharedPreferences sharedPreferences = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                restoredText = sharedPreferences.getString("Volume", null);

                if(restoredText.equals("Yes"))
                {
                    speakOutData();
                }
            }
        });

        start=(TextViewCustom)findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog covers the delay before leaving Home.
                final AlertDialog progressDialog = new SpotsDialog(HomeActivity.this, R.style.Custom);
                progressDialog.show();
               // A new listener is set on every Start tap. Closing the ad starts the cooldown
               // (offWork, then FullScreenAdsTimer) and then opens PushUpActivity, so the ad and
               // no-ad paths end on the same screen with the same Total extra.
               fullScreenAds.setAdListener(new AdListener() {
                   @Override
                   public void onAdClosed() {
                       Constant.IS_FULL_ADS_RUNNABLE = "offWork";
                       er.FullScreenAdsTimer();
                       Intent i = new Intent(HomeActivity.this, PushUpActivity.class);
                       Bundle b = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.left_to_right2, R.anim.right_to_left2).toBundle();
                       // Total is passed as the counter's text, not as a number.
                       i.putExtra("Total",counter.getText().toString());
                       startActivity(i, b);
                       finish();
                   }
               });


                // After CHANGE_SCREEN_TIME_OUT ms (1500 by default) the dialog is dismissed. A
                // loaded interstitial is then shown, with navigation deferred to onAdClosed;
                // otherwise navigation happens at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (fullScreenAds.isLoaded()) {
                            fullScreenAds.show();
                        } else {
                            Intent i = new Intent(HomeActivity.this, PushUpActivity.class);
                            Bundle b = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.left_to_right2, R.anim.right_to_left2).toBundle();
                            i.putExtra("Total",counter.getText().toString());
                            startActivity(i, b);
                            finish();
                        }

                    }
                }, Constant.CHANGE_SCREEN_TIME_OUT);

               }
        });

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation dialog. Outside touches and back
        // are both disabled, so only ok or cancel can close it.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setContentView(R.layout.logout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView text=(TextView)dialog.findViewById(R.id.text);
        text.setText("Are You Sure You Want Exit ?");
        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
        });

        // if decline button is clicked, close the custom dialog
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    @Override
    public void onDestroy() {

        // Releases the speech engine created in onCreate before the activity goes away.
        if (tts!=null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        // The message is spoken only when start-up succeeded and US English is usable. A failed
        // start-up, missing language data or an unsupported language each lead to a toast instead.
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
                Toast.makeText(HomeActivity.this, "Language is not supported Your Phone...", Toast.LENGTH_LONG).show();
            } else {

                final SharedPreferences sharedPreferences = getSharedPreferences("ExerciseVolume", MODE_PRIVATE);
                restoredText = sharedPreferences.getString("Volume", null);

                // Speaks the day message at launch only when sound is on.
                if(restoredText.equals("Yes"))
                {
                    speakOut();
                }
            }

        } else {
            Toast.makeText(HomeActivity.this, "Language is not supported Your Phone...", Toast.LENGTH_LONG).show();
        }
    }

    private void speakOut() {

        String text =message.getText().toString();
        // QUEUE_FLUSH discards any speech still pending, so the newest text replaces it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
    private void speakOutData() {

        // A counter of 8 produces "You have setted 8 Push-ups". With QUEUE_FLUSH, rapid taps only
        // voice the latest count.
        String text ="You have setted "+counter.getText().toString()+" Push-ups";
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
}
