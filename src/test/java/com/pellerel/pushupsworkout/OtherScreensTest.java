/*
 * Covers the history list, the how-to and settings screens, and the layout font: history rows read
 * from the database are shown newest first, settings flips the stored voice preference and its
 * icon, and custom text views in both the activity and its exit dialog get the asset font.
 */
package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

public class OtherScreensTest extends AppTest {

    @Test
    public void historyListsRowsNewestFirst() {
        twoWorkouts();
        ChartActivity chart = start(ChartActivity.class, null);
        ListView list = chart.findViewById(R.id.lv);
        // Two rows inserted by twoWorkouts give two adapter entries.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Position 0 holds the second, newer row, whose total 12 is shown with a " Push-Ups"
        // suffix.
        assertEquals("12 Push-Ups", ((TextView) row.findViewById(R.id.pushup)).getText().toString());
        assertEquals("02-12-2026", ((TextView) row.findViewById(R.id.dttime)).getText().toString());
        assertEquals("00:02:05", ((TextView) row.findViewById(R.id.duration)).getText().toString());
        goesHome(chart, () -> chart.findViewById(R.id.back_icon).performClick());
    }

    @Test
    public void howToUseGoesHome() {
        backIconAndBackKeyGoHome(HowToWorkActivity.class);
    }

    @Test
    public void settingsToggleVoicePromptsAndGoHome() {
        seed("Yes", 0, "5");
        SettingActivity settings = start(SettingActivity.class, null);
        ImageView icon = settings.findViewById(R.id.volume_icon);
        // Seeded "Yes" shows the speaker-on icon; each tap flips both the stored value and the
        // icon.
        assertEquals(R.drawable.speakeron, shadowOf(icon.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.volume).performClick();
        assertEquals("No", app.getSharedPreferences("ExerciseVolume", 0).getString("Volume", null));
        assertEquals(R.drawable.speakeroff, shadowOf(icon.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.volume).performClick();
        assertEquals("Yes", app.getSharedPreferences("ExerciseVolume", 0).getString("Volume", null));
        assertEquals(R.drawable.speakeron, shadowOf(icon.getDrawable()).getCreatedFromResId());
        backIconAndBackKeyGoHome(SettingActivity.class);
    }

    @Test
    public void customViewsUseTheLayoutsFont() {
        seed("No", 0, "5");
        HomeActivity home = start(HomeActivity.class, null);
        // The back key opens the exit dialog, whose OK button is the second custom view checked.
        home.onBackPressed();
        TextView[] views = {home.findViewById(R.id.start),
                ShadowDialog.getLatestDialog().findViewById(R.id.ok)};
        for (TextView view : views) {
            ShadowLegacyTypeface font = Shadow.extract(view.getTypeface());
            // The typeface family is the asset path that TextViewCustom.setFont built from the
            // layout's font attribute.
            assertEquals("fonts/DejaVuSans.ttf", font.getFontDescription().getFamilyName());
        }
    }
}
