/*
 * Holds an activity and an intent and starts that same intent on every click, so repeated taps
 * start the screen again each time. The index argument is not stored, and the two-argument
 * constructor passes -1.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.lorvatro.kingofthesands.KingActivity;

/**
 * A menu button: every click opens its intent from the menu.
 */
public final class KingClickListener implements View.OnClickListener {
    public final KingActivity activity;
    public final Intent intent;

    /** The number only tells the menu's listeners apart; each opens its own intent. */
    public KingClickListener(KingActivity activity, Intent intent, int index) {
        this.activity = activity;
        this.intent = intent;
    }

    public KingClickListener(Intent intent, KingActivity activity) {
        this(activity, intent, -1);
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(intent);
    }
}
