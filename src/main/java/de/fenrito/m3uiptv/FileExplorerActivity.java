/*
 * Lets the user pick a file by browsing one folder of the storage at a time, starting at the
 * external storage root. show() fills files and the list rows in the same sorted order, and the
 * click handler relies on that to turn a row position back into its File. A tapped folder is
 * listed in its place; a tapped file ends the activity with its Uri as the result.
 */
package de.fenrito.m3uiptv;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

// Picks a playlist file on older devices: lists a folder of the external storage, opens folders, returns a file's Uri
public class FileExplorerActivity extends ListActivity {

    /**
     * Empty until show() runs, and replaced on every show(), so it always matches the rows on
     * screen.
     */
    private File[] files = new File[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File folder) {
        File[] listed = folder.listFiles();
        // listFiles returns null for a folder that cannot be read, and an empty list is shown
        // instead.
        files = listed == null ? new File[0] : listed;
        // Files sort by their path, which within one folder means by name; folders are not grouped
        // before files.
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // A trailing "/" marks folders, so a folder called lists shows as "lists/".
            names[i] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File file = files[position];
        if (file.isDirectory()) {
            show(file);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }
}
