/*
 * Adapts one untyped delegate to many unrelated callback interfaces. Each method casts the
 * delegate to the one type it needs and forwards to it, so an instance serves only the methods
 * that match what it was built with. The byte constructor picks a synchronized set for track, an
 * EAN-13 writer for the UPC-A encode, or a default state. The View constructor sets up the
 * keyboard helpers.
 */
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
import androidx.media3.decoder.CryptoInfo;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.base.Splitter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.vungle.ads.nativead.NativeVideoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityScrollBridge implements CorruptionRecovery, FastScrollListener, SplitStrategy, Encoder, ProfileInstaller.DiagnosticsCallback, ViewPredicate, BufferEnqueuer, Writer, NativeVideoListener, WebMessageListenerBoundaryInterface {
   /**
    * Holds whatever the constructor received. Methods cast it without checks, so calling one whose
    * type does not match throws ClassCastException.
    */
   public Object delegate;

   /**
    * The boolean only selects this overload and is not stored. The View constructor uses this form
    * so that hideKeyboard and showKeyboard find the view in delegate.
    */
   public ActivityScrollBridge(Object delegate, boolean ignored) {
      this.delegate = delegate;
   }

   /**
    * 22 gives the synchronized, insertion-ordered set that track adds to. 24 gives the writer that
    * the UPC-A encode wraps. Any other value gives a DefaultState.
    */
   public ActivityScrollBridge(byte kind) {
      switch (kind) {
         case 22:
            this.delegate = Collections.synchronizedSet(new LinkedHashSet<>());
            return;
         case 24:
            this.delegate = new EAN13Writer();
            return;
         default:
            this.delegate = new DefaultState((byte)11);
            return;
      }
   }

   public ActivityScrollBridge(View view) {
      // From API level 30 an InsetsKeyboardController is created and given the view. Below that, a
      // nested bridge holds the view for hideKeyboard and showKeyboard.
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsKeyboardController controller = new InsetsKeyboardController(view, false);
         controller.view = view;
         this.delegate = controller;
         return;
      }
      this.delegate = new ActivityScrollBridge(view, false);
   }

   /**
    * Leaves delegate null. The keyboard methods then do nothing, and methods that call into the
    * delegate throw NullPointerException.
    */
   public ActivityScrollBridge() {
   }

   @Override
   public final void waitUntilQueued() {
   }

   /**
    * The sequencer's vertical scroll moved: the header rows follow it (delegate is the
    * SequencerActivity).
    */
   @Override
   public final void onScrollChanged(int scrollY) {
      ((com.ralvaria.kolb_general.sequencer.SequencerActivity) this.delegate).updateHeaderOffset(scrollY);
   }

   /**
    * Returns true only when the behavior allows dismissing this view. It then moves the view one
    * full width sideways and makes it fully transparent.
    */
   @Override
   public final boolean test(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.delegate;
      boolean canDismiss = behavior.canSwipeDismissView(view);
      boolean isRtl = false;
      if (canDismiss) {
         if (view.getLayoutDirection() == 1) {
            isRtl = true;
         }

         int direction = SwipeDismissAccess.swipeDirection(behavior);
         int offset;
         // The offset is negative when direction is 0 in a right-to-left layout (layout direction
         // 1), or 1 in a left-to-right one; it is positive otherwise. Example: a 300-pixel view
         // with direction 1 in LTR moves by -300.
         if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
            offset = view.getWidth();
         } else {
            offset = -view.getWidth();
         }

         view.offsetLeftAndRight(offset);
         view.setAlpha(0.0F);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Data is taken from offset 0 of the input buffer, and the media3 CryptoInfo is unwrapped to
    * the framework object that MediaCodec expects.
    */
   @Override
   public final void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
      ((MediaCodec)this.delegate).queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), presentationTimeUs, flags);
   }

   @Override
   public final void setParameters(Bundle parameters) {
      ((MediaCodec)this.delegate).setParameters(parameters);
   }

   /**
    * Argument order differs: this interface takes size, flags, time, while MediaCodec takes
    * offset, size, time, flags. The offset is fixed at 0.
    */
   @Override
   public final void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
      ((MediaCodec)this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   /**
    * Maps the result code to a name for the log, then stores the code on the receiver.
    */
   @Override
   public final void onResultReceived(int code, Object data) {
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
         // Code 9 and unrecognized codes log an empty message.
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

      // Codes 6 to 8 must carry a Throwable in data, because it is cast and logged as an error.
      // Every other code logs a debug line.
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
    * Only builds a SplitIterator over the sequence with this strategy and splitter; no splitting
    * happens here.
    */
   @Override
   public final Iterator iterator(Splitter splitter, CharSequence sequence) {
      return new SplitIterator(this, splitter, sequence);
   }

   @Override
   public final String[] getSupportedFeatures() {
      // Advertises both optional message features; onPostMessage handles text and array-buffer
      // payloads.
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }

   @Override
   public final void onDiagnosticReceived(int code, Object data) {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Skips a null delegate; otherwise asks the input method manager to hide the keyboard for the
    * view's window.
    */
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
         // A text editor, or any view in edit mode, takes focus itself. Otherwise the keyboard
         // targets whichever view already holds focus in the hierarchy.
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

         // The request is posted to run later and is made only when that view's window has focus;
         // without focus nothing is shown.
         if (focused != null && focused.hasWindowFocus()) {
            View shown = focused;
            focused.post(() -> ((InputMethodManager) shown.getContext().getSystemService("input_method")).showSoftInput(shown, 0));
         }
      }

   }

   /**
    * Yields the delegate only when FeatureApi is requested; any other class gives null.
    */
   public final Object castTo(Class type) {
      return type.equals(FeatureApi.class) ? type.cast((FeatureApiImpl)this.delegate) : null;
   }

   @Override
   public final Object handleCorruption(CorruptionException exception) {
      // The delegate function's return value becomes the recovery result.
      return ((Function1)this.delegate).invoke(exception);
   }

   /**
    * Copies the InputStream into the file in 64 KiB chunks, using a buffer borrowed from the pool.
    * Returns true only when the whole stream was written and closed without an IOException.
    */
   @Override
   public final boolean encode(Object data, File file, Options options) {
      InputStream input = (InputStream)data;
      ArrayPool pool = (ArrayPool)this.delegate;
      byte[] buffer = pool.get(65536, byte[].class);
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

         output.close();
         success = true;
      } catch (IOException e) {
         // Level 3 is Log.DEBUG. A failure is reported only through the false return, never
         // thrown.
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         // Runs on failure too, so the stream is closed and the buffer goes back to the pool
         // either way; errors from this close are ignored.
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
   public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
      return encode(contents, format, width, height, null);
   }

   @Override
   public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
      // Only UPC-A is accepted. A leading 0 turns the UPC-A digits into an EAN-13 code, which the
      // EAN13Writer encodes.
      if (format != BarcodeFormat.UPC_A) {
         throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
      } else {
         // Example: 012345678905 becomes 0012345678905, which is 13 digits. Width, height and
         // hints pass through unchanged.
         return ((EAN13Writer)this.delegate).encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, width, height, (Map<EncodeHintType, ?>) hints);
      }
   }

   /**
    * Converts the raw boundary objects into androidx types, keeping port order, and forwards them
    * to the WebMessageListener delegate.
    */
   @Override
   public final void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
      WebMessageBoundaryInterface boundaryMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
      InvocationHandler[] portHandlers = boundaryMessage.getPorts();
      WebMessagePortCompat[] ports = new WebMessagePortCompat[portHandlers.length];

      for(int i = 0; i < portHandlers.length; ++i) {
         InvocationHandler portHandler = portHandlers[i];
         ports[i] = new WebMessagePortImpl(portHandler);
      }

      WebMessageCompat messageData;
      // With array-buffer support, the payload type decides the form: 0 is text and 1 is bytes.
      // Any other type builds no message, so the delegate is not called. Without that support, the
      // data is read as text.
      if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
         WebMessagePayloadBoundaryInterface payload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
         int type = payload.getType();
         if (type != 0) {
            if (type != 1) {
               messageData = null;
            } else {
               byte[] arrayBuffer = payload.getAsArrayBuffer();
               messageData = new WebMessageCompat(arrayBuffer, ports);
            }
         } else {
            String text = payload.getAsString();
            messageData = new WebMessageCompat(text, ports);
         }
      } else {
         String text = boundaryMessage.getData();
         messageData = new WebMessageCompat(text, ports);
      }

      if (messageData != null) {
         JsReplyProxyBoundaryInterface replyBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxy);
         // The supplier builds a JavaScriptReplyProxyImpl only when getOrCreatePeer needs a new
         // peer for this reply proxy.
         JavaScriptReplyProxyImpl proxy = (JavaScriptReplyProxyImpl)((IsomorphicObjectBoundaryInterface) replyBoundary).getOrCreatePeer(() -> new JavaScriptReplyProxyImpl(replyBoundary));
         ((WebViewCompat.WebMessageListener)this.delegate).onPostMessage(view, messageData, sourceOrigin, isMainFrame, proxy);
      }

   }

   /**
    * The end event reaches the listener as completion; the other four video events map one to one.
    */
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

   /**
    * Version 3 gets the V3 transform; any other version is logged as an error and parsed with
    * defaults. getInt throws JSONException when settings_version is missing or not a number.
    */
   public final CachedSettings parseSettings(JSONObject json) throws JSONException {
      int version = json.getInt("settings_version");
      SettingsTransform transform;
      if (version != 3) {
         Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
         transform = new DefaultSettingsTransform();
      } else {
         transform = new SettingsV3Transform();
      }

      return transform.fromJson((AppSettings)this.delegate, json);
   }

   @Override
   public final void shutdown() {
   }

   @Override
   public final void start() {
   }

   /**
    * Ignores null. Otherwise it adds the texture to the set and calls load, even when the texture
    * was already present.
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
