/*
 * Shows the activity_point layout and adds no listeners or state beyond what BaseActivity
 * provides.
 */
package com.lorvatro.kingofthesands;

import android.os.Bundle;

import com.comut.R;

import base.BaseActivity;

/**
 * Shows the point screen layout.
 */
public final class PointActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
    }
}
