/*
 * Writes a bitmap as a JPEG at quality 100 into a new MediaStore image entry named after the
 * current time. Returns the File that the entry was created for, or null on a null context, a
 * failed insert or a write error.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageSaver {
    public static File saveBitmap(Context context, Bitmap bitmap) {
        OutputStream outputStream = null;
        if (context == null) {
            return null;
        }
        File file = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // The name has one-second resolution, so two saves within the same second get the same
        // display name.
        String name=new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg";

        File img=new File(file,name);

        // Below API 24 this is a plain file URI rather than a MediaStore row, but both are opened
        // through the content resolver.
        Uri imageUri= MediaIntents.insertImageUri(context,img);
        if (imageUri == null) {
            return null;
        }

        try{
            outputStream=context.getContentResolver().openOutputStream(imageUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        }catch(IOException e){
            e.printStackTrace();
            return null;
        }finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return img;
    }


}
