/*
 * Joins the read-only and read-write public profile accessors into one type.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

public interface PublicProfileData extends PublicReadOnlyProfileData, PublicReadWriteProfileData {

}
