/*
 * Dagger factory that creates a new WhisparDtoBuilder on each get call and runs the supplied
 * members injector on it before returning, so every builder comes out with its fields set.
 */
package com.lorrafen.whispar.android.service.whispar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WhisparDtoBuilderProvider
  implements Factory<WhisparDtoBuilder>
{
  private final MembersInjector<WhisparDtoBuilder> membersInjector;
  
  @Override
  public WhisparDtoBuilder get() {
    return (WhisparDtoBuilder)MembersInjectors.injectMembers(this.membersInjector, new WhisparDtoBuilder());
  }
  
  private WhisparDtoBuilderProvider(MembersInjector<WhisparDtoBuilder> membersInjector)
  {
    // Checked only when assertions are enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
  }
  
  public static Factory<WhisparDtoBuilder> create(MembersInjector<WhisparDtoBuilder> membersInjector)
  {
    return new WhisparDtoBuilderProvider(membersInjector);
  }
}
