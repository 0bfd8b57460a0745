/*
 * Handles an activity result for MainActivity by writing the CA certificate text held in
 * SslCertificatesKt.crtCertCA to the returned content Uri. A non-OK result or a missing Intent
 * ends without action. Otherwise the text goes out through the content resolver, and a short Toast
 * reports success or the IOException message.
 */
package app.printer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalmetra.jsprintmanager.MainActivity;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCaCertCallback implements ActivityResultCallback {
  public final MainActivity activity;
  
  public SaveCaCertCallback(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onActivityResult(Object object) {
    ActivityResult result = (ActivityResult) object;
    // The application context is used for both the content resolver and the Toasts.
    Context context = this.activity.getApplicationContext();
    // The user picked a destination file.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        Uri uri = intent.getData();
        // A result Intent without a data Uri throws here instead of writing anywhere.
        Intrinsics.checkNotNull(uri);
        String caCert = SslCertificatesKt.crtCertCA;
        OutputStream stream = null;
        // crtCertCA is checked first, and if it is still null a Kotlin uninitialized-property
        // exception is thrown before any file is opened.
        if (caCert == null) {
          Intrinsics.throwUninitializedPropertyAccessException("crtCertCA");
          throw null;
        }
        try {
          if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
              stream = contentResolver.openOutputStream(uri);
            }
          }
          // OutputStreamWriter without a charset uses the platform default encoding.
          BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
          writer.write(caCert);
          writer.flush();
          writer.close();
          if (context != null) {
              Toast.makeText(context, "CA Cert file saved!", Toast.LENGTH_SHORT).show();
          }
        } catch (IOException exception) {
          // writer.close() was not reached, so the stream is closed here.
          try { if (stream != null) stream.close(); } catch (IOException ignored) { }
          if (context != null) {
              Toast.makeText(context, "Could not save CA Cert file. Error: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
          }
        }
      }
    }
  }
}
