/*
 * Backs a single-choice list of tracks, where each row shows a label and a radio button. The
 * selection is held as a track id in selectedTrackId rather than as a position, so it is not tied
 * to row order when setItems replaces the list. getView checks the radio button of the item with
 * that id. A row click writes the clicked id back, redraws the list and reports the matching item
 * to the optional listener. The radio button's tag carries the track id from getView to the click
 * handler.
 */
package com.raltemex.app.feature.cast.ui.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.app.R;
import com.raltemex.app.feature.cast.lib.TrackIdentity;
import com.raltemex.lib.utils.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Adapter for a list of {@link TrackIdentity}.
 *
 * @param <T> Type of {@link TrackIdentity}.
 */
public class TrackChooserAdapter<T extends TrackIdentity> extends BaseAdapter {

    public final Context context;
    public final List<T> items;
    @Nullable
    public OnItemSelectedListener<T> listener;
    /**
     * Stays -1 until setItems or a click sets it. When no item has this id, no radio button is
     * checked and getSelectedItem returns null.
     */
    public long selectedTrackId = -1;

    /**
     * Interface for handling a change in the selected track.
     */
    public interface OnItemSelectedListener<T extends TrackIdentity> {
        /**
         * Called when the selected track changes
         */
        void onItemSelected(T item);
    }

    /**
     * Constructs a new TrackChooserAdapter.
     */
    public TrackChooserAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Searches items in order for the first one whose track id equals selectedTrackId, so with
     * duplicate ids the earliest wins. Returns null if none matches or the list is empty.
     */
    public T getSelectedItem() {
        for (T item : items) {
            if (item.getTrackId() == selectedTrackId) {
                return item;
            }
        }
        return null;
    }

    @Override
    @NonNull
    public View getView(int position, View v, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder and click listener in its tag, so only new
        // rows are inflated and wired.
        if (v == null) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = li.inflate(R.layout.item_track_chooser_dialog, parent, false);
            TextView textView = (TextView) v.findViewById(R.id.text);
            RadioButton radioButton = (RadioButton) v.findViewById(R.id.radio);
            viewHolder = new ViewHolder(textView, radioButton);
            v.setOnClickListener(new OnSingleClickListener(this::onItemClicked));
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        TrackIdentity trackIdentity = getItem(position);
        // Stores the id on the radio button so onItemClicked can recover which track a row shows,
        // since a recycled row can show a different position each time.
        viewHolder.radioButton.setTag(trackIdentity.getTrackId());
        viewHolder.radioButton.setChecked(selectedTrackId == trackIdentity.getTrackId());
        viewHolder.textView.setText(trackIdentity.getLabel());

        return v;
    }


    /**
     * The clicked view is the row whose tag is its ViewHolder. notifyDataSetChanged re-runs
     * getView, which unchecks the old choice and checks the new one, and then the listener
     * receives the item found by id. Returns Unit.INSTANCE because the click wrapper takes a
     * Kotlin function.
     */
    private Unit onItemClicked(View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        long trackId = (long) viewHolder.radioButton.getTag();
        selectedTrackId = trackId;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(getSelectedItem());
        }
        return Unit.INSTANCE;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public TrackIdentity getItem(int position) {
        return items.get(position);
    }

    /**
     * Sets a listener for selection events.
     *
     * @param listener OnItemSelectedListener
     */
    public void setOnItemSelectedListener(@Nullable
                                                  OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Updates the items list.
     *
     * @param newItems New items to be set and displayed in the list.
     * @param selectedItemId number that represents, which track id is selected.
     */
    public void setItems(List<T> newItems, long selectedItemId) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
        selectedTrackId = selectedItemId;
    }

    public class ViewHolder {

        public final TextView textView;
        public final RadioButton radioButton;

        public ViewHolder(TextView textView, RadioButton radioButton) {
            this.textView = textView;
            this.radioButton = radioButton;
        }
    }
}
