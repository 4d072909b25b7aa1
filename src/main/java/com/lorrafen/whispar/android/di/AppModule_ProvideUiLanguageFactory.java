package com.lorrafen.whispar.android.di;

import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;

import b.a.c_2;
import b.a.e_2;

import com.lorrafen.whispar.android.R;

public final class AppModule_ProvideUiLanguageFactory implements b.a.c_2<UILanguageDto> {
  private final AppModule module;

  @Override
  public UILanguageDto a() {  
    return e_2.a(
        UILanguageDto.valueOf(module.application.getString(R.string.language_enum_constant)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvideUiLanguageFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static c_2<UILanguageDto> create(AppModule module) {  
    return new AppModule_ProvideUiLanguageFactory(module);
  }
}
