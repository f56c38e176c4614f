// Stand-in for the VPN SDK's profile type: only the IKEv2-EAP type the app uses.
package com.freetech.vpn.data;

public enum VpnType {
    IKEV2_EAP("ikev2-eap");

    private final String identifier;

    VpnType(String identifier) {
        this.identifier = identifier;
    }

    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        return null;
    }
}
