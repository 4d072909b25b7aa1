/*
 * Opens a message dialog explaining voicemail when the voicemail tab's tooltip is tapped. It uses
 * the Context for the message text and the tab's activity to host the dialog.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;

final class VoicemailInfoClickListener implements View.OnClickListener {

    private final VoicemailTab tab;
    private final Context context;

    private VoicemailInfoClickListener(VoicemailTab tab, Context context) {
        this.tab = tab;
        this.context = context;
    }

    public static View.OnClickListener create(VoicemailTab tab, Context context) {
        return new VoicemailInfoClickListener(tab, context);
    }

    @Override
    public final void onClick(View v) {
        VoicemailTab voicemailTab = tab;
        Context ctx = context;

        // voicemailTab.activity is the VoicemailTab field set in bind, so the tab must be bound
        // before the tooltip is tapped.
        new MessageDialogFragment().setMessage(ctx.getString(R.string.send_voicemail_info_dialog)).showDialog(
                voicemailTab.activity);
    }
}
