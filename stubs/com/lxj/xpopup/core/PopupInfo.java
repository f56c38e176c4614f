// Stand-in for XPopup's popup settings: the app only creates one and hands it to the popup.
package com.lxj.xpopup.core;

public class PopupInfo {
}
