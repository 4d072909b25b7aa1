/*
 * Bean holding one image string, with plain getter and setter.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class WhisparImageDto {

	private String image;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
