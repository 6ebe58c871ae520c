package com.ml.milimall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.Toast;

import com.ml.milimall.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the common request params, checks of user input, the saved default bank card
 * and a few device look-ups.
 */
public class AppUtils {

    private static final Pattern US_MOBILE = Pattern.compile("^(\\+?1[-. ]?)?\\(?[2-9]\\d{2}\\)?[-. ]?\\d{3}[-. ]?\\d{4}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    // text_pw_is_true: "Password must be 6-16 letters or digits".
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * Returns the map to POST: the given params plus the common ones. {@code token} (the saved
     * login token, "" when logged out) is added when withToken is true; {@code language} ("zh" or
     * "en") is always added.
     */
    public static Map<String, String> getParams(Map<String, String> params, boolean withToken) {
        Map<String, String> result = new HashMap<String, String>();
        if (params != null) {
            result.putAll(params);
        }
        Context context = MyApplication.getInstance();
        if (withToken) {
            result.put("token", SpUtils.get(context, "token", "") + "");
        }
        result.put("language", SpUtils.get(context, "language", "zh") + "");
        return result;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A plain short toast. */
    public static void showMToast(Context context, String msg) {
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    /** Where the default bank card is saved (under files/, which the cache cleaning never touches). */
    public static String defaultBank(Context context) {
        return new File(context.getFilesDir(), "default_bank").getPath();
    }

    /** Saves a Serializable object under the path key; null removes what was saved. */
    public static void save(Object obj, String key) {
        File file = new File(key);
        if (obj == null) {
            file.delete();
            return;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(obj);
        } catch (Exception e) {
            LogUtils.e("AppUtils", "save failed: " + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** The object saved under key, or null when there is none or it cannot be read. */
    public static Object load(String key) {
        File file = new File(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            LogUtils.e("AppUtils", "load failed: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean isUSMobile(String mobile) {
        return mobile != null && US_MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isPassWord(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Writes the bitmap as a JPEG under external storage /shareImg/ (or, where that is not
     * writable, the app's own external files or cache folder) and returns the file, or null.
     */
    public static File saveImageToSdCard(Context context, Bitmap bitmap) {
        File[] dirs = new File[]{
                new File(Environment.getExternalStorageDirectory() + "/shareImg/"),
                context.getExternalFilesDir("shareImg"),
                new File(context.getCacheDir(), "shareImg")};
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = null;
            try {
                if (!dir.exists() && !dir.mkdirs()) {
                    continue;
                }
                out = new FileOutputStream(file);
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return file;
                }
            } catch (Exception e) {
                LogUtils.e("AppUtils", "saveImageToSdCard failed: " + e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return null;
    }

    /** Deletes the folder and everything in it. */
    public static void deleteDirWihtFile(String dirPath) {
        deleteFile(new File(dirPath));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** Whether WeChat (com.tencent.mm) is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
