// Stand-in for the VPN SDK's profile: a plain serializable holder of the connection settings.
package com.freetech.vpn.data;

import java.io.Serializable;

public class VpnProfile implements Serializable {
    private Long id;
    private String name;
    private String gateway;
    private String username;
    private String password;
    private Integer mtu;
    private VpnType vpnType;

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMTU(Integer mtu) {
        this.mtu = mtu;
    }

    public void setVpnType(VpnType vpnType) {
        this.vpnType = vpnType;
    }
}
