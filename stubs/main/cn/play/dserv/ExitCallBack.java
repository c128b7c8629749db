/* Stand-in for China Telecom's game service (not served by any registry): the exit dialog's callback. */
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
