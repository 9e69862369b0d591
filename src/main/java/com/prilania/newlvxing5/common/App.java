/*
 * Holds the agreement, channel and privacy texts as mutable static strings shared across the app.
 */
package com.prilania.newlvxing5.common;

import android.app.Application;

public class App extends Application {
    public static String agreement = "使用本应用即表示您同意本协议。";
    public static String channel = "official";
    public static String privacy = "您的笔记和清单只存在本机。";
}
