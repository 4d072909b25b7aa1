/*
 * Error body carrying one denied reason. KissValidationErrorDto uses the same reason enum, so both
 * errors share their values.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public class AssetWhisparValidationErrorDto {

  private AssetWhisparDeniedReasonDto assetWhisparDeniedReason;

  public AssetWhisparDeniedReasonDto getAssetWhisparDeniedReason() {
    return assetWhisparDeniedReason;
  }

  public void setAssetWhisparDeniedReason(AssetWhisparDeniedReasonDto assetWhisparDeniedReason) {
    this.assetWhisparDeniedReason = assetWhisparDeniedReason;
  }

}
