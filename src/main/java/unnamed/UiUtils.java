/*
 * Helpers for an activity's UI: top-anchored toasts with a close button, app-styled message and
 * confirmation dialogs, a progress dialog, listener and visibility shortcuts, slide transitions,
 * bitmap rendering and scaling, and map marker icons. Dialogs pass through one static slot:
 * showDialog dismisses whatever the slot holds, then creates, stores and shows the new dialog, and
 * dismissDialog cancels it. The dialog helpers, their button handlers and all four toast helpers
 * route through this pair, so at most one tracked dialog is open at a time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.transition.Slide;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.mivitra.barg.R;
import com.mivitra.mapprovider.map.QUpMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UiUtils {
	/**
	 * The one dialog shown through showDialog; dismissDialog clears it after cancelling, and
	 * dialogs shown any other way are not tracked here.
	 */
	private static AlertDialog dialog;

	/**
	 * Shows a custom toast with the string resource and a close button that cancels it early;
	 * nothing happens while the activity is finishing.
	 */
	public static final void showToast(final FragmentActivity $receiver, int resource, boolean isLong) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		if ($receiver.isFinishing()) {
			return;
		}
		try {
			final Toast toast = new Toast((Context) $receiver);
			final View view = $receiver.getLayoutInflater().inflate(R.layout.transient_notification_p, null, false);
			ImageButton btn = (ImageButton) view.findViewById(R.id.btn_close);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					toast.cancel();
				}
			});
			toast.setView(view);
			// 48 is Gravity.TOP, so the toast sits 40 pixels below the top edge with no horizontal
			// offset.
			toast.setGravity(48, 0, 40);
			// 1 and 0 are Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
			toast.setDuration(isLong ? 1 : 0);
			toast.setText(resource);
			// Any tracked dialog closes as the toast appears; if an earlier step throws, the catch
			// skips both this call and show, leaving the dialog open.
			dismissDialog();
			toast.show();
		} catch (Throwable t) {
			// Failing to show the toast is ignored.
		}
	}

	/**
	 * Same steps as the resource overload, with literal text.
	 */
	public static final void showToast(final FragmentActivity $receiver, String message, boolean isLong) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(message, "message");
		if ($receiver.isFinishing()) {
			return;
		}
		try {
			final Toast toast = new Toast((Context) $receiver);
			final View view = $receiver.getLayoutInflater().inflate(R.layout.transient_notification_p, null, false);
			ImageButton btn = (ImageButton) view.findViewById(R.id.btn_close);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					toast.cancel();
				}
			});
			toast.setView(view);
			toast.setGravity(48, 0, 40);
			toast.setDuration(isLong ? 1 : 0);
			toast.setText((CharSequence) message);
			dismissDialog();
			toast.show();
		} catch (Throwable t) {
			// Failing to show the toast is ignored.
		}
	}

	/**
	 * Same steps as showToast but inflates transient_notification instead of
	 * transient_notification_p.
	 */
	public static final void showNotificationToast(final FragmentActivity $receiver, int resource, boolean isLong) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		if ($receiver.isFinishing()) {
			return;
		}
		try {
			final Toast toast = new Toast((Context) $receiver);
			final View view = $receiver.getLayoutInflater().inflate(R.layout.transient_notification, null, false);
			ImageButton btn = (ImageButton) view.findViewById(R.id.btn_close);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					toast.cancel();
				}
			});
			toast.setView(view);
			toast.setGravity(48, 0, 40);
			toast.setDuration(isLong ? 1 : 0);
			toast.setText(resource);
			dismissDialog();
			toast.show();
		} catch (Throwable t) {
			// Failing to show the toast is ignored.
		}
	}

	/**
	 * Literal-text counterpart of the notification toast above.
	 */
	public static final void showNotificationToast(final FragmentActivity $receiver, String message, boolean isLong) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(message, "message");
		if ($receiver.isFinishing()) {
			return;
		}
		try {
			final Toast toast = new Toast((Context) $receiver);
			final View view = $receiver.getLayoutInflater().inflate(R.layout.transient_notification, null, false);
			ImageButton btn = (ImageButton) view.findViewById(R.id.btn_close);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					toast.cancel();
				}
			});
			toast.setView(view);
			toast.setGravity(48, 0, 40);
			toast.setDuration(isLong ? 1 : 0);
			toast.setText((CharSequence) message);
			dismissDialog();
			toast.show();
		} catch (Throwable t) {
			// Failing to show the toast is ignored.
		}
	}

	/**
	 * Shows a non-cancelable one-button dialog with the given message; tapping OK closes it and
	 * then runs listener.
	 */
	public static final void showInformDialog(FragmentActivity $receiver, int messageId, final Function0<Unit> listener) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		View v = $receiver.getLayoutInflater().inflate(R.layout.dialog_inform, null);
		TextView tvMsg = (TextView) v.findViewById(R.id.tv_content_mess);
		Button btnYes = (Button) v.findViewById(R.id.btnOK);
		tvMsg.setText(messageId);
		AlertDialog.Builder builder = createAlertDialogBuilder($receiver).setView(v).setCancelable(false);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Dismissing before invoking lets a dialog the listener opens become the tracked
				// one and stay open; in the other order it would be closed at once.
				UiUtils.dismissDialog();
				listener.invoke();
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
		showDialog($receiver, builder);
	}

	/**
	 * String-message version of the dialog above.
	 */
	public static final void showInformDialog(FragmentActivity $receiver, String message, final Function0<Unit> listener) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(message, "message");
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		View v = $receiver.getLayoutInflater().inflate(R.layout.dialog_inform, null);
		TextView tvMsg = (TextView) v.findViewById(R.id.tv_content_mess);
		Button btnYes = (Button) v.findViewById(R.id.btnOK);
		Intrinsics.checkExpressionValueIsNotNull(tvMsg, "tvMsg");
		tvMsg.setText((CharSequence) message);
		AlertDialog.Builder builder = createAlertDialogBuilder($receiver).setView(v).setCancelable(false);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				UiUtils.dismissDialog();
				listener.invoke();
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
		showDialog($receiver, builder);
	}

	/**
	 * Listener-free variant: the OK button only dismisses.
	 */
	public static final void showInformDialog(final FragmentActivity $receiver, String message) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(message, "message");
		View v = $receiver.getLayoutInflater().inflate(R.layout.dialog_inform, null);
		TextView tvMsg = (TextView) v.findViewById(R.id.tv_content_mess);
		Button btnYes = (Button) v.findViewById(R.id.btnOK);
		Intrinsics.checkExpressionValueIsNotNull(tvMsg, "tvMsg");
		tvMsg.setText((CharSequence) message);
		AlertDialog.Builder builder = createAlertDialogBuilder($receiver).setView(v).setCancelable(false);
		btnYes.setOnClickListener((View.OnClickListener) DismissClickListener.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
		showDialog($receiver, builder);
	}

	/**
	 * Two-button confirmation: positive labels btnYes, which closes the dialog and then runs
	 * listener, and negative labels btnNo, which only closes it. With setCancelable(false), back
	 * presses and outside taps leave it open, so one of the buttons must close it.
	 */
	public static final void showConfirmDialog(FragmentActivity $receiver, int messageId, int negative, int positive, final Function0<Unit> listener) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		View v = $receiver.getLayoutInflater().inflate(R.layout.dialog_confirm, null);
		TextView tvMsg = (TextView) v.findViewById(R.id.tv_content_mess);
		Button btnYes = (Button) v.findViewById(R.id.btnYes);
		Button btnNo = (Button) v.findViewById(R.id.btnNo);
		tvMsg.setText(messageId);
		btnYes.setText(positive);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				UiUtils.dismissDialog();
				listener.invoke();
			}
		});
		btnNo.setText(negative);
		btnNo.setOnClickListener((View.OnClickListener) DismissNoClickListener.INSTANCE);
		AlertDialog.Builder builder = createAlertDialogBuilder($receiver).setView(v).setCancelable(false);
		Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
		showDialog($receiver, builder);
	}

	/**
	 * Same as above with a literal message.
	 */
	public static final void showConfirmDialog(FragmentActivity $receiver, String message, int negative, int positive, final Function0<Unit> listener) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(message, "message");
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		View v = $receiver.getLayoutInflater().inflate(R.layout.dialog_confirm, null);
		TextView tvMsg = (TextView) v.findViewById(R.id.tv_content_mess);
		Button btnYes = (Button) v.findViewById(R.id.btnYes);
		Button btnNo = (Button) v.findViewById(R.id.btnNo);
		Intrinsics.checkExpressionValueIsNotNull(tvMsg, "tvMsg");
		tvMsg.setText((CharSequence) message);
		btnYes.setText(positive);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				UiUtils.dismissDialog();
				listener.invoke();
			}
		});
		btnNo.setText(negative);
		btnNo.setOnClickListener((View.OnClickListener) DismissNoAltClickListener.INSTANCE);
		AlertDialog.Builder builder = createAlertDialogBuilder($receiver).setView(v).setCancelable(false);
		Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
		showDialog($receiver, builder);
	}

	/**
	 * Both buttons close the dialog and then run a callback: btnYes, with the positive label, runs
	 * listenerTop, and btnNo, with the negative label, runs listenerBottom.
	 */
	public static final void showConfirmDialogWithListeners(FragmentActivity $receiver, int messageId, int negative, int positive, final Function0<Unit> listenerBottom, final Function0<Unit> listenerTop) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(listenerBottom, "listenerBottom");
		Intrinsics.checkParameterIsNotNull(listenerTop, "listenerTop");
		View v = $receiver.getLayoutInflater().inflate(R.layout.dialog_confirm, null);
		TextView tvMsg = (TextView) v.findViewById(R.id.tv_content_mess);
		Button btnYes = (Button) v.findViewById(R.id.btnYes);
		Button btnNo = (Button) v.findViewById(R.id.btnNo);
		tvMsg.setText(messageId);
		btnYes.setText(positive);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				UiUtils.dismissDialog();
				listenerTop.invoke();
			}
		});
		btnNo.setText(negative);
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				UiUtils.dismissDialog();
				listenerBottom.invoke();
			}
		});
		AlertDialog.Builder builder = createAlertDialogBuilder($receiver).setView(v).setCancelable(false);
		Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
		showDialog($receiver, builder);
	}

	/**
	 * Dialogs built here carry the AppCompat_AlertDialog style but enter the tracked slot only
	 * when shown through showDialog.
	 */
	public static final AlertDialog.Builder createAlertDialogBuilder(FragmentActivity $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return new AlertDialog.Builder((Context) $receiver, R.style.AppCompat_AlertDialog);
	}

	/**
	 * Bottom sheets built here are never stored in the dialog slot, so dismissDialog leaves them
	 * open.
	 */
	public static final BottomSheetDialog createBottomSheetDialog(Context $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return new BottomSheetDialog($receiver, R.style.BottomSheetDialogTheme);
	}

	/**
	 * Shows a non-cancelable progress_bar dialog that stays until dismissDialog runs, either
	 * directly or through another dialog or toast helper.
	 */
	public static final void showProgressDialog(FragmentActivity $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		FragmentActivity activity = $receiver;
		if (activity.isFinishing()) {
			return;
		}
		dismissDialog();
		View v = $receiver.getLayoutInflater().inflate(R.layout.progress_bar, null, false);
		AlertDialog.Builder builder = createAlertDialogBuilder($receiver).setCancelable(false).setView(v);
		Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
		showDialog($receiver, builder);
	}

	/**
	 * Cancels the tracked dialog only while it is showing; one that was created but never shown,
	 * or was closed another way, stays referenced until the next showDialog replaces it. If cancel
	 * throws, the exception is swallowed and the reference is kept.
	 */
	public static final void dismissDialog() {
		try {
			AlertDialog alertDialog = dialog;
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.cancel();
				UiUtils.dialog = (AlertDialog) null;
			}
		} catch (Exception localException) {
		}
	}

	/**
	 * Skips finishing activities; otherwise closes the current dialog, then creates the new one
	 * and stores it before showing it so that dismissDialog can reach it.
	 */
	public static final void showDialog(FragmentActivity $receiver, AlertDialog.Builder builder) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(builder, "builder");
		FragmentActivity activity = $receiver;
		if (activity.isFinishing()) {
			return;
		}
		try {
			dismissDialog();
			// Stored before show: if show throws, the catch leaves the unshown dialog in the slot,
			// and dismissDialog passes over it because it is not showing.
			dialog = builder.create();
			AlertDialog it = dialog;
			if (it == null) {
				Intrinsics.throwNpe();
			}
			it.show();
		} catch (Throwable t) {
			// Failing to show the dialog is ignored.
		}
	}

	public static final void makeVisible(View $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setVisibility(View.VISIBLE);
	}

	/**
	 * GONE removes the view from layout, while INVISIBLE in the next helper hides it but keeps its
	 * space.
	 */
	public static final void makeGone(View $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setVisibility(View.GONE);
	}

	public static final void makeInvisible(View $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setVisibility(View.INVISIBLE);
	}

	/**
	 * Calls listener with the full current text on every change; each call adds another watcher
	 * instead of replacing an earlier one.
	 */
	public static final void setOnTextChangedListener(TextView $receiver, final Function1<? super String, Unit> listener) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		$receiver.addTextChangedListener((TextWatcher) new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				listener.invoke(String.valueOf(s));
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		});
	}

	/**
	 * Forwards each new bottom-sheet state as an Int to listener and ignores slide progress;
	 * setBottomSheetCallback replaces any callback set earlier.
	 */
	public static final void setOnStateChangedListener(BottomSheetBehavior<?> $receiver, final Function1<? super Integer, Unit> listener) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		$receiver.setBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback) new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {
				Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
				listener.invoke(newState);
			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {
				Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
			}
		});
	}

	/**
	 * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size, returning
	 * null when the resource yields no drawable. The drawable must report a positive intrinsic
	 * width and height, because createBitmap rejects sizes of zero or less.
	 */
	public static final Bitmap drawableToBitmap(Context $receiver, int drawableRes) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Drawable drawable = ContextCompat.getDrawable($receiver, drawableRes);
		if (drawable == null) {
			return null;
		}
		// Below API 21 the drawable is wrapped by DrawableCompat and mutated, so its state is not
		// shared with other drawables loaded from the same resource.
		if (Build.VERSION.SDK_INT < 21) {
			drawable = DrawableCompat.wrap(drawable).mutate();
		}
		Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
		if (bitmap != null) {
			Canvas canvas = new Canvas(bitmap);
			// Bounds match the canvas, so the drawable fills the bitmap exactly.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} else {
			return null;
		}
	}

	/**
	 * 8388611 is Gravity.START, so views added, removed or hidden in the group after this call
	 * slide from the leading edge on the next layout.
	 */
	public static final void beginSlideFromStart(ViewGroup $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		TransitionManager.beginDelayedTransition($receiver, (Transition) new Slide(8388611));
	}

	public static final void beginSlideFromEnd(ViewGroup $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		// 8388613 is Gravity.END, the trailing edge, which switches sides in right-to-left
		// layouts.
		TransitionManager.beginDelayedTransition($receiver, (Transition) new Slide(8388613));
	}

	/**
	 * Inflates the slide_from_bottom transition on every call and applies it to changes made to
	 * viewGroup after this call.
	 */
	public static final void beginSlideFromBottom(Context $receiver, ViewGroup viewGroup) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
		TransitionManager.beginDelayedTransition(viewGroup,
				TransitionInflater.from($receiver).inflateTransition(R.transition.slide_from_bottom));
	}

	/**
	 * Top counterpart, using the slide_from_top resource.
	 */
	public static final void beginSlideFromTop(Context $receiver, ViewGroup viewGroup) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
		TransitionManager.beginDelayedTransition(viewGroup,
				TransitionInflater.from($receiver).inflateTransition(R.transition.slide_from_top));
	}

	/**
	 * Builds a map marker whose icon is the qup_marker layout rendered offscreen with the pin
	 * image and the booking address, places it at bookingLocation's coordinates, then links it to
	 * the map through the value that getMarkerData returns for it.
	 */
	@SuppressLint({"InflateParams"})
	public static final MapMarker<Object> createMapMarker(FragmentActivity $receiver, int pinId,
			PlaceLocation bookingLocation,
			QUpMap map) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(bookingLocation, "bookingLocation");
		Intrinsics.checkParameterIsNotNull(map, "map");
		View view = ($receiver.getLayoutInflater().inflate(R.layout.qup_marker, null, false));
		ImageView imageView = (ImageView) view.findViewById(R.id.pinView);
		TextView tvAddress = (TextView) view.findViewById(R.id.tvDestination);
		Intrinsics.checkExpressionValueIsNotNull(tvAddress, "tvAddress");
		tvAddress.setText((CharSequence) PlaceLocationKt.getAddress(bookingLocation));
		imageView.setImageResource(pinId);
		// UNSPECIFIED lets the view take its content size, which becomes the bitmap size; layout
		// then gives the view those bounds so that draw renders the children at their measured
		// positions.
		int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(measureSpec, measureSpec);
		Intrinsics.checkExpressionValueIsNotNull(view, "view");
		int measuredWidth = view.getMeasuredWidth();
		int measuredHeight = view.getMeasuredHeight();
		view.layout(0, 0, measuredWidth, measuredHeight);
		Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
		// Clearing to 0 makes every pixel the view does not paint fully transparent.
		bitmap.eraseColor(0);
		view.draw(new Canvas(bitmap));
		LatLng point = bookingLocation.getLatLng();
		MapMarker.Builder builder = new MapMarker.Builder();
		Intrinsics.checkExpressionValueIsNotNull(bitmap, "icon");
		MapMarker mapmarker = (MapMarker) builder.setIcon3(bitmap).setLatitude(point.latitude).setLongitude(point.longitude).build();
		mapmarker.setTarget(map.getMarkerData(mapmarker));
		return mapmarker;
	}

	/**
	 * Scales by densityDpi/160 and truncates toward zero: 16 dp at 480 dpi gives 16 * 3 = 48 px,
	 * and 10 dp at 213 dpi gives 13.3, returned as 13.
	 */
	public static final int dpToPx(Resources $receiver, int dp) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		float displayDensity = (float) $receiver.getDisplayMetrics().densityDpi;
		return (int) (dp * (displayDensity / 160.0F));
	}

	/**
	 * Returns the platform's status_bar_height dimension in pixels, or 0 below API 19 or when no
	 * such resource exists, because getIdentifier returns 0 then.
	 */
	public static final int getStatusBarHeight(Resources $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		if (Build.VERSION.SDK_INT < 19) {
			return 0;
		} else {
			int id = $receiver.getIdentifier("status_bar_height", "dimen", "android");
			return id > 0 ? $receiver.getDimensionPixelSize(id) : 0;
		}
	}

	/**
	 * Scales bitmap into imvVehicle: the new width is the smaller of width and 80 dp in pixels,
	 * and the new height is 80 dp times the bitmap's height/width ratio. At 320 dpi, 80 dp is 160
	 * px, so a 400x200 bitmap with width 300 becomes 160x80.
	 */
	public static final void setScaledVehicleImage(Resources $receiver, Bitmap bitmap, int width,
			ImageView imvVehicle) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
		Intrinsics.checkParameterIsNotNull(imvVehicle, "imvVehicle");
		float bitmapWidth = (float) bitmap.getWidth();
		float bitmapHeight = (float) bitmap.getHeight();
		int w = dpToPx($receiver, 80);
		// Passing true for isRecycle leaves the source bitmap unrecycled, so the caller can keep
		// using it.
		Bitmap scaledBitmap = bitmapWidth > bitmapHeight ?
				resizeBitmap(bitmap, width > w ? w : width,
						(int) ((float) w * bitmapHeight / bitmapWidth), true) :
				resizeBitmap(bitmap, width > w ? w : width, (int) ((float) w * bitmapHeight / bitmapWidth), true);
		Drawable drawable = (Drawable) (new BitmapDrawable($receiver, scaledBitmap));
		imvVehicle.setImageDrawable(drawable);
	}

	/**
	 * Scales bm to newWidth x newHeight with a matrix; for example, 200x100 to 100x50 uses factors
	 * 0.5 and 0.5. The source is recycled only when isRecycle is false, and after that callers
	 * must not use bm.
	 */
	public static final Bitmap resizeBitmap(Bitmap bm, int newWidth, int newHeight,
			boolean isRecycle) {
		Intrinsics.checkParameterIsNotNull(bm, "bm");
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = (float) newWidth / (float) width;
		float scaleHeight = (float) newHeight / (float) height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// Passing false for filter gives nearest-neighbour sampling, which is faster but blockier
		// than filtered scaling.
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		if (!isRecycle) {
			bm.recycle();
		}

		Intrinsics.checkExpressionValueIsNotNull(resizedBitmap, "resizedBitmap");
		return resizedBitmap;
	}

	/**
	 * Reports the text after each edit, but only through the newest watcher: the view's tag points
	 * at the latest one, so watchers added by earlier calls stay attached yet fall silent. Any
	 * other value stored in the view's tag is overwritten.
	 */
	public static final void addAfterTextChangedListener(final EditText $receiver,
			final Function1<? super String, Unit> afterTextChanged) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(afterTextChanged, "afterTextChanged");
		TextWatcher textWatcher = (TextWatcher) (new TextWatcher() {
			@Override
			public void afterTextChanged(Editable it) {
				// Only the watcher currently stored as the view's tag reports changes.
				if (Intrinsics.areEqual((Object) $receiver.getTag(), (Object) this)) {
					afterTextChanged.invoke(String.valueOf(it));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		// The tag is set before the watcher is attached, so the first edit already passes the
		// identity check.
		$receiver.setTag(textWatcher);
		$receiver.addTextChangedListener(textWatcher);
	}

	/**
	 * Besides returning the manager, this hides the soft keyboard from the view's window; it
	 * returns null and hides nothing when the input_method service is absent or is not an
	 * InputMethodManager.
	 */
	public static final InputMethodManager getInputMethodManager(View $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Object inputMethodService = $receiver.getContext().getSystemService("input_method");
		if (!(inputMethodService instanceof InputMethodManager)) {
			inputMethodService = null;
		}

		InputMethodManager imm = (InputMethodManager) inputMethodService;
		if (imm != null) {
			imm.hideSoftInputFromWindow($receiver.getWindowToken(), 0);
		} else {
			imm = null;
		}

		return imm;
	}
}
