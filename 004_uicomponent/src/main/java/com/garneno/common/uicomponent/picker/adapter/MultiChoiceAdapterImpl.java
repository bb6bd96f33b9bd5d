/*
 * A RecyclerView adapter that shows each string of the given list in a CheckedTextView row
 * inflated from a list-item layout. The list is stored by reference and not copied, so
 * getItemCount and binding see later changes made to it. Binding first defers to the
 * MultiChoiceAdapter base class, and setActive is the base class's hook, implemented here by
 * setting the checked state.
 */
package com.garneno.common.uicomponent.picker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.common.uicomponent.R;

import java.util.ArrayList;

public class MultiChoiceAdapterImpl extends MultiChoiceAdapter<MultiChoiceAdapterImpl.ViewHolder> {
    private final ArrayList<String> items;

    public MultiChoiceAdapterImpl(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_multi_select_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The base class binding runs before the text is set; position indexes items directly, so
        // it must be below the list's current size.
        super.onBindViewHolder(holder, position);
        final String currentOptionName = items.get(position);
        holder.optionName.setText(currentOptionName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views other than CheckedTextView are ignored; for a CheckedTextView, state maps directly
     * onto setChecked.
     */
    @Override
    public void setActive(@NonNull View view, boolean state) {
        if (view instanceof CheckedTextView) {
            if (state) {
                ((CheckedTextView) view).setChecked(true);
            } else {
                ((CheckedTextView) view).setChecked(false);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView optionName;

        public ViewHolder(View itemView) {
            super(itemView);
            optionName = itemView.findViewById(R.id.optionName);
        }
    }
}
