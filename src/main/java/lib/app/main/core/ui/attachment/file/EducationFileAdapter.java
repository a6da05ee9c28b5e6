package lib.app.main.core.ui.attachment.file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

/**
 * The diploma files of one education level, one row per file. A stored file shows its pdfName
 * (the segment its path names it by), a file just uploaded its file name; a tap reports the file
 * to the item listener as action 1.
 */
public final class EducationFileAdapter extends PagingAdapter<UploadFileDto> {

    public EducationFileAdapter(Context context) {
        super(context);
    }

    public void setItemListener(OnItemActionListener<? super UploadFileDto> listener) {
        setListener(listener);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // A null item, or a holder that is not a FileViewHolder, is left unbound.
        UploadFileDto dto = (UploadFileDto) item;
        if (holder instanceof FileViewHolder && dto != null) {
            FileViewHolder fileHolder = (FileViewHolder) holder;
            AppCompatTextView title = fileHolder.itemView.findViewById(R.id.txt_title);
            // The file name shows only when pdfName is null, not when it is empty.
            title.setText(dto.getPdfName() != null ? dto.getPdfName() : dto.getFilename());
            fileHolder.itemView.setOnClickListener(v -> {
                // The listener and position are read at tap time, so a tap on a row with no
                // listener does nothing.
                if (fileHolder.listener != null) {
                    fileHolder.listener.onItemAction(fileHolder.itemPosition, dto, 1, v, null, false);
                }
            });
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listener set at the moment it is created.
        return new FileViewHolder(getListener(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_file, parent, false));
    }

    @Override
    public int getLoadingLayoutRes() {
        // The row shown while a page is loading.
        return R.layout.layout_loading_adapter;
    }

    public static final class FileViewHolder extends BaseViewHolder<UploadFileDto> {
        public FileViewHolder(OnItemActionListener<? super UploadFileDto> listener, View itemView) {
            super(listener, itemView);
        }
    }
}
