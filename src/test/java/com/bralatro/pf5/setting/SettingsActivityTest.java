/*
 * Tests the settings rows, each of which starts another screen or an outside app, checked through
 * the intent Robolectric recorded. follow asserts which screen an intent targets and builds that
 * screen from it. The language test saves a choice through LanguageActivity and checks that a
 * newly built settings screen shows its title in that language. It then checks that following the
 * system brings the English title back.
 */
package com.bralatro.pf5.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings rows: language choice, guide and website links, attention page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Builds a new settings screen on each call, so its title shows whatever language is saved at
     * that moment.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleTv)).getText().toString();
    }

    /**
     * Fails if the next started activity targets another class, and throws if none was started.
     * The screen is then built from that very intent, so its extras and data come along.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void languageChoiceIsSavedAndAppliedToNewScreens() {
        SettingsActivity settings = settings();
        assertEquals("Settings", title(settings));
        settings.findViewById(R.id.languageTv).performClick();
        LanguageActivity language = follow(settings, LanguageActivity.class);

        // Choosing Simplified Chinese restarts MainActivity in a new, cleared task and finishes
        // the language screen.
        language.findViewById(R.id.simplifiedChineseTv).performClick();
        Intent main = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Checks equality, not single bits, so no other flags may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(language.isFinishing());
        // Saved as 1 under language in the bralatro_sp preferences; the -1 default would show if
        // nothing had been saved.
        assertEquals(1, language.getSharedPreferences("bralatro_sp", 0).getInt("language", -1));
        // A settings screen built after the choice has the Simplified Chinese title, with no
        // process restart.
        assertEquals("设置", title(settings()));

        // "Follow system" saves no override: the next screen is in the system language again.
        Robolectric.buildActivity(LanguageActivity.class).setup().get()
                .findViewById(R.id.followSystemTv).performClick();
        // Following the system is saved as 0.
        assertEquals(0, language.getSharedPreferences("bralatro_sp", 0).getInt("language", -1));
        assertEquals("Settings", title(settings()));
    }

    @Test
    public void guideAndWebsiteRowsOpenTheirLinks() {
        SettingsActivity settings = settings();
        // With no video player the guide row does nothing.
        settings.findViewById(R.id.guideTv).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());

        ComponentName player = new ComponentName("org.example.player", "org.example.player.Play");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        try {
            filter.addDataType("video/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, filter);
        settings.findViewById(R.id.guideTv).performClick();
        Intent guide = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("video/*", guide.getType());
        assertTrue(guide.getData().toString().endsWith(".mp4"));

        // The website row is tried without registering a browser and still starts a VIEW of an
        // http link.
        settings.findViewById(R.id.websiteTv).performClick();
        Intent website = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http", website.getData().getScheme());
    }

    @Test
    public void attentionPageOpensAndCloses() {
        SettingsActivity settings = settings();
        // The attention row opens AttentionActivity titled Attention, and its back icon finishes
        // it.
        settings.findViewById(R.id.attentionTv).performClick();
        AttentionActivity attention = follow(settings, AttentionActivity.class);
        assertEquals("Attention", title(attention));
        attention.findViewById(R.id.backIv).performClick();
        assertTrue(attention.isFinishing());
    }
}
