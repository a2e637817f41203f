/*
 * Shows the socials layout, then starts MainActivity straight away from onCreate; the activity
 * does not finish itself.
 */
package com.evvevo.partyscenes.Extras;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evvevo.partyscenes.MainActivity;
import com.evvevo.partyscenes.R;

public class SnsActivity extends AppCompatActivity
{


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socials);
        android.content.Intent MainDashBoard = new Intent(this, MainActivity.class);
        startActivity(MainDashBoard);
    }
}
