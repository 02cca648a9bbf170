/*
 * Checks the first screens: the splash seeds default preferences and after its delay opens the
 * intro on first launch but the home screen on later ones, and the intro's skip and next controls
 * lead to the home screen or the second page.
 */
package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StartAndIntroTest extends AppTest {

    private static String opened(Activity from, int control) {
        from.findViewById(control).performClick();
        return next(from).getComponent().getClassName();
    }

    @Test
    public void firstLaunchSeedsDefaultsAndOpensTheIntroLaterLaunchesGoHome() {
        Activity splash = start(SplashActivity.class, null);
        // start already idled 100 ms, so nothing has opened at 2900 ms, while at 3100 ms the intro
        // has opened.
        idle(2800);
        assertNull(next(splash));
        idle(200);
        assertEquals(StepFirstActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals("Yes", app.getSharedPreferences("ExerciseVolume", 0).getString("Volume", null));
        SharedPreferences counter = app.getSharedPreferences("ExerciseCounter", 0);
        // Defaults on first launch: voice prompts on, today's date as the start date and a counter
        // of 5.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), counter.getString("Date", null));
        assertEquals("5", counter.getString("Counter", null));

        // Preferences from the first run are still stored, so the second launch goes straight
        // home.
        splash = start(SplashActivity.class, null);
        idle(3000);
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void introLeadsHome() {
        Intent intent = new Intent(app, StepFirstActivity.class);
        assertEquals(HomeActivity.class.getName(), opened(start(StepFirstActivity.class, intent), R.id.skip));
        assertEquals(StepSecondActivity.class.getName(), opened(start(StepFirstActivity.class, intent), R.id.next));
        assertEquals(HomeActivity.class.getName(), opened(start(StepSecondActivity.class, null), R.id.next));
    }
}
