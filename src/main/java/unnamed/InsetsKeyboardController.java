package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The soft keyboard's controller from API 30 on: it shows and hides the keyboard through the
 * view's window insets controller, and falls back to the input method manager
 * (ActivityScrollBridge's own way) while the view has no insets controller.
 */
public class InsetsKeyboardController extends ActivityScrollBridge {
   public View view;

   public InsetsKeyboardController(View view, boolean ignored) {
      super(view, ignored);
   }

   @Override
   public void hideKeyboard() {
      WindowInsetsController controller = this.view != null ? this.view.getWindowInsetsController() : null;
      if (controller == null) {
         super.hideKeyboard();
         return;
      }
      // When the keyboard's insets cannot be controlled yet, the input method manager hides it.
      AtomicBoolean imeControllable = new AtomicBoolean(false);
      WindowInsetsController.OnControllableInsetsChangedListener listener =
              (insetsController, typeMask) -> imeControllable.set((typeMask & WindowInsets.Type.ime()) != 0);
      controller.addOnControllableInsetsChangedListener(listener);
      if (!imeControllable.get() && this.view != null) {
         ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                 .hideSoftInputFromWindow(this.view.getWindowToken(), 0);
      }
      controller.removeOnControllableInsetsChangedListener(listener);
      controller.hide(WindowInsets.Type.ime());
   }

   @Override
   public void showKeyboard() {
      if (this.view != null && Build.VERSION.SDK_INT < 33) {
         // Before API 33 the input method manager must be touched first, or the insets
         // controller may not show the keyboard.
         ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
      }
      WindowInsetsController controller = this.view != null ? this.view.getWindowInsetsController() : null;
      if (controller == null) {
         super.showKeyboard();
         return;
      }
      controller.show(WindowInsets.Type.ime());
   }
}
