/*
 * Follows each home button to the screen it starts and checks that screen's content and the
 * intents it sends on, all under Robolectric. fromHome builds a new home activity, clicks one
 * button and returns the intent that was started. open checks that this intent names the expected
 * class and then builds the screen from it, so each screen is reached the way a user would reach
 * it. Intents a screen starts are read back from its shadow and not launched, and images are
 * identified by the drawable resource they were created from.
 */
package com.vellenor.klf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raghu.myapplication.EventScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that the home screen's buttons open, and what each of them opens in turn. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void speakersListEachSpeakerWithPhotoAndReadBio() {
        SpeakerActivity speakers = open(SpeakerActivity.class, fromHome(R.id.speakers));
        ListView list = (ListView) speakers.findViewById(R.id.listView);
        // Pins the full speaker count, so any change to the speaker data must update this number.
        assertEquals(127, list.getAdapter().getCount());
        // Position 3 is the fourth speaker; readBioOpensThatSpeaker clicks the same row.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("Aditya Arya", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals(R.drawable.aditya_arya1, imageOf(row));
        assertEquals("Read Bio", ((TextView) row.findViewById(R.id.readBio)).getText().toString());
    }

    @Test
    public void readBioOpensThatSpeaker() {
        SpeakerActivity speakers = open(SpeakerActivity.class, fromHome(R.id.speakers));
        ListView list = (ListView) speakers.findViewById(R.id.listView);
        list.getAdapter().getView(3, null, list).findViewById(R.id.readBio).performClick();

        // The popup is built from the exact intent the click started, so it can only show what
        // that intent carries.
        SpeakerPopup popup = open(SpeakerPopup.class, shadowOf(speakers).getNextStartedActivity());
        assertEquals("Aditya Arya", ((TextView) popup.findViewById(R.id.textView1)).getText().toString());
        assertEquals("Aditya Arya, a speaker at the festival. Bio to come.",
                ((TextView) popup.findViewById(R.id.textView2)).getText().toString());
        // Looks the photo up from the popup's decor view, the root of everything its window shows.
        assertEquals(R.drawable.aditya_arya1, imageOf(popup.getWindow().getDecorView()));
    }

    @Test
    public void ticketButtonsOpenTheirWebAddresses() {
        Activity speakers = open(SpeakerActivity.class, fromHome(R.id.speakers));
        // The ticket button must start an ACTION_VIEW intent for the address, not a screen of this
        // app.
        assertOpensWeb(speakers, "http://www.festival-site.example/registration.php");
        Activity live = open(LiveTelecast.class, fromHome(R.id.live));
        assertOpensWeb(live, "http://www.stream-host.example/livefest/");
    }

    @Test
    public void homeIconsOpenMainActivity() {
        // The icon id differs per screen: the speakers screen uses logo and the other two use
        // cotacticon.
        assertOpensHome(open(SpeakerActivity.class, fromHome(R.id.speakers)), R.id.logo);
        assertOpensHome(open(LiveTelecast.class, fromHome(R.id.live)), R.id.cotacticon);
        assertOpensHome(open(Sponsors2.class, fromHome(R.id.sponsors)), R.id.cotacticon);
    }

    @Test
    public void sponsorsOpensWithItsLayout() {
        Sponsors2 sponsors = open(Sponsors2.class, fromHome(R.id.sponsors));
        // isShown is true only when the view and every ancestor are visible and attached, so this
        // proves the layout was set.
        assertTrue(sponsors.findViewById(R.id.cotacticon).isShown());
    }

    @Test
    public void eventScheduleOpensAnEmptyWindow() {
        // Built directly and not from a home button, because no button here opens it.
        EventScheduleActivity schedule = Robolectric.buildActivity(EventScheduleActivity.class).setup().get();
        assertFalse(schedule.isFinishing());
        // No children in the window's content frame means the screen set no layout.
        assertEquals(0, ((ViewGroup) schedule.findViewById(android.R.id.content)).getChildCount());
    }

    private static Intent fromHome(int button) {
        // A new home activity on every call gives each button its own queue of started intents, so
        // the first one taken is this button's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails here, before anything is built, if the button started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Passing the intent lets the screen read whatever the button put in it, as it would on a
        // device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int imageOf(View view) {
        return shadowOf(((ImageView) view.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
    }

    private static void assertOpensWeb(Activity screen, String address) {
        screen.findViewById(R.id.ticket).performClick();
        // Reads only the first intent started after the click.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    private static void assertOpensHome(Activity screen, int icon) {
        screen.findViewById(icon).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
