/*
 * Maps the int keys to English texts by array index, so each key must equal its text's position in
 * the table: WELCOME is 8 and table[8] is "Welcome".
 */
package unnamed;

//本地化字符串类
public class Strings {
	public final static int HEAD_IMAGE = 0;
	public final static int BACK = 1;
	public final static int RULES = 2;
	// RulesList reads RULE_ONE + row: the three keys stay consecutive
	public final static int RULE_ONE = 3;
	public final static int RULE_TWO = 4;
	public final static int RULE_THREE = 5;
	public final static int ON = 6;
	public final static int OFF = 7;
	public final static int WELCOME = 8;
	public final static int NEW_GAME = 9;
	public final static int RESET_SCORES = 10;

	//英文字符串表
	private final String[] table = {
		"/images/head",
		"Back",
		"Rules",
		"Rule one",
		"Rule two",
		"Rule three",
		"On",
		"Off",
		"Welcome",
		"New game",
		"Reset scores"
	};

	//返回编号对应的字符串
	public String get(int key) {
		// A key outside 0 to 10 throws ArrayIndexOutOfBoundsException.
		return table[key];
	}
}
