/*
 * Application subclass that publishes itself through a static instance, lazily builds a shared
 * requestQueue and, at startup, configures the v1 type from this app's manifest meta-data.
 * requestIfNoVpn is the gate for queued requests: it scans the network interfaces that are up and
 * either shows a blocking warning dialog or hands the request to requestQueue.
 */
package com.pelrivik.starsportsipllive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import b.i.b.c_2;
import b.u.b_2;

import d.a.b.o;
import d.a.b.p;
import d.c.a.e_2;
import d.l.v1;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationClass extends b_2 {

    public static ApplicationClass instance;
    /**
     * Returns null until onCreate has run and set instance.
     */
    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    public p requestQueue;

    /**
     * A request is queued only when no up interface is named tun0; otherwise it is dropped and c
     * shows the dialog, so c must be able to host a window, such as an Activity.
     */
    public <T> void requestIfNoVpn(o<T> r, Context c) {
        ArrayList<String> networkList = new ArrayList<>();
        // Any failure while listing interfaces is swallowed, leaving the list partial or empty,
        // and the request then goes ahead.
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) {
                    networkList.add(intf.getName());
                }
            }
        }
        catch (Exception e) {
        }
        // an active "tun0" interface means a VPN connection is up
        if (networkList.contains("tun0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(c,R.style.alert);
            builder.setTitle("Warning !!!!");
            builder.setMessage("STOP VPN NOW, stop your vpn connection then reopen app.");
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

            builder.create();
            builder.show();
        }
        else {
            // Built once with the application context on first use, then reused for every later
            // request.
            if (requestQueue== null){
                requestQueue = c_2.L(getApplicationContext());
            }
            requestQueue.a(r);
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        e_2.k(getApplicationContext());
        v1.j logLevel = v1.j.VERBOSE;
        v1.j visualLogLevel = v1.j.NONE;
        // OneSignal Initialization
        v1.e = logLevel;
        v1.d_4 = visualLogLevel;

        v1.f  b = new v1.f(this,null);
        b.e = v1.m.Notification;
        b.d_4 = false;
        v1.C = b;

        Context context = b.a;
        b.a = null;

        // A missing meta-data bundle throws inside this try; the catch prints it and startup
        // continues without the v1.r call.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String pn = bundle.getString("onesignal_google_project_number");
            // Values longer than four characters lose their first four, so "abcd1234" becomes
            // "1234"; null or shorter values pass unchanged.
            String projectNumber = pn != null && pn.length() > 4 ? pn.substring(4) : pn;

            v1.r(context, projectNumber, bundle.getString("onesignal_app_id"), v1.C.b, v1.C.c);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
