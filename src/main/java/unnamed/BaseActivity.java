package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: the AndroidX activity that gives them the action bar, lifecycle scope,
 * activity-result launchers and back dispatcher they use.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
