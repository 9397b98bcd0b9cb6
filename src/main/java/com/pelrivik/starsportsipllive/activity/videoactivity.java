/*
 * Lists the videos of one category, chosen by the cat_id extra, in a single-column RecyclerView
 * with banner-ad rows mixed in. loadVideos builds a get_posts URL from the stored data_link base,
 * the package name and a key taken from the signing certificate, sends it through
 * ApplicationClass.requestIfNoVpn, and on success refills videoList, which VideoAdapter reads by
 * position. Tapping a video row builds an intent for LiveCricetStramingMyVideoPlayer. It then
 * either shows an interstitial first or hands the intent to the listeners of one or two key-URL
 * requests. onCreate wires the views, starts the first load, and puts a rewarded ad behind the
 * donate button when a rewarded unit id is set.
 */
package com.pelrivik.starsportsipllive.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrivik.starsportsipllive.ApplicationClass;
import com.pelrivik.starsportsipllive.R;
import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;

import app.ads.AdConfig;
import app.stream.core.model.VideoItem;
import app.screens.DismissErrorListener;
import app.screens.DismissFailListener;
import app.screens.EmptyParamsRequest;
import app.screens.SignedUrlFetcher;
import app.screens.VideoAdCallback;
import app.screens.VideoLinkListener;
import app.screens.VideoRequest;

import d.a.b.q;
import d.a.b.u;
import d.a.b.w.j;
import d.d.a.g;
import d.d.a.l.u.r;
import d.g.b.c.c.l;
import d.g.b.c.f.a.fk2;
import d.g.b.c.f.a.ji;
import d.g.b.c.f.a.mi;
import d.g.b.c.f.a.mn2;
import d.g.b.c.f.a.nn2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are assigned in onCreate and used by both loadVideos and VideoAdapter, so loadVideos must
 * not run before adapter, swipeRefresh and the error views are set.
 */
public class videoactivity extends b.b.c.h {
    /**
     * Backing list shared by loadVideos and every adapter callback. Entries whose id is "ad" are
     * banner placeholders; all others hold the fields of one parsed post. Every load clears it,
     * and click listeners look rows up by the position captured at bind time.
     */
    public List<VideoItem> videoList = new ArrayList<>();

    // 1. Declaration of variables
    public VideoAdapter adapter;
    /**
     * errorText shows one of the no_channel, somthing_wrong or check_internet strings inside
     * errorView; titleText shows the cat_name extra.
     */
    public TextView errorText, titleText;
    public LinearLayout errorView;
    /**
     * Tapping this hides the error view and runs loadVideos again.
     */
    public CardView retryView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Hidden when AdConfig has no rewarded unit id; otherwise it opens the rewarded-ad dialog.
     */
    public ImageView donateButton;
    public Toolbar toolbar;

    /**
     * True only when there is an active network that reports itself connected. No active network
     * gives false. Both the list load and the key-URL fetches check this before sending anything.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Every path through here either sends one posts request or shows the offline message. Each
     * listener and the offline branch stop the swipe spinner, which onCreate and the retry button
     * turn on beforehand.
     */
    public final void loadVideos() {
        if (isNetworkAvailable()){
            // The list is emptied before the request goes out, so a failed request leaves nothing
            // but the error view on screen.
            videoList.clear();
            adapter.a.b();

            // A missing extra gives null, which string concatenation writes into the URL as the
            // text null.
            String cat_id = getIntent().getStringExtra("cat_id");
            SharedPreferences settings = getSharedPreferences("admobad", MODE_PRIVATE);
            // get_posts is appended directly after this stored base, so the stored value must end
            // with its own path separator.
            String  mainCatApi = settings.getString("data_link", "");

            // API key: Base64 of the SHA digest of the first signing certificate
            String signature;
            try {
                // The certificate is looked up by this fixed package name rather than by
                // getPackageName(). Having no signatures, or any exception, leaves signature null,
                // which then appears as the text null in api_key.
                Signature[] signatures = getPackageManager().getPackageInfo("com.pelrivik.starsportsipllive", PackageManager.GET_SIGNATURES).signatures;
                if (signatures.length > 0) {
                    MessageDigest digest = MessageDigest.getInstance("SHA");
                    digest.update(signatures[0].toByteArray());
                    // After Base64 encoding, each "+" is replaced by "*" before the key goes into
                    // the query string.
                    signature = Base64.encodeToString(digest.digest(), Base64.NO_WRAP).replace("+", "*");
                } else {
                    signature = null;
                }
            } catch (Exception e) {
                signature = null;
            }

            // Example: with data_link "B/" and cat_id "7", url becomes
            // B/get_posts?package_name=<package>&api_key=<key>&cat_id=7.
            String datalink = mainCatApi + "get_posts?"+"package_name="+getPackageName()+"&api_key="+signature;

            String url = datalink+"&cat_id="+cat_id;

            j postsRequest = new j(0, url,
                    new q.b_2<String>() {
                        @Override
                        public void a(String response) {
                            // Clears any earlier error view before the new response is parsed.
                            errorView.setVisibility(View.GONE);
                            try {
                                // A body that is not JSON, or that has no posts array, throws here
                                // and lands in the catch below.
                                JSONArray jsonArray = new JSONObject(response).getJSONArray("posts");

                                // An empty array shows no_channel. The loop then adds nothing, and
                                // since the size is 0 no trailing ad is added either.
                                if(jsonArray.length()==0){
                                    swipeRefresh.setRefreshing(false);
                                    errorText.setText(getResources().getString(R.string.no_channel));
                                    errorView.setVisibility(View.VISIBLE);
                                }

                                // pos counts the posts added since the last ad row, so an ad is
                                // inserted before every fourth post. Seven posts give P P P ad P P
                                // P ad P, nine rows in all.
                                int pos = 0;
                                // getString throws JSONException when a key is absent, so one
                                // incomplete post ends the loop there. Rows added before it stay
                                // in videoList, and the catch below shows them with the error.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    // The check runs before the next post is read, so an ad goes
                                    // in only when another post follows; a group of exactly three
                                    // posts at the end gets no ad from here.
                                    if(pos==3){
                                        VideoItem ads = new VideoItem();
                                        ads.id = "ad";
                                        videoList.add(ads);
                                        pos=0;
                                    }

                                    pos++;
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    VideoItem video = new VideoItem();
                                    // Every key read below is required. A post lacking any one of
                                    // them stops parsing at that post.
                                    video.id = jsonObject.getString("vid");
                                    video.title = jsonObject.getString("video_title");
                                    video.thumbnail = jsonObject.getString("video_thumbnail");
                                    video.url = jsonObject.getString("video_url");
                                    video.live = jsonObject.getString("live");
                                    video.userAgent = jsonObject.getString("user_agent");
                                    video.seekTo = jsonObject.getString("seekto");
                                    video.keyUrl = jsonObject.getString("keyurl");

                                    videoList.add(video);
                                }
                                // Short lists still get one banner at the end: two posts give P P
                                // ad. Four posts already make five rows (P P P ad P), so no extra
                                // row is added.
                                if (videoList.size() == 1 || videoList.size() == 3 || videoList.size() == 2){
                                    VideoItem ads = new VideoItem();
                                    ads.id = "ad";
                                    videoList.add(ads);
                                }
                                adapter.a.b();
                                swipeRefresh.setRefreshing(false);
                            } catch (JSONException e) {
                                // Rows parsed before the failure are still in videoList and are
                                // shown together with the somthing_wrong message.
                                e.printStackTrace();
                                adapter.a.b();
                                swipeRefresh.setRefreshing(false);
                                errorText.setText(getResources().getString(R.string.somthing_wrong));
                                errorView.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                    new q.a_2() {
                        @Override
                        public void a(u error) {
                            // The list was cleared before sending, so on failure only the error
                            // view is shown.
                            swipeRefresh.setRefreshing(false);
                            errorText.setText(getResources().getString(R.string.somthing_wrong));
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }){
                @Override
                public Map<String, String> h() {
                    Map<String,String> params = new HashMap<>();
                    return params;
                }
            };
            // The spinner keeps running until one of the listeners above stops it.
            ApplicationClass.getInstance().requestIfNoVpn(postsRequest,this);
        }else {
            // Without a connection no request is made; the spinner stops and the check_internet
            // message is shown.
            swipeRefresh.setRefreshing(false);
            errorText.setText(getResources().getString(R.string.check_internet));
            errorView.setVisibility(View.VISIBLE);
        }
    }

    // Adapter class for the RecyclerView and CardView
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final videoactivity activity = videoactivity.this;

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // View type 1 marks ad rows, matched by the viewType check in onCreateViewHolder(). Every
            // row needs a non-null id, since a null id throws here.
            if (videoList.get(position).id.equalsIgnoreCase("ad")) {
                return 1;
            }

            return 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder_, int position) {
            // onCreateViewHolder makes only VideoViewHolder and AdViewHolder, so any other holder
            // here is taken to be an ad row and cast as one.
            if (holder_ instanceof VideoAdapter.VideoViewHolder){

                final VideoViewHolder holder = (VideoViewHolder) holder_;

                g<Drawable> thumbnailRequest = d.d.a.b_2.e(videoactivity.this).l(videoList.get(position).thumbnail).i(R.drawable.imgdflt);

                // Both callbacks return false. The second, which receives an r, writes the title
                // onto overlayText and marks it selected, which a marquee-ellipsized TextView
                // needs in order to scroll; any exception there is ignored.
                d.d.a.p.d_2<Drawable> listener = new d.d.a.p.d_2<Drawable>() {
                    @Override
                    public boolean a(Drawable resource, Object model, d.d.a.p.h.h<Drawable> target, d.d.a.l.a_2 dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean b(r e, Object model, d.d.a.p.h.h<Drawable> target, boolean isFirstResource) {
                        try {

                            holder.overlayText.setText(videoList.get(position).title);
                            holder.overlayText.setSelected(true);
                        }catch (Exception ignored){

                        }
                        return false;
                    }
                };
                // The listener list is created here if absent, so the add below never meets null.
                if (thumbnailRequest.G == null) {
                    thumbnailRequest.G = new ArrayList<>();
                }
                thumbnailRequest.G.add(listener);
                thumbnailRequest.v(holder.thumbnail);

                // Selecting the title lets a marquee-ellipsized TextView scroll a long title.
                holder.titleView.setText(videoList.get(position).title);
                holder.titleView.setSelected(true);

                // Only a live value of "1", in any case, shows the badge; any other value hides
                // it. A null live value would throw here.
                if (videoList.get(position).live.equalsIgnoreCase("1")) {
                    holder.titleContainer.setVisibility(View.VISIBLE);
                    // Alpha goes from 1 to 0 over 1000 ms, then reverses, repeating without end,
                    // so the badge blinks on a two-second cycle.
                    Animation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setDuration(1000); //You can manage the blinking time with this parameter
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    holder.titleContainer.startAnimation(anim);
                }else {
                    holder.titleContainer.setVisibility(View.GONE);
                }

                // The card shrinks to 92% on press and returns to full size on release or any
                // other action except move. Returning false lets the click listener below still
                // receive the tap.
                holder.cardView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        try {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                holder.cardView.clearAnimation();
                                holder.cardView.animate().scaleX( 0.92f ).setDuration(50).start();
                                holder.cardView.animate().scaleY(  0.92f ).setDuration( 50).start();

                            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                holder.cardView.clearAnimation();
                                holder.cardView.animate().scaleX(1f).setDuration(50).start();
                                holder.cardView.animate().scaleY(1f).setDuration(50).start();

                            } else if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {

                            } else {
                                holder.cardView.clearAnimation();
                                holder.cardView.animate().scaleX(1f).setDuration(50).start();
                                holder.cardView.animate().scaleY(1f).setDuration(50).start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                });


                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The player receives the post's title, url, user agent and seek value as
                        // the title, url, uagent and seekplayer extras.
                        Intent intent =new Intent(videoactivity.this, LiveCricetStramingMyVideoPlayer.class);
                        intent.putExtra("title",videoList.get(position).title);
                        intent.putExtra("url",videoList.get(position).url);
                        intent.putExtra("uagent",videoList.get(position).userAgent);
                        intent.putExtra("seekplayer",videoList.get(position).seekTo);

                        String keyUrl = videoList.get(position).keyUrl;

                        // With no key URL the intent starts from the interstitial's onAdFinished
                        // callback rather than directly.
                        if(keyUrl.equalsIgnoreCase("")){
                            AdConfig.getInstance(videoactivity.this).showInterstitial(videoactivity.this, true, new AdConfig.AdCallback() {
                                @Override
                                public void onAdFinished() {
                                    startActivity(intent);
                                }
                            });
                        }else {
                            // postUrl is the post's own url, passed along to whichever listener
                            // finishes the fetch.
                            String postUrl = getOuterActivity().videoList.get(position).url;
                            // split drops trailing empty strings, so "a," yields one part and
                            // takes the single-request path, while "a,b" yields two. Three or more
                            // parts, or no connection, make the tap do nothing and show no
                            // message.
                            String[] separated = keyUrl.split(",");
                            ArrayList<String> keyUrlParts = new ArrayList<>(Arrays.asList(separated));
                            if(keyUrlParts.size()==1){
                                if(getOuterActivity().isNetworkAvailable()){
                                    // The dialog cannot be cancelled by the user. It is handed to
                                    // both listeners of the request, and only they can dismiss it.
                                    ProgressDialog fetchDialog = new ProgressDialog(getOuterActivity());
                                    fetchDialog.setIndeterminate(true);
                                    fetchDialog.setMessage("Please wait link fetching...");
                                    fetchDialog.setCancelable(false);
                                    fetchDialog.show();
                                    // One key URL: the whole keyUrl string is requested, and the
                                    // dialog, intent and postUrl go to VideoLinkListener.
                                    VideoRequest videoRequest = new VideoRequest(VideoAdapter.this,0,keyUrl,new VideoLinkListener(VideoAdapter.this,fetchDialog,intent,postUrl),new DismissErrorListener(VideoAdapter.this,fetchDialog));
                                    ApplicationClass.getInstance().requestIfNoVpn(videoRequest,getOuterActivity());
                                }
                            }else if(keyUrlParts.size()==2){
                                if(getOuterActivity().isNetworkAvailable()){
                                    ProgressDialog fetchDialog = new ProgressDialog(getOuterActivity());
                                    fetchDialog.setIndeterminate(true);
                                    fetchDialog.setMessage("Please wait link fetching...");
                                    fetchDialog.setCancelable(false);
                                    fetchDialog.show();
                                    String firstKeyUrl = keyUrlParts.get(0);
                                    // Two key URLs: only the first is requested here.
                                    // SignedUrlFetcher receives the full list of parts along with
                                    // the dialog, intent and postUrl.
                                    EmptyParamsRequest keyRequest = new EmptyParamsRequest(VideoAdapter.this,0,firstKeyUrl,new SignedUrlFetcher(VideoAdapter.this,keyUrlParts,fetchDialog,intent,postUrl),new DismissFailListener(VideoAdapter.this,fetchDialog));
                                    ApplicationClass.getInstance().requestIfNoVpn(keyRequest,getOuterActivity());
                                }
                            }

                        }
                    }
                });

            }else {
                // Each bind of an ad row asks AdConfig to load a banner into that row's container.
                AdViewHolder holder = (AdViewHolder) holder_;
                AdConfig.getInstance(videoactivity.this).loadBanner(holder.adContainer);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Ad rows use ads_video_iteam; all other rows use video_itemview.
            if (viewType == 1) {
                View view = LayoutInflater.from(videoactivity.this).inflate(R.layout.ads_video_iteam, parent, false);
                return new VideoAdapter.AdViewHolder(view);
            }else {
                View view = LayoutInflater.from(videoactivity.this).inflate(R.layout.video_itemview, parent, false);
                return new VideoAdapter.VideoViewHolder(view);
            }
        }

        /**
         * Inside anonymous listeners `this` is the listener, so this method reaches the activity
         * for dialogs, requests and network checks.
         */
        final videoactivity getOuterActivity() {
            return videoactivity.this;
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder{
            public ImageView thumbnail;
            public CardView cardView;
            public TextView overlayText;
            public LinearLayout titleContainer;
            public TextView titleView;
            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.video_thumb);
                titleView = itemView.findViewById(R.id.title);
                cardView = itemView.findViewById(R.id.main_card);
                titleContainer = itemView.findViewById(R.id.tv);
                overlayText = itemView.findViewById(R.id.text_on_imge);
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder{
            public FrameLayout adContainer;
            public AdViewHolder(View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.ads);
            }
        }
    }

    // Where the reward listener of a shown rewarded ad reports back.
    public static class AdLoadTask {
        public static class AdLoadListener {
            /**
             * Holds the activity for VideoAdCallback, which is given an instance when a rewarded
             * ad is shown.
             */
            public static class VideoAdHost {
                public final videoactivity activity;
                public VideoAdHost(videoactivity activity) {
                    this.activity = activity;
                }
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_actsubcat);

        // 2. Assigning values to the variables from the View
        errorText = findViewById(R.id.error_text);
        errorView = findViewById(R.id.error_view);
        retryView = findViewById(R.id.retry);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);

        // 3. Assigning GridLayoutManager to RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // 4. Applying the grid layout manager to the recycler view
        recyclerView.setLayoutManager(gridLayoutManager);

        // 5. Assigning the Custom Adapter to the Adapter variable
        adapter = new VideoAdapter();
        // 6. Applying the Custom Adapter to the RecyclerView
        recyclerView.setAdapter(adapter);

        // The spinner is turned on before the first load because loadVideos only turns it off.
        swipeRefresh.setRefreshing(true);

        // This runs before the donate button, title, toolbar and refresh listeners are set up;
        // loadVideos uses only the views assigned above.
        loadVideos();

        donateButton =findViewById(R.id.donate);

        // An empty rewarded unit id hides the donate button and skips the setup below.
        if (AdConfig.getInstance(this).rewardedAdUnitId.equalsIgnoreCase("")) {
            donateButton.setVisibility(View.GONE);
        }else {
            d.d.a.h requestManager = d.d.a.b_2.e(this);
            g gifRequest = requestManager.i(d.d.a.l.w.g.c_2.class).a(d.d.a.h.m);
            gifRequest.F = Uri.parse("file:///android_asset/donate.gif");
            gifRequest.I = true;
            gifRequest.v(donateButton);

            donateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(videoactivity.this, R.style.my_dark_dialog);
                    builder.setTitle("Watching This AD To Donating US...");
                    builder.setMessage("For Supporting and Donating US Please Watch this Full Ad.");
                    builder.setPositiveButton("OK", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Made non-cancelable, so only onAdLoaded or onAdFailedToLoad closes
                            // it.
                            Dialog loading_dialog = new Dialog(videoactivity.this);
                            loading_dialog.setContentView(getLayoutInflater().inflate(R.layout.ad_load_dialog, null));
                            loading_dialog.setCancelable(false);
                            loading_dialog.show();
                            mn2 builder = new mn2();
                            builder.d.add("YOUR_TEST_DEVICE_ID");
                            nn2 adRequest = new nn2(builder);
                            videoactivity context = videoactivity.this;
                            //create the rewarded ad
                            AdConfig adConfig = AdConfig.getInstance(context);
                            SharedPreferences.Editor ads_edit = adConfig.prefs.edit();
                            String unit_id;
                            // which_id_admob_rv flips between 0 and 1 on every tap, so taps
                            // alternate between the main and alternate rewarded unit ids. With
                            // nothing stored, the first tap uses the main id and stores 1.
                            if (adConfig.prefs.getInt("which_id_admob_rv", 0) == 0) {
                                ads_edit.putInt("which_id_admob_rv", 1).apply();
                                unit_id = adConfig.rewardedAdUnitId;
                            } else {
                                ads_edit.putInt("which_id_admob_rv", 0).apply();
                                unit_id = adConfig.rewardedAdUnitIdAlt;
                            }

                            d.g.b.c.a.e0.b_2 loadCallback = new d.g.b.c.a.e0.b_2() {
                                @Override
                                public void onAdLoaded(ji ad) {
                                    loading_dialog.dismiss();
                                    // The loaded ad is shown with a VideoAdCallback that wraps a
                                    // VideoAdHost holding this activity.
                                    ad.show(context, new VideoAdCallback(new AdLoadTask.AdLoadListener.VideoAdHost(context)));
                                }

                                @Override
                                public void onAdFailedToLoad(int code) {
                                    loading_dialog.dismiss();
                                }
                            };
                            l.p(context, "Context cannot be null.");
                            l.p(unit_id, "AdUnitId cannot be null.");
                            l.p(loadCallback, "LoadCallback cannot be null.");
                            ji rewardedAd = new ji(context, unit_id);
                            try {
                                rewardedAd.a.V2(fk2.a(rewardedAd.b, adRequest), new mi(loadCallback, rewardedAd));
                            } catch (RemoteException e) {
                                l.c3("#007 Could not call remote method.", e);
                            }
                        }
                    });
                    builder.show();
                }
            });
        }


        titleText = findViewById(R.id.title);
        // The toolbar title is the cat_name extra passed by the launching screen.
        titleText.setText(getIntent().getStringExtra("cat_name"));

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation just closes this screen.
                finish();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture has already started the spinner, so only the old error is
                // cleared before reloading.
                errorView.setVisibility(View.GONE);
                loadVideos();
            }
        });

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                // A retry tap is not a pull gesture, so the spinner is turned on by hand before
                // reloading.
                swipeRefresh.setRefreshing(true);
                loadVideos();
            }
        });
    }
}
