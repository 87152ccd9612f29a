/*
 * Stand-in for androidx.appcompat's AppCompatActivity: appcompat is served only as an AAR with
 * resources, which Maven puts on no class path, and the app uses nothing of it but an Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
