package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import com.lorrafen.whispar.android.service.whispar.AssetType;

/**
 * TaskData for {@link TaskDataType#UNLOCK_ASSET}.
 */
@Keep
public class UnlockAssetTaskData {
	/**
	 * Kind of the asset to unlock: sticker or sound.
	 */
	private AssetType assetType;

	/**
	 * Name of the asset to unlock.
	 */
	private String assetName;

	public UnlockAssetTaskData() {
	}

	/**
	 * Constructs a new {@link UnlockAssetTaskData}.
	 *
	 * @param assetType Kind of the asset to unlock.
	 * @param assetName Name of the asset to unlock.
	 */
	public UnlockAssetTaskData(AssetType assetType, String assetName) {
		this.assetType = assetType;
		this.assetName = assetName;
	}

	public AssetType getAssetType() {
		return assetType;
	}

	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}
}
