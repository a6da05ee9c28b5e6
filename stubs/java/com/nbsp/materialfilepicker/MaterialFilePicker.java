// Stand-in for MaterialFilePicker (com.nbsp.materialfilepicker, library com.nbsp:materialfilepicker
// 1.9.x, not served by the Maven registry), with only the members this app calls. start() opens
// the stand-in's FilePickerActivity for result; the chosen file's path comes back in the
// FilePickerActivity.RESULT_FILE_PATH ("result_file_path") extra.
// FilePickerActivity must be declared in the app's AndroidManifest.xml (the real library's
// manifest declares it).
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {
    private Activity mActivity;
    private Integer mRequestCode;
    private Pattern mFileFilter;
    private boolean mDirectoriesFilter = false;
    private boolean mShowHidden = false;

    public MaterialFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** Only files (and, with withFilterDirectories(true), folders) whose name matches are shown. */
    public MaterialFilePicker withFilter(Pattern pattern) {
        mFileFilter = pattern;
        return this;
    }

    public MaterialFilePicker withFilterDirectories(boolean directoriesFilter) {
        mDirectoriesFilter = directoriesFilter;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean show) {
        mShowHidden = show;
        return this;
    }

    public void start() {
        if (mActivity == null) {
            throw new RuntimeException("You must pass Activity by calling withActivity method");
        }
        if (mRequestCode == null) {
            throw new RuntimeException("You must pass request code by calling withRequestCode method");
        }
        Intent intent = new Intent(mActivity, FilePickerActivity.class);
        if (mFileFilter != null) {
            intent.putExtra(FilePickerActivity.ARG_FILTER, mFileFilter.pattern());
        }
        intent.putExtra(FilePickerActivity.ARG_FILTER_DIRECTORIES, mDirectoriesFilter);
        intent.putExtra(FilePickerActivity.ARG_SHOW_HIDDEN, mShowHidden);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
