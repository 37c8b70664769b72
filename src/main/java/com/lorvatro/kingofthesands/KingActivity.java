/*
 * Builds the menu screen: it inflates activity_king and gives four views a KingClickListener, each
 * holding an Intent for one of four activities.
 */
package com.lorvatro.kingofthesands;

import android.content.Intent;
import android.os.Bundle;

import com.comut.R;
import com.lorvatro.kingofthesands.sandsosnov.VebkingActivity;

import base.BaseActivity;

import ui.KingClickListener;

/**
 * Simple activity with buttons that navigate to other screens.
 */
public final class KingActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king);

        // Each Intent is created once per onCreate and handed to a listener below; nothing in this
        // method starts an activity itself.
        Intent secondsandsIntent = new Intent(this, SecondsandsActivity.class);
        Intent sandsIntent = new Intent(this, SandsActivity.class);
        Intent pointIntent = new Intent(this, PointActivity.class);
        Intent vebkingIntent = new Intent(this, VebkingActivity.class);


        // Three listeners take the activity, an intent and an int, while mm3 uses a two-argument
        // form with the intent first. The ids do not follow target order: mm4 opens SandsActivity
        // and mm3 opens VebkingActivity.
        findViewById(R.id.mm1).setOnClickListener(new KingClickListener(this, pointIntent, 3));
        findViewById(R.id.mm2).setOnClickListener(new KingClickListener(this, secondsandsIntent, 1));
        findViewById(R.id.mm4).setOnClickListener(new KingClickListener(this, sandsIntent, 0));
        findViewById(R.id.mm3).setOnClickListener(new KingClickListener(vebkingIntent, this));
    }
}
