package app.printer;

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

/**
 * Writes the stored CA certificate text to the file the user picked and reports the outcome in a
 * toast.
 */
public final class SaveCaCertCallback implements ActivityResultCallback {
  public final MainActivity activity;
  
  public SaveCaCertCallback(MainActivity activityAdapter) {
    this.activity = activityAdapter;
  }
  
  @Override
  public void onActivityResult(Object object) {
    ActivityResult adapter = (ActivityResult) object;
    Context context = this.activity.getApplicationContext();
    // -1 is RESULT_OK: the user picked a destination file.
    if (adapter.getResultCode() == (-1)) {
      Intent intent = adapter.getData();
      if (intent != null) {
        Uri obj = intent.getData();
        Intrinsics.checkNotNull(obj);
        String caCert = SslCertificatesKt.crtCertCA;
        OutputStream stream = null;
        // With no certificate the callback stops here, before any file is opened.
        if (caCert == null) {
          Intrinsics.throwUninitializedPropertyAccessException("crtCertCA");
          throw null;
        }
        try {
          if (context != null) {
            ContentResolver contentResolver2 = context.getContentResolver();
            if (contentResolver2 != null) {
              stream = contentResolver2.openOutputStream(obj);
            }
          }
          // OutputStreamWriter without a charset argument uses the platform default charset.
          BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
          writer.write(caCert);
          writer.flush();
          writer.close();
          if (context != null) {
              // 0 is Toast.LENGTH_SHORT.
              Toast.makeText(context, "CA Cert file saved!", 0).show();
          }
        } catch (IOException exception) {
          // writer.close() was not reached, so the stream is closed here.
          try { if (stream != null) stream.close(); } catch (IOException ignored) { }
          // Only IOException lands here; its message is shown to the user.
          if (context != null) {
              Toast.makeText(context, "Could not save CA Cert file. Error: " + exception.getMessage(), 0).show();
          }
        }
      }
    }
  }
}
