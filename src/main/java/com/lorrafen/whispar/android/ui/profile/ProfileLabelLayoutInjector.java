/*
 * Dagger members injector for ProfileLabelLayout. It sets its single field from one provider and
 * throws NullPointerException for a null layout.
 */
package com.lorrafen.whispar.android.ui.profile;

public final class ProfileLabelLayoutInjector implements dagger.MembersInjector<ProfileLabelLayout> {
    private final javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider;

    @Override
    public final void injectMembers(ProfileLabelLayout instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");

        } else {

            // nameFormatter receives ProfileDateFormatter, not a type named for names.
            instance.nameFormatter = profileDateFormatterProvider.get();
        }
    }

    private ProfileLabelLayoutInjector(javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider) {
        assert profileDateFormatterProvider != null;
        this.profileDateFormatterProvider = profileDateFormatterProvider;
    }

    public static dagger.MembersInjector<ProfileLabelLayout> create(javax.inject.Provider<com.lorrafen.whispar.android.util.ProfileDateFormatter> profileDateFormatterProvider) {
        return new ProfileLabelLayoutInjector(profileDateFormatterProvider);
    }
}
