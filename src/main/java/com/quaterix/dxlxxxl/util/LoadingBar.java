/*
 * Shows a modal loading dialog with no title, a spinning image and an optional message. The
 * constructor builds the layout only while the activity is alive. It registers itself as a
 * pre-draw listener, so the image's frame animation starts once the view is about to draw, and
 * onStop stops that animation. Back presses go to an optional onCancelListener rather than closing
 * the dialog directly, so the owner decides what cancelling means.
 */
package com.quaterix.dxlxxxl.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaterix.dxlxxxl.lib.R;

/**
 * 等待框
 */
public class LoadingBar extends Dialog implements OnPreDrawListener {

	private AnimationDrawable ani;

	/** 如果为空，则表示不理 */
	private Activity mContext;

	public interface onCancelListener {
		public void onCancel();
	}

	private onCancelListener listener = null;

	public void setOnCancelListener(onCancelListener listener) {
		this.listener = listener;
	}

	public LoadingBar(Activity context) {
		this(context, null);
	}

	public LoadingBar(Activity context, String text) {
		super(context);
		mContext = context;
		// With a null or finishing activity the dialog is left empty and ani stays null, so
		// onPreDraw and onStop skip the animation.
		if (mContext == null || mContext.isFinishing())
			return;
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.loading, null);
		ImageView img = layout.findViewById(R.id.loading_img);
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.loadingbar);
		anim.setInterpolator(new LinearInterpolator());
		img.setAnimation(anim);
		TextView textview = layout.findViewById(R.id.loading_text);
		if (text != null) {
			textview.setVisibility(View.VISIBLE);
			textview.setText(text);
		} else {
			textview.setVisibility(View.GONE);
		}
		setContentView(layout);
		setCancelable(true);
		img.getViewTreeObserver().addOnPreDrawListener(this);
		// The cast assumes the image's drawable is an AnimationDrawable; any other drawable type
		// throws here.
		ani = (AnimationDrawable) img.getDrawable();

	}

	@Override
	public boolean onPreDraw() {
		// It always returns true so the draw pass goes ahead; only the animation start is skipped
		// once the activity is finishing.
		if (mContext == null || mContext.isFinishing())
			return true;
		if (ani != null)
			ani.start();
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, and repeats from a held key go to the default
		// handling. Returning true keeps super.onKeyDown from seeing this event.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if(listener!=null){
				listener.onCancel();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		if (mContext != null && !mContext.isFinishing() && ani != null)
			ani.stop();
		super.onStop();
	}
}
