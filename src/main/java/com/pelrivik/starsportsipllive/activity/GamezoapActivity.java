/*
 * Shows a layout with a toolbar whose back arrow closes the screen; startactivity2 opens it once
 * an ad callback finishes.
 */
package com.pelrivik.starsportsipllive.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import b.b.c.h;

import com.pelrivik.starsportsipllive.R;

public class GamezoapActivity extends h {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamezoap);

        toolbar= findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing hands control back to the screen underneath instead of starting a new
                // one.
                finish();
            }
        });
    }
}
