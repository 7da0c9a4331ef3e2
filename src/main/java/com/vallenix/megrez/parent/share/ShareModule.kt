/*
 * Gives React Native, as FileShareModule, a way to share a local file with an ACTION_SEND intent
 * and a check on which of five fixed apps are installed. shareFile checks the file and turns its
 * path into a content URI through the app's FileProvider authority. It then takes one of three
 * routes: the system chooser when no package is given, a dedicated route for com.tencent.mm, or a
 * direct launch of the named package. When a targeted route throws, it falls back to the chooser,
 * and only a failure of that fallback rejects the promise.
 */
package com.vallenix.megrez.parent.share

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import java.io.File

class ShareModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * The JavaScript side looks the module up by this name.
     */
    override fun getName(): String {
        return "FileShareModule"
    }

    @ReactMethod
    fun shareFile(filePath: String, fileType: String, packageName: String, promise: Promise) {
        // It is declared outside the try so the targeted branches below can reuse it. Every path
        // in the try that leaves it unassigned returns, which satisfies Kotlin's
        // definite-assignment check.
        val fileUri: Uri
        try {
            val file = File(filePath)
            Log.d("FileShareModule", "File path: $filePath")
            Log.d("FileShareModule", "File exists: ${file.exists()}")
            if (file.exists()) {
                Log.d("FileShareModule", "File length: ${file.length()}")
                Log.d("FileShareModule", "File can read: ${file.canRead()}")
            }

            // A missing file rejects with FILE_NOT_FOUND, and an existing file of length 0 rejects
            // with EMPTY_FILE, both before any URI is built.
            if (!file.exists()) {
                promise.reject("FILE_NOT_FOUND", "文件不存在: $filePath")
                return
            }

            if (file.length() == 0L) {
                promise.reject("EMPTY_FILE", "文件大小为0: $filePath")
                return
            }
            // 使用FileProvider获取文件URI
            fileUri = FileProvider.getUriForFile(
                reactContext,
                "${reactContext.packageName}.fileprovider",
                file
            )


            // 如果没有指定包名，显示系统分享菜单
            if (packageName.isEmpty()) {
                // An empty packageName means there is no target. The read-URI grant lets whichever
                // app the user picks open the content URI.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = fileType
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                val chooser = Intent.createChooser(intent, "分享文件")
                // The flag goes on the chooser itself because reactContext is an application
                // context, not an Activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                reactContext.startActivity(chooser)
                promise.resolve(true)
                return
            }
        } catch (e: Exception) {
            // Any throw up to here rejects with SHARE_ERROR, including getUriForFile's
            // IllegalArgumentException for a file outside the provider's configured paths.
            promise.reject("SHARE_ERROR", e.message, e)
            return
        }

        // 特殊处理微信分享
        if (packageName == "com.tencent.mm") {
            try {
                // 微信需要特殊的分享方式
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = fileType
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                           Intent.FLAG_ACTIVITY_NEW_TASK
                    setPackage("com.tencent.mm")
                }
                
                // 检查文件URI和文件类型
                Log.d("FileShareModule", "准备分享到微信，文件URI: $fileUri")
                Log.d("FileShareModule", "文件类型: $fileType")
                
                // 添加额外的URI权限授予
                val resInfoList = reactContext.packageManager.queryIntentActivities(intent, 0)
                // Read access to the URI is granted to every package whose activity resolves this
                // targeted intent. The grant is made through currentActivity, so nothing is
                // granted while no activity is attached.
                for (resolveInfo in resInfoList) {
                    // This local name shadows the packageName parameter only inside the loop.
                    val packageName = resolveInfo.activityInfo.packageName
                    currentActivity?.grantUriPermission(
                        packageName,
                        fileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                
                // 启动分享
                currentActivity?.startActivity(intent)
                promise.resolve(true)
                return
            } catch (e: Exception) {
                // If the targeted launch throws, for example with ActivityNotFoundException when
                // the app is absent, it falls back to an untargeted chooser. A second throw
                // rejects with SHARE_ERROR.
                try {
                    Log.e("FileShareModule", "微信分享失败", e)
                    // 如果微信分享失败，尝试使用系统分享
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = fileType
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                               Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    val chooser = Intent.createChooser(intent, "请选择应用分享文件")
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    reactContext.startActivity(chooser)
                    promise.resolve(true)
                    return
                } catch (e: Exception) {
                    promise.reject("SHARE_ERROR", e.message, e)
                    return
                }
            }
        }

        // This is reached only when packageName is non-empty and not com.tencent.mm.
        try {
            // 其他应用分享
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = fileType
                putExtra(Intent.EXTRA_STREAM, fileUri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(packageName)
            }

            // 检查应用是否安装
            val packageManager = reactContext.packageManager
            val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
            
            // A non-empty list means the package has an ACTION_SEND activity that accepts
            // fileType. The first match is set as an explicit component, so the intent goes
            // straight there.
            if (resolveInfoList.isNotEmpty()) {
                val resolveInfo = resolveInfoList[0]
                intent.component = ComponentName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                )
                reactContext.startActivity(intent)
                promise.resolve(true)
            } else {
                // With no match, for example when the app is not installed or rejects the MIME
                // type, it shows the chooser from currentActivity instead.
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = fileType
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                           Intent.FLAG_ACTIVITY_NEW_TASK
                }
                val chooser = Intent.createChooser(sendIntent, "分享文件")
                currentActivity?.startActivity(chooser)                
                promise.resolve(true)
            }

        } catch (e: Exception) {
            // 如果指定应用分享失败，尝试使用系统分享
            try {
                // The same chooser fallback applies when the direct launch throws. If this also
                // throws, it rejects with SHARE_ERROR.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = fileType
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                           Intent.FLAG_ACTIVITY_NEW_TASK
                }
                val chooser = Intent.createChooser(intent, "分享文件")
                reactContext.startActivity(chooser)
                promise.resolve(true)
            } catch (e: Exception) {
                promise.reject("SHARE_ERROR", e.message, e)
            }
        }
    }

    /**
     * Resolves a map holding apps and appsMap. apps lists packageName and appName for each
     * installed package, in appsToCheck order. appsMap holds true or false for all five packages.
     * For example, if only com.sina.weibo is present, apps has one entry, and appsMap has one true
     * and four false.
     */
    @ReactMethod
    fun getInstalledApps(promise: Promise) {
        try {
            val packageManager = reactContext.packageManager
            val appsArray = WritableNativeArray()
            val appsToCheck = listOf(
                "com.tencent.mm",         // 微信
                "com.tencent.mobileqq",   // QQ
                "com.alibaba.android.rimet",  // 钉钉
                "com.eg.android.AlipayGphone",  // 支付宝
                "com.sina.weibo"          // 微博
            )
            
            // 创建一个应用安装状态映射
            val installedAppsMap = WritableNativeMap()
            
            for (packageName in appsToCheck) {
                try {
                    // getApplicationInfo throws for an absent package. The inner catch records
                    // false, so one missing app does not stop the loop.
                    val appInfo = packageManager.getApplicationInfo(packageName, 0)
                    // appName is the user-visible label from the package manager, not the package
                    // name.
                    val appName = packageManager.getApplicationLabel(appInfo).toString()
                    
                    val app = WritableNativeMap()
                    app.putString("packageName", packageName)
                    app.putString("appName", appName)
                    appsArray.pushMap(app)
                    
                    installedAppsMap.putBoolean(packageName, true)
                } catch (e: Exception) {
                    // 应用未安装
                    installedAppsMap.putBoolean(packageName, false)
                }
            }

            val result = WritableNativeMap()
            result.putArray("apps", appsArray)
            result.putMap("appsMap", installedAppsMap)
            promise.resolve(result)
        } catch (e: Exception) {
            promise.reject("GET_APPS_ERROR", e.message, e)
        }
    }
}
