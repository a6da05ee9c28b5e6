// Part of the stand-in for MaterialFilePicker (com.nbsp.materialfilepicker, not served by the
// Maven registry): a plain framework list of the folders and files under external storage.
// Tapping a folder opens it ("..", shown below the root, goes up); tapping a file finishes with
// RESULT_OK and its path in RESULT_FILE_PATH. Must be declared in the app's manifest.
package com.nbsp.materialfilepicker.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This stub is a plain framework ListActivity with a text row per entry and the path as its title,
 * whereas the library's FilePickerActivity is an AppCompatActivity with its own toolbar and
 * directory list screen.
 */
public class FilePickerActivity extends ListActivity {
    public static final String RESULT_FILE_PATH = "result_file_path";
    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    private static final String STATE_PATH = "state_current_path";
    private static final String UP = "..";

    private File root;
    private File current;
    private Pattern filter;
    private boolean filterDirectories;
    private boolean showHidden;
    private final List<File> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String pattern = intent.getStringExtra(ARG_FILTER);
        filter = pattern != null ? Pattern.compile(pattern) : null;
        filterDirectories = intent.getBooleanExtra(ARG_FILTER_DIRECTORIES, false);
        showHidden = intent.getBooleanExtra(ARG_SHOW_HIDDEN, false);
        root = Environment.getExternalStorageDirectory();
        String path = savedInstanceState != null ? savedInstanceState.getString(STATE_PATH) : null;
        open(path != null ? new File(path) : root);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, current.getAbsolutePath());
    }

    private void open(File directory) {
        current = directory;
        setTitle(directory.getAbsolutePath());
        shown.clear();
        List<String> names = new ArrayList<>();
        if (!directory.equals(root) && directory.getParentFile() != null) {
            shown.add(directory.getParentFile());
            names.add(UP);
        }
        File[] files = directory.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (!showHidden && file.isHidden()) {
                    continue;
                }
                boolean filtered = file.isDirectory() ? filterDirectories : true;
                if (filtered && filter != null && !filter.matcher(file.getName()).matches()) {
                    continue;
                }
                shown.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File file = shown.get(position);
        if (file.isDirectory()) {
            open(file);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getPath()));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
