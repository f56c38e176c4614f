/*
 * Mutable Gson model for one server entry, with plain getters and setters. Five fields are read
 * from the short JSON keys b01 to b05. The remaining fields carry no @SerializedName, so they bind
 * under their field names with Gson's default naming, or are filled in by code after parsing.
 */
package app.ads.config;

import com.google.gson.annotations.SerializedName;

public final class ServerInfo {
    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @SerializedName("b01")
    private int id;


    @SerializedName("b02")
    private String country;

    @SerializedName("b03")
    private String city;

    @SerializedName("b04")
    private String icon;

    /**
     * This initializer runs through the default constructor. A parsed entry with no b05 key
     * therefore keeps Integer.MAX_VALUE rather than zero.
     */
    @SerializedName("b05")
    private int speed = Integer.MAX_VALUE;

    /**
     * No JSON key is declared here, so this value stays 0 unless JSON carries a matching field
     * name or code sets it.
     */
    private int ratio;

    private int status;

    private String region;
    private String countryCode;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    private String serverName;

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    private String ipAddr;

}
