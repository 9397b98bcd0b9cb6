// Stand-in for the ad SDK's splash activity, under the name the app calls: it reads the config URL
// from the manifest and tells whether a network is connected.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

public class ADS_SplashActivity extends Activity {
    // The config URL: <application> meta-data "adsdk_config_url".
    protected String o;
    protected Runnable p;
    protected Handler q;
    protected boolean r = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            o = meta == null ? null : meta.getString("adsdk_config_url");
        } catch (PackageManager.NameNotFoundException e) {
            o = null;
        }
    }

    public boolean C() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
