/*
 * Runs one scripted session: each non-blank line of the calls file is either a wait or a call on
 * App's interface, chosen by name and argument count. After each call it waits up to five seconds
 * while the player's U() equals 2. After every line it prints the new output. The scripts counter
 * and the toast count carry over between lines, so each script and toast is printed once, and the
 * started-activity queue is drained each time.
 */
package de.fenrito.m3uiptv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (mvn -q test -Dtest=Launch -Dcalls=FILE): runs MainActivity and plays the page's part from a file
 * of lines "method TAB arg TAB ...", each calling that method of the page's Android interface; "wait TAB N" lets
 * N seconds pass. It prints each JavaScript the app runs on the page, each toast, each activity it starts and the
 * player's state.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        App app = new App();
        int scripts = 0;
        int toasts = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Blank lines are skipped, so a trailing empty line in the file is harmless.
            if (line.isBlank()) continue;
            // Split on tabs only, so an argument may contain spaces, for example a channel name
            // like "News HD".
            String[] call = line.split("\t");
            System.out.println("> " + String.join(" ", call));
            if (call[0].equals("wait")) {
                // The condition is never true, so the full time passes: "wait\t3" runs the looper
                // for 3000 ms.
                app.waitFor(() -> false, 1000 * Long.parseLong(call[1]));
            } else {
                Object result = invoke(app.android, call);
                if (result != null) System.out.println("  = " + result);
                // Returns early once there is no player or its U() is no longer 2; otherwise it
                // gives up after 5000 ms.
                app.waitFor(() -> app.activity.currentPlayer == null || app.activity.currentPlayer.U() != 2, 5000);
            }
            // Continues from where the last line stopped, so only scripts run since then are
            // printed.
            for (; scripts < app.page.scripts.size(); scripts++) System.out.println("  page: " + app.page.scripts.get(scripts));
            // Only the latest toast text is printed, so if one line raised two toasts, only the
            // second is shown.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Drains the queue of started activities so that none is printed twice.
            for (Intent started; (started = shadowOf(app.activity).getNextStartedActivity()) != null; ) {
                System.out.println("  started: " + started);
            }
            if (app.activity.currentPlayer != null) {
                System.out.println("  player: state " + app.activity.currentPlayer.U() + ", playing " + app.activity.currentPlayer.G());
            }
        }
    }

    // Calls the interface method of that name and number of arguments, each argument converted to its parameter type
    private static Object invoke(Object target, String[] call) throws Exception {
        // Takes the first public method with a matching name and number of arguments.
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(call[0]) || types.length != call.length - 1) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String arg = call[i + 1];
                // Only int and boolean parameters are converted: Integer.valueOf throws on "abc",
                // Boolean.valueOf gives false for anything other than "true" in any case, and
                // other types get the raw string.
                args[i] = types[i] == int.class ? Integer.valueOf(arg) : types[i] == boolean.class ? Boolean.valueOf(arg) : arg;
            }
            return method.invoke(target, args);
        }
        // No matching method ends the run with this exception.
        throw new NoSuchMethodException(call[0]);
    }
}
