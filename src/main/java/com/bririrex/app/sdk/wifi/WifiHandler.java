/*
 * Drives the device's Wi-Fi to scan, join and check networks. scanForNetworks turns Wi-Fi on,
 * waits for it, starts scans and builds WifiScanItem entries deduplicated by BSSID, kept as the
 * cached scan list. connectNetwork reuses or creates a saved WifiConfiguration and enables it;
 * waitForConnection then polls isConnectedTo until that SSID is joined. The platform reports SSIDs
 * wrapped in double quotes, so comparisons pass them through trimQuotes. The scan and wait methods
 * sleep on the calling thread for seconds.
 */
package com.bririrex.app.sdk.wifi;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.bririrex.app.sdk.bz.phone.manager.ConnectionManager;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps the platform Wi-Fi and connectivity services. Scans, connection checks and saved-network
 * changes all go through the given managers.
 */
public class WifiHandler {
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;
    /**
     * Only used to call prepareAddNetwork just before a new network is added.
     */
    private ConnectionManager controller;
    /**
     * wifi扫描的列表
     */
    private List scanList;

	public WifiHandler(ConnectionManager controller, WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.controller = controller;
	    this.wifiManager = wifiManager;
	    this.connectivityManager = connectivityManager;
        // Starts empty; each buildScanList or completed scanForNetworks call replaces it.
        this.scanList = new ArrayList();
	}

	/**
	 * Null or empty gives "". A value that starts with a quote and is longer than two characters
	 * loses its first and last character, e.g. "\"Cam1\"" becomes Cam1. Anything else comes back
	 * unchanged.
	 */
	public static String trimQuotes(String token) {
		if (StringUtils.isEmpty(token)) {
			return "";
		} else if (token.startsWith("\"") && token.length() > 2) {
			return token.substring(1, token.length() - 1);
		}

		return token;
	}

	/**
	 * 查找SSID相匹配的WifiConfiguration
	 */
	private WifiConfiguration findConfiguration(String SSID) {
		// Returns the first saved network whose unquoted SSID equals the argument exactly, so the
		// argument must be unquoted. Null when nothing is saved or nothing matches.
		List<WifiConfiguration> configuredWifis = wifiManager.getConfiguredNetworks();
		if (null == configuredWifis || configuredWifis.isEmpty()) {
			return null;
		}
		for (WifiConfiguration config : configuredWifis) {
			String macTemp = trimQuotes(config.SSID);
			if (macTemp.equals(SSID)) {
				return config;
			}
		}

		return null;
	}

	/**
	 * 扫描ssid
	 */
	public List scanForNetworks(int scanTimeout) {
        // Start time, used at the end to make the call last at least one second.
        long t1 = System.currentTimeMillis();
		enableWifi();
        // Waits for Wi-Fi to come on, polling every 300 ms. The loop exits once d passes 10000,
        // i.e. after 34 sleeps (10,200 ms).
        int d = 0;
        while (true) {
            if (this.wifiManager.isWifiEnabled()) {
                break;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException localInterruptedException) {
                // Restores the interrupt flag and gives up with an empty list, leaving the cached
                // list untouched.
                Thread.currentThread().interrupt();
                return new ArrayList();
            }
            d += 300;
            if (d > 10000) {
                break;
            }
        }
        int waitedSeconds = 0;
        List ssidList = new ArrayList();
        if (this.wifiManager.isWifiEnabled()) {
            startScanWithRetry();
            // Polls scan results every 3 s for at most five rounds (waitedSeconds 0 to 12),
            // stopping as soon as a non-empty list is built.
            while (waitedSeconds < 15) {
                List localList = this.wifiManager.getScanResults();
                if (localList != null && localList.size() > 0) {
                    ssidList = buildScanList();
                    if (!ssidList.isEmpty()) {
                        break;
                    }
                    // If the rebuilt list came back empty, another scan is requested, with retries
                    // if the platform refuses.
                    if(!this.wifiManager.startScan()){
                        startScanWithRetry();
                    }
                }
                try {
                    Thread.sleep(3000);
                } catch (Exception localException1) {
                    // Any interruption ends the polling and keeps whatever was built so far.
                    break;
                }
                waitedSeconds += 3;
                Logger.debug("WifiHandler", "Scanning network not found wifi, wait one second. time: " + waitedSeconds);
            }
            long diff = System.currentTimeMillis() - t1;
            // Pads the call to one second from t1; an interrupt during this sleep is ignored.
            if (diff < 1000) {
                try {
                    Thread.sleep(1000 - diff);
                } catch (InterruptedException localInterruptedException2) {
                }
            }
            this.scanList = ssidList;
            return ssidList;
		}
        // Wi-Fi never came on, so the cached list is replaced by an empty one too.
        this.scanList = ssidList;
		return ssidList;
	}//end of scanForNetworks()

	public void enableWifi() {
		// Only requests the change. Wi-Fi turns on asynchronously, which is why scanForNetworks
		// polls isWifiEnabled afterwards.
		if (!wifiManager.isWifiEnabled()) {
			Logger.debug("WifiHandler", "[wifi]setWifiEnabled - true");
			wifiManager.setWifiEnabled(true);
		}
	}

	/**
	 * 判断并等待wifi连接
	 */
	public boolean waitForConnection(String ssid, long timeoutMs, long intervalMs) {
		if (StringUtils.isEmpty(ssid)) {
			return false;
		}
		// A non-positive interval falls back to 1 s. Example: timeout 5000 and interval 1000 check
		// at 0, 1000 … 4000 ms and once more after the loop. A timeout of 0 or less gives only
		// that last check.
		intervalMs = intervalMs > 0 ? intervalMs : 1000;
		long waitTime = 0L;
		while (waitTime < timeoutMs) {
			try {
				if (isConnectedTo(ssid)) {
					return true;
				}
				Thread.sleep(intervalMs);
			} catch (Exception e) {
				Logger.error("WifiHandler", e);
				break;
			}
			waitTime += intervalMs;
			Logger.debug("WifiHandler", "wait connect time: " + waitTime);
		}

        return this.isConnectedTo(ssid);
	}

	public boolean isConnectedTo(String SSID) {
		WifiInfo localWifiInfo = this.wifiManager.getConnectionInfo();
		if (localWifiInfo != null) {
            String currentSsid = localWifiInfo.getSSID();
			String currentBssid = localWifiInfo.getBSSID();
			if (currentSsid != null && currentBssid != null) {
                // All three must hold: the unquoted SSID equals the argument, the BSSID is not all
                // zeros, and the Wi-Fi NetworkInfo reports connected.
                return WifiHandler.trimQuotes(currentSsid).equals(SSID)
				    && !WifiHandler.trimQuotes(currentBssid).equals("00:00:00:00:00:00")
				    && this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
			}
		}

		return false;
	}

	public boolean connectNetwork(String ssid, String password, int security) {
		Logger.debug("WifiHandler","[wifi]start enableNetwork - " + ssid);
		WifiConfiguration wifiConfig = findConfiguration(ssid);
		//如果网络还没保存配置过，新创建一个加到已有配置列表里。保存了的网络直接enableNetwork    
		if (wifiConfig == null) {
			// createConfiguration also removes a saved network with this SSID, but none exists on
			// this path.
			wifiConfig = this.createConfiguration(ssid, password, security);
            // Runs before addNetwork on every new-network path.
            controller.prepareAddNetwork();

			int netID = wifiManager.addNetwork(wifiConfig);
			// true as second argument makes the platform disable the other saved networks, so this
			// one is the one it tries.
			boolean boeEnable = wifiManager.enableNetwork(netID, true);
			Logger.debug("WifiHandler","[wifi]end enableNetwork1 - " + wifiConfig.SSID + "  netID: " + netID+",isEnable:"+boeEnable);
		} else {
			// Only security 3 (WPA pre-shared key) refreshes the saved key; other types reuse the
			// saved entry as it is.
			if (security == 3) {
				// the key given now: the camera's key may have changed since it was saved
				wifiConfig.preSharedKey = "\"" + password + "\"";
				wifiManager.updateNetwork(wifiConfig);
			}
			boolean boeEnable = wifiManager.enableNetwork(wifiConfig.networkId, true);
			Logger.debug("WifiHandler","[wifi]end enableNetwork2 - " + wifiConfig.SSID + "  netID: " + wifiConfig.networkId+",isEnable:"+boeEnable);
		}

		// Returns true whatever add and enable reported; success is known only by polling
		// waitForConnection or isConnectedTo afterwards.
		return true;

	}


	public WifiConfiguration createConfiguration(String ssid, String password, int security) {

		WifiConfiguration config = new WifiConfiguration();
		// Starts from cleared bit sets, so only the options chosen below end up set.
		config.allowedAuthAlgorithms.clear();
		config.allowedGroupCiphers.clear();
		config.allowedKeyManagement.clear();
		config.allowedPairwiseCiphers.clear();
		config.allowedProtocols.clear();
		// The platform expects SSID and key strings in double quotes; trimQuotes strips them again
		// when reading back.
		config.SSID = "\"" + ssid + "\"";

		// Removes any saved network with the same SSID first; this happens even if the returned
		// configuration is never added.
		WifiConfiguration temp = findConfiguration(ssid);
		if (temp != null) wifiManager.removeNetwork(temp.networkId);

		// security 1: no key management and an empty WEP key slot, i.e. an open network.
		if (security == 1) {
			config.wepKeys[0] = "";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.wepTxKeyIndex = 0;
		}

		// security 2: shared-key WEP with the quoted password in key slot 0, marked hidden so the
		// platform probes for it by name.
		if (security == 2) {
			config.hiddenSSID = true;
			config.wepKeys[0] = "\"" + password + "\"";

			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.wepTxKeyIndex = 0;

		}

		// security 3: WPA pre-shared key with the CCMP pairwise cipher, also marked hidden. Any
		// other security value returns a configuration with only the SSID set.
		if(security == 3) {
			Logger.debug("WifiHandler", "--------SSID:" + ssid);
			config.preSharedKey = "\"" + password + "\"";
			config.hiddenSSID = true;
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

			config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

		}
		return config;
	}

	public void disableWifi() {
		// Like enableWifi, this only asks when the state differs and does not wait for it.
		if (wifiManager.isWifiEnabled()){
			Logger.debug("WifiHandler","[wifi]setWifiEnabled - false");
			wifiManager.setWifiEnabled(false);
		}
	}

	public boolean isBssidConnected(String BSSID) {
		WifiInfo localWifiInfo = this.wifiManager.getConnectionInfo();
		if (localWifiInfo != null) {
			String currentSsid = localWifiInfo.getSSID();
			String currentBssid = localWifiInfo.getBSSID();
			// BSSID is compared exactly after trimQuotes; the SSID only has to be present.
			if (currentSsid != null && currentBssid != null && WifiHandler.trimQuotes(currentBssid).equals(BSSID)) {
				Logger.debug("WifiHandler", "@@@bssid match");
				return this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
			}
			Logger.debug("WifiHandler", BSSID+"@@@bssid is not match:"+currentBssid);
		} else {
			Logger.debug("WifiHandler", "@@@bssid connect failed.");
		}
		return false;
	}

	/**
	 * 开始wifi扫描，带重试
	 */
	public void startScanWithRetry() {
		int i = 0;
		// At most four startScan calls with a 500 ms pause after each failure: the count is
		// checked after the call, so the call with i equal to 3 still happens. A final failure is
		// not reported, and an interrupted sleep is ignored.
		while (!this.wifiManager.startScan() && i < 3) {
            i++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
		}
	}
	
	public boolean isSsidConnected(String ssid){
		 WifiInfo localWifiInfo = this.wifiManager.getConnectionInfo();

	        if (localWifiInfo != null) {
	            String currentSsid = localWifiInfo.getSSID();
	            
	            // Unlike isConnectedTo, both sides are unquoted and the BSSID is not checked.
	            if (currentSsid != null && WifiHandler.trimQuotes(ssid).equals(WifiHandler.trimQuotes(currentSsid)))
	            {
	              Logger.debug("WifiHandler", "@@@ssid match");
	              return this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
	            }
	            Logger.debug("WifiHandler",ssid + "@@@ssid is not match:" + currentSsid);
	        } else {
	            Logger.debug("WifiHandler", "@@@ssid connect failed.");
	        }
		return false;
	}
	/**
	 * Reads the disableReason field of the first saved entry with this SSID whose status is
	 * DISABLED. It returns 0 for an empty SSID, no saved networks, no disabled match or a failed
	 * reflective read.
	 */
	public int getDisableReason(String ssid){
		int  reason = 0;
		if(!StringUtils.isEmpty(ssid)){
			List<WifiConfiguration> wifiList = this.wifiManager.getConfiguredNetworks();
			if (null == wifiList || wifiList.isEmpty()) return reason;
			for (WifiConfiguration conf : wifiList) {
				if(conf != null){
					if(trimQuotes(conf.SSID).equals(ssid)){
						//网络不可用
				        if (conf.status ==WifiConfiguration.Status.DISABLED) {
			              	try {
			              		// The field is not part of the public API, hence the reflective
			              		// lookup with setAccessible.
			              		Class cl=Class.forName(WifiConfiguration.class.getName());
								Field f=cl.getDeclaredField("disableReason");
						        f.setAccessible(true);
						        reason  = f.getInt(conf);
							} catch (Exception e) {
								Logger.error("WifiHandler", e);
							}
				            break;
				        }
					}
				}
			}
			Logger.info("WifiHandler", "WI-FI Connect failed detail code: "+reason);
		}
		 return reason;
	}
	
	/**
	 * Enables every saved network that has a pre-shared key, with disableOthers false, so none is
	 * forced and the platform picks among them. Networks without a key are skipped.
	 */
	public void reconnectSavedNetworks() {
		List<WifiConfiguration> configuredNetWorks = wifiManager.getConfiguredNetworks();
		if (configuredNetWorks!=null) {
			for (WifiConfiguration config : configuredNetWorks) {
				if (config.preSharedKey!=null) {
					wifiManager.enableNetwork(config.networkId, false);
					Logger.info("WifiHandler", "random connect wifi, try to connect: "+ config.SSID);
				}
			}
		}
	}

    public List buildScanList() {
        List localArrayList = new ArrayList();
        List list = this.wifiManager.getScanResults();
        if(list != null){
            List localArrayList1 = new ArrayList();
            for (Iterator localIterator = list.iterator(); localIterator.hasNext();) {
                ScanResult localYgScanResult = (ScanResult)  localIterator.next();
                // Keeps the first result per BSSID; one SSID seen through several access points
                // still yields several items.
                if(localArrayList1.contains(localYgScanResult.BSSID)) continue;
                localArrayList1.add(localYgScanResult.BSSID);
                WifiScanItem localVScanRecord = new WifiScanItem();
                localVScanRecord.ssid = localYgScanResult.SSID;
                localVScanRecord.bssid = localYgScanResult.BSSID;
                localArrayList.add(localVScanRecord);
            }
        }
        // Null scan results give an empty list, which still replaces the cached one.
        this.scanList = localArrayList;
        return localArrayList;
    }

    /**
     * 判断wifi是否连接
     */
    public boolean isWifiConnected() {
        // True only when the Wi-Fi NetworkInfo exists and is connected, and the current SSID in
        // its quoted platform form passes CameraProtocol.matchesAllowedPrefix.
        boolean flag = true;
        NetworkInfo localNetworkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (localNetworkInfo != null) {
            WifiInfo localWifiInfo = this.wifiManager.getConnectionInfo();
            if ((!localNetworkInfo.isConnected())
                    || (!CameraProtocol.matchesAllowedPrefix(localWifiInfo.getSSID()))) {
                flag = false;
            }
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 判断wifi连接状态
     */
    public boolean isWifiNetworkConnected() {
        // Connected to any Wi-Fi network; the SSID is not checked.
        boolean flag = false;
        NetworkInfo localNetworkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (localNetworkInfo != null) {
            flag = localNetworkInfo.isConnected();
        }
        return flag;
    }

    /**
     * 获得缓存的wifi扫描列表
     */
    public List getCachedScanList() {
        // Returns the held list itself; a later scan assigns a new list, so a caller holding this
        // one keeps the old results.
        return scanList;
    }
}
