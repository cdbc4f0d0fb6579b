/*
 * Renders loaded SAN native ads into MoPub native ad views. createAdView inflates the layout named
 * by a SanViewBinder. renderAdView finds or builds a view holder for that view and fills title,
 * body, call-to-action, icon and main media from the SDK ad. It then passes the root view and the
 * filled child views to the SDK ad's prepare. Holders are cached per root view in a weak map, so a
 * recycled view skips the findViewById lookups and an entry drops out once its view is garbage
 * collected. SanViewBinder and its Builder carry the layout and child view IDs, which
 * SanNativeViewHolder resolves once per view.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.common.Preconditions;
import com.san.ads.AdViewRenderHelper;
import com.san.ads.MediaView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SanAdRender implements MoPubAdRenderer<SanNative.SanNativeAd> {

    /**
     * Weak keys keep this cache from holding ad views alive after the list or container releases
     * them.
     */
    private WeakHashMap<View, SanNativeViewHolder> mViewHolderMap = new WeakHashMap<>();
    private SanViewBinder mViewBinder;

    public SanAdRender(SanViewBinder sanViewBinder) {
        mViewBinder = sanViewBinder;
    }

    @Override
    public View createAdView(final Context context, final ViewGroup parent) {
        Preconditions.checkNotNull(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so parent only supplies layout parameters and the caller attaches
        // the returned view.
        return inflater.inflate(mViewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(final View view, final SanNative.SanNativeAd sanNativeAd) {
        SanNativeViewHolder viewHolder = mViewHolderMap.get(view);
        if (viewHolder == null) {
            // If a view at a bound ID has the wrong type, this returns the shared
            // EMPTY_VIEW_HOLDER, and that holder is cached for this view as well.
            viewHolder = SanNativeViewHolder.fromViewBinder(view, mViewBinder);
            mViewHolderMap.put(view, viewHolder);
        }

        // The SDK ad read here is the one stored by SanNativeAd.onNativeLoaded.
        update(view, viewHolder, sanNativeAd.getNativeAd());

        // mainView is null only in EMPTY_VIEW_HOLDER, so a view whose lookups failed keeps its
        // current visibility.
        if (viewHolder.mainView != null) {
            viewHolder.mainView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        if (nativeAd instanceof SanNative.SanNativeAd) {
            return true;
        }
        return false;
    }

    private void update(View view, SanNativeViewHolder sanNativeViewHolder, com.ushareit.ads.base.BaseNativeAd baseNativeAd) {
        AdViewRenderHelper.addTextView(sanNativeViewHolder.titleView, baseNativeAd.getTitle());
        AdViewRenderHelper.addTextView(sanNativeViewHolder.contentView, baseNativeAd.getContent());
        AdViewRenderHelper.addTextView(sanNativeViewHolder.callToActionView, baseNativeAd.getCallToAction());
        View adIconView = baseNativeAd.getAdIconView();
        // Both the SDK's own icon view, which may be null, and the icon URL go to the helper for
        // the same holder slot; the main media slot below gets the same treatment with the poster
        // URL.
        AdViewRenderHelper.loadMediaView(sanNativeViewHolder.iconImageView, adIconView, baseNativeAd.getIconUrl());
        View adMediaView = baseNativeAd.getAdMediaView();
        AdViewRenderHelper.loadMediaView(sanNativeViewHolder.mediaView, adMediaView, baseNativeAd.getPosterUrl());
        List<View> views = new ArrayList<>();
        views.add(sanNativeViewHolder.titleView);
        views.add(sanNativeViewHolder.contentView);
        views.add(sanNativeViewHolder.callToActionView);
        // When the SDK supplied its own icon or media view, that view is registered instead of the
        // layout's holder view. Entries can be null when the layout has no view at a bound ID.
        views.add(adIconView != null ?
                adIconView : sanNativeViewHolder.iconImageView);
        views.add(adMediaView != null ?
                adMediaView : sanNativeViewHolder.mediaView);
        // The root view and the five views above are what the SDK ad binds to.
        baseNativeAd.prepare(view, views, null);
    }

    /**
     * Holds the layout ID and the child view IDs for one ad layout. Any ID not set on the Builder
     * stays 0.
     */
    public static class SanViewBinder {

        final int layoutId;
        final int titleId;
        final int textId;
        final int callToActionId;
        final int iconImageId;
        final int privacyInformationIconImageId;
        final int mediaViewId;
        final int sponsoredTextId;
        final Map<String, Integer> extras;

        private SanViewBinder(Builder builder) {
            this.layoutId = builder.layoutId;
            this.titleId = builder.titleId;
            this.textId = builder.textId;
            this.callToActionId = builder.callToActionId;
            this.mediaViewId = builder.mediaViewId;
            this.iconImageId = builder.iconImageId;
            this.privacyInformationIconImageId = builder.privacyInformationIconImageId;
            this.sponsoredTextId = builder.sponsoredTextId;
            // extras refers to the builder's map rather than a copy, so calling addExtra on the
            // same builder after build also changes this binder's extras.
            this.extras = builder.extras;
        }

        public static final class Builder {

            private final int layoutId;

            private int titleId;

            private int textId;

            private int callToActionId;

            private int iconImageId;

            private int privacyInformationIconImageId;

            private int mediaViewId;

            private int sponsoredTextId;

            /**
             * The constructor replaces this empty map with a mutable HashMap, so addExtra can
             * insert into it.
             */
            private Map<String, Integer> extras = Collections.emptyMap();

            public Builder(final int layoutId) {
                this.layoutId = layoutId;
                this.extras = new HashMap<>();
            }

            public final Builder titleId(final int titleId) {
                this.titleId = titleId;
                return this;
            }

            public final Builder textId(final int textId) {
                this.textId = textId;
                return this;
            }

            public final Builder callToActionId(final int callToActionId) {
                this.callToActionId = callToActionId;
                return this;
            }

            public final Builder iconImageId(final int iconImageId) {
                this.iconImageId = iconImageId;
                return this;
            }

            public final Builder privacyInformationIconImageId(final int privacyInformationIconImageId) {
                this.privacyInformationIconImageId = privacyInformationIconImageId;
                return this;
            }

            /**
             * The main image ID is stored as mediaViewId, so the main image slot is resolved as a
             * SAN MediaView.
             */
            public final Builder mainImageId(final int imageId) {
                this.mediaViewId = imageId;
                return this;
            }

            public final Builder sponsoredTextId(final int sponsoredTextId) {
                this.sponsoredTextId = sponsoredTextId;
                return this;
            }

            public final Builder addExtras(Map<String, Integer> resourceIds) {
                // This replaces the whole map with a copy of resourceIds. Extras added earlier are
                // dropped, and later addExtra calls write into the copy.
                this.extras = new HashMap<>(resourceIds);
                return this;
            }

            public final Builder addExtra(String key, int resourceId) {
                this.extras.put(key, resourceId);
                return this;
            }

            public final SanViewBinder build() {
                return new SanViewBinder(this);
            }
        }
    }

    static class SanNativeViewHolder {
        TextView titleView;
        TextView contentView;
        TextView callToActionView;
        MediaView mediaView;
        MediaView iconImageView;
        ImageView privacyInformationIconImageView;
        TextView sponsoredTextView;
        View mainView;

        /**
         * A single instance with all fields null, shared by every view whose lookups hit a wrong
         * view type.
         */
        static final SanNativeViewHolder EMPTY_VIEW_HOLDER = new SanNativeViewHolder();

        private SanNativeViewHolder() {}

        static SanNativeViewHolder fromViewBinder(View view, SanViewBinder viewBinder) {
            final SanNativeViewHolder nativeViewHolder = new SanNativeViewHolder();
            nativeViewHolder.mainView = view;

            // findViewById is generic, so a view of the wrong type at an ID throws
            // ClassCastException on assignment. The whole holder is then discarded, including
            // mainView.
            try {
                nativeViewHolder.titleView = view.findViewById(viewBinder.titleId);
                nativeViewHolder.contentView = view.findViewById(viewBinder.textId);
                nativeViewHolder.callToActionView = view.findViewById(viewBinder.callToActionId);
                nativeViewHolder.mediaView = view.findViewById(viewBinder.mediaViewId);
                nativeViewHolder.iconImageView = view.findViewById(viewBinder.iconImageId);
                nativeViewHolder.privacyInformationIconImageView = view
                        .findViewById(viewBinder.privacyInformationIconImageId);
                nativeViewHolder.sponsoredTextView = view.findViewById(viewBinder.sponsoredTextId);
            } catch (ClassCastException exception) {
                return EMPTY_VIEW_HOLDER;
            }

            return nativeViewHolder;
        }

    }
}
