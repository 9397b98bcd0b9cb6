// Stand-in for Google Mobile Ads' RewardedAdLoadCallback, under the name the app calls.
package d.g.b.c.a.e0;

public abstract class b_2 {
    public b_2() {
    }

    public void onAdLoaded(d.g.b.c.f.a.ji ad) {
    }

    // code 3: no ad to serve
    public void onAdFailedToLoad(int code) {
    }
}
