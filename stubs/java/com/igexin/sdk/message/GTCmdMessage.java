// Stand-in for the Getui push SDK: the result of a command sent to the push service. This stand-in
// sends no commands, so none is ever made.
package com.igexin.sdk.message;

/**
 * The push service's answer to a command (alias, tag, ...).
 */
public class GTCmdMessage {
}
