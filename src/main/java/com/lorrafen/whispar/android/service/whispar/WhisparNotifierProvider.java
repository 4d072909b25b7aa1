/*
 * Supplies a new WhisparNotifier on each get() call: it is created with the default constructor,
 * then filled by the given members injector before it is returned.
 */
package com.lorrafen.whispar.android.service.whispar;

public final class WhisparNotifierProvider implements dagger.internal.Factory { 
 private final dagger.MembersInjector<WhisparNotifier> provider; 
	
	@Override
	public final Object get() { 
 return (WhisparNotifier) dagger.internal.MembersInjectors.injectMembers(provider, new WhisparNotifier()); 
        } 
	
	
	private WhisparNotifierProvider(dagger.MembersInjector<WhisparNotifier> provider) {  assert provider != null; this.provider = provider;
	} 
	
	
	public static dagger.internal.Factory<WhisparNotifier> create(dagger.MembersInjector<WhisparNotifier> provider) { 
 return new WhisparNotifierProvider(provider); 
        } 
}
