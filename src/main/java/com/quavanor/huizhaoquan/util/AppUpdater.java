/*
 * Checks the backend for a newer version and, on request, downloads and installs it. checkUpdate
 * fetches a Version through ApiClient, and a non-null item shows a dialog. Accepting it opens a
 * horizontal progress dialog and starts DownloadTask. The task streams the file into an app-named
 * folder on external storage and reports percent progress to the dialog. It hands the file to the
 * package installer only when its package name and signatures match the installed app. One
 * ProgressDialog, created in the constructor, is shared by every step, so the context must be able
 * to show dialogs.
 */
package com.quavanor.huizhaoquan.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.model.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppUpdater {

    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Bound to the Looper of the thread that builds the updater, so it must be created on a thread
     * with a Looper. checkUpdate posts the update dialog through it.
     */
    private Handler handler = new Handler();

    public AppUpdater(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(this.context);
    }

    /**
     * Reaching 100 dismisses the dialog; both progress updates and the final download step close
     * it this way.
     */
    private void setProgress(int value) {
        progressDialog.setProgress(value);
        if (value == 100) {
            progressDialog.dismiss();
        }
    }

    /**
     * Accepts the archive only if it parses, carries signatures, has this app's package name, and
     * its signature array equals the installed one element by element, in the same order. A
     * package lookup failure returns false.
     */
    private boolean matchesInstalledApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive =
                    pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed =
                    pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the file with the package-archive MIME type, then kills this process right after
     * starting the installer, so nothing after install() runs. On Android N and later, this file
     * URI relies on the empty VM policy set in Application.onCreate.
     */
    private void install(File apk) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    /**
     * Non-cancelable and scaled from 0 to 100, so the dialog stays up until setProgress(100) or an
     * explicit dismiss.
     */
    private void showProgress(String title, String content, int progress) {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(title);
        progressDialog.setMessage(content);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgress(progress);
        progressDialog.show();
    }

    /**
     * Downloads off the main thread; params[0] is the file URL.
     */
    private class DownloadTask extends AsyncTask<String, Integer, Void> {

        protected Void doInBackground(String... params) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(params[0]).get().build();
            Call call = client.newCall(request);
            Response response;
            try {
                response = call.execute();
                // Any status other than 200 closes the response and dismisses the dialog without
                // writing a file.
                if (response.code() == 200) {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir =
                            new File(sdCard, context.getResources().getString(R.string.app_name));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The last path segment becomes the file name. For example, a URL ending in
                    // /app-2.apk is saved as app-2.apk; a URL with no slash gives lastIndexOf -1
                    // and keeps the whole string.
                    File apk = new File(dir, params[0].substring(params[0].lastIndexOf("/") + 1));
                    FileOutputStream fos = new FileOutputStream(apk);
                    InputStream is = null;
                    try {

                        is = response.body().byteStream();
                        byte[] buffer = new byte[4096];
                        long total = 0;
                        int len;
                        // OkHttp reports -1 here when the server sends no length.
                        long size = response.body().contentLength();
                        while ((len = is.read(buffer)) != -1) {
                            total += len;

                            fos.write(buffer, 0, len);
                            // A body of unknown length (-1) shows no progress until it ends.
                            if (size > 0) {
                                // Multiplying before dividing keeps the integer percent exact:
                                // 1,500,000 of 3,000,000 bytes gives 150,000,000 / 3,000,000 = 50.
                                // total is a long, so the product does not overflow an int.
                                publishProgress((int) ((total * 100) / size));
                            }
                        }
                        // Install is attempted only when the byte count matches the declared
                        // length or the length was unknown; a shorter body skips it.
                        if (size == -1 || total == size) {
                            setProgress(100);
                            fos.flush();
                            // A file whose package or signatures differ is deleted instead of
                            // installed.
                            if (matchesInstalledApp(apk)) {
                                install(apk);
                            } else {
                                apk.delete();
                            }
                        }
                        return null;
                    } catch (IOException e) {
                        // A failed read or write leaves neither the part file nor the dialog.
                        apk.delete();
                        progressDialog.dismiss();
                    } finally {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    }
                } else {
                    response.close();
                    progressDialog.dismiss();
                }
            } catch (IOException e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }

            return null;
        }

        /**
         * Runs on the main thread and forwards the latest percent to the shared dialog.
         */
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            setProgress(values[0]);
        }
    }

    /**
     * forceUpdate removes the ignore button and makes the dialog non-cancelable, so the only way
     * out is to start the download. Otherwise cancel and ignore both just close it.
     */
    protected void showUpdateDialog(final String url, String title, String message,
            boolean forceUpdate) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setOnCancelListener(dialog -> {

        });
        builder.setTitle(title);
        builder.setMessage(message);
        if (!forceUpdate)
            builder.setNegativeButton("忽略", (dialog, which) -> {

            });

        builder.setPositiveButton("升级", (dialog, which) -> {
            showProgress(title, message, 0);
            // A new DownloadTask is made on each click, since an AsyncTask can execute only once.
            new DownloadTask().execute(url);

        });

        builder.setCancelable(!forceUpdate);
        builder.show();
    }

    /**
     * toastResult controls only the toasts: when it is false, both an up-to-date result and a
     * request error pass silently.
     */
    public void checkUpdate(boolean toastResult) {
        ApiClient.getService()
                .getVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseModel -> {
                    // A null Version means nothing newer; a non-null one is offered, and type "1"
                    // makes it a forced update.
                    Version version = baseResponseModel.getItems();
                    if (version != null) {
                        // Posted through the handler, so the dialog is built on the updater's own
                        // thread even though observeOn already delivers on the main thread.
                        handler
                                .post(() -> showUpdateDialog(version.getUrl(), "版本升级", version.getDesc(),
                                                                    "1".equals(version.getType())));
                    } else {
                        if (toastResult) {
                            ToastUtils.show(context, "已经是最新版本，不需要升级");
                        }
                    }
                }, throwable -> {
                    if (toastResult) {
                        ToastUtils.show(context, throwable.getMessage());
                    }
                });
    }
}
