// Stand-in for the uni library's base Application (not served here): it adds nothing.
package tino.learn.tino_unilibrary.app;

import android.app.Application;

public class BaseUniApplication extends Application {
}
