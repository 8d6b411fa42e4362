/*
 * Holds ten identification values reported for a device, each as a string with a getter and setter
 * named by its uppercase abbreviation, such as getMAC and setIP.
 */
package com.melbetix.dicooker.bean;

public class LinkWifiBean {

    /**
     * FW : 固件版本
     * HD : 硬件版本
     * PO : 主控芯片型号
     * RF : RF芯片型号
     * MAC : MAC地址
     * OS : SDK版本号
     * MD : model
     * MF : Manufacturer
     * FTC : 出厂时间
     * IP : IP地址
     */

    private String FW;
    private String HD;
    private String PO;
    private String RF;
    private String MAC;
    private String OS;
    private String MD;
    private String MF;
    private String FTC;
    private String IP;

    /**
     * Each getter returns exactly what the matching setter stored, or null if it was never set;
     * nothing is normalized, so a MAC or IP string keeps whatever case and separators it arrived
     * with, and two spellings of the same address compare unequal.
     */
    public String getFW() {
        return FW;
    }

    public void setFW(String FW) {
        this.FW = FW;
    }

    public String getHD() {
        return HD;
    }

    public void setHD(String HD) {
        this.HD = HD;
    }

    public String getPO() {
        return PO;
    }

    public void setPO(String PO) {
        this.PO = PO;
    }

    public String getRF() {
        return RF;
    }

    public void setRF(String RF) {
        this.RF = RF;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getMD() {
        return MD;
    }

    public void setMD(String MD) {
        this.MD = MD;
    }

    public String getMF() {
        return MF;
    }

    public void setMF(String MF) {
        this.MF = MF;
    }

    public String getFTC() {
        return FTC;
    }

    public void setFTC(String FTC) {
        this.FTC = FTC;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }
}
