/*
 * A title-less activity shown as a dialog with three tappable views, all handled by one click
 * listener that dispatches on the view id. The rate button opens this app's store listing through
 * a market URI, and the already-rated button returns RESULT_OK and closes. The image opens a
 * developer page on the Play Store website.
 */
package com.example.appsbit.appsbit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

public class QuitDialog extends Activity implements View.OnClickListener {
    Context mCtx;
    Uri uri;
    private int index = 0;
    private ImageView apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_quit);

        Button btnRate = findViewById(R.id.btn_rate);
        Button btnAlreadyRated = findViewById(R.id.btn_already_rated);
        apps = findViewById(R.id.dialog_image);

        btnRate.setOnClickListener(this);
        btnAlreadyRated.setOnClickListener(this);
        apps.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The same listener is registered on all three views in onCreate, so the view id alone
        // decides the action.
        if (v.getId() == R.id.btn_rate) {
            // Built from the runtime package name; if no app handles market URIs, the exception is
            // caught and the tap does nothing.
            uri = Uri.parse("market://details?id="
                    + getApplicationContext().getPackageName());
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                // No market app installed; ignore
            }

        } else if (v.getId() == R.id.btn_already_rated) {

            // RESULT_OK reaches the caller only if this activity was started for a result.
            setResult(RESULT_OK);
            finish();
            Intent gohome = new Intent(Intent.ACTION_MAIN);
            gohome.addCategory(Intent.CATEGORY_HOME);
            gohome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gohome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else if (v.getId() == R.id.dialog_image) {
            uri = Uri.parse("https://play.google.com/store/apps/developer?id=AppsBit");
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri );
            try {
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                // No app can open the link; ignore
            }

        }
    }
}
