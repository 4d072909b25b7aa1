/*
 * Describes the device and app build a client runs on, as flat fields with getters and setters
 * that do no checks. Numeric fields default to 0 and strings to null when not set, so an unset
 * apiVersion or memoryTotal reads the same as a real 0.
 */
package at.lorrafen.t4d.shared.user.dto.device;

public class DeviceInfoDto
{
    /**
     * An int API level, kept apart from the osVersion string.
     */
    private int apiVersion;
    private String appVersion;
    private String brand;
    private String deviceName;
    private String manufacturer;
    /**
     * A long rather than an int, so values past 2147483647 fit, such as a byte count above 2 GiB.
     */
    private long memoryTotal;
    private String model;
    private String osVersion;
    /**
     * A free-form string kept beside osVersion; neither is parsed or checked here.
     */
    private String osVersionFingerprint;

    public int getApiVersion()
    {
        return apiVersion;
    }

    public void setApiVersion(int apiVersion)
    {
        this.apiVersion = apiVersion;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public String getBrand()
    {
        return brand;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public long getMemoryTotal()
    {
        return memoryTotal;
    }

    public void setMemoryTotal(long memoryTotal)
    {
        this.memoryTotal = memoryTotal;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getOsVersion()
    {
        return osVersion;
    }

    public void setOsVersion(String osVersion)
    {
        this.osVersion = osVersion;
    }

    public String getOsVersionFingerprint()
    {
        return osVersionFingerprint;
    }

    public void setOsVersionFingerprint(String osVersionFingerprint)
    {
        this.osVersionFingerprint = osVersionFingerprint;
    }
}
