package com.prilania.newlvxing5.common;

import android.app.Application;

public class App extends Application {
    /** The user agreement text. */
    public static String I1I = "欢迎使用鲸鱼旅行。使用本应用即表示您同意遵守本协议：请合法使用本应用提供的攻略、笔记、壁纸与清单功能，不得发布违法内容。";
    /** The channel name. */
    public static String IL1Iii = "official";
    /** The privacy text. */
    public static String ILil = "鲸鱼旅行重视您的隐私。您的笔记和行程清单只保存在本机，我们不会收集或上传您的个人信息。";
}
