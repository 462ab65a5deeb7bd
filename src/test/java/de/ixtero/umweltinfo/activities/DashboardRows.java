package de.ixtero.umweltinfo.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.fragments.DashboardPageFragment;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.net.InfoWarningsSearchCallback;
import de.ixtero.umweltinfo.net.InfoWarningsSearchManager;
import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.question.Info;
import de.ixtero.umweltinfo.net.rest.data2.question.Question;
import de.ixtero.umweltinfo.net.rest.data2.question.Warning;
import de.ixtero.umweltinfo.widgets.dashboard.AbstractDashboardWidget;
import de.ixtero.umweltinfo.widgets.dashboard.Dashboard;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;

/**
 * The detail tests' start: the places' infos and warnings fetched from the appservice stand-in
 * through InfoWarningsSearchManager, one place's dashboard page (DashboardPageFragment) and a tap
 * on one of its rows, which gives the intent the dashboard starts.
 */
final class DashboardRows {

    /**
     * Garmisch-Partenkirchen with every info, München and Regensburg with their warnings, Nürnberg
     * with its forest-fire station out of season.
     */
    static final int GARMISCH = 0, MUENCHEN = 1, REGENSBURG = 2, NUERNBERG = 3;

    private DashboardRows() {
    }

    /** Fetches the places' results and keeps them where the dashboard pages read them. */
    static void load() throws Exception {
        Host.startAppService();
        List<Question> questions = new ArrayList<>();
        questions.add(question("809180117", "Garmisch-Partenkirchen", new String[]{"wso"},
                "weather", "hochwasser", "luebDEBY020", "lowwater", "ozon", "wbi1550", "lwwfk", "po7005", "hnd16402001"));
        questions.add(question("809162000", "München", new String[]{"ozw"}));
        questions.add(question("809362000", "Regensburg", new String[]{"hww"}));
        questions.add(question("809564000", "Nürnberg", new String[0], "wbi3668"));
        AtomicReference<InfosWarningsSearchResult> result = new AtomicReference<>();
        InfoWarningsSearchManager.getInstance().loadInfoWarningsResults(new InfoWarningsSearchCallback() {
            @Override
            public void onRestResults(int networkState, InfosWarningsSearchResult results) {
                result.set(results);
            }

            @Override
            public boolean isDestroyed() {
                return false;
            }
        }, questions);
        Host.waitFor(() -> result.get() != null);
        Commons.rememberInfosWarningsResults(result.get());
    }

    /** Shows the place's dashboard page, as the dashboard pager does, once its rows are built. */
    static DashboardPageFragment page(int place) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DashboardPageFragment page = DashboardPageFragment.newInstance(place);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Dashboard dashboard = page.requireView().findViewById(R.id.dashboard);
        Host.waitFor(() -> dashboard.getChildCount() > 0);
        return page;
    }

    /**
     * Taps the first row of the place's dashboard page whose first warning or info has this
     * typegroup (prefix); returns the intent the row started.
     */
    static Intent tap(int place, String typegroup) {
        DashboardPageFragment page = page(place);
        for (AbstractDashboardWidget widget : ((Dashboard) page.requireView().findViewById(R.id.dashboard)).getDashboardWidgetList()) {
            List<?> rows = widget.getData();
            for (int i = 0; rows != null && i < rows.size(); i++) {
                Location row = (Location) rows.get(i);
                String group = row.getWarnings() != null && !row.getWarnings().isEmpty()
                        ? row.getWarnings().get(0).getTypegroup() : row.getInfos().get(0).getTypegroup();
                if (group.startsWith(typegroup)) {
                    ((AdapterView.OnItemClickListener) widget).onItemClick(null, null, i, i);
                    return shadowOf(page.requireActivity()).getNextStartedActivity();
                }
            }
        }
        throw new AssertionError("no dashboard row of " + typegroup);
    }

    /**
     * Waits until Picasso has put the loaded image (not a placeholder or error drawable) into the
     * view. Picasso's dispatcher hands results over in batches after 200 ms of the clock that the
     * paused looper keeps, so the clock is moved on while waiting.
     */
    static void waitForImage(ImageView view) {
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    /** The text the activity's TextView with this id shows. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Question question(String wzId, String wzName, String[] warnings, String... infos) {
        Question question = new Question();
        question.setWzId(wzId);
        question.setWzName(wzName);
        question.setLabel(wzName);
        List<Warning> warningList = new ArrayList<>();
        for (String typegroup : warnings) {
            Warning warning = new Warning();
            warning.setTypegroup(typegroup);
            warningList.add(warning);
        }
        question.setWarnings(warningList);
        List<Info> infoList = new ArrayList<>();
        for (String typegroup : infos) {
            Info info = new Info();
            info.setTypegroup(typegroup);
            infoList.add(info);
        }
        question.setInfos(infoList);
        return question;
    }
}
