/*
 * Loads four typefaces from the application's assets on first request and caches them in static
 * fields. Each getter is synchronized, so concurrent first calls load a font only once, and
 * AppInit.application must be set before any getter runs.
 */
package app.common;

import android.graphics.Typeface;

import app.init.AppInit;

/**
 * 字体加载工具类 - 按需创建并缓存字体
 */
public final class FontLoader {
    
    // 字体缓存实例
    public static volatile Typeface blackFont;
    /**
     * The fields are public and volatile; reading them directly gives null until the matching
     * getter has run once.
     */
    public static volatile Typeface boldScFont;
    public static volatile Typeface mediumFont;
    public static volatile Typeface titleFont;
    
    /**
     * 获取黑色字体（单例）
     */
    public static synchronized Typeface getBlackFont() {
        if (blackFont == null) {
            // The path is relative to the assets root. The typeface is created once, and later
            // calls return the cached instance.
            blackFont = Typeface.createFromAsset(AppInit.application.getAssets(), "font/HarmonyOS_Sans_Black.ttf");
        }
        return blackFont;
    }
    
    /**
     * 获取中等字体（单例）
     */
    public static synchronized Typeface getMediumFont() {
        if (mediumFont == null) {
            mediumFont = Typeface.createFromAsset(AppInit.application.getAssets(), "font/HarmonyOS_Sans_Medium.ttf");
        }
        return mediumFont;
    }
    
    /**
     * 获取粗体字体（单例）
     */
    public static synchronized Typeface getBoldScFont() {
        if (boldScFont == null) {
            boldScFont = Typeface.createFromAsset(AppInit.application.getAssets(), "font/HarmonyOS_Sans_SC_Bold.ttf");
        }
        return boldScFont;
    }
    
    /**
     * 获取标题字体（单例）
     */
    public static synchronized Typeface getTitleFont() {
        if (titleFont == null) {
            titleFont = Typeface.createFromAsset(AppInit.application.getAssets(), "font/YouSheBiaoTiHei-2.ttf");
        }
        return titleFont;
    }
}
