/*
 * Lists which cache kinds a refresh push asks the client to reload.
 */
package at.lorrafen.t4d.shared.user.dto.push.gcm;

import at.lorrafen.t4d.shared.user.dto.push.RefreshCacheTypeDto;

import java.util.List;

public class GcmRefreshCacheInfoDto {
	
	/**
	 * Null until set, because no default empty list is created.
	 */
	private List<RefreshCacheTypeDto> refreshTypes;

	public List<RefreshCacheTypeDto> getRefreshTypes() {
		return refreshTypes;
	}

	public void setRefreshTypes(List<RefreshCacheTypeDto> refreshTypes) {
		this.refreshTypes = refreshTypes;
	}
	
	
	
}
