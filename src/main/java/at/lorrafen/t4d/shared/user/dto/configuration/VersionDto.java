/*
 * Holds a build name and two int API version numbers, the current one and the minimum supported
 * one.
 */
package at.lorrafen.t4d.shared.user.dto.configuration;

public class VersionDto {
    private String buildName;
    /**
     * Primitive ints default to 0 when never set, so 0 here cannot be told apart from a missing
     * value.
     */
    private int apiVersion;
    private int minSupportedApiVersion;

    public VersionDto() { }

    public String getBuildName() { return buildName; }

    public void setBuildName(String buildName) { this.buildName = buildName; }

    public int getApiVersion() { return apiVersion; }

    public void setApiVersion(int apiVersion) { this.apiVersion = apiVersion; }

    public int getMinSupportedApiVersion() { return minSupportedApiVersion; }

    public void setMinSupportedApiVersion(int minSupportedApiVersion) { this.minSupportedApiVersion = minSupportedApiVersion; }
}
