/*
 * Banner view that inflates its own layout and renders an HTML message on a colored background.
 * Both the text and an importance level are read from XML attributes and can be changed at
 * runtime. Every setter reapplies the whole banner.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.MessageBannerViewBinding;
import com.lorrafen.whispar.android.util.HtmlTextHelper;

public class MessageBannerView extends FrameLayout {

    private MessageBannerViewBinding binding;
    private int importanceLevel;
    private String bannerText;

    public MessageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = MessageBannerViewBinding.inflate(inflater, this);

        // Attributes are read by index into the MessageBannerView styleable array, so reordering
        // that array changes which value lands in which field. The TypedArray must be recycled,
        // which is why the finally block is there.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MessageBannerView, 0, 0);
        try {
            bannerText = a.getString(0);
            // A missing level defaults to 0, which gives the notice color.
            importanceLevel = a.getInt(1, 0);
        } finally {
            a.recycle();
        }

        applyBanner();
    }

    public void setImportanceLevel(int level) {
        importanceLevel = level;
        applyBanner();
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
        applyBanner();
    }

    private void applyBanner() {
        // Level 0 gives the notice color and 1 the warning color; any other value leaves the
        // background as it was.
        switch (importanceLevel) {
            case 0:
                binding.root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.message_banner_view_notice));
                break;
            case 1:
                binding.root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.message_banner_view_warning));
                break;
            default:
                break;
        }
        // The warning icon is used at every importance level.
        binding.bannerIcon.setImageResource(R.drawable.warning_icon);
        HtmlTextHelper.setHtmlText(binding.bannerMessage, false, bannerText);
    }
}
