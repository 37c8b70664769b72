package com.lorvatro.kingofthesands.sandsosnov;

import android.os.Bundle;

import base.BaseActivity;

import com.comut.R;

/**
 * PelvimexFragment casts its host activity to this class, so it must be hosted here.
 */
public final class SandsosnovActivity extends BaseActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sandsosnov);
    }
	
}
