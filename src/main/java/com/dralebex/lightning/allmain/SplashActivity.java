/*
 * Commits a fresh OfflineFragment, added without a container under the tag "offline"; its onCreate
 * does the network check and launch.
 */
package com.dralebex.lightning.allmain;

import android.os.Bundle;

import c.b.c.j;

import ads.host.OfflineFragment;

// The launcher: its OfflineFragment checks the connection and opens the home screen
public class SplashActivity extends j {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().add(new OfflineFragment(), "offline").commit();
    }
}
