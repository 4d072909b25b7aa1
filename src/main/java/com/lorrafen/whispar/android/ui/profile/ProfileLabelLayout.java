/*
 * Frame layout that shows a profile's one-line name summary with a premium icon at its right edge.
 * The layout must declare a TextView as the first child and an ImageView as the second.
 * onFinishInflate checks and positions both children. setProfile fills the text and toggles the
 * icon, giving the name right padding equal to the styled padding only while the icon shows.
 */
package com.lorrafen.whispar.android.ui.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.util.ProfileChecks;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

public class ProfileLabelLayout extends FrameLayout {
    /**
     * Injected only outside the layout preview; setProfile depends on it.
     */
    @Inject ProfileDateFormatter nameFormatter;

    /**
     * Right padding for the name while the premium icon is visible. It is read from the first
     * attribute of the ProfileLabelLayout styleable and defaults to 0.
     */
    private int premiumIconPadding;

    private TextView nameView;
    private ImageView premiumIcon;

    public ProfileLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read before the preview return, so the preview can pad its sample text too.
        final TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ProfileLabelLayout, 0, 0);
        try {
            premiumIconPadding = a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }

        if (isInEditMode()) {
            return;
        }

        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A missing child makes getChildAt return null, which fails instanceof, so an absent child
        // also raises this exception.
        if (!(getChildAt(0) instanceof TextView)) {
            throw new IllegalStateException(
                    "The first child fo the profile label layout must be a text view for the name of the profile");
        }
        if (!(getChildAt(1) instanceof ImageView)) {
            throw new IllegalStateException(
                    "The second child fo the profile label layout must be an image view " + "for the premium icon");
        }

        nameView = (TextView) getChildAt(0);
        premiumIcon = (ImageView) getChildAt(1);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) nameView.getLayoutParams();
        // Name and icon share the frame: the name starts at the left, the icon sits at the right
        // edge, and both are vertically centered.
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        nameView.setLayoutParams(params);
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);

        params = (FrameLayout.LayoutParams) premiumIcon.getLayoutParams();
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        premiumIcon.setLayoutParams(params);
        // The icon starts hidden; setProfile shows it only for premium profiles.
        premiumIcon.setVisibility(GONE);

        // Preview only: sample text with the icon and its padding shown.
        if (isInEditMode()) {
            nameView.setText("Anna The Beautiful, 32");
            nameView.setPadding(0, 0, premiumIconPadding, 0);
            premiumIcon.setVisibility(VISIBLE);
        }
    }

    public void setProfile(PublicProfileData profile) {
        // Spaces become non-breaking so the summary is not wrapped at word boundaries and is cut
        // only by the end ellipsis.
        String name = nameFormatter.formatProfileSummary(profile).replace(" ", "\u00A0");
        nameView.setText(name);

        boolean isPremium = ProfileChecks.isPremium(profile);
        premiumIcon.setVisibility(isPremium ? View.VISIBLE : View.GONE);

        // With a styled padding of 24px, for example, a premium profile's name gets 24px of right
        // padding and any other profile's name gets 0.
        int padding = isPremium ? premiumIconPadding : 0;
        nameView.setPadding(0, 0, padding, 0);
    }
}
