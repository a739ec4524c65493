/*
 * Builds the home screen: a pager whose pages are created on demand and titled from their
 * position, and three buttons that each start another screen with an explicit intent. The layout
 * must be set before any lookup, because the pager and the buttons are found in it.
 */
package com.vellenor.klf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: the three schedule days as pages, day 1 first, and a button each for the
 * Speakers, Live telecast and Sponsors screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would otherwise return null and
        // fail.
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 map to the first two days; every other position, including 2,
                // falls through to the third day.
                if (position == 0) {
                    return new TabFragment1();
                } else if (position == 1) {
                    return new TabFragment2();
                }
                return new TabFragment3();
            }

            @Override
            public int getCount() {
                // Must agree with the branches in getItem; extra pages without a matching branch
                // would all show the third day.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Positions are zero-based, so position 2 is titled "Day 3".
                return "Day " + (position + 1);
            }
        });

        open(R.id.speakers, SpeakerActivity.class);
        open(R.id.live, LiveTelecast.class);
        open(R.id.sponsors, Sponsors2.class);
    }

    /**
     * Looks the button up in the current layout, so it only works after setContentView; a new
     * Intent is built on every click.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
