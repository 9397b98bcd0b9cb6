// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener, under the name the app calls.
package d.g.b.c.a;

public interface p {
}
