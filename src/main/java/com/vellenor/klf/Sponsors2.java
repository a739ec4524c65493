/*
 * Displays the sponsors layout; tapping the contact icon starts MainActivity.
 */
package com.vellenor.klf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Sponsors2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsors_list2);
        ImageView imageView=(ImageView)findViewById(R.id.cotacticon);
        // Called during onCreate, so these animations apply to the transition into this screen.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity through a plain intent with no extras or flags, the same way
                // the other screens' contact icons do.
                Intent intent=new Intent(Sponsors2.this, MainActivity.class);
                Sponsors2.this.startActivity(intent);
            }
        });
    }
}
