/*
 * Stand-in for the MaterialChipsInput library, which no registry serves: only the members the app
 * calls. Typing filters the filterable list, a tap on a suggestion adds it as a chip and a tap on a
 * chip removes it; the listeners are told the new size. getSelectedChipList() is the live list.
 */
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.Chip;
import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

public class ChipsInput extends LinearLayout {

    public interface ChipsListener {
        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }

    private final List<ChipsListener> listeners = new ArrayList<>();
    private List<? extends ChipInterface> filterableList = new ArrayList<>();
    /** Redraws the chips whenever the list grows, also when a caller adds to it directly. */
    private final List<Chip> selected = new ArrayList<Chip>() {
        @Override
        public boolean add(Chip chip) {
            boolean added = super.add(chip);
            showChips();
            return added;
        }
    };
    private final LinearLayout chips;
    private final EditText editText;
    private final LinearLayout suggestions;

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chips = new LinearLayout(context);
        chips.setOrientation(VERTICAL);
        addView(chips);
        editText = new EditText(context);
        // The hint is fixed here and the layout attributes are not read, unlike the library, which
        // takes its hint from the app:hint attribute.
        editText.setHint("Type a country");
        addView(editText);
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        addView(suggestions);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSuggestions();
                for (ChipsListener listener : new ArrayList<>(listeners)) listener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setFilterableList(List<? extends ChipInterface> list) {
        filterableList = list;
        showSuggestions();
    }

    public List<Chip> getSelectedChipList() {
        return selected;
    }

    public void addChipsListener(ChipsListener listener) {
        listeners.add(listener);
    }

    private boolean isSelected(String label) {
        for (Chip chip : selected) {
            if (chip.getLabel().equalsIgnoreCase(label)) return true;
        }
        return false;
    }

    /** Lists the items that contain the typed text and are not chosen yet; none while it is empty. */
    private void showSuggestions() {
        suggestions.removeAllViews();
        String typed = editText.getText().toString().trim().toLowerCase();
        if (typed.isEmpty()) return;
        for (final ChipInterface item : filterableList) {
            if (!item.getLabel().toLowerCase().contains(typed) || isSelected(item.getLabel())) continue;
            TextView row = text(item.getLabel(), Color.rgb(0x21, 0x21, 0x21), Color.TRANSPARENT);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chip chip = new Chip(item.getLabel(), item.getLabel());
                    selected.add(chip);
                    editText.setText("");
                    for (ChipsListener listener : new ArrayList<>(listeners)) listener.onChipAdded(chip, selected.size());
                }
            });
            suggestions.addView(row);
        }
    }

    private void showChips() {
        chips.removeAllViews();
        for (final Chip chip : selected) {
            TextView view = text(chip.getLabel() + "  \u00d7", Color.WHITE, Color.rgb(0x1B, 0x5E, 0x20));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected.remove(chip);
                    showChips();
                    for (ChipsListener listener : new ArrayList<>(listeners)) listener.onChipRemoved(chip, selected.size());
                }
            });
            chips.addView(view);
        }
    }

    private TextView text(String label, int color, int background) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextColor(color);
        view.setBackgroundColor(background);
        view.setPadding(16, 12, 16, 12);
        return view;
    }
}
