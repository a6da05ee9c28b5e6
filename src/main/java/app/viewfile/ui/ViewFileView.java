/*
 * Screen callbacks for the file viewer: show a file from two strings, and show a file's detail
 * along with its IBCDto.
 */
package app.viewfile.ui;

import id.co.fenbetec.absenku.data.model.local.IBCDto;

import app.ui.base.MvpView;

public interface ViewFileView extends MvpView {
    void showFile(String str, String str2);

    void showFileDetail(String str, String str2, IBCDto iBCDto);
}
