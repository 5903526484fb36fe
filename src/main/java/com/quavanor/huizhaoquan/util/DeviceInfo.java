/*
 * Static readers for device identifiers and telephony state. getMacAddress is a fallback chain
 * over three sources: WifiManager, the wlan0 network interface, and shell commands. Each source
 * returns the same all-02:00 sentinel when it finds nothing. Only when all three give that
 * sentinel does the method return a text prompt instead of an address. The permission check and
 * the IMEI and operator readers turn exceptions or a missing permission into false or null.
 */
package com.quavanor.huizhaoquan.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {

    /**
     * Gets device wlan mac.
     *
     * @return the device wlan mac
     */
    private static String getWlanMac() {
        // Walks every interface but formats only wlan0's hardware address. Other interfaces, and a
        // wlan0 with no address, are skipped.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // %02x on a signed byte prints its unsigned two-digit form, so -1 becomes ff;
                    // each pair gets a trailing colon.
                    mac.append(String.format("%02x:", b));
                }

                if (mac.length() > 0) {
                    // Drops the final colon, so six bytes give 17 characters.
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sentinel that getMacAddress treats as not found.
        return "02:00:00:00:00:00";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    /**
     * Has permission boolean.
     *
     * @param context the context
     * @param permiss the permiss
     * @return the boolean
     */
    public static boolean hasPermission(Context context, String permission){
        // Checks the permission for this package name through PackageManager. Any exception counts
        // as not granted.
        boolean result = false;

        try{
            PackageManager pm = context.getPackageManager();
            String pn = context.getPackageName();
            int hasPerm =
                    pm.checkPermission(permission, pn);
            result = (hasPerm == PackageManager.PERMISSION_GRANTED);
        }catch (Exception ignored){
        }
        return result;
    }

    /**
     * Gets mac from shell.
     *
     * @return the mac from shell
     */
    private static String getMacFromShell() {
        // Reads the wifi interface name from a system property, then cats that interface's address
        // file. A non-zero result or null output at either step falls back to the sentinel;
        // otherwise the output is returned unchanged.
        ShellUtils.CommandResult interfaceResult = ShellUtils.execCommand("getprop wifi.interface", false);
        if (interfaceResult.result == 0) {
            String iface = interfaceResult.output;
            if (iface != null) {
                ShellUtils.CommandResult addressResult =
                        ShellUtils.execCommand("cat /sys/class/net/" + iface + "/address", false);
                if (addressResult.result == 0 && addressResult.output != null) {
                    return addressResult.output;
                }
            }
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Gets device mac.
     *
     * @param context the context
     * @return the device mac
     */
    public static String getMacAddress(Context context){
        // Each later source is tried only when the previous one returned exactly the sentinel. A
        // null from WifiManager does not equal it, so it stops the chain and is returned as is.
        String macAddress = getWifiMac(context);
        if ("02:00:00:00:00:00".equals(macAddress)) {
            macAddress = getWlanMac();
            if ("02:00:00:00:00:00".equals(macAddress)) {
                macAddress = getMacFromShell();
                if ("02:00:00:00:00:00".equals(macAddress)) {
                    macAddress = "please open wifi";
                }
            }
        }
        return macAddress;

    }

    /**
     * Gets device imei.
     *
     * @param context the context
     * @return the device imei
     */
    public static String getImei(Context context) {
        String phoneIMEI = null;

        // Null without a context, without READ_PHONE_STATE, or when getDeviceId itself returns
        // null.
        if ((null != context) && hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneIMEI = tm.getDeviceId();
        }
        return phoneIMEI;
    }

    /**
     * Is sim ready boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isSimReady(Context context){
        TelephonyManager tm = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // True only in the READY state; absent, locked or unknown SIMs give false.
        return TelephonyManager.SIM_STATE_READY == tm.getSimState();
    }

    /**
     * Gets operator name.
     *
     * @param context the context
     * @return the operator name
     */
    public static String getOperatorName(Context context) {
        String carrier = null;
        // Any exception, such as a null TelephonyManager, leaves carrier null.
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = tm.getNetworkOperatorName();

        } catch (Exception ignored) {

        }

        return carrier;
    }

    @SuppressLint("HardwareIds")
    private static String getWifiMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // Each missing piece returns the sentinel so getMacAddress moves on to the next
            // source.
            if (wifi == null) {
                return "02:00:00:00:00:00";
            }
            WifiInfo info = wifi.getConnectionInfo();
            if (info == null) {
                return "02:00:00:00:00:00";
            }

            return info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "02:00:00:00:00:00";
    }
}
