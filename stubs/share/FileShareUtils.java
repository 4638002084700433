// Stands in for a file-sharing helper library (share.FileShareUtils, which can't be had here):
// sends a file with ACTION_SEND through a chooser, as a content URI from the app's FileProvider
// (authority "<packageName>.fileprovider", declared in the manifest).
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileShareUtils {
    private FileShareUtils() {
    }

    public static void shareFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mime != null ? mime : "*/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
