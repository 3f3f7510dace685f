/*
 * Inflates activity_privacy before handing its content root to WebRowHelper.setupWebRows with
 * OfflineFragment's two web-row flags, so the rows exist when the helper runs.
 */
package com.dralebex.lightning.allmain;

import android.os.Bundle;

import c.b.c.j;

import com.dralebex.lightning.R;

import ads.host.OfflineFragment;
import app.webrow.WebRowHelper;

// Privacy screen: the web rows and their links
public class PrivacyActivity extends j {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        WebRowHelper.setupWebRows(this, findViewById(android.R.id.content),
                OfflineFragment.webRowsEnabled, OfflineFragment.privacyWebRowsEnabled);
    }
}
