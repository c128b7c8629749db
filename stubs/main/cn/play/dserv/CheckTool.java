/*
 * Stand-in for China Telecom's game service (not served by any registry): plain dialogs in place of
 * the carrier's "more games" page and its exit confirmation.
 */
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CheckTool {
	public static void more(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("更多游戏").setPositiveButton("返回", null).show();
	}

	public static void exit(Activity activity, final ExitCallBack callBack) {
		new AlertDialog.Builder(activity).setMessage("确定要退出游戏吗?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.exit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.cancel();
					}
				}).show();
	}
}
