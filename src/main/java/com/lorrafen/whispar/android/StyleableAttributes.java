package com.lorrafen.whispar.android;

/**
 * The attribute id arrays that the custom views pass to obtainStyledAttributes and then read by index.
 * Backed by the declare-styleables of res/values/attrs.xml, whose attributes sort in that index order.
 */
public final class StyleableAttributes {

    //~ Inner Classes ................................................................................................................................

    public static final class AttrIds {

        public static final int[] BubbleTooltipView = R.styleable.BubbleTooltipView;
        public static final int[] TooltipView = R.styleable.TooltipView;
        public static final int[] ProfileLabelLayout = R.styleable.ProfileLabelLayout;
        public static final int[] AudioPlayerProgress = R.styleable.AudioPlayerProgress;
        public static final int[] AudioPlayerImageButton = R.styleable.AudioPlayerImageButton;
        public static final int[] PaymentItemView = R.styleable.PaymentItemView;
        public static final int[] MessageBannerView = R.styleable.MessageBannerView;
        public static final int[] LoadingView = R.styleable.LoadingView;

        private AttrIds() {}
    }

    private StyleableAttributes() {}
}
