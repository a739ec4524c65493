/*
 * Drives the home screen under Robolectric and checks each day page against the bundled CSV
 * assets. It checks that the pager starts on day 1, that each button starts its screen, that each
 * venue tile loads its own file into the shared list and alone gets the orange images, and that
 * tapping a row toasts its time. page() switches the pager and runs pending main-thread work
 * before finding the fragment, and the other helpers work on the view it returns. Expected rows
 * are read from the assets and compared as joined "time,special guest,guest" strings.
 */
package com.vellenor.klf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen and the three schedule days, as a user reaches them from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Indexed by zero-based day; page() matches the attached fragment's exact class against this
     * entry.
     */
    private static final Class<?>[] DAYS = {TabFragment1.class, TabFragment2.class, TabFragment3.class};
    /**
     * Pole and curve image ids for each tile, in tile order; the fourth pair belongs to the
     * workshop tile, and a page that lacks a pair is skipped.
     */
    private static final int[][] TILE_IMAGES = {{R.id.venu_a_left, R.id.venu_a_right},
            {R.id.venu_b_left, R.id.venu_b_right}, {R.id.venue_c_left, R.id.venue_c_right},
            {R.id.venue_d_left, R.id.venue_d_right}};

    private MainActivity main;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the pager and its first
        // page exist before each test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsDay1FirstAndAWayToEachScreen() throws IOException {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Day 1", pager.getAdapter().getPageTitle(0));
        assertEquals("Day 3", pager.getAdapter().getPageTitle(2));
        ListView list = (ListView) page(0).findViewById(R.id.dayEventListView);
        // getChildAt reads a row that is actually laid out, so this also shows that day 1 is drawn
        // and not merely adapted.
        assertEquals(csv("venua_day1.csv")[0], row(list.getChildAt(0)));

        Class<?>[] screens = {SpeakerActivity.class, LiveTelecast.class, Sponsors2.class};
        int[] buttons = {R.id.speakers, R.id.live, R.id.sponsors};
        for (int i = 0; i < buttons.length; i++) {
            // Each click queues one started intent, and getNextStartedActivity takes the oldest
            // one, so the click order pairs with screens[i].
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void day1TilesEachShowTheirVenue() throws IOException {
        // NO_ID marks that day 1 has no workshop tile, so assertEachTile skips that slot.
        assertEachTile(0, View.NO_ID);
    }

    @Test
    public void day2TilesEachShowTheirVenueAndTheWorkshop() throws IOException {
        assertEachTile(1, R.id.day2_workshop);
    }

    @Test
    public void day3TilesEachShowTheirVenueAndTheWorkshop() throws IOException {
        assertEachTile(2, R.id.day3_workshop);
    }

    @Test
    public void tappedRowToastsItsTime() throws IOException {
        View page = page(0);
        // Choosing venue B first means the toast must come from that file's rows and not from the
        // default venue A.
        page.findViewById(R.id.day1_venue_2).performClick();
        ListView list = (ListView) page.findViewById(R.id.dayEventListView);
        // Row 2 is the third line of venub_day1.csv; the expected toast text uses that line's
        // first comma-separated field, the time.
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals("You Clicked " + csv("venub_day1.csv")[2].split(",")[0],
                ShadowToast.getTextOfLatestToast());
    }

    private View page(int day) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(day, false);
        // Runs the queued main-thread work so that the selected page's fragment is attached and
        // has a view before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager can keep neighbouring pages attached as well, so the match is made by class
        // and not by position in this list.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == DAYS[day]) {
                return fragment.getView();
            }
        }
        throw new AssertionError("day " + (day + 1) + " is not shown");
    }

    /** Venue A shows first; then each tile, last to first, shows its own file and takes the highlight. */
    private void assertEachTile(int day, int workshop) throws IOException {
        // Worked order for day 2: venue A is checked first as tile 0, then the clicks go workshop
        // (3), C (2), B (1) and A (0), so every click moves the highlight.
        View page = page(day);
        int[] tiles = {R.id.day1_venue_1, R.id.day1_venue_2, R.id.day1_venue_3, workshop};
        // The patterns take the one-based day, so day index 1 reads venua_day2.csv; the fourth
        // file pairs with the workshop tile.
        String[] files = {"venua_day%d.csv", "venub_day%d.csv", "venuc_day%d.csv", "reading_day%d.csv"};
        assertShows(page, String.format(files[0], day + 1), 0);
        for (int tile = tiles.length - 1; tile >= 0; tile--) {
            if (tiles[tile] != View.NO_ID) {
                page.findViewById(tiles[tile]).performClick();
                assertShows(page, String.format(files[tile], day + 1), tile);
            }
        }
    }

    /** The list holds the file's rows in order, and only the chosen tile is orange. */
    private void assertShows(View page, String file, int chosen) throws IOException {
        ListView list = (ListView) page.findViewById(R.id.dayEventListView);
        String[] rows = csv(file);
        // Comparing the count first makes a short or long list fail plainly before any row is
        // compared.
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], row(list.getAdapter().getView(i, null, list)));
        }
        for (int tile = 0; tile < TILE_IMAGES.length; tile++) {
            View pole = page.findViewById(TILE_IMAGES[tile][0]);
            // Skipping missing images lets one table serve both the three-tile day and the
            // four-tile days.
            if (pole == null) {
                continue;
            }
            View curve = page.findViewById(TILE_IMAGES[tile][1]);
            // getCreatedFromResId gives the drawable resource the background was loaded from, so
            // this checks which image was set rather than its pixels.
            assertEquals(tile == chosen ? R.drawable.pole_orng : R.drawable.pole_gray,
                    shadowOf(pole.getBackground()).getCreatedFromResId());
            assertEquals(tile == chosen ? R.drawable.curv_orng : R.drawable.curv_gray,
                    shadowOf(curve.getBackground()).getCreatedFromResId());
        }
    }

    private static String row(View view) {
        // Joining the three texts with commas lets a whole row be compared with one raw line of
        // the asset.
        return text(view, R.id.evemt_time) + "," + text(view, R.id.name_of_guest_host) + ","
                + text(view, R.id.name_of_guest);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String[] csv(String file) throws IOException {
        StringBuilder all = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(main.getAssets().open(file)));
        // readLine strips line endings, so files with LF and CRLF endings give the same rows.
        for (String line; (line = in.readLine()) != null; ) {
            all.append(line).append('\n');
        }
        // split drops trailing empty strings, so the final newline adds no empty row; an empty
        // line inside the file still becomes an empty row.
        return all.toString().split("\n");
    }
}
