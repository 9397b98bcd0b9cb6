/*
 * Fetches a JSON list of games, turns each entry into a GameItem and shows them in a two-column
 * grid. Ad rows are inserted after every fourth and eighth game and span the full width. loadGames
 * fills the shared games list, and both the span lookup and GameAdapter index into that same list,
 * so the adapter is notified after each refill. Pulling to refresh hides the error view and calls
 * loadGames again. Tapping a game shows an interstitial through AdConfig; once it finishes, the
 * portrait or landscape web view activity starts with the game's url and color as extras.
 */
package com.pelrivik.starsportsipllive.gamezoap;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrivik.starsportsipllive.R;

import app.ads.AdConfig;
import app.games.data.model.GameItem;
import d.a.b.q;
import d.a.b.u;
import d.a.b.w.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gamezoap_Frag extends Fragment {
    /**
     * Value that the ad-spacing counter in loadGames is reset to after an "ads1" row is inserted.
     */
    public static final int ZERO = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public GameAdapter adapter;
    /**
     * Single list shared by the span lookup, the adapter and loadGames; it is cleared and refilled
     * in place, so every change to it must be followed by an adapter notification before the grid
     * lays out again.
     */
    public List<GameItem> games = new ArrayList<>();

    /**
     * Shown with errorText when there is no connection or when the fetch or parse fails; hidden
     * again when the user pulls to refresh.
     */
    public LinearLayout errorView;
    public TextView errorText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamezoap_, container, false);

        swipeRefresh = view.findViewById(R.id.swip);
        recyclerView = view.findViewById(R.id.rv);
        errorText = view.findViewById(R.id.error_text);
        errorView = view.findViewById(R.id.error_view);

        adapter = new GameAdapter();
        // Two columns: a game tile fills one, and an ad row fills both through the lookup assigned
        // below.
        GridLayoutManager layoutManager = new GridLayoutManager(j(),2);
        layoutManager.M = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Matching ignores case, so the lowercase "ads" and "ads1" codes inserted by
                // loadGames get the full width; these strings must stay in step with
                // getItemViewType.
                if (games.get(position).code.equalsIgnoreCase("Ads") || games.get(position).code.equalsIgnoreCase("Ads1")){
                    return 2;
                }else  {
                    return 1;
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first fetch starts as soon as the view is built; later fetches come only from the
        // refresh listener.
        loadGames();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any earlier error message before retrying, so a stale error is not left
                // over the reloaded list.
                errorView.setVisibility(View.GONE);
                loadGames();
            }
        });

        return view;
    }

    /**
     * Checks connectivity first; when offline it shows the check-internet message and sends
     * nothing. Otherwise it builds a request whose success callback rebuilds games and whose error
     * callback shows the generic error. Every path stops the refresh spinner.
     */
    public final void loadGames() {
        ConnectivityManager connectivityManager = (ConnectivityManager) j().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network at all (null) counts as offline, the same as a network that is present
        // but not connected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if(isConnected) {
            // 0 = GET
            j request = new j(0,"https://pub.gamezop.com/v3/games?id=YOUR_GAMEZOP_ID&lang=en",
                    new q.b_2<String>() {
                        @Override
                        public void a(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray gameZopArray = jsonObject.getJSONArray("games");
                                // The old list is dropped only after the response parses and holds
                                // a "games" array; if that step throws, the previous games stay on
                                // screen.
                                games.clear();
                                // Counts the games added since the last "ads1" row, to decide
                                // where the two kinds of ad rows go.
                                int n = 0;
                                for (int i=0; i<gameZopArray.length(); i++) {
                                    JSONObject subObject = gameZopArray.getJSONObject(i);
                                    // Defaults used when a key is missing; each field below has
                                    // its own try, so one absent or mistyped key only falls back
                                    // for that field instead of dropping the whole game.
                                    String gameCode = "";
                                    String gameUrl = "";
                                    String gameNames = "Play Game to Win";
                                    String gameDescription = "";
                                    boolean gameIsPortrait = true;
                                    String gameSquare = "";
                                    String gameColor = "#000000";
                                    String gameColorDefault = "#000000";
                                    Double gameRating = 4.8;
                                    int gamePlays = 7258925;

                                    try { gameCode = subObject.getString("code"); } catch (JSONException e1) {}
                                    // A game without its own url falls back to the game url from
                                    // AdConfig; errorText serves here only as a source of a
                                    // Context.
                                    try { gameUrl = subObject.getString("url"); } catch (JSONException e3) {gameUrl = AdConfig.getInstance(errorText.getContext()).getGameUrl(); }
                                    try { gameNames = subObject.getJSONObject("name").getString("en"); } catch (JSONException e5) {}
                                    try { gameDescription = subObject.getJSONObject("description").getString("en"); } catch (JSONException e7) {}
                                    try { gameIsPortrait = subObject.getBoolean("isPortrait"); } catch (JSONException e8) {}
                                    try { gameSquare = subObject.getJSONObject("assets").getString("square"); } catch (JSONException e9) {}
                                    // Both color values read the same colorMuted key, so gameColor
                                    // and gameColorDefault always end up equal, or both #000000
                                    // when the key is absent.
                                    try { gameColor = subObject.getString("colorMuted"); } catch (JSONException e11) {}
                                    try { gameColorDefault = subObject.getString("colorMuted"); } catch (JSONException e12) {}
                                    try { gameRating = subObject.getDouble("rating"); } catch (JSONException e13) {gameRating = 4.8;}
                                    try { gamePlays = subObject.getInt("gamePlays"); } catch (JSONException e6) {}


                                    // Example with 10 games: n reaches 4 after game 4, so "ads"
                                    // follows it; after game 8, "ads1" follows and n goes back to
                                    // 0; games 9 and 10 come after that, giving 12 list items in
                                    // all.
                                    n++;
                                    GameItem item = new GameItem(gameCode,gameUrl,gameNames,gameDescription,gameIsPortrait,gameSquare,gameColor,gameColorDefault,gameRating,gamePlays);
                                    games.add(item);
                                    if ( n == 4){
                                        // Ad rows copy the last game's fields, but only the code
                                        // matters: it picks the view type and span, and
                                        // onBindViewHolder reads nothing else for ad rows.
                                        GameItem itemAd = new GameItem("ads",gameUrl,gameNames,gameDescription,gameIsPortrait,gameSquare,gameColor,gameColorDefault,gameRating,gamePlays);
                                        games.add(itemAd);
                                    }
                                    if (n == 8){
                                        GameItem itemAd = new GameItem("ads1",gameUrl,gameNames,gameDescription,gameIsPortrait,gameSquare,gameColor,gameColorDefault,gameRating,gamePlays);
                                        games.add(itemAd);
                                        n=ZERO;
                                    }
                                }
                                // tell the adapter that the list changed
                                adapter.a.b();
                                // Stops the pull-to-refresh spinner, which would otherwise keep
                                // spinning after a successful reload.
                                swipeRefresh.setRefreshing(false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Notified even on failure, because games may already have been
                                // cleared and partly refilled before the exception was thrown.
                                adapter.a.b();
                                swipeRefresh.setRefreshing(false);
                                errorText.setText(R.string.somthing_wrong);
                                errorView.setVisibility(View.VISIBLE);
                            }
                        }
                    }, new q.a_2() {
                @Override
                public void a(u error) {
                    // A network or server failure leaves games untouched, so the grid keeps its
                    // old items under the error message.
                    swipeRefresh.setRefreshing(false);
                    errorText.setText(R.string.somthing_wrong);
                    errorView.setVisibility(View.VISIBLE);
                }
            }) {
                @Override
                public Map<String, String> h() {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            // The request is passed on here; the views are updated later, only from the two
            // callbacks above.
            b.i.b.c_2.L(j()).a(request);
        }
        else {
            // Offline path: no request is made, so the spinner is stopped here and the existing
            // list is left as it is.
            swipeRefresh.setRefreshing(false);
            errorText.setText(j().getResources().getString(R.string.check_internet));
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over games with three view types: 0 for a game tile, 1 for a native ad row and 2 for
     * a banner ad row.
     */
    public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Codes are compared ignoring case, so the lowercase "ads" and "ads1" rows from
            // loadGames map to 1 and 2; any other code, including the empty default for a game
            // without one, is a game tile.
            if(games.get(position).code.equalsIgnoreCase("Ads")){
                return 1;
            }else if (games.get(position).code.equalsIgnoreCase("Ads1")) {
                return 2;
            }
            else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
            if(holder1 instanceof GameHolder){
                GameHolder holder = (GameHolder)holder1;
                final GameItem game = games.get(position);
                d.d.a.b_2.e(Gamezoap_Frag.this.f()).l(games.get(position).imageUrl).v(holder.image);
                holder.name.setText(games.get(position).name);
                // The rating is a Double shown with its default toString, so the fallback 4.8
                // shows as "4.8".
                holder.rate.setText(games.get(position).rating.toString());
                int plays = games.get(position).gamePlays;
                // Picks the largest unit with at least one whole count, using integer division
                // that truncates rather than rounds. The default 7258925 gives 7258925/1000000000
                // = 0, then 7258925/1000000 = 7, shown as "7 M+". A value of 2500 gives "2 K+",
                // and 999 falls through to "999".
                int units = plays/1000000000;
                String playsText = "";
                if (units>=1){
                    playsText=units+" B+";
                }
                else {
                    units = plays/1000000;
                    if (units>=1){
                        playsText=units+" M+";
                    }
                    else {
                        units = plays/1000;
                        if (units>=1){
                            playsText=units+" K+";
                        }
                        else {
                            playsText=""+plays;
                        }
                    }
                }
                holder.user.setText(playsText);

                // Shrinks the card to 92% on press and restores it on release or on any other
                // non-move action, such as a cancel, so a finger dragged off the card does not
                // leave it shrunk.
                holder.card.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                holder.card.clearAnimation();
                                holder.card.animate().scaleX(0.92f).setDuration(50).start();
                                holder.card.animate().scaleY(0.92f).setDuration(50).start();
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                holder.card.clearAnimation();
                                holder.card.animate().scaleX(1f).setDuration(50).start();
                                holder.card.animate().scaleY(1f).setDuration(50).start();
                            } else if (MotionEvent.ACTION_MOVE != event.getAction()) {
                                holder.card.clearAnimation();
                                holder.card.animate().scaleX(1f).setDuration(50).start();
                                holder.card.animate().scaleY(1f).setDuration(50).start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Returning false leaves the event unconsumed, so the click listener below
                        // still fires.
                        return false;
                    }
                });

                holder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The game opens only from onAdFinished, so the launch waits for the
                        // interstitial. isPortrait picks the activity, and the extra keys
                        // "game_url" and "color" must match the ones the web view activities read.
                        AdConfig.getInstance(Gamezoap_Frag.this.f()).showInterstitial(Gamezoap_Frag.this.j(), true, new AdConfig.AdCallback() {
                            @Override
                            public void onAdFinished() {
                                if(game.isPortrait) {
                                    Intent i = new Intent(Gamezoap_Frag.this.f(), Gamezoap_Potrait_WebView.class);
                                    i.putExtra("game_url",game.url);
                                    i.putExtra("color",game.color);
                                    startActivity(i);
                                }else {
                                    Intent i = new Intent(Gamezoap_Frag.this.f(), Gamezoap_Landscape_WebView.class);
                                    i.putExtra("game_url",game.url);
                                    i.putExtra("color",game.color);
                                    startActivity(i);
                                }
                            }
                        });

                    }
                });

            }else if (holder1 instanceof AdHolder){
                // Ad rows read nothing from their GameItem; AdConfig fills the card with a native
                // ad here, or with a banner ad in the branch below.
                AdHolder mholder = (AdHolder)holder1;
                AdConfig.getInstance(Gamezoap_Frag.this.f()).showNativeAd(mholder.card);
            }
            else {
                // The cast holds because onCreateViewHolder creates only these three holder types.
                BannerAdHolder mholder = (BannerAdHolder)holder1;
                AdConfig.getInstance(Gamezoap_Frag.this.f()).showBannerAd(mholder.card);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType comes from getItemViewType, and each value inflates its own layout: 1 the
            // native ad layout, 2 the banner layout, anything else the game tile.
            RecyclerView.ViewHolder holder = null;
            View v;
            if(viewType == 1) {
                v = Gamezoap_Frag.this.f().getLayoutInflater().inflate(R.layout.ads_layout,parent,false);
                holder = new AdHolder(v);
            }else if (viewType == 2){
                v = Gamezoap_Frag.this.f().getLayoutInflater().inflate(R.layout.ads_layout_banner,parent,false);
                holder = new BannerAdHolder(v);
            }
            else {
                v = Gamezoap_Frag.this.f().getLayoutInflater().inflate(R.layout.game_custom,parent,false);
                holder = new GameHolder(v);
            }
            return holder;
        }

        /**
         * Holds the views of one game tile; they are looked up once when the tile is inflated and
         * reused across rebinds.
         */
        public class GameHolder extends RecyclerView.ViewHolder {
            public CardView card;
            public ImageView image ;
            public TextView name;
            public TextView rate;
            public TextView user;

            public GameHolder(View v) {
                super(v);
                image = v.findViewById(R.id.img);
                name = v.findViewById(R.id.name);
                rate = v.findViewById(R.id.rate);
                user = v.findViewById(R.id.user);
                card = v.findViewById(R.id.main_card);
            }
        }

        /**
         * Holds only the card that AdConfig fills with a native ad.
         */
        public class AdHolder extends RecyclerView.ViewHolder {
            public CardView card;

            public AdHolder(View v) {
                super(v);
                card = v.findViewById(R.id.main_card);
            }
        }

        /**
         * Holds only the card that AdConfig fills with a banner ad.
         */
        public class BannerAdHolder extends RecyclerView.ViewHolder {
            public CardView card;

            public BannerAdHolder(View v) {
                super(v);
                card = v.findViewById(R.id.main_card);
            }
        }

    }
}
