/*
 * Derives the UI language enum from a string resource of the application.
 */
package com.lorrafen.whispar.android.di;

import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorrafen.whispar.android.R;

public final class AppModule_ProvideUiLanguageFactory implements dagger.internal.Factory<UILanguageDto> {
  private final AppModule module;

  @Override
  public UILanguageDto get() {  
    // valueOf needs the resource text to equal a UILanguageDto constant name exactly, case
    // included, or it throws IllegalArgumentException; because string resources resolve per device
    // configuration, the language follows locale-specific resource folders.
    return Preconditions.checkNotNull(
        UILanguageDto.valueOf(module.application.getString(R.string.language_enum_constant)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideUiLanguageFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<UILanguageDto> create(AppModule module) {  
    return new AppModule_ProvideUiLanguageFactory(module);
  }
}
