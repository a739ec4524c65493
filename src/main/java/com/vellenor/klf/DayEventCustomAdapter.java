/*
 * Turns three parallel string arrays into event rows, each showing a time, a special guest and a
 * guest. Tapping a row shows a long toast naming that row's time. getView ignores convertView and
 * inflates a fresh row with a new Holder on every call, so no row view is reused. The inflater is
 * kept in a static field that each constructor call replaces.
 */
package com.vellenor.klf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class DayEventCustomAdapter extends BaseAdapter {
    String[] time;
    Context context;
    String[] specialGuest;
    String[] guest;
    private static LayoutInflater inflater = null;

    /**
     * The arrays are parallel. getCount uses time, so specialGuest and guest must be at least as
     * long.
     */
    public DayEventCustomAdapter(Context mainActivity, String[] time,String[] specialGuest,String[] guest) {
        this.time=time;
        context=mainActivity;
        this.specialGuest=specialGuest;
        this.guest=guest;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }
    public class Holder
    {
        TextView tv,tv1,tv2;

    }
    @Override
    public int getCount() {
        return time.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than row data, the same value getItemId gives.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder=new Holder();
        View rowView;
        // Inflating with a null parent means the layout params on the root of day_event_list are
        // not applied from any parent. A new view is built on each call even when a recycled one
        // is passed in.
        rowView = inflater.inflate(R.layout.day_event_list, null);
        holder.tv=(TextView) rowView.findViewById(R.id.evemt_time);
        holder.tv1=(TextView) rowView.findViewById(R.id.name_of_guest_host);
        holder.tv2=(TextView) rowView.findViewById(R.id.name_of_guest);
        // The columns map time to evemt_time, specialGuest to name_of_guest_host and guest to
        // name_of_guest.
        holder.tv.setText(time[position]);
        holder.tv1.setText(specialGuest[position]);
        holder.tv2.setText(guest[position]);



        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured per row, so tapping the third row names time[2].
                Toast.makeText(context, "You Clicked "+time[position], Toast.LENGTH_LONG).show();
            }
        });

        return rowView;
    }

}
