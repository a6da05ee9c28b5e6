/*
 * Shows a list of SinglePickerListAbs items in a bottom sheet. onViewCreated builds a
 * SinglePickerAdapter over a copy of items and pre-checks the row equal to selectedItem. Each row
 * action then writes the pick back into selectedItem, tells listener, and may dismiss. The fields
 * must be set before the view is created, or this sheet never reads them.
 */
package app.picker.click;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.common.adapter.OnItemActionListener;
import app.picker.sheet.SinglePickerAdapter;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet list picker: the caller shows it, then sets title and items (read when the view is
 * created), the item selected before, and the options; a pick goes to the listener and closes the
 * sheet when closeOnSelect is set. The rows are those of SinglePickerSheet.
 */
public final class Formatter extends BottomSheetDialogFragment {
    public String title;
    public List<? extends SinglePickerListAbs> items;
    /**
     * Serves as input, naming the row to pre-check, and as output, holding the last pick.
     */
    public SinglePickerListAbs selectedItem;
    public boolean searchable;
    public boolean multipleChoice;
    /**
     * When false, the sheet stays open, so listener can be called once for each pick.
     */
    public boolean closeOnSelect;
    public ItemSelectedListener listener;

    public Formatter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_picker_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // Without a context, no adapter or title is set, and the sheet shows the bare layout.
        if (context == null) {
            return;
        }
        SinglePickerAdapter adapter = new SinglePickerAdapter(context);
        adapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position, Object item, int type, View v, String action, boolean checked) {
                // A null item changes nothing: selectedItem stays as it was, listener is not
                // called and the sheet stays open.
                if (item == null) {
                    return;
                }
                // Only item is read; position, type, action and checked are ignored. An item of
                // another type throws ClassCastException here.
                selectedItem = (SinglePickerListAbs) item;
                if (listener != null) {
                    listener.onItemSelected(selectedItem);
                }
                // Runs after listener, so the pick is delivered before the sheet closes.
                if (closeOnSelect) {
                    dismiss();
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        if (items != null) {
            adapter.addItems(new ArrayList<>(items));
            // indexOf matches by equals. For example, a selectedItem equal to items.get(2) checks
            // row 2, while -1, with no match or no selection, leaves the adapter's own
            // checkedPosition.
            int selected = selectedItem != null ? items.indexOf(selectedItem) : -1;
            if (selected >= 0) {
                adapter.checkedPosition = selected;
            }
        }
        ((TextView) view.findViewById(R.id.txt_title)).setText(title);
    }

    /** Told of each picked item. */
    public interface ItemSelectedListener {
        void onItemSelected(SinglePickerListAbs item);
    }
}
