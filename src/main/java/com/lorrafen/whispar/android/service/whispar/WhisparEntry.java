/*
 * Wraps one whispar DTO together with the task that sends it, if there is one, and exposes the DTO
 * through WhisparHolder; the constructor rejects a null whispar.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.lorrafen.whispar.android.service.tasks.Task;

public final class WhisparEntry implements WhisparHolder {
	public WhisparDto whispar;
	
	/**
	 * Can be null if this was a "remote" whispar.  
	 */
	public Task<?> task;
	
	public WhisparEntry(WhisparDto whispar, Task<?> task) {
		if( whispar == null ) throw new NullPointerException("whispar must not be null");
		this.whispar = whispar;
		this.task = task;
	}

	@Override
	public final WhisparDto getWhispar() {
		return whispar;
	}
}
