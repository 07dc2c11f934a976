/*
 * Holds the update check's answer as plain fields with getters and setters and no logic of its
 * own. The two int flags are compared by value, and an int field that is never set reads 0, so a
 * reply that lacks a flag reads as that flag not being 1.
 */
package com.obraren.xmaili.business.net.bean.app;

/**
 * App update info.
 */
public class AppUpdateInfoResultBean {

    /**
     * 1 -> a new version exists.
     */
    private int newVersion;
    /**
     * Version label of the new build, kept as the string that was sent; nothing here compares it
     * with the running version.
     */
    private String versionName;
    private String updateDesc;
    private String downloadUrl;
    /**
     * 1 -> forced update.
     */
    private int isForceUpdate;

    public int getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
