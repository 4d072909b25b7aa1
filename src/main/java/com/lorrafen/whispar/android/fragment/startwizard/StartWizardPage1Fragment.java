/*
 * Shows the first start-wizard page: a line of text whose appended part is underlined, bold and
 * light green, and a tap on it is reported to the hosting activity through Listener. The
 * AnalyticsTracker field is injected in onStateChanged, and getScreenType reports this page as
 * StartWizard1Welcome to the base class.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsScreen;

public final class StartWizardPage1Fragment extends VisibilityAwareFragment {

    /**
     * The hosting activity must implement this; the click handler casts getActivity() to it.
     */
    public interface Listener {
        void onStartNow();
    }

    /**
     * Set by StartWizardPage1Fragment_MembersInjector when onStateChanged injects the fragment;
     * null before that.
     */
    AnalyticsTracker wizardService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view comes back unattached for the fragment framework to
        // add to container.
        View view = inflater.inflate(R.layout.start_wizard_page1, container, false);

        final TextView startNowView = (TextView) view.findViewById(R.id.start_wizard_start_now);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                getString(R.string.start_wizard_start_page_already_know_us)
        );

        // Marks where the appended text begins so the three spans cover only it; with a
        // 20-character first string and a 9-character second, the spans run from index 20 up to
        // 29.
        int start = stringBuilder.length();
        stringBuilder.append(getString(R.string.start_wizard_start_page_start_now));
        int color = getResources().getColor(R.color.light_green);
        // INCLUSIVE_INCLUSIVE would also style text later inserted at either end of the range; the
        // builder is not edited after setText.
        stringBuilder.setSpan(new UnderlineSpan(), start, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        startNowView.setText(stringBuilder);
        // The click throws ClassCastException if the activity does not implement Listener, and
        // NullPointerException if the fragment is detached, since getActivity() is then null.
        startNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Listener) getActivity()).onStartNow();
            }
        });

        return view;
    }

    @Override
    protected void onStateChanged(ApplicationComponent component) {
        // Inside this class the static type of this is StartWizardPage1Fragment, so the matching
        // inject overload is the one called.
        component.inject(this);
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.StartWizard1Welcome;
    }
}
