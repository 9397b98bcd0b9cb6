/*
 * Builds and posts a notification for each result passed to h, overriding the c0 base. It copies
 * the text, title and picture URL from the result and picks the tap action from the external_link
 * data field. It then makes sure the channel exists on Android O and later, optionally downloads a
 * picture on the calling thread, and posts under a random id.
 */
package com.pelrivik.starsportsipllive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import b.i.b.l;
import b.i.b.m;
import b.i.b.n;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

import d.l.c0;
import d.l.f1;
import d.l.g1;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class NotificationExtenderExample extends c0 {
    public NotificationManager notificationManager;
    /**
     * These fields persist between calls, so any that this call does not reassign keep the
     * previous notification's value.
     */
    public String contentText,externalLink,type,contentTitle,bigPictureUrl;
    public String channelId = "status_app";

    @Override
    public boolean h(g1 receivedResult) {

        f1 notification  = receivedResult.a;
        contentText = notification.d;
        contentTitle = notification.e;
        bigPictureUrl = notification.g;
        // getString throws when a key is missing; because external_link is read first, its absence
        // also leaves type unread.
        try {
            JSONObject data = notification.f;
            externalLink  = data.getString("external_link");
            type = receivedResult.a.f.getString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null type makes the switch throw, and the catch prints it.
            switch (type) {
                case "single_status": {
                    String id =  receivedResult.a.f.getString("id");
                    String statusType =  receivedResult.a.f.getString("status_type");
                    String  title =  receivedResult.a.f.getString("title");
                    break;
                }
                case "category": {
                    String id =  receivedResult.a.f.getString("id");
                    String title =  receivedResult.a.f.getString("title");
                    break;
                }
                case "account_status": {
                    String id =  receivedResult.a.f.getString("id");
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);


        Intent intent;
        // A missing, "false" or blank link opens Splash_Activity; any other value is opened as a
        // URI with ACTION_VIEW.
        if(externalLink == null || externalLink.equals("false") || externalLink.trim().isEmpty()){
            intent = new Intent(getApplicationContext(), Splash_Activity.class);
        }
        else{
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(externalLink));
        }

        // Creating a channel whose id already exists adds no second channel, so this runs on every
        // notification without duplicating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getResources().getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }

        // nextInt(8999) + 1000 gives a request code from 1000 to 9998, so most notifications get
        // their own PendingIntent rather than sharing one.
        int notificationCode = new Random().nextInt(9999 - 1000) + 1000;
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                notificationCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        n notificationBuilder = new n(this, null);
            notificationBuilder.f(Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.i(defaultSoundUri);
            notificationBuilder.f(Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.r = channelId;
            notificationBuilder.h(Color.RED, 800, 800);
            notificationBuilder.p = Color.parseColor("#ed1c24");
            notificationBuilder.u.icon = R.drawable.notification;
            notificationBuilder.d(contentText);
            notificationBuilder.k(contentTitle);


        if(bigPictureUrl!=null) {
            l bigPictureStyle = new l();
            URL url = null;
            Bitmap bitmap = null;
            // The download blocks the calling thread until it finishes. An IOException leaves
            // bitmap null, as does data that BitmapFactory cannot decode.
            try {
                url = new URL(bigPictureUrl);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
            } catch (IOException e) {
            }
            bigPictureStyle.e = bitmap;
            bigPictureStyle.c = n.b(contentTitle);
            bigPictureStyle.d = true;

            notificationBuilder.j(bigPictureStyle);
        }
        else {
            // Without a picture URL, the full contentText is set on an m instance instead.
            m bigText = new m();
            bigText.b(contentText);
            notificationBuilder.j(bigText);
        }

        // The id comes from the same 1000 to 9998 range; a repeated id replaces the earlier
        // notification with that id instead of adding one.
        int notificationId = new Random().nextInt(9999 - 1000) + 1000;
        notificationBuilder.f = pendingIntent;

        notificationManager.notify(notificationId, notificationBuilder.a());

        return true;
    }

}
