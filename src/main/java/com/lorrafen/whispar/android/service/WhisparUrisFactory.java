package com.lorrafen.whispar.android.service;

public enum WhisparUrisFactory implements b.a.c_2 {
	INSTANCE;

	public static b.a.c_2<WhisparUris> instance() {
		return INSTANCE;
	}

	@Override
	public final Object a() {
		// WhisparUris keeps all its state static, so every new instance shares it.
		return new WhisparUris();
	}
}
