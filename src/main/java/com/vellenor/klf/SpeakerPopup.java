/*
 * Shows one speaker's name, description and image. The launching intent, built by CustomAdapter's
 * bio button, carries the row position and the three full parallel arrays. onCreate reads them and
 * indexes each array with that position.
 */
package com.vellenor.klf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class SpeakerPopup extends Activity {
    String[] prgmNameList;
    String[] descList;
    TextView nametext,desctext;
    int[] prgmImages;
    ImageView img;
    int position=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speakerpopup);

        Intent i = getIntent();
        // The intent must carry extras, or getExtras returns null here. A missing position reads
        // as 0, and each array must be present and longer than position, or the lookups below
        // fail.
        position = i.getExtras().getInt("position");
        prgmNameList=i.getStringArrayExtra("name");
        descList=i.getStringArrayExtra("desclist");

        prgmImages=i.getIntArrayExtra("im");


        nametext=(TextView)findViewById(R.id.textView1);
        desctext=(TextView)findViewById(R.id.textView2);
        img=(ImageView)findViewById(R.id.imageView1);

        nametext.setText(prgmNameList[position]);
        desctext.setText(descList[position]);
        img.setImageResource(prgmImages[position]);
    }
}
