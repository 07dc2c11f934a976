package com.obraren.xmaili.business.c;

/**
 * Apk download progress: 1 started, 2 progress (payload ApkProgress), 3 finished (payload the apk
 * path), 4 failed, 5 cancelled.
 */
public class DownloadEvent extends Wrapper {

	public DownloadEvent(int code) {
		super(code);
	}

	public DownloadEvent(int code, Object payload) {
		super(code, payload);
	}
}
