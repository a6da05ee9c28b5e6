/*
 * Bottom sheet that lists the entries in its items field through a BottomSheetPickerAdapter laid
 * out vertically. Callers set items before the view is created. onSaveInstanceState writes items
 * to the bundle, and onViewCreated reads them back only when the field is still null, as after the
 * system recreates the fragment. Item actions go to an ItemActionListener.
 */
package app.picker.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import java.util.ArrayList;
import java.util.List;

public final class RecyclerPickerSheet extends BottomSheetDialogFragment {

    public RecyclerPickerSheet() {
        super();
    }

    public BottomSheetPickerAdapter adapter;
    public List<? extends SinglePickerListAbs> items;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (items != null) {
            // The list is copied into an ArrayList, which is Serializable, so it can go into the
            // bundle under the key that onViewCreated reads.
            outState.putSerializable("items", new ArrayList<>(items));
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
        // Restoring only when items is null keeps a list already set on this instance from being
        // replaced by the saved one.
        if (savedInstanceState != null && items == null) {
            items = (List<? extends SinglePickerListAbs>) savedInstanceState.getSerializable("items");
        }
        Context context = this.getContext();
        // Without a context, as when the fragment is not attached, no adapter is made and the list
        // stays empty.
        if(context != null) {
            this.adapter = new BottomSheetPickerAdapter(context);
            if(this.adapter != null) {
                // The listener is set before the adapter is attached to the RecyclerView, so
                // holders created on layout receive it.
                this.adapter.setListener(new ItemActionListener());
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
                // A null items field throws UninitializedPropertyAccessException naming data; the
                // throw null after it is never reached.
                if(data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }

                // The adapter is cleared and then given a copy, so changes to the items list after
                // this point do not reach it.
                this.adapter.addItems(new ArrayList<>(data));
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
