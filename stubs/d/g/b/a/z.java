// Stand-in for ExoPlayer's PlayerMessage, under the name the app calls: type 4 to the video renderer sets the scaling mode.
package d.g.b.a;

public class z {
    private final f player;
    private final a0 target;
    private int type;
    private Object payload;

    public z(f player, a0 target) {
        this.player = player;
        this.target = target;
    }

    public z d(int type) {
        this.type = type;
        return this;
    }

    public z c(Object payload) {
        this.payload = payload;
        return this;
    }

    public z b() {
        if (type == 4 && target.d() == 2) {
            player.scale((Integer) payload);
        }
        return this;
    }
}
