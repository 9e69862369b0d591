package com.prilania.newlvxing5.common;

import android.app.Application;

public class App extends Application {
    /** The user agreement text. */
    public static String I1I = "使用本应用即表示您同意本协议。";
    /** The channel name. */
    public static String IL1Iii = "official";
    /** The privacy text. */
    public static String ILil = "您的笔记和清单只存在本机。";
}
