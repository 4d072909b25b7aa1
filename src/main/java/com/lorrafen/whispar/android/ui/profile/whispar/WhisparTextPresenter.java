/*
 * Shows a whispar's text message in an entry styled by direction. createView inflates the layout,
 * passes it the incoming flag and keeps the parent's context for string lookup. bind chooses the
 * text to show and hands it to HtmlTextHelper as HTML.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparContextDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDirectionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparMessageDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.WhisparDetailsMessageBinding;
import com.lorrafen.whispar.android.util.HtmlTextHelper;

public final class WhisparTextPresenter extends WhisparItemPresenter {
    private WhisparDetailsMessageBinding binding;
    private Context context;

    @Override
    public void createView(ViewGroup parent, LayoutInflater inflater) {
        this.binding = WhisparDetailsMessageBinding.inflate(inflater, parent);
        this.binding.setIncoming(this.incoming);
        // The context is kept here, so bind works only after createView.
        this.context = parent.getContext();
    }

    @Override
    public void bind(WhisparDto whispar) {
        WhisparMessageDto message = whispar.getMessage();

        if (message.getText() == null) {
            // When the message has no text, the contact list teaser is shown instead, passed on
            // without escaping.
            HtmlTextHelper.setHtmlText(binding.messageText, false, whispar.getContactListInfo().getTeaserText());
        } else {
            // The text is HTML-escaped first and then newlines become breaks, so "a<b\nc" becomes
            // "a&lt;b<br/>c".
            String entryText = TextUtils.htmlEncode(message.getText()).replace("\n", "<br/>");

            // Only outgoing suggestion questions are wrapped in the teaser question string, with
            // the escaped text as its format argument.
            if (whispar.getWhisparContext() != null &&
                whispar.getWhisparContext() == WhisparContextDto.SUGGESTION_QUESTION &&
                whispar.getDirection() == WhisparDirectionDto.OUTGOING)
            {
                entryText = context.getResources().getString(R.string.whispar_teaser_question, entryText);
            }

            HtmlTextHelper.setHtmlText(binding.messageText, false, entryText);
        }
    }
}
