/*
 * A screen with two actions: the contact icon starts MainActivity, and the ticket button hands a
 * fixed web address to whatever app handles ACTION_VIEW for it. The entry animation is set once
 * the content view is in place.
 */
package com.vellenor.klf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class LiveTelecast extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_lelecast);
        // Called in onCreate, so these animations apply to the transition into this screen.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        Button button=(Button)findViewById(R.id.ticket);
        ImageView img=(ImageView)findViewById(R.id.cotacticon);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LiveTelecast.this, MainActivity.class);
                LiveTelecast.this.startActivity(intent);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.stream-host.example/livefest/");
                // The system chooses a browser for the http URI; if no app can handle it,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                LiveTelecast.this.startActivity(intent);
            }
        });

    }
}
