/*
 * Backs the speaker list: each row shows one speaker's name and image, taken from parallel arrays
 * by row position. A row's bio button opens SpeakerPopup with that position and all three full
 * arrays, so the popup picks the entry itself. Rows are recycled by keeping a MyViewHolder in the
 * row view's tag. The layout inflater sits in a static field that every constructor call
 * overwrites, so all instances share the most recent one.
 */
package com.vellenor.klf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapter extends BaseAdapter {
    String[] prgmNameList;
    String[] descList;
    SpeakerActivity speakerActivity;
    int[] prgmImages;
    Context context;
    private static LayoutInflater inflater = null;

    /**
     * The three arrays are parallel and getCount uses prgmNameList, so prgmImages and desclist
     * must be at least as long, or getView and the popup index past their ends.
     */
    public CustomAdapter(SpeakerActivity speakerActivity, String[] prgmNameList,int[] prgmImages,String[] desclist) {
        this.speakerActivity=speakerActivity;
        this.prgmNameList=prgmNameList;
        this.context=speakerActivity;
        this.prgmImages=prgmImages;
        this.descList=desclist;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }
    public class Holder
    {

    }
    @Override
    public int getCount() {
        return prgmNameList.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row's data; getItemId does the same.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder;
        // A new row is inflated and its holder stored only when there is no view to reuse; a
        // recycled view brings its holder back through getTag, so the lookups are done once per
        // row view.
        if(convertView==null)
        {
            convertView =  inflater.inflate(R.layout.speaker_list, parent,false);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        mViewHolder.tv.setText(prgmNameList[position]);
        mViewHolder.img.setImageResource(prgmImages[position]);

        // The listener is set again on every bind, replacing the old one, so a recycled row's
        // button always opens the position it currently shows.
        Button bio=(Button)convertView.findViewById(R.id.readBio);
        bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent i=new Intent(speakerActivity, SpeakerPopup.class);
                // SpeakerPopup reads these four extras under the same keys and indexes each array
                // with position.
                i.putExtra("position", position);
                i.putExtra("name",prgmNameList);
                i.putExtra("desclist",descList);
                i.putExtra("im",prgmImages);

                speakerActivity.startActivity(i);

            }
        });

        return convertView;
    }
    private class MyViewHolder {


        TextView tv, tv1;
        ImageView img;

        public MyViewHolder(View item) {
            tv=(TextView)item.findViewById(R.id.textView1);
            tv1=(TextView)item.findViewById(R.id.textView2);
            img=(ImageView)item.findViewById(R.id.imageView1);


        }
    }
}
