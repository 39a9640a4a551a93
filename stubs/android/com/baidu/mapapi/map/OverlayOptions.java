// Stand-in for the Baidu map SDK, written for this app; only the members the app calls.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
