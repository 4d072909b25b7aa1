package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import com.lorrafen.whispar.android.service.whispar.AssetType;

/**
 * TaskData for {@link TaskDataType#SEND_ASSET}.
 */
@Keep
public class SendAssetTaskData extends SendWhisparTaskData {
	/**
	 * Kind of the asset: sticker, sound or suggestion question.
	 */
	private AssetType assetType;

	/**
	 * Name of the asset, sent to the server as the body's name.
	 */
	private String assetName;

	public SendAssetTaskData() {
	}

	/**
	 * Constructs a new {@link SendAssetTaskData}.
	 *
	 * @param profileKey Key of the profile to which the asset is sent.
	 * @param assetType  Kind of the asset.
	 * @param assetName  Name of the asset.
	 */
	public SendAssetTaskData(String profileKey, AssetType assetType, String assetName) {
		super(profileKey);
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
