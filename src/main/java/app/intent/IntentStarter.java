package app.intent;

import android.content.Intent;

import androidx.annotation.IntRange;

/**
 * 启动页面抽象接口
 */
public interface IntentStarter {

    /**
     * 通过 Intent 启动页面
     */
    void startActivity(Intent intent);

    /**
     * 通过 Intent 启动页面并监听其返回结果
     */
    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);
}
