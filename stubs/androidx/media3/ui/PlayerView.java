package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import u0.c0_2;

/** Stand-in for the media library's player view (it renders nothing): its player, resize mode and subtitle view. */
public class PlayerView extends FrameLayout {

    private final SubtitleView subtitleView;
    public c0_2 player;
    public int resizeMode;
    public boolean composeSurfaceSyncWorkaround;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new SubtitleView(context);
        addView(subtitleView);
    }

    public void setPlayer(c0_2 newPlayer) {
        player = newPlayer;
    }

    /**
     * Never null here; the media library's view gives null when its layout has no subtitle view.
     */
    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void setEnableComposeSurfaceSyncWorkaround(boolean enable) {
        composeSurfaceSyncWorkaround = enable;
    }

    public void setResizeMode(int mode) {
        resizeMode = mode;
    }
}
