/*
 * Hosts the game: a full-screen GLSurfaceView drawn by GameRenderer, with the native library
 * loaded before the activity is created. onCreate keeps the activity and view in statics and hands
 * them to each wrapper. The lifecycle callbacks then forward start, stop, resume, pause and
 * destroy to those wrappers. The static exit methods let other code close the game from any
 * thread.
 */
package com.jalvatia.StarJoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.jalvatia.libgame.GameRenderer;

public class DianDian extends Activity {
	static DianDian _instance;
	static GLSurfaceView _glView;

	static {
		// Runs once, when the class is loaded, so the native code is there before onCreate builds
		// the renderer.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_instance = this;

		_glView = new GLSurfaceView(this);
		_glView.setRenderer(new GameRenderer());
		setContentView(_glView);

		// The wrappers are set up only after _glView exists, because most of them are given the
		// view.
		DeviceWrapper.init(this);
		HttpWrapper.init(this, _glView);
		FlurryWrapper.init(this, _glView);
		UmengWrapper.init(this, _glView);
		PurchaseWrapper.init(this, this, _glView);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryWrapper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryWrapper.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GL view must be resumed and paused with the activity, or its render thread keeps
		// going while the game is hidden.
		_glView.onResume();
		FlurryWrapper.onResume();
		UmengWrapper.onResume();
		PurchaseWrapper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		_glView.onPause();
		FlurryWrapper.onPause();
		UmengWrapper.onPause();
		PurchaseWrapper.onPause();
	}

	@Override
	protected void onDestroy() {
		// The wrappers are shut down while the activity is still alive; super.onDestroy comes
		// last.
		FlurryWrapper.onDestroy();
		UmengWrapper.onDestroy();
		PurchaseWrapper.onDestroy();
		super.onDestroy();
	}

	public static void exitDialog() {
		// Can be called off the UI thread, so building and showing the dialog is posted to it. The
		// negative button has no listener and only closes the dialog.
		_instance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(_instance).setMessage("确定要退出游戏吗?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								ExitGame();
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}

	public static void ExitGame() {
		_instance.finish();
	}
}
