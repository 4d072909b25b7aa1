/*
 * Returns the file key given for an uploaded profile audio file.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public class UploadAudioProfileResponseDto {

    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
