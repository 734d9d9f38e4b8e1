/*
 * Downloads an update package into external storage on a background thread and reports to a
 * Handler. doInBackground builds paths under AppConfig.UPDATE_DIR. It then streams the HTTP
 * response into a temporary file, posting progress as it goes, and renames that file to the final
 * name. Every outcome arrives as a Handler message using one of the DOWN_* codes. DOWN_UPDATE
 * carries the percent as obj, and DOWN_OVER carries the final path.
 */
package com.app.beiboshop.execute;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.app.beiboshop.config.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadApkUtil extends AsyncTask<Void, Void, Void> {

    /**
     * Message codes for the Handler's what field.
     */
    public final static int DOWN_NOSDCARD = 0;
    public final static int DOWN_FAILD = 1;
    public final static int DOWN_UPDATE = 2;
    public final static int DOWN_OVER = 3;

    private String apkUrl;
    private Context context;
    private Handler handler;

    /**
     * Stays empty when storage isn't mounted, and that leads to DOWN_NOSDCARD.
     */
    private String apkFilePath = "";
    private String tmpFilePath = "";
    /**
     * Loop exit flag, set only after the finished file has been renamed.
     */
    private boolean interceptFlag = false;

    /**
     * The handler receives every progress, success and failure message from this task.
     */
    public DownLoadApkUtil(Context contextp, String apkUrl, Handler handlerp) {
        context = contextp;
        this.apkUrl = apkUrl;
        handler = handlerp;
    }

    @Override
    protected Void doInBackground(Void... params) {

        String apkName = "YiFa.apk";
        String tmpApk = "YiFa.tmp";

        // Paths are filled and the directory created only when external storage is mounted.
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(AppConfig.UPDATE_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            apkFilePath = AppConfig.UPDATE_DIR + apkName;
            tmpFilePath = AppConfig.UPDATE_DIR + tmpApk;
        }

        if (apkFilePath == null || apkFilePath == "") {
            handler.sendEmptyMessage(DOWN_NOSDCARD);// 没有SD卡
            return null;
        }

        File ApkFile = new File(apkFilePath);
        File tmpFile = new File(tmpFilePath);

        FileOutputStream fos;
        try {
            // Bytes go to the .tmp file first, so the final name appears only after the stream
            // reports its end.
            fos = new FileOutputStream(tmpFile);

            URL url = new URL(apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();

            // 获取文件大小
            int length = conn.getContentLength();

            // 创建输入流
            InputStream is = conn.getInputStream();

            int count = 0;
            // Data is read in chunks of at most 1024 bytes, and one progress message is posted per
            // read.
            byte buf[] = new byte[1024];

            do {
                int numread = is.read(buf);
                count += numread;
                // 计算进度条位置
                int progress = (int) (((float) count / length) * 100);
                // Progress is count as a percent of the reported content length, boxed as an
                // Integer in obj. For example, 512000 of 1024000 bytes gives 50.
                handler.obtainMessage(DOWN_UPDATE, progress).sendToTarget();// 更新进度
                // A read of zero or fewer bytes ends the loop. If the rename succeeds, DOWN_OVER
                // carries apkFilePath. If the rename fails, the loop still ends but no DOWN_OVER
                // is sent.
                if (numread <= 0) {
                    // 下载完成
                    if (tmpFile.renameTo(ApkFile)) {
                        handler.obtainMessage(DOWN_OVER, apkFilePath).sendToTarget();
                        interceptFlag = true;
                    }
                    break;
                }

                // 写入文件
                fos.write(buf, 0, numread);
            } while (!interceptFlag);

            fos.close();
            is.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A failure to open the file or the URL, or a read/write error, each posts DOWN_FAILD.
            handler.sendEmptyMessage(DOWN_FAILD);// 文件不存在
        } catch (MalformedURLException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(DOWN_FAILD);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(DOWN_FAILD);
        }
        return null;
    }


}
