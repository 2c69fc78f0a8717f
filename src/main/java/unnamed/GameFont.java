/*
 * Wraps a platform Font in a public field that callers set and read directly.
 */
package unnamed;

import javax.microedition.lcdui.Font;

//字体对象类
public class GameFont {
	public Font font;
}
