/*
 * Exposes WeChat sharing to JavaScript: the constructor stores the React context, creates the
 * response handler and registers the app, after which each share method builds an SDK request and
 * hands it to api.sendReq. shareWebpage and shareFile first resolve an optional thumbnail through
 * loadImage, and send only from its callback. Responses arrive through the broadcast receiver or
 * through callers of the static handleIntent, and are routed via latestApi to the static
 * rnWeChatResp, which emits them to JS. The static fields are shared by every module instance, so
 * constructing a new module replaces the context and handler the older one used.
 */
package com.vallenix.megrez.parent.RNWeChat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.vallenix.megrez.parent.BuildConfig;
import com.vallenix.megrez.parent.MainApplication;
import com.vallenix.megrez.parent.utils.Image;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zensazo.android.common.util.UnitUtils;

import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * React Native bridge to the WeChat SDK. Every send method goes through the instance field api,
 * but handleIntent is static and reads the static latestApi, so the most recently constructed
 * module decides which handler gets the responses.
 */
public class RNWeChatModule extends ReactContextBaseJavaModule {
    /**
     * Overwritten on every regToWx call; it is static so that handleIntent and the receiver can
     * reach it without a module instance.
     */
    private static IWXAPI latestApi;
    /**
     * Replaced on each module construction; handleIntent always passes whichever handler is
     * current.
     */
    private static RNWeChatResp rnWeChatResp;
    /**
     * Used by shareFile for the FileProvider authority and the URI grant.
     */
    private static ReactApplicationContext reactContext;
    /**
     * Set by registerApp, which the constructor calls, so the send methods find it non-null.
     */
    private IWXAPI api;
    private static RNWeChatModule instance = null;
    /**
     * Context the broadcast receiver was registered on; regToWx compares it by identity so that
     * the same context is not registered twice.
     */
    private static Context receiverContext;


    private static final String APP_ID = BuildConfig.WECHAT_APP_ID;
    /**
     * Order matters: rnWeChatResp must exist before registerApp, because the receiver registered
     * there can call handleIntent, which passes this handler on.
     */
    public RNWeChatModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        rnWeChatResp = new RNWeChatResp(reactContext);
        registerApp();
    }

    public boolean isValidUrl(String url) {
        String urlPattern = "^(https?|ftp)://[^\\s/$.?#].[^\\s]*$";
        Pattern pattern = Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(url).matches();
    }

    @Override
    public String getName() {
        return "RNWeChatModule";
    }

    /**
     * Each call creates a fresh IWXAPI and makes it latestApi, but only the first call for a given
     * context registers a receiver.
     */
    public void regToWx(Context context) {
        // 通过WXAPIFactory获取IWXAPI对象
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        latestApi = api;

        // 注册应用到微信
        api.registerApp(APP_ID);

        // One receiver per context: registerApp runs again from JS and in every new module.
        if (receiverContext == context) {
            return;
        }
        receiverContext = context;

        // 注册广播接收者，监听微信的回调
        BroadcastReceiver wechatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // Only a broadcast that carries an Intent under the extra "intent" is handed on.
                if (bundle != null && bundle.get("intent") instanceof Intent) {
                    handleIntent((Intent) bundle.get("intent"));
                }
                // Re-registers after every broadcast through whichever api is latest at that
                // moment, not the one created in this call.
                latestApi.registerApp(APP_ID);
            }
        };
        // Only a sender holding WeChat's send permission is heard. From API 26, a receiver flag is
        // passed as the last argument.
        if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(wechatReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), "com.tencent.mm.plugin.permission.SEND", null, 2);
        } else {
            context.registerReceiver(wechatReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), "com.tencent.mm.plugin.permission.SEND", null);
        }
    }

    /**
     * Forwards a WeChat intent to the SDK, which dispatches it to rnWeChatResp. Before any module
     * has been built (the process restarted while the user was in WeChat) there is no JS to hear
     * the answer, so it is dropped.
     */
    public static void handleIntent(Intent intent) {
        if (latestApi == null) {
            return;
        }
        latestApi.handleIntent(intent, rnWeChatResp);
    }


    /**
     * Always passes the application instance, so receiverContext matches on later calls and one
     * receiver serves the whole process.
     */
    @ReactMethod
    public void registerApp() {
        regToWx(MainApplication.Companion.getInstance());
    }

    /**
     * Sends fixed text with no scene set, and the sendReq result is not reported back to JS.
     */
    @ReactMethod
    public void sendText() {

        WXTextObject textObj = new WXTextObject();
        textObj.text = "123123";

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "123123";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The send time in milliseconds serves as the transaction id, which WeChat echoes in the
        // matching response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        api.sendReq(req);
    }

    @ReactMethod
    public void sendLinkContent() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.baidu.com";

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "网页标题 ";
        msg.description = "网页描述";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        api.sendReq(req);
    }



    @ReactMethod
    public void isWechatInstalled(Callback callback) {
        // Answers JS with a single boolean.
        callback.invoke(api.isWXAppInstalled());
    }

    // 图片加载完成回调接口
    interface BitmapDownload {
        void run(@Nullable Bitmap bitmap);
    }

    /**
     * Resolves url to a bitmap and then always calls bitmapCallback once, with null on failure.
     * That keeps the share going without a thumbnail, and JS gets its one answer from the share.
     */
    private void loadImage(String url, Callback callback, BitmapDownload bitmapCallback) {
        // 如果url为空，直接返回空结果
        if(url == null){
            bitmapCallback.run(null);
            return;
        }
        // 判断url是否为网络地址
        if(isValidUrl(url)){
            Image.downloadImage(url, new Image.ImageDownloadCallback() {
                    @Override
                    public void onImageDownloaded(Bitmap bitmap) {
                        // A successful download is posted to the UI thread, so setThumbData,
                        // sendReq and the JS callback run there.
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bitmapCallback.run(bitmap);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        // The error path calls back directly, on whatever thread reported the
                        // error.
                        bitmapCallback.run(null);
                    }
                });
        } else {
            try {
                Bitmap bitmap = null;
                if (url.startsWith("/")) {
                    bitmap = BitmapFactory.decodeFile(url);
                } else {
                    // 从drawable加载图片
                    int resId = MainApplication.Companion.getInstance().getResources().getIdentifier(url, "drawable", MainApplication.Companion.getInstance().getPackageName());
                    bitmap = BitmapFactory.decodeResource(MainApplication.Companion.getInstance().getResources(), resId);
                }
                bitmapCallback.run(bitmap);
            } catch (Exception e) {
                bitmapCallback.run(null);
            }
        }
    }

    /**
     * With a null bitmap thumbData stays unset, so the message is sent without a thumbnail instead
     * of failing.
     */
    private void setThumbData(Bitmap bitmap, WXMediaMessage msg) {
        if(bitmap != null){
            msg.thumbData = Image.bmpToByteArray(bitmap, true);
        }
    }

    /**
     * The JS callback gets null when sendReq accepts the request and true when it returns false.
     */
    @ReactMethod
    public void shareWebpage(ReadableMap data, Callback callback) {
        String webpageUrl = data.getString("webpageUrl");
        String title = data.getString("title");
        String description = data.getString("description");
        String coverUrl = data.getString("coverUrl");
        int scene = data.getInt("scene");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // The scene comes from JS unchanged and selects where WeChat posts the page.
        req.scene = scene;
        loadImage(coverUrl, callback, new BitmapDownload() {
            @Override
            public void run(@Nullable Bitmap bitmap) {
                setThumbData(bitmap , msg);
                // Runs only once the thumbnail is settled, so JS hears back exactly once per
                // share.
                callback.invoke(api.sendReq(req) ? null : true);
            }
        });
    }

    /**
     * Needs no thumbnail, so the request is sent and answered straight away, with null on
     * acceptance and true otherwise.
     */
    @ReactMethod
    public void launchMiniProgram(ReadableMap data, Callback callback){
        String userName = data.getString("userName");
        String path = data.getString("path");
        int miniProgramType = data.getInt("miniProgramType");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        callback.invoke(api.sendReq(req) ? null : true);
    }

    /**
     * Ignores null and prints and swallows close errors, so a finally block using it cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns null for a null, missing or unreadable file; otherwise it reads the whole file into
     * one array sized by its length. A size above UnitUtils.MBYTE only logs a warning and the read
     * still goes ahead.
     */
    private static byte[] readFile(File file) {
        byte[] buffer = null;
        RandomAccessFile randomAccessFile = null;
        try {
            if (file == null || !file.exists() || !file.canRead()) {
                Log.e("RNWeChatModule", "文件不存在或无法读取: " + (file != null ? file.getPath() : "null"));
                return null;
            }

            // 文件大小检查
            long fileSize = file.length();
            Log.d("RNWeChatModule", "文件大小: " + fileSize);

            // 如果文件太大（超过1MB），记录警告
            if (fileSize > UnitUtils.MBYTE) {
                Log.w("RNWeChatModule", "文件过大，可能导致内存问题: " + fileSize + " bytes");
            }

            randomAccessFile = new RandomAccessFile(file, "r");
            buffer = new byte[(int) randomAccessFile.length()];
            randomAccessFile.readFully(buffer);
        } catch (Exception e) {
            Log.e("RNWeChatModule", "读取文件失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            closeQuietly(randomAccessFile);
        }
        return buffer;
    }

    /**
     * Compares the API level the installed WeChat supports with a fixed minimum; the context
     * argument is not read.
     */
    public boolean checkVersionValid(Context context) {
        int wxVer = api.getWXAppSupportAPI();
        // 微信支持的最低API版本
        if (wxVer < 654314752) {
            return false;
        }
        return true;
    }

    public boolean checkAndroidNotBelowN() {
        // N is API level 24.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Steps run in order: check the file, check WeChat and Android versions, build a content URI,
     * grant WeChat read access, then resolve the thumbnail and send. Every early failure calls
     * back with true and a message. A missing thumbImagePath makes loadImage call back at once
     * with null, and a missing scene defaults to 0.
     */
    @ReactMethod
    public void shareFile(ReadableMap data, Callback callback) {
        String filePath = data.getString("filePath");
        String title = data.getString("title");
        String description = data.getString("description");
        String thumbImagePath = data.hasKey("thumbImagePath") ? data.getString("thumbImagePath") : null;
        int scene = data.hasKey("scene") ? data.getInt("scene") : 0;
        File file = new File(filePath);

        if (!file.exists() || !file.canRead()) {
            callback.invoke(true, "文件不存在或无法读取");
            return;
        }

        if (!checkVersionValid(reactContext) || !checkAndroidNotBelowN()) {
            callback.invoke(true, "微信版本或系统版本不支持");
            return;
        }

        Uri uri;
        try {
            // The authority is the package name plus ".fileprovider"; getUriForFile throws
            // IllegalArgumentException when the file lies outside the provider's configured roots.
            uri = FileProvider.getUriForFile(reactContext, reactContext.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            Log.e("RNWeChatModule", "getUriForFile failed: " + e.getMessage());
            callback.invoke(true, "文件路径不受支持");
            return;
        }
        // WeChat opens the content URI from its own process, so without this read grant it could
        // not read the file.
        reactContext.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Log.d("RNWeChatModule", "contentUri: " + uri.toString());
        WXFileObject fileObj = new WXFileObject();
        // No bytes are attached, so WeChat must read the file through the URI string set as its
        // path.
        fileObj.setFileData(null);
        fileObj.setFilePath(uri.toString());

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = fileObj;
        msg.title = title;
        msg.description = description;

        loadImage(thumbImagePath, callback, new BitmapDownload() {
            @Override
            public void run(@Nullable Bitmap bitmap) {
                setThumbData(bitmap, msg);
                sendFileRequest(msg, scene, callback);
            }
        });
    }

    /**
     * Shares the transaction and scene handling of shareWebpage, and answers JS with null on
     * acceptance and true otherwise.
     */
    private void sendFileRequest(WXMediaMessage msg, int scene, Callback callback) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        callback.invoke(api.sendReq(req) ? null : true);
    }
}
