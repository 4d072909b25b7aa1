/*
 * Collects what is needed to register a device: its key, a push key, the push channel type and a
 * nested DeviceInfoDto, each marked Required.
 */
package at.lorrafen.t4d.shared.user.dto.device;

import at.lorrafen.t4d.shared.user.validators.Required;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled through setters, and all four fields stay null until then.
 */
public class DeviceRegistrationDto
{
    @Required
    private String deviceKey;

    @Required
    private String pushKey;

    @Required
    private PushTypeDto pushType;

    @Required
    private DeviceInfoDto deviceInfo;

    public String getDeviceKey()
    {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey)
    {
        this.deviceKey = deviceKey;
    }

    public String getPushKey()
    {
        return pushKey;
    }

    public void setPushKey(String pushKey)
    {
        this.pushKey = pushKey;
    }

    public PushTypeDto getPushType()
    {
        return pushType;
    }

    public void setPushType(PushTypeDto pushType)
    {
        this.pushType = pushType;
    }

    public DeviceInfoDto getDeviceInfo()
    {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoDto deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }
}
