package androidx.media3.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import u0.c0_2;

/** Stand-in for the media library's track selection dialog: titled as given; the player stand-in has no tracks. */
public class TrackSelectionDialogBuilder {

    private final Context context;
    private final CharSequence title;

    public TrackSelectionDialogBuilder(Context context, CharSequence title, c0_2 player, int trackType) {
        this.context = context;
        this.title = title;
    }

    public Dialog c() {
        // The list is always empty, since the player and track type are ignored.
        return new AlertDialog.Builder(context).setTitle(title).setItems(new CharSequence[0], null).create();
    }
}
