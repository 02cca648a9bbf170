/*
 * Opens the result screen with a total and an elapsed time and checks that it saves one history
 * row, shows and speaks a summary naming only the needed time fields, asks for storage permission,
 * shares a snapshot through a chooser, and goes home on done and back.
 */
package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

public class PushUpResultActivityTest extends AppTest {

    private PushUpResultActivity result(String total, String dttime) {
        seed("Yes", 0, "5");
        return start(PushUpResultActivity.class, new Intent(app, PushUpResultActivity.class)
                .putExtra("Total", total).putExtra("Dttime", dttime));
    }

    @Test
    public void savesShowsAndSpeaksTheWorkout() {
        PushUpResultActivity result = result("12", "00:02:05");
        // In a fresh database the saved workout is row 1.
        Cursor row = new DBHelper(app).getData(1);
        assertEquals("12", row.getString(row.getColumnIndex("total")));
        assertEquals("00:02:05", row.getString(row.getColumnIndex("duration")));
        assertEquals("12", ((TextView) result.findViewById(R.id.count)).getText().toString());
        assertEquals("00:02:05", ((TextView) result.findViewById(R.id.timecounter)).getText().toString());
        assertEquals("You Have Done 12 push ups in 02 Minutes And 05 Seconds", speechReady().getLastSpokenText());
        // Frames are resumed before recreate, undoing the pause the base class applies to every
        // test.
        ShadowChoreographer.setPaused(false);
        result.recreate();
        idle(100);
        // After the recreate there is still only one row, so a new instance of the screen did not
        // save the workout a second time.
        assertEquals(1, new DBHelper(app).getAllHistory().size());
    }

    @Test
    public void summaryNamesOnlyTheFieldsThatCount() {
        result("3", "00:00:40");
        // With 00:00:40 only seconds are named; with 01:00:07 hours, minutes and seconds all
        // appear, including the 00 minutes.
        assertEquals("You Have Done 3 push ups in 40 Seconds", speechReady().getLastSpokenText());
        // A second screen in the same test; speechReady reads the newest engine, so it hears this
        // one's summary.
        result("3", "01:00:07");
        assertEquals("You Have Done 3 push ups in 01 Hours 00 Minutes And 07 Seconds", speechReady().getLastSpokenText());
    }

    @Test
    public void asksForTheStoragePermission() {
        PushUpResultActivity result = result("3", "00:00:40");
        // The request is the one checkAndRequestPermissions sends when storage access is missing.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(result).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void shareOpensAChooserWithTheSnapshot() {
        PushUpResultActivity result = result("3", "00:00:40");
        result.findViewById(R.id.share).performClick();
        Intent chooser = next(result);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent that must carry the snapshot as its stream
        // extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void doneAndBackGoHome() {
        final PushUpResultActivity done = result("3", "00:00:40");
        goesHome(done, () -> {
            done.findViewById(R.id.done).performClick();
            // Done goes home only after CHANGE_SCREEN_TIME_OUT, so the clock is advanced inside
            // the action before the check.
            idle(Constant.CHANGE_SCREEN_TIME_OUT);
        });
        final PushUpResultActivity back = result("3", "00:00:40");
        goesHome(back, back::onBackPressed);
    }
}
