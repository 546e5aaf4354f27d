/*
 * Builds leanback card views that show an indeterminate progress layout with a configurable
 * background colour and size. The Builder collects colour and dimension settings. In build() it
 * fills unset values with library resource defaults and packs the four dimension values into a
 * DimensionResolver. onCreateViewHolder creates a non-focusable BaseCardView, inflates the
 * progress layout into it, and sizes the progress view using the resolver and the parent's
 * resources. Binding does nothing, so one presenter instance can serve any item.
 */
package com.raltemex.lib.leanback.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

public final class IndeterminateProgressPresenter extends Presenter {

    @NonNull
    private final DimensionResolver dimensionResolver;

    @ColorRes
    private final int backgroundColor;

    private IndeterminateProgressPresenter(@NonNull Builder builder) {
        this.backgroundColor = builder.backgroundColor;
        this.dimensionResolver = builder.dimensionResolver;
    }

    /**
     * The card shows no per-item content, so the bound item is not read.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        final BaseCardView baseCardView = new BaseCardView(parent.getContext());
        baseCardView.setCardType(BaseCardView.CARD_TYPE_INFO_UNDER);
        // With focus disabled in both modes, D-pad navigation cannot land on the placeholder card.
        baseCardView.setFocusable(false);
        baseCardView.setFocusableInTouchMode(false);
        // backgroundColor holds a colour resource id, which is resolved against the parent's
        // context each time a view is created.
        baseCardView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), backgroundColor));

        // Inflate the progress layout into the card
        LayoutInflater.from(parent.getContext()).inflate(R.layout.card_indeterminate_progress, baseCardView);

        // Taking resources from the parent makes dimension resources resolve for the parent's
        // configuration.
        final Resources resources = parent.getResources();
        final int width = dimensionResolver.getWidth(resources);
        final int height = dimensionResolver.getHeight(resources);

        final View progress = baseCardView.findViewById(R.id.progress);
        // The view with id progress gets an explicit pixel size from the resolver; if the inflated
        // layout had no such id, findViewById would return null and this call would throw.
        progress.setLayoutParams(new BaseCardView.LayoutParams(width, height));

        return new ViewHolder(baseCardView);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class Builder {
        /**
         * Each field starts at -1 to mark it unset; ensureSaneDefaults treats any value of 0 or
         * below as unset.
         */
        private int itemWidthRes = -1;
        private int itemHeightRes = -1;
        private int itemWidthInPixels = -1;
        private int itemHeightInPixels = -1;
        private int backgroundColor = -1;

        private DimensionResolver dimensionResolver;

        /**
         * A dimension gets its default resource only when neither its resource id nor its pixel
         * value was set. For example, calling only itemWidthInPixels(200) leaves itemWidthRes at
         * -1, and the width resolves to 200 pixels.
         */
        private void ensureSaneDefaults() {
            if (backgroundColor <= 0) {
                backgroundColor = R.color.colorPrimary;
            }

            if (itemWidthRes <= 0 && itemWidthInPixels <= 0) {
                itemWidthRes = R.dimen.progress_item_width;
            }

            if (itemHeightRes <= 0 && itemHeightInPixels <= 0) {
                itemHeightRes = R.dimen.progress_item_height;
            }
        }

        public Builder backgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @NonNull
        public IndeterminateProgressPresenter build() {
            ensureSaneDefaults();

            // The resolver is created after the defaults are applied, so each presenter gets the
            // final four values as they stand at build time.
            dimensionResolver = new DimensionResolver(itemWidthRes, itemHeightRes, itemWidthInPixels, itemHeightInPixels);

            return new IndeterminateProgressPresenter(this);
        }

        public Builder itemHeightInPixels(@DimenRes int itemHeightInPixels) {
            this.itemHeightInPixels = itemHeightInPixels;
            return this;
        }

        public Builder itemHeightRes(@DimenRes int itemHeightRes) {
            this.itemHeightRes = itemHeightRes;
            return this;
        }

        public Builder itemWidthInPixels(@DimenRes int itemWidthInPixels) {
            this.itemWidthInPixels = itemWidthInPixels;
            return this;
        }

        public Builder itemWidthRes(@DimenRes int itemWidthRes) {
            this.itemWidthRes = itemWidthRes;
            return this;
        }

    }

    /**
     * Holds a resource id and a pixel value for each axis; a positive resource id always wins over
     * the pixel value.
     */
    public static class DimensionResolver {

        private final int widthRes;
        private final int heightRes;
        private final int widthInPixels;
        private final int heightInPixels;

        private DimensionResolver(int widthRes, int heightRes, int widthInPixels, int heightInPixels) {
            this.widthRes = widthRes;
            this.heightRes = heightRes;
            this.widthInPixels = widthInPixels;
            this.heightInPixels = heightInPixels;
        }

        /**
         * Example: with heightRes of -1 and heightInPixels of 120, this returns 120. With any
         * positive heightRes, the size is looked up through getDimensionPixelSize and
         * heightInPixels is ignored.
         */
        public int getHeight(Resources resources) {
            final boolean isWidthPixels = heightRes > 0;

            if (isWidthPixels) {
                return resources.getDimensionPixelSize(heightRes);
            }

            return heightInPixels;
        }

        /**
         * Same rule as getHeight: a positive widthRes is resolved to pixels, otherwise
         * widthInPixels is returned as is.
         */
        public int getWidth(Resources resources) {
            final boolean isWidthPixels = widthRes > 0;

            if (isWidthPixels) {
                return resources.getDimensionPixelSize(widthRes);
            }

            return widthInPixels;
        }
    }

}
