package de.ixtero.umweltinfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import appservice.AppService;

/**
 * What the tests need of the host: the appservice stand-in, and waiting for the app's background
 * work, whose results are posted to the (paused) main looper.
 */
public final class Host {

    private Host() {
    }

    /** Starts the appservice stand-in once and points the app at it (setting appservice.url). */
    public static String startAppService() throws IOException {
        String url = AppService.start(0);
        System.setProperty("appservice.url", url);
        return url;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
