/*
 * Gson model for one VPN endpoint, read from the short JSON keys b01 to b06. toVpnInfo converts it
 * into a VpnProfile for connecting. That conversion copies the id, country, address and
 * credentials, and adds a fixed MTU and connection type.
 */
package app.ads.config;

import com.freetech.vpn.data.VpnProfile;
import com.freetech.vpn.data.VpnType;
import com.google.gson.annotations.SerializedName;

public final class VpnInfoEntity {
    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getCertificate() {
        return certificate;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    /**
     * The b01 to b06 keys are the JSON names for these fields, in declaration order.
     */
    @SerializedName("b01")
    private int id;
    @SerializedName("b02")
    private String country;
    @SerializedName("b03")
    private String ip;
    @SerializedName("b04")
    private String name;
    @SerializedName("b05")
    private String password;
    @SerializedName("b06")
    private String certificate;

    @Override
    public String toString() {
        return "VpnInfoEntity(id=" + id + ", country=" + country + ", ip=" + ip + ", name=" + name + ", password=" + password + ", certificate=" + certificate + ')';
    }

    /**
     * Builds an IKEv2-EAP {@link VpnProfile} from this entry.
     */
    public VpnProfile toVpnInfo() {
        VpnProfile vpnInfo = new VpnProfile();
        vpnInfo.setId(this.id);
        // The country string serves as the profile's display name.
        vpnInfo.setName(this.country);
        // The ip field becomes the gateway the client connects to.
        vpnInfo.setGateway(this.ip);
        vpnInfo.setUsername(this.name);
        vpnInfo.setPassword(this.password);
        // The MTU is fixed at 1400 for every profile built here, whatever the server sends.
        vpnInfo.setMTU(1400);
        // The type is looked up from its identifier string, so every profile built here uses the
        // same IKEv2 EAP type.
        vpnInfo.setVpnType(VpnType.fromIdentifier("ikev2-eap"));
        return vpnInfo;
    }
}
