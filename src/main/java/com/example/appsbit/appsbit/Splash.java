/*
 * Shows a splash layout, then opens MainMenu. The first-launch flag is kept in private preferences
 * under "firstTime" and counts as true when absent. Only on the first launch does a background
 * thread wait 1.5 seconds before switching screens; later launches switch immediately.
 */
package com.example.appsbit.appsbit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class Splash extends Activity {
    SharedPreferences sharedPreferences;
    Boolean firstTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        sharedPreferences = getSharedPreferences("MyPref",MODE_PRIVATE);
        firstTime = sharedPreferences.getBoolean("firstTime",true);
        if(firstTime){
            Thread splash = new Thread(){
                public void run(){
                    // The flag is cleared before the delay starts, so the next launch skips the
                    // wait even if this one is interrupted.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    firstTime=false;
                    editor.putBoolean("firstTime",firstTime);
                    editor.apply();
                    try{
                        sleep(1500);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }finally {
                        Intent i = new Intent(Splash.this,MainMenu.class);
                        startActivity(i);
                        finish();
                    }

                }
            };
            splash.start();
        }else{
            startActivity(new Intent(this,MainMenu.class));
            finish();
        }

    }
}
