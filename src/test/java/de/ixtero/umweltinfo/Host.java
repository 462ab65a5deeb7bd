package de.ixtero.umweltinfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import appservice.AppService;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;

/**
 * What the tests need of the host: the appservice stand-in, stored places, and waiting for the
 * app's background work, whose results are posted to the (paused) main looper.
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

    /** Stores the places one after another through LocationConfigHelper; each then carries its id. */
    public static void store(LocationConfig... places) {
        for (LocationConfig place : places) {
            AtomicBoolean stored = new AtomicBoolean();
            LocationConfigHelper.insertLocationData(RuntimeEnvironment.getApplication(), place, location -> stored.set(true));
            waitFor(stored::get);
        }
    }

    /** Reads all stored places back through LocationConfigHelper, in their order. */
    public static List<LocationConfig> places() {
        AtomicReference<List<LocationConfig>> all = new AtomicReference<>();
        LocationConfigHelper.getAllLocations(RuntimeEnvironment.getApplication(), all::set);
        waitFor(() -> all.get() != null);
        return all.get();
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
