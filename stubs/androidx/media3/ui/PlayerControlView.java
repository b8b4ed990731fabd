package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import u0.c0_2;

/**
 * Stand-in for the media library's playback controls: a layout whose children are the buttons; F and G are the
 * fast-forward and rewind buttons (tags exo_ffwd, exo_rew). w0 shows it, f0 hides it; the rest is kept as given.
 */
public class PlayerControlView extends FrameLayout {

    public View F;
    public View G;
    public c0_2 player;
    public int showTimeoutMs;
    public int customSkipSize;
    public boolean showFastForwardButton;
    public boolean showSubtitleButton;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Finds the buttons by tag, where the media library's view finds them by id.
        F = findViewWithTag("exo_ffwd");
        G = findViewWithTag("exo_rew");
    }

    public void w0() {
        setVisibility(VISIBLE);
    }

    public void f0() {
        setVisibility(GONE);
    }

    public void setPlayer(c0_2 newPlayer) {
        player = newPlayer;
    }

    /**
     * Only kept: this view never hides itself after the timeout, as the media library's controls
     * do.
     */
    public void setShowTimeoutMs(int timeoutMs) {
        showTimeoutMs = timeoutMs;
    }

    public void setShowFastForwardButton(boolean show) {
        showFastForwardButton = show;
    }

    public void setShowSubtitleButton(boolean show) {
        showSubtitleButton = show;
    }

    public void setCustomSkipSize(int seconds) {
        customSkipSize = seconds;
    }
}
