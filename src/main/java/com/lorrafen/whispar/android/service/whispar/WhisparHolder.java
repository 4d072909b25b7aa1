/*
 * Gives read access to a whispar DTO, as WhisparEntry provides.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

public interface WhisparHolder {
	WhisparDto getWhispar();
}
