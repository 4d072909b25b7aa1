/*
 * Base for dialogs that offer to unlock an asset of a given type and name. The constructor injects
 * the shared services and registers a show listener that forwards to onShown. onCreate reads
 * "assetType" and "assetName", removes the title bar and has the subclass inflate and bind its
 * layout through bindContent. It then widens the window to full width with a transparent
 * background. playUnlockSound is a helper that subclasses call after an unlock.
 */
package com.lorrafen.whispar.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.PlayerReleaseListener;
import com.lorrafen.whispar.android.service.whispar.AssetType;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

public abstract class UnlockDialog extends Dialog {
    /**
     * These fields are package-private so the generated UnlockDialogMembersInjector can assign
     * them. They are filled in the constructor, before any lifecycle callback.
     */
    ImageUrlResolver assetService;
    AssetCatalog assetStore;
    AudioSourceFactory previewCreator;
    AudioPlayer previewPlayer;
    ProfileCompletenessChecker session;
    Picasso picasso;
    AnalyticsTracker analytics;

    /**
     * Set in onCreate before bindContent runs, so subclasses can use them in bindContent, unlock
     * and onShown.
     */
    protected AssetType assetType;
    protected String assetName;
    private Bundle arguments;

    public UnlockDialog(final Context context, final int theme, final Bundle arguments) {
        super(context, theme);

        this.arguments = arguments;

        // make sure Inject works
        ApplicationComponentHolder.component.inject(this);

        // The dialog registers itself through the show listener, and the abstract onShown lets
        // each subclass record its own show event.
        setOnShowListener(UnlockDialogShowListener.create(this));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        assetType = (AssetType) arguments.getSerializable("assetType");
        assetName = arguments.getString("assetName");

        // This must come before bindContent, because subclasses call setContentView there and
        // feature requests are not allowed once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        bindContent();

        if ( getWindow() != null ) {
            final Window window = getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public abstract void bindContent();

    public abstract void onShown();

    public final void playUnlockSound() {
        // Each call creates a new MediaPlayer with the context held by the injected previewPlayer.
        // The shared PlayerReleaseListener receives it when playback completes.
        final MediaPlayer unlock = MediaPlayer.create(previewPlayer.context, R.raw.sound_unlock);
        unlock.start();
        unlock.setOnCompletionListener(PlayerReleaseListener.getInstance());
    }
}
