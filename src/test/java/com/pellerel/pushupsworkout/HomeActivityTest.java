/*
 * Drives the home screen after seeding its preferences: the day's target and message, plus/minus
 * buttons with spoken feedback, the voice toggle, the start button's loading dialog and delayed
 * workout launch, links to other screens, and the exit dialog. The expected values follow one
 * rule: on the start day the stored counter shows, and later the target is 5 plus the number of
 * days since the start date.
 */
package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import dmax.dialog.SpotsDialog;

public class HomeActivityTest extends AppTest {

    private HomeActivity home(String volume, int daysAgo, String counter) {
        seed(volume, daysAgo, counter);
        return start(HomeActivity.class, null);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysTargetAndMessage() {
        // Day 0 with a stored counter of 7 shows 7, the stored value, and calls it the 1st day.
        HomeActivity home = home("No", 0, "7");
        assertEquals("7", text(home, R.id.counter));
        assertTrue(text(home, R.id.message).startsWith("Today is your 1st day"));

        String[] days = {"", "2nd", "3rd", "4th"};
        for (int daysAgo = 1; daysAgo <= 3; daysAgo++) {
            home = home("No", daysAgo, "7");
            // For days 1 to 3 the stored 7 no longer matters: daysAgo 2 shows 7 and daysAgo 3
            // shows 8, with "3rd" and "4th" in the message.
            assertEquals(String.valueOf(5 + daysAgo), text(home, R.id.counter));
            assertTrue(text(home, R.id.message).startsWith("Today is your " + days[daysAgo] + " day"));
        }
    }

    @Test
    public void countsWholeDaysAcrossASpringClockChange() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // One of these two zones keeps summer time today; start on the last day before it began.
            TimeZone zone = TimeZone.getTimeZone("America/New_York");
            // At any moment at least one of these zones is on summer time, since their summer
            // periods fall in opposite halves of the year.
            if (!zone.inDaylightTime(new Date())) zone = TimeZone.getTimeZone("Australia/Sydney");
            TimeZone.setDefault(zone);
            Calendar day = Calendar.getInstance();
            int daysAgo = 0;
            // Steps back one calendar day at a time until a day outside summer time, so the span
            // includes the short day of the clock change; an elapsed-time count would lose an hour
            // there and could report one day too few.
            for (; zone.inDaylightTime(day.getTime()); daysAgo++) day.add(Calendar.DAY_OF_YEAR, -1);
            assertEquals(String.valueOf(5 + daysAgo), text(home("No", daysAgo, "7"), R.id.counter));
        } finally {
            // The default zone is JVM-wide, so it is restored even on failure.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void adjustsTheTargetAndSpeaksEachChange() {
        HomeActivity home = home("Yes", 0, "1");
        ShadowTextToSpeech tts = speechReady();
        home.findViewById(R.id.increase).performClick();
        assertEquals("2", text(home, R.id.counter));
        assertEquals("You have setted 2 Push-ups", tts.getLastSpokenText());
        home.findViewById(R.id.decrease).performClick();
        home.findViewById(R.id.decrease).performClick();
        // From 1, one increase gives 2 and two decreases give 0; each change is spoken because
        // volume is "Yes".
        assertEquals("0", text(home, R.id.counter));
        assertEquals("You have setted 0 Push-ups", tts.getLastSpokenText());
        home.findViewById(R.id.decrease).performClick();
        // Decreasing at 0 keeps 0 and shows a toast instead of going negative.
        assertEquals("0", text(home, R.id.counter));
        assertEquals("You have no any Push-Ups", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speaksTheDaysMessageAndTheToggleFlipsSound() {
        HomeActivity home = home("Yes", 0, "5");
        ShadowTextToSpeech tts = speechReady();
        assertEquals(text(home, R.id.message), tts.getLastSpokenText());
        assertEquals(R.drawable.speakeron, shadowOf(home.volume_icon.getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.volume).performClick();
        assertEquals("No", app.getSharedPreferences("ExerciseVolume", 0).getString("Volume", null));
        assertEquals(R.drawable.speakeroff, shadowOf(home.volume_icon.getDrawable()).getCreatedFromResId());
        // Turning prompts off stops speech already in progress.
        assertTrue(tts.isStopped());
        home.findViewById(R.id.increase).performClick();
        // The last spoken text is still the day's message, so the increase made while prompts were
        // off spoke nothing.
        assertEquals(text(home, R.id.message), tts.getLastSpokenText());
        home.findViewById(R.id.volume).performClick();
        assertEquals("Yes", app.getSharedPreferences("ExerciseVolume", 0).getString("Volume", null));
        assertEquals(R.drawable.speakeron, shadowOf(home.volume_icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startShowsTheLoadingDialogThenOpensTheWorkout() {
        // Two days ago gives a target of 7, and one increase makes 8, which the workout must
        // receive as its Total extra.
        HomeActivity home = home("No", 2, "5");
        home.findViewById(R.id.increase).performClick();
        home.findViewById(R.id.start).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof SpotsDialog && loading.isShowing());
        // Nothing starts while the loading dialog shows; only after CHANGE_SCREEN_TIME_OUT does
        // the dialog close and the workout open.
        assertNull(next(home));
        idle(Constant.CHANGE_SCREEN_TIME_OUT);
        assertFalse(loading.isShowing());
        Intent workout = next(home);
        assertEquals(PushUpActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals("8", workout.getStringExtra("Total"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void opensTheOtherScreens() {
        int[] controls = {R.id.howtowork, R.id.chart, R.id.setting};
        Class<?>[] screens = {HowToWorkActivity.class, ChartActivity.class, SettingActivity.class};
        for (int i = 0; i < controls.length; i++) {
            // A fresh home screen for each control, because each click finishes the one it was
            // made on.
            HomeActivity home = home("No", 0, "5");
            home.findViewById(controls[i]).performClick();
            assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void backKeyAsksBeforeExiting() {
        HomeActivity home = home("No", 0, "5");
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Are You Sure You Want Exit ?", ((TextView) exit.findViewById(R.id.text)).getText());
        // Cancel only closes the dialog; the home screen stays open.
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }
}
