/*
 * Package-private enum of three crash-report interaction modes.
 */
package com.obraren.xmaili.business.crashreport;

enum ReportingInteractionMode {
    SILENT,

    NOTIFICATION,

    TOAST
}
