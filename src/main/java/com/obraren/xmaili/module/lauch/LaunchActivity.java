/*
 * Opens MainActivity at once and finishes itself, so this screen never stays on the back stack
 * beneath the main page.
 */
package com.obraren.xmaili.module.lauch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.obraren.xmaili.module.main.MainActivity;

public class LaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
