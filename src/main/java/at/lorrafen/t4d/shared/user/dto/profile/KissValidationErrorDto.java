/*
 * Error body carrying one denied reason for a kiss, using the same reason enum as
 * AssetWhisparValidationErrorDto.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public class KissValidationErrorDto {

  private AssetWhisparDeniedReasonDto kissDeniedReason;

  public AssetWhisparDeniedReasonDto getKissDeniedReason() {
    return kissDeniedReason;
  }

  public void setKissDeniedReason(AssetWhisparDeniedReasonDto kissDeniedReason) {
    this.kissDeniedReason = kissDeniedReason;
  }

}
