/*
 * An activity that only runs the base creation step and sets no layout or views of its own.
 */
package com.example.raghu.myapplication;

import android.app.Activity;
import android.os.Bundle;

public class EventScheduleActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
