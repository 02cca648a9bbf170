/*
 * Gives every test class a Robolectric base: a paused frame clock, helpers that seed the
 * preferences and history database the screens read, and helpers that start an activity, advance
 * the main looper's clock, play the speech engine's ready callback and check for screens going
 * home. Tests call seed or twoWorkouts before start, because screens read stored data while they
 * are created.
 */
package com.pellerel.pushupsworkout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** What the tests share: the stored preferences the splash seeds, time passing, and speech. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Robolectric gives each test fresh app data, so the preferences and database written through
     * this context start empty.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void pauseFrames() {
        // The loading dialog's animation never ends while frames run at once.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    /** Stores what the splash seeds, with the start date the given number of days ago. */
    void seed(String volume, int daysAgo, String counter) {
        Calendar start = Calendar.getInstance();
        // Calendar.add moves across month and year ends, so a daysAgo of 3 on the 2nd of a month
        // lands on the last days of the previous month.
        start.add(Calendar.DAY_OF_YEAR, -daysAgo);
        // commit writes synchronously, so an activity started right after this sees the seeded
        // values.
        app.getSharedPreferences("ExerciseVolume", 0).edit().putString("Volume", volume).commit();
        app.getSharedPreferences("ExerciseCounter", 0).edit()
                .putString("Date", new SimpleDateFormat("dd-MM-yyyy").format(start.getTime()))
                .putString("Counter", counter).commit();
    }

    /** Stores two history rows, the second one newer. */
    DBHelper twoWorkouts() {
        DBHelper db = new DBHelper(app);
        // In a fresh database the first insert gets id 1 and the second id 2, which DBHelperTest
        // and the history tests rely on.
        db.insertHistory("10", "01-12-2026", "00:01:10");
        db.insertHistory("12", "02-12-2026", "00:02:05");
        return db;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The 100 ms idle lets work posted during startup run, so any delay a test idles after
        // start comes on top of these 100 ms.
        idle(100);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Does the engine's part: reports it ready, with US English available. */
    static ShadowTextToSpeech speechReady() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Takes the most recently created engine, so call this only after the screen under test
        // has created its TextToSpeech.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts);
    }

    static Intent next(Activity activity) {
        // Removes the intent from the queue of started activities: a second call returns the next
        // one, or null when none were started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void goesHome(Activity screen, Runnable back) {
        back.run();
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    static void backIconAndBackKeyGoHome(Class<? extends Activity> type) {
        // Two fresh instances are needed because the first finishes when it goes home.
        final Activity byIcon = start(type, null);
        goesHome(byIcon, () -> byIcon.findViewById(R.id.back_icon).performClick());
        final Activity byKey = start(type, null);
        goesHome(byKey, byKey::onBackPressed);
    }
}
