// Stand-in for the Xiaomi MiPush SDK: the log sink interface this app implements.
package com.xiaomi.channel.commonutils.logger;

/**
 * Receives the push SDK's log lines.
 */
public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable throwable);

    void log(String content);
}
