/* Stand-in for China Telecom's Egame pay SDK: its exit confirmation listener. */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
