package base;

import android.app.Application;

/**
 * Application base class of the app; PelteriaApplication builds on its onCreate.
 */
public class BaseApplication extends Application {
}
