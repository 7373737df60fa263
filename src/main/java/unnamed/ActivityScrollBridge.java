package unnamed;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.datastore.core.CorruptionException;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.vungle.ads.nativead.NativeVideoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many roles. Each interface method casts delegate to the type it needs, so
 * delegate must match the role this instance was built for.
 */
public class ActivityScrollBridge implements LoadCallback, CorruptionRecovery, FastScrollListener, SplitStrategy, FileEncoder, ProfileDiagnostics, ViewPredicate, BufferEnqueuer, BarcodeWriter, NativeVideoListener, WebMessageListenerBoundaryInterface {
   public Object delegate;

   /**
    * The flag is not used. It only keeps this constructor apart from the others.
    */
   public ActivityScrollBridge(Object delegate, boolean ignored) {
      this.delegate = delegate;
   }

   /**
    * Kind 22 gives the synchronized, insertion-ordered set that track uses. Kind 24 gives the
    * writer that encodeBarcode uses. Any other kind gives a DefaultState.
    */
   public ActivityScrollBridge(byte kind) {
      switch (kind) {
         case 22:
            this.delegate = Collections.synchronizedSet(new LinkedHashSet<>());
            return;
         case 24:
            this.delegate = new Ean13Writer((byte)0);
            return;
         default:
            this.delegate = new DefaultState((byte)11);
            return;
      }
   }

   public ActivityScrollBridge(View view) {
      // On API 30 and later the insets controller handles the keyboard. Older versions wrap the
      // view so hideKeyboard and showKeyboard can reach it through delegate.
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsKeyboardController controller = new InsetsKeyboardController(view, false);
         controller.view = view;
         this.delegate = controller;
         return;
      }
      this.delegate = new ActivityScrollBridge(view, false);
   }

   public ActivityScrollBridge() {
   }

   @Override
   public final void waitUntilQueued() {
   }

   @Override
   public final boolean test(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.delegate;
      boolean canDismiss = behavior.canSwipeDismissView(view);
      boolean isRtl = false;
      if (canDismiss) {
         if (view.getLayoutDirection() == 1) {
            isRtl = true;
         }

         // The offset is negative when direction is 0 in RTL or 1 in LTR, and positive otherwise.
         // The view moves one full width and turns invisible.
         byte direction = behavior.d;
         int offset;
         if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
            offset = view.getWidth();
         } else {
            offset = -view.getWidth();
         }

         WeakHashMap viewMap = ContentCompatUtil.viewMap;
         view.offsetLeftAndRight(offset);
         view.setAlpha(0.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags) {
      ((MediaCodec)this.delegate).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags);
   }

   @Override
   public final void setParameters(Bundle parameters) {
      ((MediaCodec)this.delegate).setParameters(parameters);
   }

   @Override
   public final void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
      ((MediaCodec)this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   /**
    * Codes 6, 7 and 8 are logged as errors, and for those data must be a Throwable. Code 9 and
    * unknown codes log an empty message.
    */
   @Override
   public final void onResultReceived(int code, Serializable data) {
      String message;
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 9:
         default:
            message = "";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }

      ((ProfileInstallReceiver)this.delegate).setResultCode(code);
   }

   @Override
   public final void flush() {
   }

   /**
    * Each call returns a fresh iterator over the sequence.
    */
   @Override
   public final Iterator iterator(TextSplitter splitter, CharSequence sequence) {
      return new SplitIterator(this, splitter, sequence);
   }

   /**
    * These features match what onPostMessage accepts, which is string and array-buffer payloads.
    */
   @Override
   public final String[] getSupportedFeatures() {
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }

   @Override
   public final void onDiagnosticReceived() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   public void hideKeyboard() {
      View target = (View)this.delegate;
      if (target != null) {
         ((InputMethodManager)target.getContext().getSystemService("input_method"))
                 .hideSoftInputFromWindow(target.getWindowToken(), 0);
      }

   }

   public void showKeyboard() {
      View target = (View)this.delegate;
      if (target != null) {
         View focused;
         // Views that take text or are in edit mode grab focus themselves. Otherwise the keyboard
         // goes to whatever already holds focus.
         if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
            focused = target.getRootView().findFocus();
         } else {
            target.requestFocus();
            focused = target;
         }

         // Fall back to the content root when nothing holds focus
         if (focused == null) {
            focused = target.getRootView().findViewById(android.R.id.content);
         }

         // Showing is posted, and only when the window has focus.
         if (focused != null && focused.hasWindowFocus()) {
            focused.post(new ShowKeyboardTask(focused, (byte)0));
         }
      }

   }

   public final Object castTo(Class type) {
      // Returns null for every type other than FeatureApi.
      return type.equals(FeatureApi.class) ? type.cast((FeatureApiImpl)this.delegate) : null;
   }

   @Override
   public final Object handleCorruption(CorruptionException exception) {
      return ((Function1)this.delegate).invoke(exception);
   }

   @Override
   public final boolean encode(Object data, File file, RequestOptions options) {
      InputStream input = (InputStream)data;
      ByteArrayPool pool = (ByteArrayPool)this.delegate;
      // The 64 KiB buffer is borrowed from the pool and always returned in finally, even when
      // opening or writing fails.
      byte[] buffer = (byte[])pool.get(65536, byte[].class);
      OutputStream output = null;
      boolean success = false;

      try {
         output = new FileOutputStream(file);

         while(true) {
            int read = input.read(buffer);
            if (read == -1) {
               break;
            }

            output.write(buffer, 0, read);
         }

         // Closing inside try lets a failed flush on close count as failure. The second close in
         // finally has no further effect on a closed stream.
         output.close();
         success = true;
      } catch (IOException e) {
         // Level 3 is DEBUG. A failure returns false and only logs when debug logging is on.
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         pool.put(buffer);
      }

      return success;
   }

   @Override
   public final BarcodeMatrix encodeBarcode(String contents, int format, EnumMap hints) {
      // Only format 15 is accepted. A leading 0 turns the UPC-A digits into an EAN-13 code, which
      // the Ean13Writer encodes as format 8.
      if (format != 15) {
         Checks2.fail("Can only encode UPC-A, but got ".concat(MapBuilder.formatName(format)));
         return null;
      } else {
         return ((Ean13Writer)this.delegate).encodeBarcode("0".concat(String.valueOf(contents)), 8, hints);
      }
   }

   @Override
   public final void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
      WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface)ApiKeys.castToBoundary(WebMessageBoundaryInterface.class, message);
      InvocationHandler[] portHandlers = boundaryMessage.getPorts();
      DelegatingAdapter[] ports = new DelegatingAdapter[portHandlers.length];

      for(int i = 0; i < portHandlers.length; ++i) {
         InvocationHandler portHandler = portHandlers[i];
         DelegatingAdapter adapter = new DelegatingAdapter((byte)0);
         adapter.port = (WebMessagePortBoundaryInterface)ApiKeys.castToBoundary(WebMessagePortBoundaryInterface.class, portHandler);
         ports[i] = adapter;
      }

      WebMessageData messageData;
      if (WebFeatures.messagePayload.isSupported()) {
         WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface)ApiKeys.castToBoundary(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
         int type = payload.getType();
         // Payload type 0 is read as a string and type 1 as an array buffer. Any other type yields
         // no data, and the listener is not called.
         if (type != 0) {
            if (type != 1) {
               messageData = null;
            } else {
               byte[] arrayBuffer = payload.getAsArrayBuffer();
               messageData = new WebMessageData(arrayBuffer);
            }
         } else {
            String text = payload.getAsString();
            messageData = new WebMessageData(text);
         }
      } else {
         String text = boundaryMessage.getData();
         messageData = new WebMessageData(text);
      }

      if (messageData != null) {
         // The reply proxy is made once per boundary object and reused on later messages.
         IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface)ApiKeys.castToBoundary(JsReplyProxyBoundaryInterface.class, replyProxy);
         ReplyProxy proxy = (ReplyProxy)replyBoundary.getOrCreatePeer(new FileDescriptorSource(replyBoundary, (byte)4));
         ((WebMessageListener)this.delegate).onPostMessage(view, messageData, sourceOrigin, isMainFrame, proxy);
      }

   }

   @Override
   public final void onVideoEnd() {
      ((NativeAdBridge)this.delegate).listener.onVideoComplete();
   }

   @Override
   public final void onVideoMute() {
      ((NativeAdBridge)this.delegate).listener.onVideoMute();
   }

   @Override
   public final void onVideoPause() {
      ((NativeAdBridge)this.delegate).listener.onVideoPause();
   }

   @Override
   public final void onVideoPlay() {
      ((NativeAdBridge)this.delegate).listener.onVideoPlay();
   }

   @Override
   public final void onVideoUnmute() {
      ((NativeAdBridge)this.delegate).listener.onVideoUnmute();
   }

   public final CrashSettings parseSettings(JSONObject json) throws JSONException {
      // A missing settings_version throws JSONException. Only version 3 gets the full parser, and
      // every other version falls back to default values.
      int version = json.getInt("settings_version");
      SettingsTransform transform;
      if (version != 3) {
         Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
         transform = new ValueTag((byte)11);
      } else {
         transform = new SettingsParser((byte)18);
      }

      return transform.parse((AppSettings)this.delegate, json);
   }

   @Override
   public final void shutdown() {
   }

   @Override
   public final void start() {
   }

   /**
    * Texture is loaded whether or not it was already in the set. A null texture is ignored.
    */
   public final synchronized void track(Texture texture) {
      if (texture != null) {
         boolean added = ((Set)this.delegate).add(texture);
         texture.load();
         if (added) {
            return;
         }
      }

   }
}
