/*
 * Listens for the boot broadcast and opens MainActivity when the private "settings" preferences
 * have autostart_enabled set to true.
 */
package de.fenrito.m3uiptv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Starts the app at boot when autostart is enabled in the settings
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and a missing autostart_enabled key counts as false.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("autostart_enabled", false)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an activity and
            // has no task to start into.
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
