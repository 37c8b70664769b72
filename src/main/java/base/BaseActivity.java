package base;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of every screen: a FragmentActivity, so a screen can host fragments.
 */
public class BaseActivity extends FragmentActivity {
}
