/*
 * Shared tag and notification id for crash reporting.
 */
package com.obraren.xmaili.business.crashreport;

public class ReportConstants {
    public static final String appTag = "xmaili";

    public static final int notificationId = 0x03f0;
}
