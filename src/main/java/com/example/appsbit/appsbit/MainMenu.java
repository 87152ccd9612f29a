/*
 * Routes the menu's two exits: a click listener starts the topic list with a plain intent, while
 * back launches QuitDialog for a result that onActivityResult matches against QUIT_REQUEST before
 * finishing.
 */
package com.example.appsbit.appsbit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main menu: its button opens the topic list. Back asks QuitDialog, whose RESULT_OK closes the
 * menu, so the user leaves.
 */
public class MainMenu extends AppCompatActivity {
    static final int QUIT_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        findViewById(R.id.topics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, BookList.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, which would finish the activity, so the menu stays
        // until the dialog answers.
        startActivityForResult(new Intent(this, QuitDialog.class), QUIT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as RESULT_CANCELED, leaves the menu open.
        if (requestCode == QUIT_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
    }
}
