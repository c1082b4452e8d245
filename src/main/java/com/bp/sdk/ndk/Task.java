/*
 * A Runnable under another name; it declares no members.
 */
package com.bp.sdk.ndk;

public interface Task extends Runnable {
}
