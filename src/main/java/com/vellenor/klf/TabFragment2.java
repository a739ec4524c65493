/*
 * Shows a day-two event schedule in one ListView that four tiles switch between four event sets,
 * each read from its own CSV asset. onCreateView inflates the layout and keeps it in view1.
 * onActivityCreated then attaches one shared click listener to the tiles, loads all four files
 * into parallel field arrays and shows venue A first. A click builds a new list adapter from the
 * chosen arrays and calls setSelector, which paints that tile's two images orange and the other
 * three tiles' images gray.
 */
package com.vellenor.klf;

import android.content.res.AssetManager;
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

/**
 * Fragment whose state is the inflated root view plus four groups of three parallel String arrays,
 * filled once in onActivityCreated and read by the click listener afterwards.
 */
public class TabFragment2 extends Fragment {

    /**
     * Root view from onCreateView; every later findViewById goes through it, so it must be set
     * before onActivityCreated or the listener runs.
     */
    View view1;
    ListView lv;

    /**
     * Venue A columns from venua_day2.csv; the three venue A arrays share one length, and index i
     * in each holds a field of the same CSV row.
     */
    String[] day_2_event_venue_a_time;
    String[] day_2_event_venue_a_guest;
    String[] day_2_event_venue_a_special_guest;

    /**
     * Venue B columns from venub_day2.csv, kept parallel by index like the venue A arrays.
     */
    String[] day_2_event_venue_b_time;
    String[] day_2_event_venue_b_special_guest;
    String[] day_2_event_venue_b_guest;

    /**
     * Venue C columns from venuc_day2.csv, kept parallel by index in the same way.
     */
    String[] day_2_event_venue_c_time;
    String[] day_2_event_venue_c_special_guest;
    String[] day_2_event_venue_c_guest;

    /**
     * Workshop columns from reading_day2.csv, shown when the day2_workshop tile is clicked.
     */
    String[] day_2_event_workshop_time;
    String[] day_2_event_workshop_special_guest;
    String[] day_2_event_workshop_guest;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the container does not get the view here; returning it lets
        // the fragment manager add it.
        view1 = inflater.inflate(R.layout.tab_fragment_2, container, false);
        return view1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The three venue tiles and the workshop tile share one listener, which tells them apart
        // by view id.
        RelativeLayout day1Venue1Layout = (RelativeLayout) view1.findViewById(R.id.day1_venue_1);
        day1Venue1Layout.setOnClickListener(listener);

        RelativeLayout day1Venue2Layout = (RelativeLayout) view1.findViewById(R.id.day1_venue_2);
        day1Venue2Layout.setOnClickListener(listener);

        RelativeLayout day1Venue3Layout = (RelativeLayout) view1.findViewById(R.id.day1_venue_3);
        day1Venue3Layout.setOnClickListener(listener);

        RelativeLayout day2WorkshopLayout = (RelativeLayout) view1.findViewById(R.id.day2_workshop);
        day2WorkshopLayout.setOnClickListener(listener);


        // The four loads must run before the adapter below is built, because until then the arrays
        // are null.
        readAssest();
        readAssest2();
        readAssest3();
        readAssest4();

        lv = (ListView) view1.findViewById(R.id.dayEventListView);
        // Initial state matches a click on the first tile: venue A rows in the list and venue A
        // highlighted.
        lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_2_event_venue_a_time, day_2_event_venue_a_special_guest, day_2_event_venue_a_guest));


        setSelector(VenuOption.VENU_A);

    }


    /**
     * Reads venua_day2.csv into the venue A arrays in two passes: each CSV row becomes an
     * EventData in a list, then the list is split by index into the three arrays, so all three get
     * the row count as length.
     */
    private void readAssest() {
        AssetManager assetManager = getResources().getAssets();
        InputStream csvStream = null;
        try {
            ArrayList<EventData>  day_2_venua_data = new ArrayList<EventData>();
            // If opening or reading fails, the IOException is only printed, and the venue A arrays
            // keep whatever they held before, which is null on the first run.
            csvStream = assetManager.open("venua_day2.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            // Built without a skip count, so every row, including a first line, becomes an event.
            CSVReader csvReader = new CSVReader(csvStreamReader);
            String[] line;

            day_2_venua_data.clear();
            while ((line = csvReader.readNext()) != null) {
                EventData event = new EventData();
                // Columns are taken by position: 0 is time, 1 is special guest, 2 is guest; a row
                // with fewer than three fields throws ArrayIndexOutOfBoundsException, which the
                // IOException handler does not catch.
                event.setTime(line[0]);
                event.setSpecialGuest(line[1]);
                event.setGuest(line[2]);
                day_2_venua_data.add(event);
            }
            csvReader.close();

            // Arrays are sized from the finished list, for example a file with 4 rows gives three
            // arrays of length 4, and index 2 of each holds the third row's fields.
            day_2_event_venue_a_time = new String[day_2_venua_data.size()];
            day_2_event_venue_a_special_guest = new String[day_2_venua_data.size()];
            day_2_event_venue_a_guest = new String[day_2_venua_data.size()];


            for (int i = 0; i < day_2_venua_data.size(); i++) {
                EventData event = day_2_venua_data.get(i);
                day_2_event_venue_a_time[i] = event.getTime();
                day_2_event_venue_a_special_guest[i] = event.getSpecialGuest();
                day_2_event_venue_a_guest[i] = event.getGuest();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-pass load as readAssest, from venub_day2.csv into the venue B arrays.
     */
    private void readAssest2() {
        AssetManager assetManager = getResources().getAssets();
        InputStream csvStream = null;
        try {
            ArrayList<EventData> day_2_venub_data = new ArrayList<EventData>();
            // A missing or unreadable file leaves the venue B arrays at their earlier value, null
            // the first time.
            csvStream = assetManager.open("venub_day2.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            CSVReader csvReader = new CSVReader(csvStreamReader);
            String[] line;

            day_2_venub_data.clear();

            while ((line = csvReader.readNext()) != null) {
                EventData event = new EventData();
                event.setTime(line[0]);
                event.setSpecialGuest(line[1]);
                event.setGuest(line[2]);
                day_2_venub_data.add(event);
            }
            csvReader.close();

            // Array order follows file order, so the list shows venue B rows in the order they
            // appear in the CSV.
            day_2_event_venue_b_time = new String[day_2_venub_data.size()];
            day_2_event_venue_b_special_guest = new String[day_2_venub_data.size()];
            day_2_event_venue_b_guest = new String[day_2_venub_data.size()];


            for (int i = 0; i < day_2_venub_data.size(); i++) {
                EventData event = day_2_venub_data.get(i);
                day_2_event_venue_b_time[i] = event.getTime();
                day_2_event_venue_b_special_guest[i] = event.getSpecialGuest();
                day_2_event_venue_b_guest[i] = event.getGuest();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same two-pass load as readAssest, from venuc_day2.csv into the venue C arrays.
     */
    private void readAssest3() {
        AssetManager assetManager = getResources().getAssets();
        InputStream csvStream = null;
        try {
            ArrayList<EventData> day_2_venuc_data = new ArrayList<EventData>();
            csvStream = assetManager.open("venuc_day2.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            CSVReader csvReader = new CSVReader(csvStreamReader);
            String[] line;

            day_2_venuc_data.clear();
            while ((line = csvReader.readNext()) != null) {
                EventData event = new EventData();
                event.setTime(line[0]);
                event.setSpecialGuest(line[1]);
                event.setGuest(line[2]);
                day_2_venuc_data.add(event);
            }
            csvReader.close();
            // Sized after the whole file is read; an empty file gives three arrays of length zero.
            day_2_event_venue_c_time = new String[day_2_venuc_data.size()];
            day_2_event_venue_c_special_guest = new String[day_2_venuc_data.size()];
            day_2_event_venue_c_guest = new String[day_2_venuc_data.size()];


            for (int i = 0; i < day_2_venuc_data.size(); i++) {
                EventData event = day_2_venuc_data.get(i);
                day_2_event_venue_c_time[i] = event.getTime();
                day_2_event_venue_c_special_guest[i] = event.getSpecialGuest();
                day_2_event_venue_c_guest[i] = event.getGuest();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as readAssest, from reading_day2.csv into the workshop arrays, which back the workshop
     * tile and VENU_D.
     */
    private void readAssest4() {
        AssetManager assetManager = getResources().getAssets();
        InputStream csvStream = null;
        try {
            ArrayList<EventData> day_2_workshop_data = new ArrayList<EventData>();
            // Here the asset name differs from the venue pattern of the other three loaders.
            csvStream = assetManager.open("reading_day2.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            CSVReader csvReader = new CSVReader(csvStreamReader);
            String[] line;

            day_2_workshop_data.clear();
            while ((line = csvReader.readNext()) != null) {
                EventData event = new EventData();
                event.setTime(line[0]);
                event.setSpecialGuest(line[1]);
                event.setGuest(line[2]);
                day_2_workshop_data.add(event);
            }
            csvReader.close();

            day_2_event_workshop_time = new String[day_2_workshop_data.size()];
            day_2_event_workshop_special_guest = new String[day_2_workshop_data.size()];
            day_2_event_workshop_guest = new String[day_2_workshop_data.size()];


            for (int i = 0; i < day_2_workshop_data.size(); i++) {
                EventData event = day_2_workshop_data.get(i);
                day_2_event_workshop_time[i] = event.getTime();
                day_2_event_workshop_special_guest[i] = event.getSpecialGuest();
                day_2_event_workshop_guest[i] = event.getGuest();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints the eight tile images for one choice: the chosen tile's left image gets pole_orng and
     * right image gets curv_orng, while the other three tiles get pole_gray and curv_gray; every
     * branch sets all eight, so the result does not depend on the previous selection.
     */
    private void setSelector(VenuOption value)
    {

        // Logs the enum constant name under the tag "eclipse", so a VENU_B click logs VENU_B.
        Log.i("eclipse", value.toString());

        // NONE matches none of the four branches, so passing it only logs and leaves every image
        // as it was.
        if (value == VenuOption.VENU_A) {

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

        }else if (value == VenuOption.VENU_B) {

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

        }else if (value == VenuOption.VENU_C) {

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

        }else if (value == VenuOption.VENU_D) {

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

    /**
     * Created as a field initializer, so it already exists when onActivityCreated attaches it to
     * the tiles.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each branch builds a new adapter over the already-loaded arrays instead of reading
            // the CSV again, then updates the highlight; clicks from any other id do nothing.
            if (v.getId() ==R.id.day1_venue_1 ) {
                lv = (ListView) view1 .findViewById(R.id.dayEventListView);
                // Uses getActivity(), so a click handled after the fragment has left its activity
                // would pass null as the context.
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_2_event_venue_a_time, day_2_event_venue_a_special_guest, day_2_event_venue_a_guest));
                setSelector(VenuOption.VENU_A);

            }else if (v.getId() ==R.id.day1_venue_2 ){
                lv = (ListView) view1 .findViewById(R.id.dayEventListView);
                // The venue B arrays are those filled by readAssest2.
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_2_event_venue_b_time, day_2_event_venue_b_special_guest, day_2_event_venue_b_guest));
                setSelector(VenuOption.VENU_B);

            }
            else if (v.getId() ==R.id.day1_venue_3 ) {
                lv = (ListView) view1 .findViewById(R.id.dayEventListView);
                // The venue C arrays are those filled by readAssest3.
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_2_event_venue_c_time,  day_2_event_venue_c_special_guest, day_2_event_venue_c_guest));
                setSelector(VenuOption.VENU_C);

            }else if (v.getId() == R.id.day2_workshop){

                lv = (ListView) view1.findViewById(R.id.dayEventListView);
                // The workshop arrays are those filled by readAssest4.
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_2_event_workshop_time, day_2_event_workshop_special_guest, day_2_event_workshop_guest));
                setSelector(VenuOption.VENU_D);

            }

        }
    };

    /**
     * Selection values for setSelector; VENU_A to VENU_D map to the four tiles in layout order,
     * and NONE is passed by no caller shown here.
     */
    enum VenuOption {
        VENU_A,
        VENU_B,
        VENU_C,
        VENU_D,
        NONE
    }
}
