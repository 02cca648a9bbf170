package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLegacyTypeface;

public class OtherScreensTest extends AppTest {

    private static void goesHome(Activity screen, Runnable back) {
        back.run();
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static void backIconAndBackKeyGoHome(Class<? extends Activity> type) {
        final Activity byIcon = start(type, null);
        goesHome(byIcon, () -> byIcon.findViewById(R.id.back_icon).performClick());
        final Activity byKey = start(type, null);
        goesHome(byKey, byKey::onBackPressed);
    }

    @Test
    public void historyListsRowsNewestFirst() {
        DBHelper db = new DBHelper(app);
        db.insertContact("10", "01-12-2026", "00:01:10");
        db.insertContact("12", "02-12-2026", "00:02:05");
        ChartActivity chart = start(ChartActivity.class, null);
        ListView list = chart.findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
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
        home.onBackPressed();
        TextView[] views = {home.findViewById(R.id.start),
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok)};
        for (TextView view : views) {
            Typeface font = view.getTypeface();
            assertEquals("fonts/DejaVuSans.ttf",
                    ((ShadowLegacyTypeface) org.robolectric.shadow.api.Shadow.extract(font)).getFontDescription().getFamilyName());
        }
    }
}
