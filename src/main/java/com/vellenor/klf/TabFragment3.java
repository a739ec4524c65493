/*
 * Shows the day-three schedule as one list with four selectable tabs: three venues and a workshop.
 * After the view is inflated, onActivityCreated attaches one shared click listener to the four tab
 * layouts, loads four CSV assets into parallel string arrays, and fills the list with the first
 * venue. Each click swaps in a new DayEventCustomAdapter over the chosen arrays and calls
 * setSelector, which repaints every tab image so only the chosen tab is orange. The arrays are
 * filled once on startup and only read afterwards, so the loaders must run before any adapter is
 * built from them.
 */
package com.vellenor.klf;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import au.com.bytecode.opencsv.CSVReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class TabFragment3 extends Fragment {

    /**
     * Tabs that setSelector can highlight: VENU_A to VENU_C are the three venues and VENU_D is the
     * workshop. NONE has no branch in setSelector, so passing it leaves every tab image unchanged.
     */
    enum VenuOption {
        VENU_A, VENU_B, VENU_C, VENU_D, NONE
    }

    /**
     * Each venue keeps three parallel arrays of equal length, one slot per CSV row. For example,
     * the third row of a venue's file (index 2) fills time[2], special_guest[2] and guest[2]. They
     * stay null until the matching readAssest method succeeds.
     */
    String day_3_event_venue_a_time[], day_3_event_venue_a_special_guest[], day_3_event_venue_a_guest[];
    String day_3_event_venue_b_time[], day_3_event_venue_b_special_guest[], day_3_event_venue_b_guest[];
    String day_3_event_venue_c_time[], day_3_event_venue_c_special_guest[], day_3_event_venue_c_guest[];
    String day_3_event_workshop_time[], day_3_event_workshop_special_guest[], day_3_event_workshop_guest[];
    /**
     * Root view returned by onCreateView. Every findViewById in this class searches it, so it must
     * be set before onActivityCreated or a click runs.
     */
    View view1;

    /**
     * The schedule list. The listener looks it up again before each use, so this field always
     * points at the same ListView.
     */
    ListView lv;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment's container attach the view itself rather than attaching
        // it here.
        view1 = inflater.inflate(R.layout.tab_fragment_3, container, false);
        return view1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The fragment lifecycle runs this after onCreateView, so view1 is already inflated when
        // the lookups below run.
        super.onActivityCreated(savedInstanceState);

        // The three venue layouts use day1_ ids even in this day-three fragment. All four layouts
        // share one listener, which tells them apart by view id.
        RelativeLayout day_1_venue_1 = (RelativeLayout) view1.findViewById(R.id.day1_venue_1);
        day_1_venue_1.setOnClickListener(listener);

        RelativeLayout day_1_venue_2 = (RelativeLayout) view1.findViewById(R.id.day1_venue_2);
        day_1_venue_2.setOnClickListener(listener);

        RelativeLayout day_1_venue_3 = (RelativeLayout) view1.findViewById(R.id.day1_venue_3);
        day_1_venue_3.setOnClickListener(listener);

        RelativeLayout day_3_workshop = (RelativeLayout) view1.findViewById(R.id.day3_workshop);
        day_3_workshop.setOnClickListener(listener);
        // The loads must come before the setAdapter call below, because the adapter is built from
        // the arrays these methods assign.
        readAssest();
        readAssest2();
        readAssest3();
        readAssest4();

        lv = (ListView) view1.findViewById(R.id.dayEventListView);
        // Venue A is the default tab: its list and its orange highlight are set together so the
        // list and the tab images agree on first display.
        lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_3_event_venue_a_time, day_3_event_venue_a_special_guest, day_3_event_venue_a_guest));
        setSelector(VenuOption.VENU_A);
    }

    private void readAssest() {
        String[] nextLine;
        // Reads venua_day3.csv from the app's assets and copies its rows into the
        // day_3_event_venue_a_* arrays. Every row becomes one entry, in file order, with no header
        // row skipped.
        try {

            ArrayList<EventData> day_3_venua_data = new ArrayList<>();

            // Opens the asset with the platform's default charset through InputStreamReader.
            InputStream assest_data_day_3_venua = getResources().getAssets().open("venua_day3.csv");
            InputStreamReader read_assest_data_day3_venua = new InputStreamReader(assest_data_day_3_venua);
            CSVReader csvReader_day3_venua = new CSVReader(read_assest_data_day3_venua);
            day_3_venua_data.clear();
            EventData eventData;
            // readNext returns null at end of file. Each row must have at least three columns:
            // column 0 is the time, column 1 the special guest and column 2 the guest, and any
            // extra columns are ignored.
            while ((nextLine = csvReader_day3_venua.readNext()) != null) {
                eventData = new EventData();
                eventData.setTime(nextLine[0]);
                eventData.setSpecialGuest(nextLine[1]);
                eventData.setGuest(nextLine[2]);
                day_3_venua_data.add(eventData);
            }
            // Closing the CSVReader also closes the reader and asset stream it wraps.
            csvReader_day3_venua.close();
            // All three arrays take the list's size, so they stay the same length. An empty file
            // gives three zero-length arrays.
            day_3_event_venue_a_time = new String[day_3_venua_data.size()];
            day_3_event_venue_a_special_guest = new String[day_3_venua_data.size()];
            day_3_event_venue_a_guest = new String[day_3_venua_data.size()];

            // Copies the buffered EventData objects into the arrays field by field, keeping each
            // row at the same index in all three.
            for (int i = 0; i < day_3_venua_data.size(); i++) {
                eventData = day_3_venua_data.get(i);
                day_3_event_venue_a_time[i] = eventData.getTime();
                day_3_event_venue_a_special_guest[i] = eventData.getSpecialGuest();
                day_3_event_venue_a_guest[i] = eventData.getGuest();
            }

        } catch (IOException e) {
            // If opening or reading fails, the trace is printed and the venue A fields keep their
            // earlier values, which are null on the first run.
            e.printStackTrace();
        }
    }

    /**
     * Same procedure as readAssest, but it reads venub_day3.csv into the day_3_event_venue_b_*
     * arrays, which the VENU_B tab shows.
     */
    private void readAssest2() {
        String[] nextLine;
        try {

            ArrayList<EventData> day_3_venub_data = new ArrayList<>();

            InputStream assest_data_day_3_venub = getResources().getAssets().open("venub_day3.csv");
            InputStreamReader read_assest_data_day3_venub = new InputStreamReader(assest_data_day_3_venub);
            CSVReader csvReader_day3_venub = new CSVReader(read_assest_data_day3_venub);
            day_3_venub_data.clear();
            EventData eventData;
            while ((nextLine = csvReader_day3_venub.readNext()) != null) {
                eventData = new EventData();
                eventData.setTime(nextLine[0]);
                eventData.setSpecialGuest(nextLine[1]);
                eventData.setGuest(nextLine[2]);
                day_3_venub_data.add(eventData);
            }
            csvReader_day3_venub.close();
            day_3_event_venue_b_time = new String[day_3_venub_data.size()];
            day_3_event_venue_b_special_guest = new String[day_3_venub_data.size()];
            day_3_event_venue_b_guest = new String[day_3_venub_data.size()];

            for (int i = 0; i < day_3_venub_data.size(); i++) {
                eventData = day_3_venub_data.get(i);
                day_3_event_venue_b_time[i] = eventData.getTime();
                day_3_event_venue_b_special_guest[i] = eventData.getSpecialGuest();
                day_3_event_venue_b_guest[i] = eventData.getGuest();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same procedure as readAssest, but it reads venuc_day3.csv into the day_3_event_venue_c_*
     * arrays, which the VENU_C tab shows.
     */
    private void readAssest3() {
        String[] nextLine;
        try {

            ArrayList<EventData> day_3_venuc_data = new ArrayList<>();

            InputStream assest_data_day_3_venuc = getResources().getAssets().open("venuc_day3.csv");
            InputStreamReader read_assest_data_day3_venuc = new InputStreamReader(assest_data_day_3_venuc);
            CSVReader csvReader_day3_venuc = new CSVReader(read_assest_data_day3_venuc);
            day_3_venuc_data.clear();
            EventData eventData;
            while ((nextLine = csvReader_day3_venuc.readNext()) != null) {
                eventData = new EventData();
                eventData.setTime(nextLine[0]);
                eventData.setSpecialGuest(nextLine[1]);
                eventData.setGuest(nextLine[2]);
                day_3_venuc_data.add(eventData);
            }
            csvReader_day3_venuc.close();
            day_3_event_venue_c_time = new String[day_3_venuc_data.size()];
            day_3_event_venue_c_special_guest = new String[day_3_venuc_data.size()];
            day_3_event_venue_c_guest = new String[day_3_venuc_data.size()];

            for (int i = 0; i < day_3_venuc_data.size(); i++) {
                eventData = day_3_venuc_data.get(i);
                day_3_event_venue_c_time[i] = eventData.getTime();
                day_3_event_venue_c_special_guest[i] = eventData.getSpecialGuest();
                day_3_event_venue_c_guest[i] = eventData.getGuest();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same procedure as readAssest, reading reading_day3.csv into the day_3_event_workshop_*
     * arrays. The workshop tab (VENU_D) shows these arrays.
     */
    private void readAssest4() {
        String[] nextLine;
        try {

            ArrayList<EventData> day_3_workshop_data = new ArrayList<>();

            InputStream assest_data_day_3_workshop = getResources().getAssets().open("reading_day3.csv");
            InputStreamReader read_assest_data_day3_workshop = new InputStreamReader(assest_data_day_3_workshop);
            CSVReader csvReader_day3_workshop = new CSVReader(read_assest_data_day3_workshop);
            day_3_workshop_data.clear();
            EventData eventData;
            // The workshop file uses the same three-column row layout as the venue files.
            while ((nextLine = csvReader_day3_workshop.readNext()) != null) {
                eventData = new EventData();
                eventData.setTime(nextLine[0]);
                eventData.setSpecialGuest(nextLine[1]);
                eventData.setGuest(nextLine[2]);
                day_3_workshop_data.add(eventData);
            }
            csvReader_day3_workshop.close();
            day_3_event_workshop_time = new String[day_3_workshop_data.size()];
            day_3_event_workshop_special_guest = new String[day_3_workshop_data.size()];
            day_3_event_workshop_guest = new String[day_3_workshop_data.size()];

            for (int i = 0; i < day_3_workshop_data.size(); i++) {
                eventData = day_3_workshop_data.get(i);
                day_3_event_workshop_time[i] = eventData.getTime();
                day_3_event_workshop_special_guest[i] = eventData.getSpecialGuest();
                day_3_event_workshop_guest[i] = eventData.getGuest();
            }

        } catch (IOException e) {
            // On failure the workshop arrays keep their earlier values, just as in the other
            // loaders.
            e.printStackTrace();
        }
    }


    /**
     * A field initializer runs when the fragment is constructed, so the listener already exists
     * when onActivityCreated passes it to the four layouts.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch pairs one layout id with one venue's arrays and the matching VenuOption.
            // A new adapter is built on every click from the arrays loaded at startup, so the CSV
            // files are not read again.
            if (v.getId() == R.id.day1_venue_1) {
                lv = (ListView) view1.findViewById(R.id.dayEventListView);
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_3_event_venue_a_time, day_3_event_venue_a_special_guest, day_3_event_venue_a_guest));
                setSelector(VenuOption.VENU_A);
            }
            else if (v.getId() == R.id.day1_venue_2) {
                lv = (ListView) view1.findViewById(R.id.dayEventListView);
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_3_event_venue_b_time, day_3_event_venue_b_special_guest, day_3_event_venue_b_guest));
                setSelector(VenuOption.VENU_B);
            } else if (v.getId() == R.id.day1_venue_3) {
                lv = (ListView) view1.findViewById(R.id.dayEventListView);
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_3_event_venue_c_time, day_3_event_venue_c_special_guest, day_3_event_venue_c_guest));
                setSelector(VenuOption.VENU_C);
            } else if (v.getId() == R.id.day3_workshop) {
                lv = (ListView) view1.findViewById(R.id.dayEventListView);
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_3_event_workshop_time, day_3_event_workshop_special_guest, day_3_event_workshop_guest));
                setSelector(VenuOption.VENU_D);
            }
        }
    };

    /**
     * Each handled option sets all eight tab images, a left pole and a right curve for each of the
     * four tabs. The chosen tab gets pole_orng and curv_orng and the other three get the gray
     * pair, so any earlier highlight is cleared without tracking it.
     */
    private void setSelector(VenuOption venuID) {
        // Logs the chosen option's name at info level on every call.
        Log.i("eclipse",venuID.toString());
        // For VENU_A, tab A is orange and B, C and D are gray.
        if (venuID == VenuOption.VENU_A) {
            ImageView venuALeft = (ImageView) view1.findViewById(R.id.venu_a_left);
            venuALeft.setBackgroundResource(R.drawable.pole_orng);
            ImageView venuARight = (ImageView) view1.findViewById(R.id.venu_a_right);
            venuARight.setBackgroundResource(R.drawable.curv_orng);

            ImageView venuBLeft = (ImageView) view1.findViewById(R.id.venu_b_left);
            venuBLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venuBRight = (ImageView) view1.findViewById(R.id.venu_b_right);
            venuBRight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venueCLeft = (ImageView) view1.findViewById(R.id.venue_c_left);
            venueCLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venueCRight = (ImageView) view1.findViewById(R.id.venue_c_right);
            venueCRight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venueDLeft = (ImageView) view1.findViewById(R.id.venue_d_left);
            venueDLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venueDRight = (ImageView) view1.findViewById(R.id.venue_d_right);
            venueDRight.setBackgroundResource(R.drawable.curv_gray);
        } else if (venuID == VenuOption.VENU_B) {
            ImageView venuALeft = (ImageView) view1.findViewById(R.id.venu_a_left);
            venuALeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venuARight = (ImageView) view1.findViewById(R.id.venu_a_right);
            venuARight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venuBLeft = (ImageView) view1.findViewById(R.id.venu_b_left);
            venuBLeft.setBackgroundResource(R.drawable.pole_orng);
            ImageView venuBRight = (ImageView) view1.findViewById(R.id.venu_b_right);
            venuBRight.setBackgroundResource(R.drawable.curv_orng);

            ImageView venueCLeft = (ImageView) view1.findViewById(R.id.venue_c_left);
            venueCLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venueCRight = (ImageView) view1.findViewById(R.id.venue_c_right);
            venueCRight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venueDLeft = (ImageView) view1.findViewById(R.id.venue_d_left);
            venueDLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venueDRight = (ImageView) view1.findViewById(R.id.venue_d_right);
            venueDRight.setBackgroundResource(R.drawable.curv_gray);
        } else if (venuID == VenuOption.VENU_C) {
            ImageView venuALeft = (ImageView) view1.findViewById(R.id.venu_a_left);
            venuALeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venuARight = (ImageView) view1.findViewById(R.id.venu_a_right);
            venuARight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venuBLeft = (ImageView) view1.findViewById(R.id.venu_b_left);
            venuBLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venuBRight = (ImageView) view1.findViewById(R.id.venu_b_right);
            venuBRight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venueCLeft = (ImageView) view1.findViewById(R.id.venue_c_left);
            venueCLeft.setBackgroundResource(R.drawable.pole_orng);
            ImageView venueCRight = (ImageView) view1.findViewById(R.id.venue_c_right);
            venueCRight.setBackgroundResource(R.drawable.curv_orng);

            ImageView venueDLeft = (ImageView) view1.findViewById(R.id.venue_d_left);
            venueDLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venueDRight = (ImageView) view1.findViewById(R.id.venue_d_right);
            venueDRight.setBackgroundResource(R.drawable.curv_gray);
        }
        else if (venuID == VenuOption.VENU_D) {
            ImageView venuALeft = (ImageView) view1.findViewById(R.id.venu_a_left);
            venuALeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venuARight = (ImageView) view1.findViewById(R.id.venu_a_right);
            venuARight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venuBLeft = (ImageView) view1.findViewById(R.id.venu_b_left);
            venuBLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venuBRight = (ImageView) view1.findViewById(R.id.venu_b_right);
            venuBRight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venueCLeft = (ImageView) view1.findViewById(R.id.venue_c_left);
            venueCLeft.setBackgroundResource(R.drawable.pole_gray);
            ImageView venueCRight = (ImageView) view1.findViewById(R.id.venue_c_right);
            venueCRight.setBackgroundResource(R.drawable.curv_gray);

            ImageView venueDLeft = (ImageView) view1.findViewById(R.id.venue_d_left);
            venueDLeft.setBackgroundResource(R.drawable.pole_orng);
            ImageView venueDRight = (ImageView) view1.findViewById(R.id.venue_d_right);
            venueDRight.setBackgroundResource(R.drawable.curv_orng);
        }
    }
}
