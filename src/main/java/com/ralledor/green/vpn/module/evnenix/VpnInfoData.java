/*
 * Holds one server row. Its id, icon, title, description and vpn address are fixed at
 * construction, and only ping can change afterwards. EvneNixActivity builds its rows with ping -1,
 * and a row with a null vpn has no address for the ping pass to use.
 */
package com.ralledor.green.vpn.module.evnenix;

/**
 * One row of a server list. The chosen row is stored as JSON in prefs "vpn" (vpn_item).
 */
public final class VpnInfoData {
    private final int id;
    private final String icon;
    private final String title;
    private final String desc;
    private final String vpn;
    /**
     * The only mutable field, so the ping pass can write results into rows that are already on
     * screen.
     */
    private int ping;

    public VpnInfoData(int id, String icon, String title, String desc, String vpn, int ping) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.vpn = vpn;
        this.ping = ping;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getVpn() {
        return vpn;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }
}
