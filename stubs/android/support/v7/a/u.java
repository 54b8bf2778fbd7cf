// Stand-in for the Android support library's activity base class, which no registry here serves
// under this build name: a plain Activity.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {
}
