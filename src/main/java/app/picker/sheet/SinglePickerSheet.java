/*
 * Bottom sheet that shows a titled single-choice list and reports the chosen entry. show stores
 * the title and items and adds the sheet once. onViewCreated builds a SinglePickerAdapter, fills
 * it from a copy of items and sets the title. The adapter's listener passes a non-null picked item
 * to ItemSelectionListener and then dismisses the sheet. Title and items survive recreation
 * through the saved-state bundle.
 */
package app.picker.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.OnItemActionListener;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import java.util.ArrayList;
import java.util.List;

public final class SinglePickerSheet extends BottomSheetDialogFragment {
    public String title;
    public SinglePickerSheet.ItemSelectionListener listener;
    public List<? extends SinglePickerListAbs> items;
    public SinglePickerAdapter adapter;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The title is always written, even when null; items are written only when set, as a
        // Serializable ArrayList copy.
        outState.putString("title", title);
        if (items != null) {
            outState.putSerializable("items", new ArrayList<>(items));
        }
    }

    public SinglePickerSheet() {
    }

    /**
     * Arguments must not be null. While the sheet is added a second call does nothing, so the
     * title and items shown stay unchanged.
     */
    public final void show(FragmentManager manager, String title, List<? extends SinglePickerListAbs> data) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Running pending transactions first makes isAdded reflect an earlier show whose commit
        // has not run yet, so two quick calls do not add the sheet twice.
        manager.executePendingTransactions();
        if(!this.isAdded()) {
            // The fields are set after show but before onViewCreated runs, so the view still reads
            // the new title and items.
            show(manager, this.getTag());
            this.title = title;
            this.items = data;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_recycler_picker_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Restoring depends on title alone: when title is still null, both fields are read back,
        // and items comes back null if it was never saved.
        if (savedInstanceState != null && title == null) {
            title = savedInstanceState.getString("title");
            items = (List<? extends SinglePickerListAbs>) savedInstanceState.getSerializable("items");
        }
        Context context = this.getContext();
        if(context != null) {
            this.adapter = new SinglePickerAdapter(context);
            if(this.adapter != null) {
                // The listener is set before the adapter is attached, so every holder created on
                // layout receives it.
                this.adapter.setListener(new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, Object anyObject, int action, View view, String object, boolean value) {
                        SinglePickerListAbs entity = (SinglePickerListAbs)anyObject;
                        // A null item is ignored, and the sheet stays open.
                        if(entity != null) {
                            SinglePickerSheet.ItemSelectionListener selectionListener = SinglePickerSheet.this.listener;
                            if(selectionListener != null) {
                                // The selection listener is optional; with none set, the sheet
                                // still dismisses.
                                selectionListener.onItemSelected(entity);
                            }

                            // dismiss comes after the callback, so the selection listener runs
                            // before dismiss is called.
                            SinglePickerSheet.this.dismiss();
                        }

                    }

                });
            }

            RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.recycler_view");
            recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
            RecyclerView layoutRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(layoutRecyclerView, "view.recycler_view");
            // 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            layoutRecyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            if(this.adapter != null) {
                this.adapter.clearItems();
            }

            if(this.adapter != null) {
                List<? extends SinglePickerListAbs> data = this.items;
                // items and title must both be set through show (or restored from the saved state)
                // before the view is created; either one null throws.
                if(data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }

                // The adapter is cleared and then given a copy, so later changes to the caller's
                // list do not reach it.
                this.adapter.addItems(new ArrayList<>(data));
            }

            TextView titleView = (AppCompatTextView)view.findViewById(R.id.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "view.txt_title");
            String sheetTitle = this.title;
            // This check is reached only after the items have been added, so a missing title
            // throws with the list already filled.
            if(sheetTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
            }

            titleView.setText(sheetTitle);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Implemented by callers; it receives the non-null item that reaches the adapter's listener.
     */
    public interface ItemSelectionListener {
        void onItemSelected(SinglePickerListAbs item);
    }
}
