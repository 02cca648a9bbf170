/*
 * Runs the workout screen against a fake proximity sensor: near readings are counted and spoken,
 * pause stops both the stopwatch and the counting, reaching the total opens the result screen once
 * with the count and elapsed time, a destroyed screen unregisters its listener, and a device with
 * no proximity sensor gets a toast.
 */
package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class PushUpActivityTest extends AppTest {
    private Sensor proximity;
    private ShadowSensorManager sensors;

    private PushUpActivity workout(String total, boolean withSensor) {
        seed("Yes", 0, "5");
        // The shadow sensor manager is the one the activity looks its sensor up from, so the
        // sensor must be added before start.
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        if (withSensor) {
            proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
            sensors.addSensor(proximity);
        }
        return start(PushUpActivity.class, new Intent(app, PushUpActivity.class).putExtra("Total", total));
    }

    private void reading(float distance) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(proximity).setValues(new float[]{distance}).build());
    }

    private static String text(PushUpActivity workout, int id) {
        return ((TextView) workout.findViewById(id)).getText().toString();
    }

    @Test
    public void countsNearReadingsAndSpeaksEachCount() {
        PushUpActivity workout = workout("10", true);
        ShadowTextToSpeech tts = speechReady();
        assertEquals("You Can Start The Push-Ups", tts.getLastSpokenText());
        reading(0f);
        reading(5f);
        reading(0f);
        // Readings 0, 5, 0 give a count of 2: each near reading counts and the far one in between
        // adds nothing.
        assertEquals("2", text(workout, R.id.counter));
        assertEquals("2", tts.getLastSpokenText());
    }

    @Test
    public void stopwatchAndCountingStopWhilePaused() {
        PushUpActivity workout = workout("10", true);
        idle(2000);
        assertEquals("02", text(workout, R.id.second));
        // On this screen the volume control pauses and resumes, and play_icon shows play while
        // paused.
        workout.findViewById(R.id.volume).performClick();
        assertEquals(R.drawable.play, shadowOf(workout.play_icon.getDrawable()).getCreatedFromResId());
        reading(0f);
        idle(5000);
        // The near reading and 5 s idle during the pause change neither the count nor the clock.
        assertEquals("0", text(workout, R.id.counter));
        workout.findViewById(R.id.volume).performClick();
        assertEquals(R.drawable.pause, shadowOf(workout.play_icon.getDrawable()).getCreatedFromResId());
        idle(1000);
        // Two seconds before the pause plus one after it gives 00:00:03.
        assertEquals("00:00:03", text(workout, R.id.hour) + ":" + text(workout, R.id.minute) + ":" + text(workout, R.id.second));
        reading(0f);
        assertEquals("1", text(workout, R.id.counter));
    }

    @Test
    public void reachingTheTotalOpensTheResultOnce() {
        PushUpActivity workout = workout("2", true);
        idle(60000);
        reading(0f);
        reading(0f);
        reading(0f);
        idle(Constant.CHANGE_SCREEN_TIME_OUT);
        Intent result = next(workout);
        assertEquals(PushUpResultActivity.class.getName(), result.getComponent().getClassName());
        // The total is 2, yet the result shows 3: the third near reading also counts before the
        // screen switches.
        assertEquals("3", result.getStringExtra("Total"));
        assertEquals("00:01:01", result.getStringExtra("Dttime"));
        // A second pop returning null proves the result screen was started only once.
        assertNull(next(workout));
    }

    @Test
    public void aClosedScreenStopsListening() {
        workout("10", true);
        PushUpActivity closed = Robolectric.buildActivity(PushUpActivity.class,
                new Intent(app, PushUpActivity.class).putExtra("Total", "10")).setup().destroy().get();
        // The listener field of the destroyed instance must be gone from the sensor manager's
        // listeners.
        assertFalse(sensors.hasListener(closed.proximitySensorEventListener));
    }

    @Test
    public void withoutAProximitySensorSaysSo() {
        workout("10", false);
        assertEquals("You have not proximity sensor in this device...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backIconAndBackKeyGoHome() {
        seed("Yes", 0, "5");
        // Preferences are seeded first because the workout screen reads them while it is created.
        backIconAndBackKeyGoHome(PushUpActivity.class);
    }
}
