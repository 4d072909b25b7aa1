package com.lorrafen.whispar.android.service.whispar;

/**
 * Each call creates a new WhisparNotifier; the provider is null-checked only when assertions are
 * enabled.
 */
public final class WhisparNotifierProvider implements b.a.c_2 { 
 private final b.a_2<WhisparNotifier> provider; 
	
	@Override
	public final Object a() { 
 return (WhisparNotifier) b.a.d_2.a(provider, new WhisparNotifier()); 
        } 
	
	
	private WhisparNotifierProvider(b.a_2<WhisparNotifier> provider) {  assert provider != null; this.provider = provider;
	} 
	
	
	public static b.a.c_2<WhisparNotifier> create(b.a_2<WhisparNotifier> provider) { 
 return new WhisparNotifierProvider(provider); 
        } 
}
