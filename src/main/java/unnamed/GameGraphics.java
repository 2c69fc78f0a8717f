/*
 * Wraps a MIDP Graphics so all drawing goes through one object whose target can be swapped with
 * setGraphics. The drawing methods and setGraphics are synchronized on the wrapper; setColor,
 * setColorRgb and setFont are not.
 */
package unnamed;

//图形对象类，可以用来操作图形的对象
public class GameGraphics {
	public javax.microedition.lcdui.Graphics graphics;

	//构造函数，根据传入的javax.microedition.lcdui.Graphics对象初始化图形对象
	public GameGraphics(javax.microedition.lcdui.Graphics g) {
		// Keeps the given Graphics itself, and later calls draw through whatever it refers to.
		graphics=g;
	}

	//设置画笔颜色（单色）
	public void setColor(int c) {
		graphics.setColor(c);
	}

	//设置画笔颜色（RGB）
	public void setColorRgb(int r,int g, int b) {
		graphics.setColor(r,g,b);
	}

	//填充矩形
	public synchronized void fillRect(int x, int y, int w, int h) {
		try {
			// Any exception is printed and swallowed, so a failed fill draws nothing but does not
			// stop the caller.
			graphics.fillRect(x,y,w,h);
		} catch (Exception ex) {
			System.out.println("GameGraphics fillRect Failure!");
			ex.printStackTrace();
		}
	}

	//画文本（始终使用锚点0）
	public synchronized void drawText(String text,int x,int y,int anchor) {
		// The anchor argument is ignored; MIDP reads 0 as top-left.
		graphics.drawString(text,x,y,0);
	}

	//画入图形
	public synchronized void drawImage(GameImage img,int x,int y,int anchor) {
		// Unlike drawText, this passes the caller's anchor through.
		graphics.drawImage(img.image,x,y,anchor);
	}

	//设置字体
	public void setFont(GameFont ft) {
		graphics.setFont(ft.font);
	}

	//画出矩形框
	public synchronized void drawRect(int x,int y,int w,int h) {
		graphics.drawRect(x,y,w,h);
	}

	//画出圆角矩形
	public synchronized void drawRoundRect(int x,int y,int w,int h,int arcWidth,int arcHeight) {
		graphics.drawRoundRect(x,y,w,h,arcWidth,arcHeight);
	}

	//设置内置的图形
	public synchronized void setGraphics(javax.microedition.lcdui.Graphics g) {
		graphics=g;
	}

	//设置裁减区域
	public synchronized void setClip(int x,int y,int w,int h) {
		graphics.setClip(x,y,w,h);
	}

}
