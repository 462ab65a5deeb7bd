/*
 * Robolectric test that the splash screen starts MainActivity with the splash flag, forwards the
 * push UUID extra unchanged, and finishes itself.
 */
package de.ixtero.umweltinfo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UmweltAktuellSplashTest {

    @Test
    public void splashHandsOverToMainWithThePushUuid() {
        UmweltAktuellSplash splash = Robolectric.buildActivity(UmweltAktuellSplash.class,
                new Intent().putExtra("ldpush_uuid", "lfu-ozw-809162000-20261217")).setup().get();
        // Moving the main looper clock one second on lets the hand-over run. The shadow clock does
        // not advance by itself, so without this no started activity would be found yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(MainActivity.FROM_SPLASH_PARAMTER, false));
        assertEquals("lfu-ozw-809162000-20261217", main.getStringExtra(MainActivity.NOTIFICATION_UUID));
        assertTrue(splash.isFinishing());
    }
}
