package com.lorrafen.whispar.android.service.whispar.taskdata;

import android.support.annotation.Keep;

import java.io.File;

/**
 * TaskData for {@link TaskDataType#UPLOAD_PROFILE_PICTURE}.
 */
@Keep
public class UploadProfilePictureTaskData {
	/**
	 * File which contains the image data.
	 */
	private File imageFile;

	/**
	 * Name of the file for this picture.
	 */
	private String fileName;

	/**
	 * If true, sets this asset as the user's main image.
	 */
	private boolean setAsMain;

	/**
	 * The crop values are boxed so they can be null. Callers must check before unboxing, because
	 * rotateDegrees, unlike them, defaults to 0.
	 */
	private Integer cropRectTop;
	private Integer cropRectBottom;
	private Integer cropRectLeft;
	private Integer cropRectRight;
	private int rotateDegrees;


	/**
	 * Leaves the file and name null, setAsMain false, the crop values null and rotateDegrees 0.
	 */
	public UploadProfilePictureTaskData() {
	}

	/**
	 * Crop arguments come in the order top, bottom, left, right. This differs from the usual left,
	 * top, right, bottom, so swapped arguments still compile.
	 */
	public UploadProfilePictureTaskData(File imageFile, String fileName, boolean setAsMain, Integer cropRectTop, Integer cropRectBottom, Integer cropRectLeft, Integer cropRectRight, int rotateDegrees) {
		this.imageFile = imageFile;
		this.fileName = fileName;
		this.setAsMain = setAsMain;
		this.cropRectTop = cropRectTop;
		this.cropRectBottom = cropRectBottom;
		this.cropRectLeft = cropRectLeft;
		this.cropRectRight = cropRectRight;
		this.rotateDegrees = rotateDegrees;
	}

	/**
	 * @see #imageFile
	 */
	public File getImageFile() {
		return imageFile;
	}

	/**
	 * Name of the file for this picture.
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * If true, sets this asset as the user's main image.
	 */
	public boolean isSetAsMain() {
		return setAsMain;
	}

	public int getRotateDegrees() {
		return rotateDegrees;
	}

	public Integer getCropRectTop() {
		return cropRectTop;
	}

	public Integer getCropRectBottom() {
		return cropRectBottom;
	}

	public Integer getCropRectLeft() {
		return cropRectLeft;
	}

	public Integer getCropRectRight() {
		return cropRectRight;
	}

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setSetAsMain(boolean setAsMain) {
		this.setAsMain = setAsMain;
	}

	public void setCropRectTop(Integer cropRectTop) {
		this.cropRectTop = cropRectTop;
	}

	public void setCropRectBottom(Integer cropRectBottom) {
		this.cropRectBottom = cropRectBottom;
	}

	public void setCropRectLeft(Integer cropRectLeft) {
		this.cropRectLeft = cropRectLeft;
	}

	public void setCropRectRight(Integer cropRectRight) {
		this.cropRectRight = cropRectRight;
	}

	public void setRotateDegrees(int rotateDegrees) {
		this.rotateDegrees = rotateDegrees;
	}
}
