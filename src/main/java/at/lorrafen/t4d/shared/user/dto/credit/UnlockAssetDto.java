/*
 * Identifies one asset to unlock by the pair of its name and its AssetTypeDto; both fields stay
 * null until set, and nothing checks them.
 */
package at.lorrafen.t4d.shared.user.dto.credit;

import at.lorrafen.t4d.shared.user.dto.asset.AssetTypeDto;

public class UnlockAssetDto {

    private String assetName;
    private AssetTypeDto assetType;

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public AssetTypeDto getAssetType() {
        return assetType;
    }

    public void setAssetType(AssetTypeDto assetType) {
        this.assetType = assetType;
    }
}
