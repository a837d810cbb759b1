package allalor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the app's screens: a plain AppCompatActivity. Each screen injects itself and binds
 * its own views.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
