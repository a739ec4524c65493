/*
 * Shows one day's event schedule for three venues, switched by tapping venue headers. When the
 * activity is created, it attaches one shared click listener to the three header layouts and reads
 * three bundled CSV assets into parallel time, special-guest and guest arrays, one set per venue.
 * It then fills the list with venue A's rows. A header click builds a new DayEventCustomAdapter
 * from that venue's arrays and recolours the header indicators through setSelector. view1 and the
 * arrays are shared state, so onCreateView must run before onActivityCreated, and the readers must
 * finish before any adapter is built.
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

public class TabFragment1 extends Fragment {

    View view1;
    /**
     * Each venue has three parallel arrays, and index i in all three comes from the same CSV row.
     * They stay null until the matching reader runs, and remain null if that reader's asset cannot
     * be opened.
     */
    String[] day_1_event_venue_a_time;
    String[] day_1_event_venue_a_special_guest;
    String[] day_1_event_venue_a_guest;
    String[] day_1_event_venue_b_time;
    String[] day_1_event_venue_b_special_guest;
    String[] day_1_event_venue_b_guest;
    String[] day_1_event_venue_c_time;
    String[] day_1_event_venue_c_special_guest;
    String[] day_1_event_venue_c_guest;

    ListView lv;

    /**
     * Chooses which venue indicator setSelector highlights. NONE matches no branch there, so
     * passing it changes no image.
     */
    enum VenuOption {
        VENU_A, VENU_B, VENU_C, NONE
    }

    /**
     * Starts as NONE and is never reassigned in this class; setSelector gets its choice as a
     * parameter instead.
     */
    public VenuOption venuOption = VenuOption.NONE;
    boolean check=false;

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // view1 is kept so that later findViewById calls search only this fragment's layout.
        view1 = inflater.inflate(R.layout.tab_fragment_1, container, false);
        return view1;
    }

    /**
     * One listener serves all three headers and branches on the clicked view's id. A click from
     * any other id does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {

            if(v.getId() == R.id.day1_venue_1)
            {

                lv  = (ListView)view1.findViewById(R.id.dayEventListView);
                // A new adapter is built on every click from arrays that were loaded once, so
                // switching venues never touches the assets again.
                lv.setAdapter(new  DayEventCustomAdapter(getActivity(),day_1_event_venue_a_time,day_1_event_venue_a_special_guest,day_1_event_venue_a_guest));
                setSelector(VenuOption.VENU_A);

            }
            else if(v.getId() == R.id.day1_venue_2)
            {

                lv = (ListView)view1.findViewById(R.id.dayEventListView);
                lv.setAdapter(new DayEventCustomAdapter(getActivity(),day_1_event_venue_b_time,day_1_event_venue_b_special_guest,day_1_event_venue_b_guest));
                setSelector(VenuOption.VENU_B);


            }
            else if(v.getId() == R.id.day1_venue_3) {
                lv = (ListView) view1.findViewById(R.id.dayEventListView);
                lv.setAdapter(new DayEventCustomAdapter(getActivity(), day_1_event_venue_c_time, day_1_event_venue_c_special_guest, day_1_event_venue_c_guest));
                setSelector(VenuOption.VENU_C);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The lookups are done here rather than in onCreateView because they rely on view1, which
        // onCreateView has already set.
        super.onActivityCreated(savedInstanceState);

        RelativeLayout day1Venue1Layout = (RelativeLayout) view1.findViewById(R.id.day1_venue_1);
        day1Venue1Layout.setOnClickListener(listener);

        RelativeLayout day1Venue2Layout = (RelativeLayout) view1.findViewById(R.id.day1_venue_2);
        day1Venue2Layout.setOnClickListener(listener);

        RelativeLayout day1Venue3Layout = (RelativeLayout) view1.findViewById(R.id.day1_venue_3);
        day1Venue3Layout.setOnClickListener(listener);

        // These reads must come before the adapter below, or DayEventCustomAdapter would receive
        // null arrays.
        readAssest();
        readAssest2();
        readAssest3();

        // Venue A is the default view, with its indicator highlighted to match.
        lv  = (ListView)view1.findViewById(R.id.dayEventListView);
        lv.setAdapter(new  DayEventCustomAdapter(getActivity(),day_1_event_venue_a_time,day_1_event_venue_a_special_guest,day_1_event_venue_a_guest));
        setSelector(VenuOption.VENU_A);
    }

    /**
     * Reads venua_day1.csv row by row into EventData objects, then copies them column-wise into
     * the venue A arrays. Every row needs at least three columns, or line[2] throws
     * ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
     */
    private void readAssest() {
        try {
            ArrayList<EventData> day_1_venua_data = new ArrayList<>();
            InputStream csvStream = getResources().getAssets().open("venua_day1.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            CSVReader csvReader = new CSVReader(csvStreamReader);

            String[] line;
            day_1_venua_data.clear();


            // each row: time, special guest, guest
            while ((line = csvReader.readNext()) != null) {
                EventData eventData = new EventData();
                eventData.setTime(line[0]);
                eventData.setSpecialGuest(line[1]);
                eventData.setGuest(line[2]);

                day_1_venua_data.add(eventData);
            }
            csvReader.close();

            // The arrays are sized from the row count, so five rows give arrays of length 5. An
            // empty file gives zero-length arrays and an empty list.
            day_1_event_venue_a_time = new String[day_1_venua_data.size()];
            day_1_event_venue_a_special_guest = new String[day_1_venua_data.size()];
            day_1_event_venue_a_guest = new String[day_1_venua_data.size()];
            for (int i = 0; i< day_1_venua_data.size(); i++){
                EventData eventData = day_1_venua_data.get(i);

                day_1_event_venue_a_time[i] = eventData.getTime();

                day_1_event_venue_a_special_guest[i] = eventData.getSpecialGuest();
                day_1_event_venue_a_guest[i] = eventData.getGuest();


            }

        } catch (IOException e) {
            // The failure is only logged, so the venue A arrays keep their previous values, which
            // are null on the first load.
            e.printStackTrace();
        }

    }


    /**
     * Reads venub_day1.csv in the same way as readAssest and fills the venue B arrays, with the
     * same three-column requirement for each row.
     */
    private void readAssest2() {
        try {

            ArrayList<EventData> day_1_venub_data = new ArrayList<>();
            InputStream csvStream = getResources().getAssets().open("venub_day1.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            CSVReader csvReader = new CSVReader(csvStreamReader);

            String[] line;

            day_1_venub_data.clear();

            while ((line = csvReader.readNext()) != null) {
                EventData eventData = new EventData();
                eventData.setTime(line[0]);
                eventData.setSpecialGuest(line[1]);
                eventData.setGuest(line[2]);

                day_1_venub_data.add(eventData);
            }
            csvReader.close();

            // All three arrays share the row count, so the adapter can index them in step.
            day_1_event_venue_b_time = new String[day_1_venub_data.size()];
            day_1_event_venue_b_special_guest = new String[day_1_venub_data.size()];
            day_1_event_venue_b_guest = new String[day_1_venub_data.size()];
            for (int i = 0; i< day_1_venub_data.size(); i++){
                EventData eventData = day_1_venub_data.get(i);

                day_1_event_venue_b_time[i] = eventData.getTime();

                day_1_event_venue_b_special_guest[i] = eventData.getSpecialGuest();
                day_1_event_venue_b_guest[i] = eventData.getGuest();

            }

        } catch (IOException e) {
            // On an I/O failure the venue B arrays keep their previous values, and a tap on that
            // header passes them to the adapter as they are.
            e.printStackTrace();
        }

    }

   /**
    * Reads venuc_day1.csv in the same way as readAssest and fills the venue C arrays.
    */
   private void readAssest3() {
        try {
            ArrayList<EventData> day_1_venuc_data = new ArrayList<>();
            InputStream csvStream = getResources().getAssets().open("venuc_day1.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            CSVReader csvReader = new CSVReader(csvStreamReader);

            String[] line;

            day_1_venuc_data.clear();


            while ((line = csvReader.readNext()) != null) {
                EventData eventData = new EventData();
                eventData.setTime(line[0]);
                eventData.setSpecialGuest(line[1]);
                eventData.setGuest(line[2]);

                day_1_venuc_data.add(eventData);
            }
            csvReader.close();

            // Five rows here give three venue C arrays of length 5, indexed 0 to 4.
            day_1_event_venue_c_time = new String[day_1_venuc_data.size()];
            day_1_event_venue_c_special_guest = new String[day_1_venuc_data.size()];
            day_1_event_venue_c_guest = new String[day_1_venuc_data.size()];
            for (int i = 0; i < day_1_venuc_data.size(); i++) {
                EventData eventData = day_1_venuc_data.get(i);


                day_1_event_venue_c_time[i] = eventData.getTime();

                day_1_event_venue_c_special_guest[i] = eventData.getSpecialGuest();
                day_1_event_venue_c_guest[i] = eventData.getGuest();

            }

        } catch (IOException e) {
            // The error is printed to the log and not rethrown, so onActivityCreated carries on
            // and still shows venue A.
            e.printStackTrace();
        }


    }
   /**
    * Each venue has a left and a right indicator image. Every branch sets all six images: the
    * chosen venue gets pole_orng and curv_orng, and the other two get pole_gray and curv_gray, so
    * exactly one venue looks active whatever the previous state was.
    */
   private void setSelector(VenuOption currVenueOption) {

        // Logs the enum constant's name, such as VENU_B, under the tag "eclipse".
        Log.i("eclipse", currVenueOption.toString());
        if (currVenueOption == VenuOption.VENU_A) {
            // Set Venu_a selector pointer
            ImageView	selector_left_a = (ImageView)view1.findViewById(R.id.venu_a_left);
            selector_left_a.setBackgroundResource(R.drawable.pole_orng);

            ImageView	selector_right_a = (ImageView)view1.findViewById(R.id.venu_a_right);
            selector_right_a.setBackgroundResource(R.drawable.curv_orng);

            //reset Venu_b and VenuC slector
            ImageView	selector_left_b = (ImageView)view1.findViewById(R.id.venu_b_left);
            selector_left_b.setBackgroundResource(R.drawable.pole_gray);

            ImageView	selector_right_b = (ImageView)view1.findViewById(R.id.venu_b_right);
            selector_right_b.setBackgroundResource(R.drawable.curv_gray);

            ImageView	selector_left_c = (ImageView)view1.findViewById(R.id.venue_c_left);
            selector_left_c.setBackgroundResource(R.drawable.pole_gray);

            ImageView	selector_right_c = (ImageView)view1.findViewById(R.id.venue_c_right);
            selector_right_c.setBackgroundResource(R.drawable.curv_gray);


        } else if (currVenueOption == VenuOption.VENU_B) {
            //reset Venu_a slector
            ImageView	selector_left_a = (ImageView)view1.findViewById(R.id.venu_a_left);
            selector_left_a.setBackgroundResource(R.drawable.pole_gray);

            ImageView	selector_right_a = (ImageView)view1.findViewById(R.id.venu_a_right);
            selector_right_a.setBackgroundResource(R.drawable.curv_gray);

            // Set Venu_b Selector pointer
            ImageView	selector_left_b = (ImageView)view1.findViewById(R.id.venu_b_left);
            selector_left_b.setBackgroundResource(R.drawable.pole_orng);

            ImageView	selector_right_b = (ImageView)view1.findViewById(R.id.venu_b_right);
            selector_right_b.setBackgroundResource(R.drawable.curv_orng);

            //reset VenuC slector
            ImageView	selector_left_c = (ImageView)view1.findViewById(R.id.venue_c_left);
            selector_left_c.setBackgroundResource(R.drawable.pole_gray);

            ImageView	selector_right_c = (ImageView)view1.findViewById(R.id.venue_c_right);
            selector_right_c.setBackgroundResource(R.drawable.curv_gray);

        } else if (currVenueOption == VenuOption.VENU_C) {

            //reset Venu_a and Venu_b slector
            ImageView	selector_left_a = (ImageView)view1.findViewById(R.id.venu_a_left);
            selector_left_a.setBackgroundResource(R.drawable.pole_gray);

            ImageView	selector_right_a = (ImageView)view1.findViewById(R.id.venu_a_right);
            selector_right_a.setBackgroundResource(R.drawable.curv_gray);

            ImageView	selector_left_b = (ImageView)view1.findViewById(R.id.venu_b_left);
            selector_left_b.setBackgroundResource(R.drawable.pole_gray);

            ImageView	selector_right_b = (ImageView)view1.findViewById(R.id.venu_b_right);
            selector_right_b.setBackgroundResource(R.drawable.curv_gray);

            // Set Venu_c selector pointer
            ImageView	selector_left_c = (ImageView)view1.findViewById(R.id.venue_c_left);
            selector_left_c.setBackgroundResource(R.drawable.pole_orng);

            ImageView	selector_right_c = (ImageView)view1.findViewById(R.id.venue_c_right);
            selector_right_c.setBackgroundResource(R.drawable.curv_orng);
        }

    }


}
