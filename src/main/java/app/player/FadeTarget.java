package app.player;

// What a fade notifies when it ends (ViewFadeHelper.FadeAnimation.listener).
public interface FadeTarget {
}
