/*
 * Base RecyclerView adapter that keeps a set of chosen row positions, toggles a row's membership
 * on click, and has subclasses draw the chosen state through setActive.
 */
package com.garneno.common.uicomponent.picker.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * 多选列表：记住选中的位置，点击一行切换其选中状态
 */
public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Set<Integer> chosen = new HashSet<>();

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the bound position may be stale by then,
            // and NO_POSITION means the row currently has no place in the list.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (!chosen.remove(pos)) chosen.add(pos);
            setActive(v, chosen.contains(pos));
        });
        setActive(holder.itemView, chosen.contains(position));
    }

    /**
     * 显示一行的选中状态
     */
    public abstract void setActive(@NonNull View view, boolean state);
}
