package com.belritra.datacapture.barcode.internal.module.count.ui.handlers;

import android.util.Size;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belritra.datacapture.barcode.ScannerView;
import com.belritra.datacapture.barcode.internal.module.count.capture.InternalBarcodeCountSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The count view's handle on its on-screen controls. Flags set here take effect on {@link #a()};
 * methods with a completion call it once the controls have been updated.
 */
public interface BarcodeCountUiHandler {
  /** Attaches the controls to the layout and the floating shutter to the overlay container. */
  void a(RelativeLayout layout, FrameLayout container, boolean isInitialized);

  /** Applies every stored flag to its view. */
  void a();

  /** Re-lays the controls out for the screen and preview sizes. */
  void a(Size screenSize, Size previewSize);

  void a(ScannerView.BarcodeCountUiListener listener);

  /** Shows the session's count on the list button. */
  void a(InternalBarcodeCountSession session, Function0<Unit> onFinished);

  /** Resets the list button's count to zero. */
  void b(Function0<Unit> onFinished);

  /** Marks a count as submitted: the floating shutter keeps pulsing until a shutter is clicked. */
  void b();

  /** Makes the shutters pulse, or stop. */
  void c(boolean active, Function0<Unit> onFinished);

  /** Enables or disables the shutters. */
  void a(boolean enabled, Function0<Unit> onFinished);

  /** Enables or disables the status-mode toggle. */
  void b(boolean enabled, Function0<Unit> onFinished);

  /** Enables or disables the clear button. */
  void d(boolean enabled, Function0<Unit> onFinished);

  /** Hides the status-mode toggle. */
  void a(Function0<Unit> onFinished);

  /** List button shown. */
  void a(boolean value);

  boolean p();

  /** Status-mode toggle shown. */
  void b(boolean value);

  boolean m();

  /** Fixed shutter shown. */
  void c(boolean value);

  boolean g();

  /** Exit (right panel) button shown. */
  void d(boolean value);

  boolean j();

  /** Clear button shown. */
  void e(boolean value);

  boolean r();

  /** Single-scan button shown. */
  void f(boolean value);

  boolean d();

  /** Scanning active: the floating shutter is shown and carries the pulse. */
  void g(boolean value);

  boolean e();

  /** Clear button label. */
  void e(String value);

  String n();

  /** Exit button label. */
  void f(String value);

  String l();

  /** Content descriptions: clear, toggle, fixed shutter, exit, list, floating shutter, single scan. */
  void a(String value);

  String f();

  void b(String value);

  String k();

  void c(String value);

  String i();

  void d(String value);

  String h();

  void g(String value);

  String o();

  void h(String value);

  String c();

  void i(String value);

  String q();

  /**
   * This holds only static helpers, so the private constructor keeps it from ever being
   * instantiated.
   */
  final class DefaultImpls {
    private DefaultImpls() {
    }

    /** Replays a pulsing request with no completion. */
    public static void applyShowState(BarcodeCountUiHandler handler, boolean show) {
      // From Java, a Function0<Unit> must return Unit.INSTANCE, so this lambda stands in for "no
      // completion".
      handler.c(show, () -> Unit.INSTANCE);
    }
  }
}
