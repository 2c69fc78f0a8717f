/*
 * Holds DEFAULT_SCORE, which stays 0 until initialize sets it to 1000.
 */
package unnamed;

//游戏常量类，启动画面读取资源之前初始化
public class GameConstants {
	//历史记录的默认得分
	public static int DEFAULT_SCORE;

	public static void initialize() {
		DEFAULT_SCORE = 1000;
	}
}
