package com.vellenor.klf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class DayEventCustomAdapter extends BaseAdapter {
    String[] result;
    Context context;
    String[] imageId;
    String[] desc;
    private static LayoutInflater inflater = null;

    /**
     * The arrays are parallel. getCount uses result, so imageId and desc must be at least as long.
     */
    public DayEventCustomAdapter(Context mainActivity, String[] prgmNameList,String[] prgmImages,String[] desc) {
        result=prgmNameList;
        context=mainActivity;
        imageId=prgmImages;
        this.desc=desc;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }
    public class Holder
    {
        TextView tv,tv1,tv2;

    }
    @Override
    public int getCount() {
        return result.length;
    }

    @Override
    public Object getItem(int position) {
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
        // convertView is never reused; each call inflates a fresh row with no parent for layout
        // params.
        rowView = inflater.inflate(R.layout.day_event_list, null);
        holder.tv=(TextView) rowView.findViewById(R.id.evemt_time);
        holder.tv1=(TextView) rowView.findViewById(R.id.name_of_guest_host);
        holder.tv2=(TextView) rowView.findViewById(R.id.name_of_guest);
        // The columns map result to evemt_time, imageId to name_of_guest_host and desc to
        // name_of_guest.
        holder.tv.setText(result[position]);
        holder.tv1.setText(imageId[position]);
        holder.tv2.setText(desc[position]);



        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final, so the toast names the row that was tapped.
                Toast.makeText(context, "You Clicked "+result[position], Toast.LENGTH_LONG).show();
            }
        });

        return rowView;
    }

}
